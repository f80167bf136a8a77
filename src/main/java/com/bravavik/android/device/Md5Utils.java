/*
 * Computes MD5 hex strings for strings, byte arrays, files and streams. md5Bytes, which md5String
 * also uses, clones the shared MessageDigest set up in the static block, so concurrent calls do
 * not share digest state. md5Hex and md5Stream create a new instance on each call. Every path
 * gives 32 lowercase hex characters, two per byte. Caught failures give "" from md5Hex and null
 * from md5Bytes, md5File and md5Stream.
 */
package com.bravavik.android.device;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 */
public class Md5Utils {

    /**
     * The read buffer for md5Stream is 102400 bytes.
     */
    public final static int bufferSize = 100 * 1024;

    private static MessageDigest digest;

    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public static String md5Hex(String str) {
        String md5 = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input is hashed as that
            // charset encodes it.
            digest.update(str.getBytes());
            byte b[] = digest.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Bytes are signed, so adding 256 maps -1 to 255, and values under 16 get a
                // leading zero, so 0x0a becomes "0a".
                i = b[offset];
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            md5 = buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5;
    }

    /**
     * Uses the same default charset and lowercase padding as md5Hex, so both return the same hex
     * for the same input.
     */
    public static String md5String(String input) {
        return md5Bytes(input.getBytes());
    }

    public static String toHex(byte[] digestResult) {
        String digestResultStr = "";
        for (int i = 0; i < digestResult.length; i++) {
            // The mask 0xff turns the signed byte into 0 to 255, so byte -16 becomes 240, which is
            // "f0".
            String tempStr = Integer.toHexString(digestResult[i] & 0xff);
            if (tempStr.length() == 1) {
                digestResultStr += "0";
            }
            digestResultStr += tempStr;
        }
        return digestResultStr;
    }


    /**
     * Returns null for a null or missing file or any read error. The stream is closed in finally
     * whatever the outcome.
     */
    public static String md5File(final File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);

            return md5Stream(fis);
        } catch (Exception e) {
            return null;
        } finally {
            closeQuietly(fis);
        }
    }

    public static String md5Bytes(byte[] input) {
        try {
            // Cloning gives each call its own digest, so the shared one is never updated.
            MessageDigest messageDigest = (MessageDigest) digest.clone();
            messageDigest.update(input);
            byte[] digestResult = messageDigest.digest();
            return toHex(digestResult);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Reads to the end of the stream but never closes it or its buffered wrapper, so the caller
     * owns the stream; md5File closes its own.
     */
    public static String md5Stream(final InputStream is) {
        if (is == null) {
            return null;
        }
        try {
            BufferedInputStream bis = new BufferedInputStream(is);
            MessageDigest md = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder(32);
            byte[] buffer = new byte[bufferSize];
            int len;
            while ((len = bis.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            byte[] digest = md.digest();
            for (int i = 0; i < digest.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, so
                // 0x05 gives "105" and then "05".
                sb.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * A null argument is ignored, and any IOException from close() is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException e) {
            // cant do nothing
        }
    }

}
