/*
 * Encrypts and decrypts byte arrays with an AES key for secrecy and a separate HMAC-SHA256 key for
 * integrity, the pair parsed from one colon-separated string by keys. encrypt returns a
 * CipherTextIvMac whose toString gives the stored text. decrypt takes one rebuilt from that text
 * by the String constructor and returns plaintext only after the MAC check passes. Each cipher,
 * MAC and random source is created inside its call, so calls share no state.
 */
package com.app.android.msusman.secureprefs;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with a random IV, then HMAC-SHA256 over IV || ciphertext
 * (encrypt-then-MAC). The MAC is checked before anything is decrypted.
 */
public class AesCbcWithIntegrity {
    /**
     * AES works on 16-byte blocks and CBC needs an IV of exactly one block, so cipher.init rejects
     * any other length.
     */
    private static final int IV_LENGTH = 16;

    /**
     * Parses "&lt;Base64 AES key&gt;:&lt;Base64 HMAC key&gt;", e.g. two 32-character halves of 24
     * bytes each.
     */
    public static SecretKeys keys(String keysStr) throws InvalidKeyException {
        // A string with no colon or several colons splits into a part count other than two and is
        // rejected; key lengths are not checked here, so a wrong AES key size only fails later in
        // cipher.init.
        String[] parts = keysStr.split(":");
        if (parts.length != 2) {
            throw new InvalidKeyException("Expected <aes key>:<hmac key>");
        }
        return new SecretKeys(new SecretKeySpec(Base64.decode(parts[0], Base64.NO_WRAP), "AES"),
                new SecretKeySpec(Base64.decode(parts[1], Base64.NO_WRAP), "HmacSHA256"));
    }

    public static CipherTextIvMac encrypt(byte[] plaintext, SecretKeys secretKeys) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        // A fresh random IV per call makes two encryptions of the same plaintext differ.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeys.confidentialityKey, new IvParameterSpec(iv));
        byte[] cipherText = cipher.doFinal(plaintext);
        // The MAC covers the IV as well as the ciphertext, so decrypt catches a change to either.
        return new CipherTextIvMac(cipherText, iv, mac(iv, cipherText, secretKeys.integrityKey));
    }

    /**
     * Throws GeneralSecurityException when the MAC does not match, e.g. for altered text or other
     * keys.
     */
    public static byte[] decrypt(CipherTextIvMac civ, SecretKeys secretKeys) throws GeneralSecurityException {
        // Checking first means damaged or forged input never reaches the cipher, so no padding
        // error can come from unauthenticated data.
        if (!constantTimeEq(mac(civ.iv, civ.cipherText, secretKeys.integrityKey), civ.mac)) {
            throw new GeneralSecurityException("MAC stored in civ does not match computed MAC.");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKeys.confidentialityKey, new IvParameterSpec(civ.iv));
        return cipher.doFinal(civ.cipherText);
    }

    /**
     * Feeds the IV, then the ciphertext; encrypt and decrypt both go through here, so the order is
     * the same on both sides.
     */
    private static byte[] mac(byte[] iv, byte[] cipherText, SecretKey integrityKey) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(integrityKey);
        mac.update(iv);
        return mac.doFinal(cipherText);
    }

    /**
     * Looks at every byte whatever the differences, so the time taken does not tell where they are.
     */
    private static boolean constantTimeEq(byte[] a, byte[] b) {
        // Starting from the XOR of the lengths makes unequal lengths fail, e.g. 32 ^ 31 = 63, even
        // though the loop stops at the shorter array.
        int diff = a.length ^ b.length;
        for (int i = 0; i < a.length && i < b.length; i++) {
            diff |= a[i] ^ b[i];
        }
        return diff == 0;
    }

    public static class SecretKeys {
        private final SecretKey confidentialityKey;
        private final SecretKey integrityKey;

        public SecretKeys(SecretKey confidentialityKey, SecretKey integrityKey) {
            this.confidentialityKey = confidentialityKey;
            this.integrityKey = integrityKey;
        }
    }

    /**
     * Text form "iv:mac:cipherText", each part Base64 without line breaks.
     */
    public static class CipherTextIvMac {
        private final byte[] cipherText;
        private final byte[] iv;
        private final byte[] mac;

        public CipherTextIvMac(byte[] cipherText, byte[] iv, byte[] mac) {
            this.cipherText = cipherText;
            this.iv = iv;
            this.mac = mac;
        }

        /**
         * Expects the iv:mac:cipherText order that toString writes; fewer than three parts throws
         * ArrayIndexOutOfBoundsException, and parts after the third are ignored.
         */
        public CipherTextIvMac(String base64IvAndCiphertext) {
            String[] parts = base64IvAndCiphertext.split(":");
            iv = Base64.decode(parts[0], Base64.NO_WRAP);
            mac = Base64.decode(parts[1], Base64.NO_WRAP);
            cipherText = Base64.decode(parts[2], Base64.NO_WRAP);
        }

        @Override
        public String toString() {
            return Base64.encodeToString(iv, Base64.NO_WRAP) + ":" + Base64.encodeToString(mac, Base64.NO_WRAP)
                    + ":" + Base64.encodeToString(cipherText, Base64.NO_WRAP);
        }
    }
}
