/*
 * Robolectric tests for DeviceInfo2 and AppOpsPermission. The first test edits the shadow package
 * info and expects the version name and code to be read back from it, with model, brand and OS
 * version taken from Build. The second test breaks one condition at a time and expects
 * isNotificationEnabled to become false for each: a stepChannelId channel at importance none,
 * notifications turned off in NotificationManager, and opCode11 set to ignored.
 */
package com.bravavik.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfo2Test {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        DeviceCache.initialized = false;
        // Resetting the flag and initializing again gives each test a freshly initialized
        // DeviceCache.
        DeviceCache.initialize(context, "qid");
    }

    @Test
    public void readsAppAndDeviceInfo() {
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.versionName = "2.1";
        // The long version code 7 is expected back from getVersionCode as 7.
        info.setLongVersionCode(7);
        assertEquals("2.1", DeviceInfo2.getVersionName());
        assertEquals(7, DeviceInfo2.getVersionCode());
        assertEquals(Build.MODEL, DeviceInfo2.getModel());
        assertEquals(Build.BRAND, DeviceInfo2.getBrand());
        assertEquals(Build.VERSION.RELEASE, DeviceInfo2.getOsVersion());
    }

    @Test
    public void notificationsNeedTheOpTheManagerAndTheChannel() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With no changes made, opCode24 is allowed and notifications count as enabled.
        assertTrue(AppOpsPermission.isOpAllowed(context, AppOpsPermission.opCode24));
        assertTrue(DeviceInfo2.isNotificationEnabled(context));

        nm.createNotificationChannel(new NotificationChannel("stepChannelId", "s", NotificationManager.IMPORTANCE_NONE));
        assertFalse(DeviceInfo2.isNotificationEnabled(context));
        // Each condition is undone after its check, so the next one is tested on its own.
        nm.deleteNotificationChannel("stepChannelId");

        shadowOf(nm).setNotificationsEnabled(false);
        assertFalse(DeviceInfo2.isNotificationEnabled(context));
        shadowOf(nm).setNotificationsEnabled(true);

        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ops.setMode(AppOpsPermission.opCode11, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
        // Setting the op to ignored for this app's uid and package is enough to make both checks
        // false.
        assertFalse(AppOpsPermission.isOpCode11Allowed(context));
        assertFalse(DeviceInfo2.isNotificationEnabled(context));
    }
}
