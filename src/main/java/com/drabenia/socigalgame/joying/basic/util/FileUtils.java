/*
 * Two file helpers built on java.io. delete removes a tree depth-first. unzip streams each zip
 * entry into a target directory through one shared 8 KB buffer, and reports failure as false
 * instead of throwing.
 */
package com.drabenia.socigalgame.joying.basic.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** File helpers: recursive delete and unzip. */
public class FileUtils {

    /** Deletes the file or directory with everything in it; true when it is gone. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        // listFiles gives null for a plain file, so only directories recurse. Children go first
        // because a directory must be empty before file.delete() can remove it. If any child
        // cannot be deleted, the final delete fails and returns false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** Unzips the archive into the directory; true when every entry was written. */
    public static boolean unzip(File zip, File dir) {
        try (ZipFile zipFile = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            byte[] buffer = new byte[8192];
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dir, entry.getName());
                String base = dir.getCanonicalPath();
                String target = out.getCanonicalPath();
                // The entry's canonical path must be dir itself or lie under it. A name that
                // resolves elsewhere, such as one containing "../", stops the unzip with false,
                // and entries already written stay in place.
                if (!target.equals(base) && !target.startsWith(base + File.separator)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zipFile.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
