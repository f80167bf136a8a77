/*
 * Keeps a static application Context, a default qid and a private SharedPreferences file named
 * DEVICE_SP that serves as a key/value cache for device identifiers. initWithAppId, or initialize,
 * must run before putValue or getValue, because devicePrefs is only assigned there. On the first
 * run it moves four keys out of the GLOBAL_SP file into DEVICE_SP and records the app id.
 * DeviceInfo2 and TokenStore read appContext, so they depend on that call too.
 */
package com.bravavik.android.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 设备号做一次缓存
 */
public class DeviceCache {

    public static final String deviceIdKey = "__deviceId__";

    public final static String appIdKey = "__appid__";

    public final static String uniqueDeviceIdKey = "UNIQUE_DEVICE_ID";

    private final static String devicePrefsName = "DEVICE_SP";

    public final static String cachedAndroidIdKey = "CACHED_ANDROID_ID";

    public final static String cachedUuidKey = "CACHED_UUID";

    public final static String cachedSsidKey = "CACHED_SSID";

    public final static String cachedSimOperatorKey = "CACHED_SIM_OPERATOR";

    public final static String cachedImeiKey = "CACHED_IMEI";

    public final static String cachedImeiXKey = "CACHED_IMEI_X";

    public final static String cachedMacKey = "CACHED_MAC";

    public final static String cachedDeviceIdKey = "CACHED_DEVICE_ID";

    public final static String channelQidKey = "CHANNEL_QID";

    /**
     * Null until initWithAppId runs, so putValue and getValue throw a NullPointerException if
     * called earlier.
     */
    private static SharedPreferences devicePrefs;

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static String defaultQid;

    public static boolean initialized = false;

    /**
     * apply() updates the in-memory values at once and writes them to disk in the background.
     */
    public static void putValue(String key, String value) {
        devicePrefs.edit().putString(key, value).apply();
    }

    /**
     * Synchronized on the class, but initWithAppId itself is not, so direct calls to it do not
     * take this lock.
     */
    public synchronized static void initialize(Context context, String default_qid) {
        initWithAppId(context, default_qid, "");
    }

    /**
     * Moves a key only when its old value is non-empty, overwriting any value already in newPrefs,
     * and then removes it from oldPrefs. A missing or empty key leaves both files unchanged, so
     * running it again has no effect.
     */
    public static void migrateKey(String key, SharedPreferences oldPrefs, SharedPreferences newPrefs) {
        String value = oldPrefs.getString(key, "");
        if (!TextUtils.isEmpty(value)) {
            newPrefs.edit().putString(key, value).apply();
            oldPrefs.edit().remove(key).apply();
        }
    }

    public static void initWithAppId(Context context, String default_qid, String app_id) {
        // The flag makes every later call a no-op, even with a different context, qid or app id.
        // It is set before the work is done, so a failure partway through still blocks any retry.
        if (!initialized) {
            initialized = true;
            appContext = context;
            defaultQid = default_qid;
            final SharedPreferences prefs = context.getSharedPreferences("GLOBAL_SP", Context.MODE_PRIVATE);
            devicePrefs = context.getSharedPreferences(devicePrefsName, Context.MODE_PRIVATE);
            migrateKey(channelQidKey, prefs, devicePrefs);
            migrateKey(uniqueDeviceIdKey, prefs, devicePrefs);
            migrateKey(deviceIdKey, prefs, devicePrefs);
            migrateKey(appIdKey, prefs, devicePrefs);
            // 经 initialize 调用时 app_id 为 ""
            putValue(appIdKey, app_id);
        }
    }

    /**
     * Returns "" for a key that was never stored.
     */
    public static String getValue(String key) {
        return devicePrefs.getString(key, "");
    }
}
