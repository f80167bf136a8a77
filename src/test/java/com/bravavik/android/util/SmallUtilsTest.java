/*
 * Checks small helpers under Robolectric. Charsets falls back to the JVM default on null.
 * ObjectUtils treats null, empty strings, arrays, collections, maps, JSON objects, builders and
 * certain sentinel values as empty. RandomUtil stays within its bounds. DisplayUtil gives the
 * screen diagonal in inches for a fixed qualifier, and StorageInfo formats usage and sizes from
 * StatFs figures registered with Robolectric.
 */
package com.bravavik.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import com.bravavik.android.utils.DisplayUtil;
import com.bravavik.android.utils.RandomUtil;
import com.bravavik.android.utils.StorageInfo;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class SmallUtilsTest {

    @Test
    public void charsetsAndObjectUtils() {
        assertEquals(Charset.defaultCharset(), Charsets.forName(null));
        assertEquals(Charsets.UTF_8_CS, Charsets.orDefault(Charsets.UTF_8_CS));
        assertEquals(Charset.defaultCharset(), Charsets.orDefault(null));

        assertTrue(ObjectUtils.isEmpty(null));
        assertTrue(ObjectUtils.isEmpty(""));
        // A single space counts as not empty, so isEmpty does not trim strings.
        assertFalse(ObjectUtils.isEmpty(" "));
        // A Date at epoch 0 and the minimum int and long values count as empty, while a plain 0
        // does not.
        assertTrue(ObjectUtils.isEmpty(new Date(0)));
        assertTrue(ObjectUtils.isEmpty(Integer.MIN_VALUE));
        assertFalse(ObjectUtils.isEmpty(0));
        assertTrue(ObjectUtils.isEmpty(Long.MIN_VALUE));
        assertTrue(ObjectUtils.isEmpty(new int[0]));
        assertTrue(ObjectUtils.isEmpty(Collections.emptyList()));
        assertTrue(ObjectUtils.isEmpty(Collections.emptyMap()));
        assertTrue(ObjectUtils.isEmpty(new JSONObject()));
        assertTrue(ObjectUtils.isEmpty(new StringBuilder()));
        assertTrue(ObjectUtils.isNotEmpty("a"));
        assertNull(ObjectUtils.toStringOrDefault(null, null));
        assertEquals("", ObjectUtils.toStringOrEmpty(null));
        assertEquals("1", ObjectUtils.toStringOrEmpty(1));
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp-mdpi")
    public void randomDisplayAndStorage() {
        for (int i = 0; i < 20; i++) {
            // Each of twenty draws must be 3 or 4; nothing requires both values to occur.
            int r = RandomUtil.randomInt(3, 4);
            assertTrue(r == 3 || r == 4);
        }
        // 1080x1920 px at 160 dpi: 6.75 and 12 inches, diagonal 13.8
        assertEquals(13.8, DisplayUtil.getScreenDiagonalInches(Robolectric.setupActivity(Activity.class)), 0.001);

        // The arguments are path, total blocks, free blocks and available blocks. With 25 of 100
        // blocks free, 75 are in use, formatted as 75.00% in the default locale.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 25, 25);
        assertEquals(String.format("%.2f", 75f) + "%", StorageInfo.getUsagePercent());
        // With 4096-byte blocks, the 100 total blocks are 409,600 bytes, which shows as 0GB. The
        // 25 available blocks are shown to two decimals.
        assertEquals("0GB", StorageInfo.getTotalSizeGB());
        assertEquals(String.format("%.2f", 25 * 4096f / 1024 / 1024 / 1024) + "GB", StorageInfo.getAvailableSizeGB());
    }
}
