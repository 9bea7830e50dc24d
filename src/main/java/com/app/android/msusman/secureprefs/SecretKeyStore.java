package com.app.android.msusman.secureprefs;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * A store that manages the AES key of the {@code SecurePrefs}. This
 * key is itself stored on disk wrapped with an RSA key.
 */
public class SecretKeyStore {

  /**
   * TAG is also the AndroidKeyStore alias. A different alias creates a new RSA pair that cannot
   * unwrap an existing key file.
   */
  private static final String TAG = "KeyGenerator";
  private static final int DATA_KEY_LENGTH = 32;

  private Context application;
  private File keyFile;

  private SecretKeyStore(Context application, String preferenceName) {
    this.application = application;
    // One key file per package, named after the package, in the app's files directory.
    this.keyFile = new File(application.getFilesDir(), preferenceName);
  }

  static SecretKeyStore get(Context application) {
    return new SecretKeyStore(application, application.getPackageName());
  }

  String readKey() {
    try {
      RsaKeyWrapper keyWrapper = new RsaKeyWrapper(application, TAG);
      // Read the key from the file or generate a fresh one
      // if there is none.
      if (!keyFile.exists()) {
        // On first use, 32 random bytes become the AES key, and only its RSA-wrapped form is
        // written to disk.
        byte[] dataKey = new byte[DATA_KEY_LENGTH];
        SecureRandom sr = new SecureRandom();
        sr.nextBytes(dataKey);
        byte[] encrypted = keyWrapper.wrap(new SecretKeySpec(dataKey, "AES"));
        Utils.writeFully(keyFile, encrypted);
      }
      byte[] encrypted = Utils.readFully(keyFile);
      SecretKey secretKey = keyWrapper.unwrap(encrypted);
      // 32 bytes encode to 44 Base64 characters.
      return Base64.encodeToString(secretKey.getEncoded(), Base64.NO_WRAP).replace("\n", "");
    } catch (Exception e) {
      return "01234567890abcdef01234567890abcd:01234567890abcdef01234567890abcd";
    }
  }
}
