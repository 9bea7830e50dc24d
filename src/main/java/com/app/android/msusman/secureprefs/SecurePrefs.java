package com.app.android.msusman.secureprefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stores every value as a string under a hashed key in the private preference file
 * "com.settings.system.app". Subclasses reach it through the protected getters and put overloads.
 */
public abstract class SecurePrefs {
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor mEditor;
    private AesCbcWithIntegrity.SecretKeys secretKeys;
    /**
     * When true, keys are stored unhashed and values unencrypted. Entries written in one mode are
     * neither found nor readable in the other, because both the stored name and the value differ.
     */
    private boolean sEncriptionDisabled = false;

    protected SecurePrefs(Context context){
        sharedPreferences = context.getSharedPreferences("com.settings.system.app",Context.MODE_PRIVATE);
        mEditor = sharedPreferences.edit();
        String appKey = SecretKeyStore.get(context).readKey();
        // The key store returns Base64 of 32 bytes, which is 44 characters. This reshapes it into
        // the 32:32 form: the first 32 characters, a colon, then characters 10 to 41. A key
        // already 65 characters long is used as is.
        if(appKey.length() != (32 + 1 + 32)) {
            appKey = appKey.substring(0, 32) + ":" + appKey.substring(appKey.length() - 34, appKey.length() - 2);
        }
        // If parsing throws InvalidKeyException, secretKeys stays null.
        try {
            secretKeys = AesCbcWithIntegrity.keys(appKey);
        } catch (InvalidKeyException e) {
        }
    }
    /**
     * Same setup as the one-argument constructor, with hashing and encryption switched off when
     * disableEncription is true.
     */
    protected SecurePrefs(Context context, boolean disableEncription){
        sEncriptionDisabled = disableEncription;
        sharedPreferences = context.getSharedPreferences("com.settings.system.app",Context.MODE_PRIVATE);
        mEditor = sharedPreferences.edit();
        String appKey = SecretKeyStore.get(context).readKey();
        if(appKey.length() != (32 + 1 + 32)) {
            appKey = appKey.substring(0, 32) + ":" + appKey.substring(appKey.length() - 34, appKey.length() - 2);
        }
        try {
            secretKeys = AesCbcWithIntegrity.keys(appKey);
        } catch (InvalidKeyException e) {
        }
    }
    /**
     * The MD5 digest is 16 bytes, so a hashed name is 24 Base64 characters. The same plain name
     * always maps to the same stored name. Returns null if MD5 or UTF-8 is unavailable.
     */
    public String hashKey(String keyString){
        if(sEncriptionDisabled) return keyString;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] array = md.digest(keyString.getBytes("UTF-8"));
            return Base64.encodeToString(array,Base64.NO_WRAP).replace("\n","");
        } catch (NoSuchAlgorithmException |UnsupportedEncodingException e) {
            return null;
        }
    }
    private String encrypt(String value){
        // Null and empty values are stored unencrypted, and decrypt passes them back unchanged.
        if(TextUtils.isEmpty(value) || sEncriptionDisabled) return value;
        try {
            // Uses the platform default charset, matching new String in decrypt. Changing one side
            // alone corrupts non-ASCII values.
            return AesCbcWithIntegrity.encrypt(value.getBytes(),secretKeys).toString();
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
    private String decrypt(String value){
        if(TextUtils.isEmpty(value) || sEncriptionDisabled) return value;
        try {
            // Expects the text form that encrypt produced. A failed check or decryption returns
            // null.
            AesCbcWithIntegrity.CipherTextIvMac civ = new AesCbcWithIntegrity.CipherTextIvMac(value);
            byte[] decryptedBytes = AesCbcWithIntegrity.decrypt(civ, secretKeys);
            return new String(decryptedBytes);
        } catch (GeneralSecurityException e) {
            return null;
        }

    }
    /**
     * Retrieve a String value from the preferences.
     *
     * @param key          The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or defaultValue.  Throws ClassCastException if there is a preference with this name that is not a String.
     */
    protected String getString(String key, String defaultValue){
        // Values of every type are stored as strings, so any getter can read any entry.
        String value = sharedPreferences.getString(hashKey(key),null);
        // An entry that fails to decrypt yields null here, not defaultValue.
        return (value != null)?decrypt(value):defaultValue;
    }

    /**
     * Retrieve a int value from the preferences.
     *
     * @param key          The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist or cannot be parsed.
     * @return Returns the preference value if it exists, or defaultValue.
     */
    protected int getInt(String key, int defaultValue){
        String value = sharedPreferences.getString(hashKey(key),null);
        int toReturn = defaultValue;
        if (value != null) {
            try {
                // A failed decrypt passes null to parseInt, which throws NumberFormatException, so
                // defaultValue is returned.
                toReturn = Integer.parseInt(decrypt(value));
            } catch (NumberFormatException e) {
            }
        }
        return toReturn;
    }

    /**
     * Retrieve a long value from the preferences.
     *
     * @param key          The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist or cannot be parsed.
     * @return Returns the preference value if it exists, or defaultValue.
     */
    protected long getLong(String key, long defaultValue){
        String value = sharedPreferences.getString(hashKey(key),null);
        long toReturn = defaultValue;
        if (value != null) {
            try {
                // As in getInt, both unparsable text and a failed decrypt leave defaultValue.
                toReturn = Long.parseLong(decrypt(value));
            } catch (NumberFormatException e) {
            }
        }
        return toReturn;
    }

    /**
     * Retrieve a float value from the preferences.
     *
     * @param key          The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist or cannot be parsed.
     * @return Returns the preference value if it exists, or defaultValue.
     */
    protected float getFloat(String key, float defaultValue){
        String value = sharedPreferences.getString(hashKey(key),null);
        float toReturn = defaultValue;
        if (value != null) {
            try {
                toReturn = Float.parseFloat(decrypt(value));
            } catch (NumberFormatException e) {
            }
        }
        return toReturn;
    }

    /**
     * Retrieve a boolean value from the preferences.
     *
     * @param key          The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or defaultValue.
     */
    protected boolean getBoolean(String key, boolean defaultValue){
        String value = sharedPreferences.getString(hashKey(key),null);
        boolean toReturn = defaultValue;
        if (value != null) {
            try {
                // parseBoolean never throws. Anything other than "true" (ignoring case), including
                // a failed decrypt, gives false rather than defaultValue.
                toReturn = Boolean.parseBoolean(decrypt(value));
            } catch (NumberFormatException e) {
            }
        }
        return toReturn;
    }

    /**
     * Checks whether preferences contains a preference.
     * @param key The name of the preference to check.
     * @return Returns true if the preference exists in the preferences, otherwise false.
     */
     protected boolean contains(String key){
        // Takes the plain name and hashes it the same way put does.
        return sharedPreferences.contains(hashKey(key));
    }

    /**
     * Registers a callback to be invoked when a change happens to a preference.
     * @param listener The callback that will run.
     */
    private void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener){
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }


    /**
     * Unregisters a previous callback.
     * @param listener The callback that should be unregistered.
     */
    private void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener){
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Create a String preference with a key/value pair.  This value will be encrypted.
     *
     * @param key   The name of the preference to create.
     * @param value Value to set for the preference.
     */
    protected void put(String key, String value){
        // One editor is shared by all writes. apply commits each change to memory at once and to
        // disk asynchronously.
        mEditor.putString(hashKey(key),encrypt(value)).apply();
    }

    /**
     * Create a int preference with a key/value pair.  This value will be encrypted.
     *
     * @param key   The name of the preference to create.
     * @param value Value to set for the preference.
     */
    protected void put(String key, int value){
        mEditor.putString(hashKey(key),encrypt(Integer.toString(value))).apply();
    }

    /**
     * Create a long preference with a key/value pair.  This value will be encrypted.
     *
     * @param key   The name of the preference to create.
     * @param value Value to set for the preference.
     */
    protected void put(String key, long value){
        mEditor.putString(hashKey(key),encrypt(Long.toString(value))).apply();
    }

    /**
     * Create a float preference with a key/value pair.  This value will be encrypted.
     *
     * @param key   The name of the preference to create.
     * @param value Value to set for the preference.
     */
    protected void put(String key, float value){
        mEditor.putString(hashKey(key),encrypt(Float.toString(value))).apply();
    }

    /**
     * Create a boolean preference with a key/value pair.  This value will be encrypted.
     *
     * @param key   The name of the preference to create.
     * @param value Value to set for the preference.
     */
    protected void put(String key, boolean value){
        mEditor.putString(hashKey(key),encrypt(Boolean.toString(value))).apply();
    }

    /**
     * Delete a security preference.
     * @param key The name of the preference to delete.
     */
    protected void remove(String key){
        mEditor.remove(hashKey(key)).apply();
    }

    /**
     * Delete all security preferences.
     **/

    public void logout(){
        // Clears every entry in the preference file, not only keys written through this instance.
        mEditor.clear().apply();
    }


}
