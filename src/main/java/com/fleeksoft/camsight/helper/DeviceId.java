/*
 * Derives a device identifier by hashing the first usable source: the hardware serial, then the
 * secure settings ID, then a random number. The result is the SHA-1 digest as uppercase hex.
 */
package com.fleeksoft.camsight.helper;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class DeviceId {

    public static final String INVALID_DEVICE_ID = "N_A";

    private DeviceId() {
    }

    public static String generateID(Context context) {
        String serial = Build.SERIAL;
        // Build.SERIAL reports "unknown" when the serial is unavailable.
        if ("unknown".equalsIgnoreCase(serial)) {
            // This is a desperate move..
            serial = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // A null ID or this one fixed value is replaced with a random long, so in that case each
        // call returns a different ID.
        if (serial == null || "9774d56d682e549c".equals(serial)) {
            // All else fails
            serial = String.valueOf(new Random().nextLong());
        }
        return getHash(serial);
    }

    private static String getHash(String string) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e1) {
        }
        byte[] hash = new byte[0];
        try {
            hash = digest.digest(string.getBytes("UTF-8"));
        } catch (Exception e) {
        }
        StringBuilder hexString = new StringBuilder();
        for (byte aHash : hash) {
            // %02X prints each byte as two uppercase hex digits, so a byte of -1 becomes "FF" and
            // SHA-1's 20 bytes give 40 characters.
            hexString.append(String.format("%02X", aHash));
        }
        return hexString.toString();
    }
}
