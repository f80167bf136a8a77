/*
 * Robolectric tests for AnrHelper and MessageDispatcher. They change Build.VERSION.SDK_INT and
 * ActivityThread's current-thread field through reflection, then check which callback sits on the
 * ActivityThread's mH handler. They also check that a service-args message empties QueuedWork's
 * finisher list. tearDown restores both static fields so that later tests see the real values.
 */
package com.bravavik.android.anr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityThread;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.util.LinkedList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AnrHelperTest {

    /**
     * Captured when the test instance is built, before any test changes SDK_INT, so tearDown can
     * restore it.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        ReflectionHelpers.setStaticField(ActivityThread.class, "sCurrentActivityThread", null);
    }

    /**
     * Reads the Handler.Callback on the thread's internal mH handler, which is where install puts
     * its dispatcher.
     */
    private Handler.Callback currentCallback(Object thread) {
        Handler mH = ReflectionHelpers.getField(thread, "mH");
        return ReflectionHelpers.getField(mH, "mCallback");
    }

    @Test
    public void installHooksOnlyUpToApi25AndLogsFailures() {
        Object thread = RuntimeEnvironment.getActivityThread();
        ReflectionHelpers.setStaticField(ActivityThread.class, "sCurrentActivityThread", thread);
        AnrHelper.install();
        // With the runner's SDK level unchanged, install is expected to leave the callback null;
        // at SDK 25 a MessageDispatcher is expected.
        assertNull(currentCallback(thread));

        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        AnrHelper.install();
        assertTrue(currentCallback(thread) instanceof MessageDispatcher);
        // Removes the installed callback again before the failure case.
        ReflectionHelpers.setField(ReflectionHelpers.getField(thread, "mH"), "mCallback", null);

        ReflectionHelpers.setStaticField(ActivityThread.class, "sCurrentActivityThread", null);
        // With no current ActivityThread, install is expected to log the resulting
        // NullPointerException's class and message under the spanr-SpAnrHelper tag instead of
        // throwing.
        AnrHelper.install();
        assertTrue(ShadowLog.getLogsForTag("spanr-SpAnrHelper").get(0).msg
                .startsWith("class=java.lang.NullPointerException msg="));
    }

    @Test
    public void dispatcherEmptiesFinishersOnServiceArgs() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        // QueuedWork's static finisher list is reached by reflection, and one no-op runnable is
        // added so that emptying it can be observed.
        LinkedList<Runnable> finishers = ReflectionHelpers.getStaticField(
                ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.app.QueuedWork"), "sFinishers");
        finishers.add(() -> { });
        Message other = Message.obtain(null, 1);
        // A message with what 1 is not handled and leaves the list alone.
        assertFalse(new MessageDispatcher().handleMessage(other));
        assertEquals(1, finishers.size());
        // The service-args message clears the finishers yet still returns false, so the handler
        // goes on to process it as usual.
        assertFalse(new MessageDispatcher().handleMessage(Message.obtain(null, MessageDispatcher.serviceArgsWhat)));
        assertTrue(finishers.isEmpty());
    }
}
