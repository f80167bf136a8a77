/*
 * Stores an auth token and its expiry time in the app_token_sp preferences file, reached through
 * DeviceCache.appContext, so DeviceCache must be initialized first. When no token is stored, reads
 * fall back to the SAVE_TOKEN entry in GLOBAL_SP. getToken strips a "Bearer " prefix from a stored
 * token, while getAuthToken puts that prefix only on the fallback value.
 */
package com.bravavik.android.device;

import android.content.Context;
import android.content.SharedPreferences;

public class TokenStore {

    private static final String prefsName = "app_token_sp";

    private static final String tokenKey = "app_token_key";

    private static final String expTimeKey = "app_token_exp_time";

    public static void saveToken(String token) {
        DeviceCache.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(tokenKey, token).apply();
    }

    public static long getExpireTime() {
        // Returns 0 when no expiry has been saved; the unit is whatever was passed to
        // saveExpireTime.
        return DeviceCache.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getLong(expTimeKey, 0);
    }

    private static SharedPreferences globalPrefs() {
        return DeviceCache.appContext.getSharedPreferences("GLOBAL_SP", Context.MODE_PRIVATE);
    }

    public static void saveExpireTime(long time) {
        DeviceCache.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putLong(expTimeKey, time).apply();
    }

    public static String getToken() {
        String token = DeviceCache.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(tokenKey, "");
        // For example, a stored "Bearer abc" returns "abc", while the SAVE_TOKEN fallback is
        // returned exactly as stored.
        if (token.isEmpty()) {
            token = globalPrefs().getString("SAVE_TOKEN", "");
        } else {
            // 去掉 Bearer 前缀
            token = token.substring(token.indexOf("Bearer ") + "Bearer ".length());
        }
        return token;
    }

    public static String getAuthToken() {
        // A stored token is returned unchanged. Only the SAVE_TOKEN fallback gets "Bearer " added,
        // so "abc" becomes "Bearer abc", and the result is "" when both are empty.
        String token = DeviceCache.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(tokenKey, "");
        if (token.isEmpty()) {
            String globalToken = globalPrefs().getString("SAVE_TOKEN", "");
            if (!globalToken.isEmpty()) {
                token = "Bearer " + globalToken;
            }
        }
        return token;
    }

}
