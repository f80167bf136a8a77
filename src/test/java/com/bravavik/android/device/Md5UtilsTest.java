/*
 * Checks that each MD5 helper yields the same lowercase 32-digit hex digest for the bytes of
 * "abc", whether given as a string, a byte array, a temp file or a stream. It also checks that
 * leading zero digits survive in the hex form, and that a null file, a missing file or a null
 * stream gives null rather than an exception.
 */
package com.bravavik.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class Md5UtilsTest {

    /**
     * Expected digest of the three ASCII bytes "abc", compared against all five input forms below.
     */
    private static final String ABC = "900150983cd24fb0d6963f7d28e17f72";

    @Test
    public void hashesStringsBytesFilesAndStreams() throws Exception {
        assertEquals(ABC, Md5Utils.md5Hex("abc"));
        assertEquals(ABC, Md5Utils.md5String("abc"));
        assertEquals(ABC, Md5Utils.md5Bytes("abc".getBytes()));
        assertEquals(ABC, Md5Utils.md5Stream(new ByteArrayInputStream("abc".getBytes())));
        File file = File.createTempFile("md5", ".txt");
        file.deleteOnExit();
        // Writing after createTempFile leaves the file holding exactly those three bytes, so
        // md5File must match the string and stream digests.
        Files.write(file.toPath(), "abc".getBytes());
        assertEquals(ABC, Md5Utils.md5File(file));
        // each hex form keeps leading zero digits: md5("a") starts with 0c
        String a = "0cc175b9c0f1b6a831c399e269772661";
        assertEquals(a, Md5Utils.md5Hex("a"));
        assertEquals(a, Md5Utils.md5String("a"));
        assertEquals(a, Md5Utils.md5Stream(new ByteArrayInputStream("a".getBytes())));
        assertNull(Md5Utils.md5File(null));
        // Adding a suffix to the temp path names a file that was never created, so md5File is
        // handed a path that does not exist.
        assertNull(Md5Utils.md5File(new File(file.getPath() + ".missing")));
        assertNull(Md5Utils.md5Stream(null));
    }
}
