/*
 * Empties the static finisher collections of android.app.QueuedWork, reached by reflection.
 * loadQueues reads only the field that matches the running API level. clearQueues runs loadQueues
 * lazily on its first call, then clears whichever collection was found. The event argument is not
 * read by the shown code.
 */
package com.bravavik.android.anr;

import android.os.Build;

import com.zm.common.utils.LogUtils;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BlockHelper {
    private static final String logTag = "spanr-SpBlockHelper";
    private static final String queuedWorkClassName = "android.app.QueuedWork";
    private static String pendingFinishersFieldName = "sPendingWorkFinishers";
    private static String finishersFieldName = "sFinishers";

    private static boolean loaded = false;
    private static LinkedList<Runnable> finishers = null;
    private static ConcurrentLinkedQueue<Runnable> pendingFinishers = null;

    private static void loadQueues() {
        try {
            Class classType = Class.forName(queuedWorkClassName);

            // Up to API 25 sPendingWorkFinishers is read. For API 26 through 30 sFinishers is read
            // instead. Above API 30 neither field is read and both stay null.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                Field pendingFinishersField = classType.getDeclaredField(pendingFinishersFieldName);
                pendingFinishersField.setAccessible(true);
                pendingFinishers = (ConcurrentLinkedQueue) pendingFinishersField.get(null);
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                Field finishersField = classType.getDeclaredField(finishersFieldName);
                finishersField.setAccessible(true);
                finishers = (LinkedList) finishersField.get(null);
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.tag(logTag).d("class=%s msg=%s", e.getClass().getName(), e.getMessage());
        }
    }

    public static void clearQueues(String event) {
        if (!loaded) {
            loadQueues();
            // loaded is set even when loadQueues threw, so a failed lookup is never retried and
            // later calls clear nothing.
            loaded = true;
        }

        // These null checks cover both failed lookups and API levels where that field was never
        // read.
        if (finishers != null)
            finishers.clear();

        if (pendingFinishers != null)
            pendingFinishers.clear();

    }

}
