/*
 * Gson model for the "button_icon" JSON object, holding one image URL for iOS and one for Android,
 * with getters for each.
 */
package com.fleeksoft.camsight.model.face;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ButtonIcon {

    @SerializedName("ios_image_url")
    @Expose
    public String iosImageUrl;

    @SerializedName("android_image_url")
    @Expose
    public String androidImageUrl;

    public String getIosImageUrl() {
        return iosImageUrl;
    }

    /**
     * Returns null when the JSON has no "android_image_url" key, since the field has no
     * initializer.
     */
    public String getAndroidImageUrl() {
        return androidImageUrl;
    }
}
