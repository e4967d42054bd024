/*
 * Checks the file helpers in `CryptoUtils` on a temporary folder. The digest methods are expected
 * to return the MD5 of a file as hex text, or an empty result for a missing path. `copy` merges a
 * folder tree into a target and overwrites existing files, and `delete` removes a folder with
 * everything under it.
 */
package com.drabenia.socialgame.joying.util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CryptoUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes UTF-8 text and creates any missing parent folders first, so nested paths such as
     * "gift/images" can be written directly.
     */
    private File write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    @Test
    public void musicDigestIsTheFileMd5() throws IOException {
        File song = write(new File(tmp.getRoot(), "song.mp3"), "abc");
        // The digest is returned as bytes of hex characters, so it is turned into a `String`
        // before comparing.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", new String(CryptoUtils.digestFile(song)));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", new String(CryptoUtils.digestPath(song.getPath())));
        // A path that does not exist yields an empty digest rather than an exception.
        assertEquals("", new String(CryptoUtils.digestPath(new File(tmp.getRoot(), "missing").getPath())));
    }

    @Test
    public void giftFolderIsCopiedWholeThenTheTemporaryFolderDeleted() throws IOException {
        File temp = new File(tmp.getRoot(), "temp");
        write(new File(temp, "gift/images/img_0.png"), "png");
        write(new File(temp, "gift/data.json"), "{}");
        File target = new File(tmp.getRoot(), "7");
        // The target already holds a "data.json", so the copy must overwrite it with "{}".
        write(new File(target, "data.json"), "old");

        CryptoUtils.copy(new File(temp, "gift"), target, () -> true);
        assertEquals("png", new String(Files.readAllBytes(new File(target, "images/img_0.png").toPath()), StandardCharsets.UTF_8));
        assertEquals("{}", new String(Files.readAllBytes(new File(target, "data.json").toPath()), StandardCharsets.UTF_8));

        // `delete` removes the temporary folder together with its nested subfolders and reports
        // true.
        assertTrue(CryptoUtils.delete(temp));
        assertFalse(temp.exists());
    }
}
