/*
 * Estimates the physical screen diagonal in inches from the pixel size and the x and y dpi, rounds
 * it to one decimal and caches it in a static field. The pixel size comes from getRealSize on API
 * 17 and up, from the raw-size methods called by reflection on API 14 to 16, and from
 * DisplayMetrics otherwise.
 */
package com.bravavik.android.utils;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.math.BigDecimal;

public class DisplayUtil {
    /**
     * Zero means not yet computed. A failed computation leaves it zero, so the next call tries
     * again.
     */
    private static double cachedInches;

    private static double round(double val, int places) {
        BigDecimal bd = new BigDecimal(val);
        // Rounds half-up at the given scale, so 5.04 with one place gives 5.0.
        bd = bd.setScale(places, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    public static double getScreenDiagonalInches(Activity context) {
        // result is computed once and cached
        if (cachedInches != 0) {
            return cachedInches;
        }
        try {
            WindowManager wm = context.getWindowManager();
            Display display = wm.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            float x, y;
            int mWidthPixels, mHeightPixels;
            // getRealSize reports the full display size, without subtracting areas taken by system
            // decorations.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point realSize = new Point();
                display.getRealSize(realSize);
                mWidthPixels = realSize.x;
                mHeightPixels = realSize.y;
            } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)) {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                mWidthPixels = (Integer) mGetRawW.invoke(display);
                mHeightPixels = (Integer) mGetRawH.invoke(display);
            } else {
                mWidthPixels = displayMetrics.widthPixels;
                mHeightPixels = displayMetrics.heightPixels;
            }
            // Converts each axis to inches, squares it, and takes the hypotenuse below. For
            // 1080x1920 at 480 dpi that is 2.25 and 4 inches, and sqrt(21.0625) ≈ 4.59 rounds to
            // 4.6.
            x = (mWidthPixels / displayMetrics.xdpi) * (mWidthPixels / displayMetrics.xdpi);
            y = (mHeightPixels / displayMetrics.ydpi) * (mHeightPixels / displayMetrics.ydpi);
            cachedInches = round(Math.sqrt(x + y), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedInches;
    }
}
