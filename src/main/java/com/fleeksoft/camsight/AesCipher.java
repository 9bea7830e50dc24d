package com.fleeksoft.camsight;

import android.support.annotation.Nullable;
import android.util.Base64;

import com.fleeksoft.camsight.provider.AppContentProvider;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static final int INIT_VECTOR_LENGTH = 16;
    private final static char[] hexArray = "0123456789ABCDEF".toCharArray();
    protected String initVector, data, errorMessage;
    private String key;


    public AesCipher() {
        key = AppContentProvider.getAppConfigModel().getEncryptionKey();
    }

    private AesCipher(@Nullable String init_vecter, @Nullable String data, @Nullable String error_message) {
        this.initVector = init_vecter;
        this.data = data;
        this.errorMessage = error_message;
    }

    /**
     * This method encrypt data using AES ALGORITHM/PADDING type.
     *
     * @param value : data value that you want to encrypt.
     * @return : returns an AesCipher holding the init vector and encrypted data, or the error message.
     */
    public AesCipher encrypt(String value)  {
        String init_vector = null;
        try {
            if (!isKeyLengthValid(this.key)) {
                throw new Exception("Secret key's length must be 128, 192 or 256 bits");
            }
            SecureRandom random = new SecureRandom();
            byte bytes[] = new byte[8];
            random.nextBytes(bytes);
            init_vector = AesCipher.bytesToHex(bytes);

            byte[] initVector = init_vector.getBytes("UTF-8");
            IvParameterSpec iv = new IvParameterSpec(initVector);
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            byte[] encrypted = cipher.doFinal(value.getBytes("UTF-8"));

            ByteBuffer byteBuffer = ByteBuffer.allocate(initVector.length + encrypted.length);
            byteBuffer.put(initVector);
            byteBuffer.put(encrypted);
            byte[] combined = byteBuffer.array();
            String encryptedValue = Base64.encodeToString(combined, Base64.DEFAULT);
            return new AesCipher(init_vector, encryptedValue, null);
        } catch (Throwable e) {
            e.printStackTrace();
            return new AesCipher(init_vector, null, e.getMessage());
        }
    }

    /**
     * This method decrypt your data which have been encrypted by AES Algorithm using its initialization vector and secret key.
     *
     * @param encrypted     : encrypted value you want to decrypt.
     * @return : returns String (Decrypted value).
     */
    public String decrypt(String encrypted)  throws Exception {
        if (!isKeyLengthValid(this.key)) {
            throw new Exception("Secret key's length must be 128, 192 or 256 bits");
        }
        byte[] combined = Base64.decode(encrypted, Base64.DEFAULT);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(combined, 0, INIT_VECTOR_LENGTH);
        SecretKeySpec sKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, sKeySpec, ivParameterSpec);
        byte[] original = cipher.doFinal(combined, INIT_VECTOR_LENGTH, combined.length - AesCipher.INIT_VECTOR_LENGTH);
        return new String(original);
    }

    public static boolean isKeyLengthValid(String key) {
        return key.length() == 16 || key.length() == 24 || key.length() == 32;
    }

    /**
     * A helper method to convert bytes into an upper-case hex string.
     *
     * @param bytes : Byte array to convert.
     * @return : returns the hex string.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public String getData() {
        return data;
    }

    public String getInitVector() {
        return initVector;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    @Override
    public String toString() {
        return getData();
    }
}
