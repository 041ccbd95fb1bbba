/*
 * Two MD5 helpers that return lowercase hex: one hashes orderId followed by secret through
 * MessageDigestUtil, the other hashes any non-empty string directly.
 */
package com.pelnozo.proo.utils;

import android.util.Log;

import java.security.MessageDigest;

public class Md5Util {
    /**
     * the encrypt method in payment
     */
    public static String encryptPay(String orderId, String secret) {
        // getBytes uses the platform default charset, so the hash of non-ASCII input depends on
        // that charset.
        String str = orderId + secret;
        String encryptSign = MessageDigestUtil.encryptMD5(str.getBytes());
        return encryptSign;
    }

    /**
     * Null or empty input gives null and a digest failure gives an empty string; otherwise the
     * result is 32 hex characters, with single-digit bytes padded by a leading zero.
     */
    public static String getMd5(String sourceStr) {
        if (sourceStr == null || sourceStr.equals("")) return null;

        String resultStr = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("md5");
            StringBuffer buffer = new StringBuffer();
            byte[] bs = md5.digest(sourceStr.getBytes());
            for (int i = 0; i < bs.length; i++) {
                if (Integer.toHexString(0xFF & bs[i]).length() == 1) {
                    buffer.append("0").append(Integer.toHexString(0xFF & bs[i]));
                } else {
                    buffer.append(Integer.toHexString(0xFF & bs[i]));
                }
            }
            resultStr = buffer.toString();
        } catch (Exception e) {
            Log.e("EncryptionUtil---->>>", "md5解析异常");
            resultStr = "";
        }

        return resultStr;
    }
}
