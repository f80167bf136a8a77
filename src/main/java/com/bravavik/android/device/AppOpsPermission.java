/*
 * Checks whether an app-op is allowed for this app by calling AppOpsManager.checkOpNoThrow through
 * reflection with a numeric op code. The constants simply name the integers 0 to 61, plus
 * opCodeNone at -1. isOpCode24Allowed and isOpCode11Allowed pass 24 and 11 to the general
 * isOpAllowed, and DeviceInfo2 uses the code 11 check for its notification test.
 */
package com.bravavik.android.device;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;

import java.lang.reflect.Method;

/**
 * 应用权限检测工具
 */
public class AppOpsPermission {

    /**
     * Each constant's value equals the number in its name; opCodeNone is -1 and is not referenced
     * in this class.
     */
    public static final int opCodeNone = -1;
    public static final int opCode0 = 0;
    public static final int opCode1 = 1;
    public static final int opCode2 = 2;
    public static final int opCode3 = 3;
    public static final int opCode4 = 4;
    public static final int opCode5 = 5;
    public static final int opCode6 = 6;
    public static final int opCode7 = 7;
    public static final int opCode8 = 8;
    public static final int opCode9 = 9;
    public static final int opCode10 = 10;

    // 将通知投送给应用程序的操作。
    public static final int opCode11 = 11;
    public static final int opCode12 = 12;
    public static final int opCode13 = 13;
    public static final int opCode14 = 14;
    public static final int opCode15 = 15;
    public static final int opCode16 = 16;

    // 创建前台窗口
    public static final int opCode24 = 24;

    public static final int opCode17 = 17;
    public static final int opCode18 = 18;
    public static final int opCode19 = 19;
    public static final int opCode20 = 20;
    public static final int opCode21 = 21;
    public static final int opCode22 = 22;
    public static final int opCode23 = 23;

    public static final int opCode25 = 25;
    public static final int opCode26 = 26;
    public static final int opCode27 = 27;
    public static final int opCode28 = 28;
    public static final int opCode29 = 29;
    public static final int opCode30 = 30;
    public static final int opCode31 = 31;
    public static final int opCode32 = 32;
    public static final int opCode33 = 33;

    public static final int opCode34 = 34;
    public static final int opCode35 = 35;
    public static final int opCode36 = 36;
    public static final int opCode37 = 37;
    public static final int opCode38 = 38;
    public static final int opCode39 = 39;
    public static final int opCode40 = 40;
    public static final int opCode41 = 41;
    public static final int opCode42 = 42;
    public static final int opCode43 = 43;
    public static final int opCode44 = 44;
    public static final int opCode45 = 45;
    public static final int opCode46 = 46;
    public static final int opCode47 = 47;
    public static final int opCode48 = 48;
    public static final int opCode49 = 49;
    public static final int opCode50 = 50;
    public static final int opCode51 = 51;
    public static final int opCode52 = 52;
    public static final int opCode53 = 53;
    public static final int opCode54 = 54;
    public static final int opCode55 = 55;
    public static final int opCode56 = 56;
    public static final int opCode57 = 57;
    public static final int opCode58 = 58;
    public static final int opCode59 = 59;
    public static final int opCode60 = 60;
    public static final int opCode61 = 61;

    /**
     * 检查op权限
     *
     * @param appOpsIndex op的index:例如:针对 {@link android.view.WindowManager.LayoutParams#TYPE_SYSTEM_OVERLAY} 类型的
     *                    权限对应的 op code为 24
     * @return true-已经授权
     */
    public static boolean isOpAllowed(Context context, int appOpsIndex) {

        String packageName = context.getPackageName();
        final String checkOpNoThrow = "checkOpNoThrow";
        // The service is looked up again on every call and is not cached.
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Matches the signature (int op, int uid, String packageName). getDeclaredMethod only
        // finds a method declared directly on the manager's runtime class, not an inherited one.
        Class<?>[] paramType = new Class<?>[]{int.class, int.class, String.class};
        // Binder.getCallingUid() returns the remote caller's uid while an incoming binder call is
        // being handled, and this process's own uid otherwise.
        Object[] args = new Object[]{appOpsIndex, Binder.getCallingUid(), packageName};
        Integer op = null;
        try {
            Method method = appOpsManager.getClass().getDeclaredMethod(checkOpNoThrow, paramType);
            Object invoke = method.invoke(appOpsManager, args);
            if (invoke != null) {
                op = (Integer) invoke;
                // Only MODE_ALLOWED counts as granted; MODE_IGNORED, MODE_ERRORED, MODE_DEFAULT or
                // any other mode falls through to false.
                if (op == AppOpsManager.MODE_ALLOWED) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any reflection failure, such as the method being absent or inaccessible, is printed
            // and then treated as not allowed.
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 检测是否有展示浮层窗权限
     */
    public static boolean isOpCode24Allowed(Context context) {

        return isOpAllowed(context, opCode24);
    }

    public static boolean isOpCode11Allowed(Context context) {
        return isOpAllowed(context, opCode11);
    }

}
