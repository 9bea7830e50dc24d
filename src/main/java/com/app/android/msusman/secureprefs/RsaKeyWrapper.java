package com.app.android.msusman.secureprefs;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.security.KeyPairGeneratorSpec;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

/**
 * A {@code Cipher} that provides key wrapping. The RSA key pair is stored in the
 * AndroidKeyStore and the AES key is wrapped using RSA/ECB/PKCS1Padding.
 */
class RsaKeyWrapper {

  private final KeyPair mPair;
  private final Cipher mCipher;

  /**
   * keyStoreAlias names the RSA pair. The first call for an alias creates it, and later calls
   * reuse it.
   */
  RsaKeyWrapper(Context application, String keyStoreAlias) throws Exception {
    mCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
    // Load the keypair from the AndroidKeyStore, or create a new
    // one if none exists.
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      // The AndroidKeyStore must be loaded, with a null parameter, before containsAlias or
      // getEntry.
      keyStore.load(null);
      if (!keyStore.containsAlias(keyStoreAlias)) {
        createKeyPair(application, keyStoreAlias);
      }
      // Entries made by createKeyPair are private key entries with a self-signed certificate,
      // which supplies the public key.
      KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(keyStoreAlias, null);
      Certificate certificate = privateKeyEntry.getCertificate();
      mPair = new KeyPair(certificate.getPublicKey(), privateKeyEntry.getPrivateKey());

  }

  /**
   * Create an RSA key and save it in the AndroidKeyStore.
   */
  private static void createKeyPair(Context application, String alias)
      throws Exception {
     // The key pair is generated under the English locale; the previous locale is restored afterwards.
     Locale curLocale = Locale.getDefault();
     setLocale(application, Locale.ENGLISH);

      // Create a start and end time, for the validity range of the key pair that's about to be
      // generated.
      Calendar start = new GregorianCalendar();
      Calendar end = new GregorianCalendar();
      // The certificate is valid from now for 100 years.
      end.add(Calendar.YEAR, 100);

      KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(application)
              // You'll use the alias later to retrieve the key.  It's a key for the key!
              .setAlias(alias)
              // The subject used for the self-signed certificate of the generated pair
              .setSubject(new X500Principal("CN=" + alias))
              // The serial number used for the self-signed certificate of the
              // generated pair.
              .setSerialNumber(BigInteger.ONE)
              // Date range of validity for the generated pair.
              .setStartDate(start.getTime())
              .setEndDate(end.getTime())
              .build();
      KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
      kpGenerator.initialize(spec);
      // keypair stored in the AndroidKeyStore automatically
      kpGenerator.generateKeyPair();
      setLocale(application, curLocale);
  }

  private static void setLocale(Context context, Locale locale) {


    // Changes both the JVM default locale and the configuration of the app's resources.
    Locale.setDefault(locale);
    Resources resources = context.getResources();
    Configuration configuration = resources.getConfiguration();
    configuration.locale = locale;
    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
  }

  /**
   * mCipher is re-initialised on every call, so wrap and unwrap must not run concurrently on one
   * instance.
   */
  byte[] wrap(SecretKey key) throws GeneralSecurityException {
    mCipher.init(Cipher.WRAP_MODE, mPair.getPublic());
    return mCipher.wrap(key);
  }

  SecretKey unwrap(byte[] blob) throws GeneralSecurityException {
    mCipher.init(Cipher.UNWRAP_MODE, mPair.getPrivate());
    // The unwrapped bytes are returned as an AES secret key.
    return (SecretKey) mCipher.unwrap(blob, "AES", Cipher.SECRET_KEY);
  }
}
