/*
 * Keeps the skin switch as one boolean in a private SharedPreferences file. When nothing has been
 * stored yet, a read returns true.
 */
package com.bravavik.android.skinsupport;

import android.content.Context;

/**
 * 保存换肤开关，下次 SkinManager.init 时生效
 */
public class SkinPreferences {

    private static final String PREFS_NAME = "skin_preferences";
    private static final String KEY_SKIN_ENABLED = "skin_enabled";

    /**
     * Enabled until the app turns it off.
     */
    public static boolean isSkinEnabled(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_SKIN_ENABLED, true);
    }

    public static void setSkinEnabled(Context context, boolean enabled) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new value.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_SKIN_ENABLED, enabled).apply();
    }
}
