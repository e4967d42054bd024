package com.drabenia.socialgame.joying.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File digests (MD5, as lowercase hex digits) and file copy/delete.
 */
public class CryptoUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * Asked before a file that already exists at the target is overwritten.
     */
    public interface OnReplaceListener {
        boolean onReplace();
    }

    /**
     * The MD5 of the file at this path; empty when the file cannot be read.
     */
    public static char[] digestPath(String path) {
        return digestFile(new File(path));
    }

    /**
     * The MD5 of the file's content; empty when the file cannot be read.
     */
    public static char[] digestFile(File file) {
        MessageDigest digest;
        InputStream in = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
        } catch (IOException | NoSuchAlgorithmException e) {
            return new char[0];
        } finally {
            StreamUtils.close(in);
        }
        byte[] bytes = digest.digest();
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return out;
    }

    /**
     * Copies a file, or a directory with everything in it, to dest. A file that exists at the
     * target is overwritten only when the listener agrees.
     */
    public static boolean copy(File src, File dest, OnReplaceListener listener) throws IOException {
        if (src == null || !src.exists()) return false;
        if (src.isDirectory()) {
            if (!dest.exists() && !dest.mkdirs()) return false;
            File[] children = src.listFiles();
            if (children != null) {
                for (File child : children) {
                    copy(child, new File(dest, child.getName()), listener);
                }
            }
            return true;
        }
        if (dest.exists() && (listener == null || !listener.onReplace())) return false;
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        InputStream in = new FileInputStream(src);
        OutputStream out = null;
        try {
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            StreamUtils.close(in, out);
        }
        return true;
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) return true;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }
}
