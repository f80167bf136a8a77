/*
 * Installs a Handler.Callback on the handler held by the process's ActivityThread, reached by
 * reflection, so that incoming messages first pass through MessageDispatcher. install() checks the
 * API level and hands a HookTarget to installCallback. installCallback walks from the class's
 * static instance field to its handler field, then to the callback field declared on that
 * handler's superclass. Any reflection failure is caught and logged, and the handler is left
 * unchanged.
 */
package com.bravavik.android.anr;

import android.os.Build;

import com.zm.common.utils.LogUtils;

import java.lang.reflect.Field;

/**
 * 通过反射替换ActivityThread中mH的回调，在部分生命周期消息到来时清空QueuedWork队列。
 */
public class AnrHelper {
    private static final String logTag = "spanr-SpAnrHelper";

    // callback set on the ActivityThread handler
    private static final MessageDispatcher callback = new MessageDispatcher();

    private static void installCallback(HookTarget target) throws Exception {
        Class classType = Class.forName(target.className);

        Field sCurrentActivityThreadField = classType.getDeclaredField(target.staticFieldName);
        sCurrentActivityThreadField.setAccessible(true);
        Object sCurrentActivityThreadFieldValue = sCurrentActivityThreadField.get(null);

        Field mHField = classType.getDeclaredField(target.handlerFieldName);
        mHField.setAccessible(true);
        Object mHHandler = mHField.get(sCurrentActivityThreadFieldValue);

        // The callback field is looked up on the superclass because getDeclaredField only sees
        // fields declared by that exact class, so this relies on the handler's runtime class
        // directly extending the class that declares mCallback.
        Class handlerType = mHHandler.getClass().getSuperclass();

        Field callbackField = handlerType.getDeclaredField(target.callbackFieldName);
        callbackField.setAccessible(true);

        // Overwrites whatever callback was set before; the previous one is not kept or chained.
        callbackField.set(mHHandler, callback);
    }

    public static void install() {
        // only hooks on API 25 and below
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1)
            return;

        try {
            installCallback(new HookTarget());
        } catch (Exception e) {
            LogUtils.INSTANCE.tag(logTag).d("class=%s msg=%s", e.getClass().getName(), e.getMessage());
        }
    }

    public static class HookTarget {
        public String className;
        public String staticFieldName;
        public String handlerFieldName;
        public String callbackFieldName;

        /**
         * The private constructor means only this class creates targets, each filled with these
         * fixed names.
         */
        private HookTarget() {
            className = "android.app.ActivityThread";
            staticFieldName = "sCurrentActivityThread";
            handlerFieldName = "mH";
            callbackFieldName = "mCallback";
        }
    }

}
