package com.fleeksoft.camsight;

import android.provider.Settings;

import com.facebook.soloader.SoLoader;

/**
 * The app as Robolectric runs it (Robolectric picks "Test" + the Application's name), on a device like any other:
 * it has an ANDROID_ID, and Fresco's native loader, which has no native library folder on the JVM, is in test mode.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c0e71a4d836");
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
