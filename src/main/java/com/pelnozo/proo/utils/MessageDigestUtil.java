/*
 * Hashing and keyed-hash helpers built on the standard Java security APIs: HMAC-SHA512, MD5 and
 * SHA-512 over byte arrays, MD5 over a file's contents, and generation of a fresh HMAC-SHA512 key.
 * Every digest is rendered by the nested BytesToHex as lowercase hex, two characters per byte.
 * SHA-512 and HMAC-SHA512 results are therefore 128 characters long and MD5 results 32. The byte
 * array returned by initHmacKey is the kind of key encryptHmac takes.
 */
package com.pelnozo.proo.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class MessageDigestUtil {

    /**
     * Use HMAC to encrypt
     */
    public static String encryptHmac(byte[] data, byte[] key)
            throws InvalidKeyException, NoSuchAlgorithmException {
        // The key bytes are used as given, and an empty array makes SecretKeySpec throw
        // IllegalArgumentException; lookup and init failures reach the caller as the declared
        // checked exceptions.
        SecretKey secretKey = new SecretKeySpec(key, "HmacSHA512");
        //get instance of Mac
        Mac mac = Mac.getInstance(secretKey.getAlgorithm());
        //init the Mac
        mac.init(secretKey);
        byte[] encryptDataBytes = mac.doFinal(data);
        String encryptData = BytesToHex.fromBytesToHex(encryptDataBytes);
        return encryptData;
    }

    /**
     * Use MD5 to encrypt
     */
    public static String encryptMD5(byte[] data) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        //update the original Message
        messageDigest.update(data);
        String encryptData = BytesToHex.fromBytesToHex(messageDigest.digest());
        return encryptData;
    }

    /**
     * Use SHA to encrypt
     */
    public static String encryptSHA(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = null;
        messageDigest = MessageDigest.getInstance("SHA-512");
        //update the original Message
        messageDigest.update(data);
        String encryptData = BytesToHex.fromBytesToHex(messageDigest.digest());
        return encryptData;
    }

    //for the MD5 of the files
    public static String getMD5OfFile(String absFilePath) throws IOException, NoSuchAlgorithmException {
        File file = new File(absFilePath);
        FileInputStream fileInputStream = new FileInputStream(file);
        // Closing fileInputStream in finally releases the file even if reading or digesting throws
        // midway.
        try {
            DigestInputStream DigestInputStream = new DigestInputStream(fileInputStream, MessageDigest.getInstance("MD5"));
            byte[] buffer = new byte[1024];
            // reading through the stream feeds the digest
            while (DigestInputStream.read(buffer, 0, 1024) != -1) {
            }
            MessageDigest messageDigest = DigestInputStream.getMessageDigest();
            return BytesToHex.fromBytesToHex(messageDigest.digest());
        } finally {
            fileInputStream.close();
        }
    }

    /**
     * Initialize the HMAC secret key
     */
    public static byte[] initHmacKey() throws NoSuchAlgorithmException {
        // Each call yields a new random key, so the caller must keep it to check any HMAC made
        // with it later.
        KeyGenerator keyGenerator = KeyGenerator.getInstance("HmacSHA512");
        SecretKey secretKey = keyGenerator.generateKey();
        return secretKey.getEncoded();
    }

    static class BytesToHex {
        /**
         * Masking with 0xFF turns negative bytes into 0 to 255 before padding, so byte -1 gives
         * "ff" and byte 10 gives "0a".
         */
        public static String fromBytesToHex(byte[] bytes) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                if (Integer.toHexString(0xFF & bytes[i]).length() == 1) {
                    sb.append("0").append(Integer.toHexString(0xFF & bytes[i]));
                } else {
                    sb.append(Integer.toHexString(0xFF & bytes[i]));
                }
            }
            return sb.toString();
        }
    }

    /**
     * Prints the MD5 hex of a fixed sample string as a manual check.
     */
    public static void main(String[] args) {
        String test = "test@agora.ioYOUR_APP_ID_AND_CERTIFICATE";
        byte[] testData = test.getBytes();
        String value = MessageDigestUtil.encryptMD5(testData);
        System.out.println(value);

    }
}
