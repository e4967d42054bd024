package com.netease.nim.uikit.common.util;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers for the gift animation files kept on disk.
 */
public class GiftUtil {

    /**
     * The name of the first file in dir whose name ends with "." + ext; null when there is none.
     */
    public static String getSpecialName(File dir, String ext) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith("." + ext)) {
                    return file.getName();
                }
            }
        }
        return null;
    }

    /**
     * A cache key for key that is safe as a file name: the hex MD5 of its UTF-8 bytes.
     */
    public static String hashKeyForDisk(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(key.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return String.valueOf(key.hashCode());
        }
    }
}
