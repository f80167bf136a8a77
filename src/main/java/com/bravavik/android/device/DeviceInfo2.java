/*
 * Reads app and device facts: version code and version name from the PackageManager through
 * DeviceCache.appContext, and model, brand and OS release from Build, plus whether notifications
 * are enabled. The version methods need DeviceCache to be initialized first, while
 * isNotificationEnabled uses the Context it is given.
 */
package com.bravavik.android.device;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class DeviceInfo2 {

    /**
     * 获取当前应用的版本号
     */
    public static int getVersionCode() {
        try {
            PackageManager manager = DeviceCache.appContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(DeviceCache.appContext.getPackageName(), 0);
            int versionCode;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and later the long version code is cast to int, which keeps only its
                // low 32 bits and drops the major-version part held in the high bits.
                versionCode = (int) info.getLongVersionCode();
            } else {
                versionCode = info.versionCode;
            }
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // -1 means the package lookup failed.
            return -1;
        }
    }

    /**
     * 获取设备的型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 是否可以允许应用的通知栏权限
     */
    public static boolean isNotificationEnabled(Context context) {

        // The app-op check for code 11 runs first, and if it reports false the later checks are
        // skipped.
        boolean isOpened = AppOpsPermission.isOpCode11Allowed(context);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 7.0 的 Notification 新增对应用通知设置页面的方法
        if (isOpened && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!notificationManager.areNotificationsEnabled()) {
                isOpened = false;
            }
            //8.0 之后需要获取 NotificationManager 下的 NotificationChannel 属性的判断返回值
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Only this one channel id is checked, so blocking any other channel does not
                // affect the result.
                NotificationChannel channel = notificationManager.getNotificationChannel("stepChannelId");
                if (channel != null && channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    isOpened = false;
                }
            }
        }
        return isOpened;
    }

    /**
     * 获取应用的版本名称
     */
    public static String getVersionName() {

        try {
            PackageManager manager = DeviceCache.appContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(DeviceCache.appContext.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup fails; a successful lookup returns versionName as
        // it is, even if null.
        return "";
    }

    /**
     * 获取android操作系统的版本
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取设备的品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

}
