/*
 * JUnit check that AppConfig.Builder copies its eight constructor arguments into the built
 * config's public fields. With the eight-argument builder, extra stays null; the nine-argument
 * builder passes the given Extra through.
 */
package com.bravavik.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppConfigTest {

    @Test
    public void builderCarriesEverySettingAndExtraOnlyWhenGiven() {
        AppConfig config = new AppConfig.Builder("app", "key", "ch", "http://127.0.0.1/", "u", "t", true, false).build();
        assertEquals("app", config.appId);
        assertEquals("key", config.appKey);
        assertEquals("ch", config.channelId);
        assertEquals("http://127.0.0.1/", config.serverUrl);
        assertEquals("u", config.userId);
        assertEquals("t", config.token);
        assertTrue(config.debugEnabled);
        assertFalse(config.testEnabled);
        assertNull(config.extra);

        AppConfig.Extra extra = new AppConfig.Extra();
        // assertSame checks identity, so the built config must hold that exact Extra instance, not
        // a copy.
        assertSame(extra, new AppConfig.Builder("a", "k", "c", "s", "u", "t", false, true, extra).build().extra);
    }
}
