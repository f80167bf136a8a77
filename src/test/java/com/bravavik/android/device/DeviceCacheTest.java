/*
 * Robolectric tests for DeviceCache and TokenStore. The first test moves old values from GLOBAL_SP
 * into DeviceCache and checks that a second init keeps the first app id and default qid. The
 * second test checks that TokenStore strips and adds the Bearer prefix and reads a token placed in
 * GLOBAL_SP.
 */
package com.bravavik.android.device;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceCacheTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Clears the flag so each test goes through the init path again instead of inheriting
        // state from an earlier test.
        DeviceCache.initialized = false;
    }

    @Test
    public void initWithAppIdMigratesOldKeysAndKeepsFirstAppId() {
        SharedPreferences global = context.getSharedPreferences("GLOBAL_SP", Context.MODE_PRIVATE);
        global.edit().putString(DeviceCache.deviceIdKey, "d1").putString(DeviceCache.appIdKey, "old")
                .putString(DeviceCache.channelQidKey, "").apply();
        context.getSharedPreferences("DEVICE_SP", Context.MODE_PRIVATE).edit()
                .putString(DeviceCache.channelQidKey, "q0").apply();

        DeviceCache.initWithAppId(context, "qid", "app1");
        // The second call passes a different qid and app id; the asserts below expect the first
        // call's values to stay.
        DeviceCache.initWithAppId(context, "qid2", "app2");

        assertEquals("d1", DeviceCache.getValue(DeviceCache.deviceIdKey));
        // After the migration, the device id can no longer be read from GLOBAL_SP.
        assertEquals("", global.getString(DeviceCache.deviceIdKey, ""));
        assertEquals("app1", DeviceCache.getValue(DeviceCache.appIdKey));
        // an empty old value does not overwrite the new one
        assertEquals("q0", DeviceCache.getValue(DeviceCache.channelQidKey));
        assertEquals("qid", DeviceCache.defaultQid);
        // A missing key reads as an empty string, not null.
        assertEquals("", DeviceCache.getValue("absent"));
        DeviceCache.putValue("k", "v");
        assertEquals("v", DeviceCache.getValue("k"));
    }

    @Test
    public void tokenStoreStripsAndAddsBearerPrefix() {
        DeviceCache.initialize(context, "qid");
        // With no token stored, the auth token is empty rather than a bare Bearer prefix, and the
        // expire time is 0.
        assertEquals("", TokenStore.getAuthToken());
        assertEquals(0, TokenStore.getExpireTime());
        context.getSharedPreferences("GLOBAL_SP", Context.MODE_PRIVATE).edit().putString("SAVE_TOKEN", "g").apply();
        assertEquals("g", TokenStore.getToken());
        assertEquals("Bearer g", TokenStore.getAuthToken());

        // A token saved with its prefix is stored stripped: getToken returns abc, and getAuthToken
        // adds Bearer back.
        TokenStore.saveToken("Bearer abc");
        TokenStore.saveExpireTime(42L);
        assertEquals("abc", TokenStore.getToken());
        assertEquals("Bearer abc", TokenStore.getAuthToken());
        assertEquals(42L, TokenStore.getExpireTime());
    }
}
