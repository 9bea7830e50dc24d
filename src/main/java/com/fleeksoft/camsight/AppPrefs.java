/*
 * Typed getters and setters over the SecurePrefs key-value store, each pairing a fixed string key
 * with a default: empty string for text, 0 for times, false or true for flags, N_A for the device
 * id and null for a page token. The user id, email, name and picture keys form one group that
 * removeCurrentUser clears together and that isUserLogin checks.
 */
package com.fleeksoft.camsight;

import android.content.Context;
import android.text.TextUtils;

import com.app.android.msusman.secureprefs.SecurePrefs;

public class AppPrefs extends SecurePrefs {
    private static final String LAST_CODE = "last_code";
    private static final String FACE_ID = "face_id";
    private static final String FACE_HOST = "face_host";


    /**
     * Writes the same user_id key as setRegisterUserId, so the two setters overwrite each other
     * and getUserId and getRegisterUserId read the same value.
     */
    public void setUserId(String key) {
        put(KEY_USER_ID, key);
    }

    public void setUserEmail(String email) {
        put(USER_EMAIL, email);
    }

    public void setUserName(String name) {
        put(USER_NAME, name);
    }

    public void setUserProfileImg(String val) {
        put(USER_PROFILE_IMG, val);
    }

    public String getUserEmail() {
        return getString(USER_EMAIL, "");
    }

    public String getUserId() {
        return getString(KEY_USER_ID, "");
    }

    public String getUserName() {
        return getString(USER_NAME, "");
    }

    public String getUserProfileImg() {
        return getString(USER_PROFILE_IMG, "");
    }

    /**
     * Clears only the four profile keys; face, device, date, timer and flag entries stay.
     */
    public void removeCurrentUser() {
        remove(KEY_USER_ID);
        remove(USER_EMAIL);
        remove(USER_NAME);
        remove(USER_PROFILE_IMG);
    }

    /**
     * True only when both user id and email are non-empty; a stored name or picture alone does not
     * count.
     */
    public Boolean isUserLogin() {
        if (TextUtils.isEmpty(getUserId()) || TextUtils.isEmpty(getUserEmail()))
            return false;
        return true;
    }

    public void setFaceId(String key) {
        put(FACE_ID, key);
    }

    public String getFaceId() {
        return getString(FACE_ID, "");
    }

    public void setFaceHost(String host) {
        put(FACE_HOST, host);
    }

    public String getFaceHost() {
        return getString(FACE_HOST, "");
    }

    public void setLastCode(String val) {
        put(LAST_CODE, val);
    }

    public String getLastCode() {
        return getString(LAST_CODE, "");
    }


    private static final String DEVICE_ID = "device_id";

    public void setDeviceId(String key) {
        put(DEVICE_ID, key);
    }

    public String getDeviceId() {

        // N_A is returned until setDeviceId stores a value.
        return getString(DEVICE_ID, "N_A");
    }


    /**
     * The keyword text itself is the key, so each query keeps its own token; null means none was
     * stored.
     */
    public String getNextPageToken(String query_keywords) {
        return getString(query_keywords, null);
    }

    public void setNextPageToken(String query_keywords, String token) {
        put(query_keywords, token);
    }


    public AppPrefs(Context context) {
        super(context, false);
    }

    private static final String LAST_DATE = "today_date";

    public String getLastDate() {
        return getString(LAST_DATE, "");
    }

    public void setLastDate(String today_date) {
        put(LAST_DATE, today_date);

    }

    private static final String KEY_AD_LAST_TIME = "timer";

    /**
     * Returns 0 when no time has been stored.
     */
    public long getAdLastTime() {
        return getLong(KEY_AD_LAST_TIME, 0);
    }

    public void setAdLastTime(long timer) {
        put(KEY_AD_LAST_TIME, timer);
    }

    private static final String LAST_PRO_PROMPT_TIME = "last_pro_prompt";

    public long getLastProPromptTime() {
        return getLong(LAST_PRO_PROMPT_TIME, 0);
    }

    public void setLastProPromptTime(long timer) {
        put(LAST_PRO_PROMPT_TIME, timer);
    }


    private static final String KEY_USER_ID = "user_id";

    public String getRegisterUserId() {
        return getString(KEY_USER_ID, "");
    }

    public void setRegisterUserId(String key) {
        put(KEY_USER_ID, key);
    }


    private static final String LIKED_STATUS = "liked_status";

    public void setLikedStatus(Boolean status) {
        // Unboxes the argument, so passing null throws NullPointerException.
        put(LIKED_STATUS, status.booleanValue());

    }

    public Boolean getLikedStatus() {
        return getBoolean(LIKED_STATUS, false);
    }

    private static final String USER_EMAIL = "user_email";
    private static final String USER_NAME = "user_name";
    private static final String USER_PROFILE_IMG = "user_profile_img";
    private static final String USER_ID = "user_id";

    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    public void setFirstTimeLaunch(boolean isFirstTime) {
        put(IS_FIRST_TIME_LAUNCH, isFirstTime);
    }

    public boolean isFirstTimeLaunch() {
        // Reads true until false has been stored.
        return getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
}
