/*
 * Process-wide singleton that tracks views to be skinned and dispatches skin events. Views enter
 * through addSkinView, addSkinViews and createSkinView, which builds an item from the node name
 * via the item factory and parses its attributes. They can also enter the separate pendingViews
 * list, which is guarded by its own lock. init sets the config, creates the event handler and
 * reads the enabled flag; isReady requires all three. Until isReady is true, views are only stored
 * and events are dropped. postEvent runs the event work off the main thread and tells the listener
 * on the main thread. refreshSkin reapplies the current handler to both lists on the main thread.
 */
package com.bravavik.android.skin;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;

import com.bravavik.android.skinattr.SkinAttrHelper;
import com.bravavik.android.skinconfig.SkinConfig;
import com.bravavik.android.skinconfig.SkinListener;
import com.bravavik.android.skinevent.SkinEvent;
import com.bravavik.android.skinevent.SkinEventHandler;
import com.bravavik.android.skinsupport.SkinPreferences;
import com.bravavik.android.skinview.SkinRefreshable;
import com.bravavik.android.skinview.SkinnableView;
import com.zm.lib.skinmanager.skinitem.ZMSMSkinItemFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 换肤管理类
 */
public class SkinManager {

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile SkinManager instance;
    /**
     * Main view list; changed by the add, remove and create methods and read by applySkinToViews.
     */
    private final List<SkinnableView> skinViews = new ArrayList<>();
    /**
     * Second view list; every access synchronizes on the list object itself.
     */
    private final List<SkinnableView> pendingViews = new ArrayList<>();
    /**
     * Bound to the main looper; used to run listener callbacks and view updates on the UI thread.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public Handler mainHandler;
    private ZMSMSkinItemFactory itemFactory;
    private SkinConfig config;
    /**
     * Set by init; volatile because it is read from both worker and main threads.
     */
    private volatile SkinEventHandler eventHandler;
    /**
     * Snapshot of the preference at init time; enableSkinPreference and disableSkinPreference only
     * write the preference and do not change this flag until init runs again.
     */
    private boolean initialized;
    @Nullable
    private SkinListener listener;
    /**
     * Serializes event handling and stopping, so stop waits for an event being handled under this
     * lock.
     */
    private final Object lock = new Object();


    private SkinManager() {
        itemFactory = new ZMSMSkinItemFactory();
        attrHelper = new SkinAttrHelper();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Lazy double-checked singleton: it locks only while the instance is still null.
     */
    public static SkinManager getInstance() {
        if (instance == null) {
            synchronized (SkinManager.class) {
                if (instance == null) {
                    instance = new SkinManager();
                }
            }
        }
        return instance;
    }

    /**
     * Declared here but assigned in the constructor, so it is non-null once getInstance returns.
     */
    private SkinAttrHelper attrHelper;


    /**
     * Runs on the calling thread and assumes config and eventHandler are set, which callers ensure
     * through isReady. A null event from config stops the handler instead of handling anything.
     */
    @WorkerThread
    private void handleEventOnWorker(@NonNull String eventType, Object... params) {
        // 执行换肤事件创建

        SkinEvent event = config.createEvent(eventType, params);
        if (event != null) {
            eventHandler.handleEvent(event, listener);
        } else {
            eventHandler.stop();
        }
    }

    /**
     * The listener notification is only posted, so it may reach the listener before, during or
     * after the event is handled.
     */
    private void postEventSafely(String eventType, Object[] params) {
        synchronized (lock) {
            mainHandler.post(() -> notifyListener(eventType));
            handleEventOnWorker(eventType, params);
        }
    }

    private boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs the task inline on the main thread, otherwise queues it, so callers get main-thread
     * execution either way.
     */
    private void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Applies the current handler to skinViews first, then to pendingViews under that list's lock.
     */
    private void applySkinToViews() {
        // 遍历需要应用皮肤的视图并执行皮肤变更
        for (SkinnableView skinnableView : skinViews) {
            skinnableView.applySkin(eventHandler);
        }
        synchronized (pendingViews) {
            for (SkinnableView skinnableView : pendingViews) {
                skinnableView.applySkin(eventHandler);
            }
        }
    }

    private void notifyListener(String eventType) {
        SkinListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onSkinEvent(eventType);
        }
    }

    /**
     * Same body as notifyListener; used on the postEvent path when the caller is off the main
     * thread.
     */
    private void notifyListenerAsync(String eventType) {
        SkinListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onSkinEvent(eventType);
        }
    }

    public void stopEventHandler() {
        synchronized (lock) {
            if (eventHandler != null) {
                eventHandler.stop();
            }
        }
    }

    public SkinAttrHelper getAttrHelper() {
        return attrHelper;
    }

    /**
     * Dropped silently when not ready. From the main thread the work moves to
     * AsyncTask.THREAD_POOL_EXECUTOR; from any other thread it runs on the caller's thread,
     * holding the lock.
     */
    public void postEvent(@NonNull String eventType, Object... params) {
        if (isReady()) {
            if (isMainThread()) {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> postEventSafely(eventType, params));
            } else {
                synchronized (lock) {
                    mainHandler.post(() -> notifyListenerAsync(eventType));
                    handleEventOnWorker(eventType, params);
                }
            }
        }
    }

    /**
     * No-op until ready; afterwards views update on the main thread whatever thread calls this.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void refreshSkin() {
        if (!isReady()) {
            return;
        }
        runOnMainThread(() -> applySkinToViews());
    }

    /**
     * The list allows duplicates, so adding a view twice applies its skin twice on each refresh.
     */
    public void addSkinView(SkinnableView skinnableView) {
        skinViews.add(skinnableView);
        if (isReady()) {
            skinnableView.applySkin(eventHandler);
        }
    }

    /**
     * removeAll drops every occurrence found by equals, including duplicates.
     */
    public void removeSkinViews(List<SkinnableView> views) {
        skinViews.removeAll(views);
    }

    public void addSkinViews(List<SkinnableView> views) {
        skinViews.addAll(views);
    }

    /**
     * The skin is applied under the pendingViews lock when on the main thread, otherwise later
     * from a posted task. In the posted case the handler is read when the task runs.
     */
    public void addPendingView(SkinnableView view) {
        synchronized (pendingViews) {
            pendingViews.add(view);
            if (isReady()) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        view.applySkin(getEventHandler());
                    }
                });
            }
        }
    }

    public void removePendingView(SkinnableView view) {
        synchronized (pendingViews) {
            pendingViews.remove(view);
        }
    }

    /**
     * Can be called again; it replaces the handler and re-reads the preference. If skinning is
     * disabled there, isReady stays false and nothing is applied.
     */
    public void init(Context context, @NonNull SkinConfig skinConfig) {
        config = skinConfig;
        eventHandler = new SkinEventHandler(context);
        initialized = SkinPreferences.isSkinEnabled(context);
    }

    public boolean isReady() {
        return initialized && config != null && eventHandler != null;
    }

    /**
     * Replaces the config used for later events without touching the handler or the enabled flag.
     */
    public void setConfig(@NonNull SkinConfig config) {
        this.config = config;
    }

    public void setListener(@Nullable SkinListener listener) {
        this.listener = listener;
    }

    public SkinEventHandler getEventHandler() {
        return eventHandler;
    }

    public ZMSMSkinItemFactory getItemFactory() {
        return itemFactory;
    }

    public void enableSkinPreference(Context context) {
        SkinPreferences.setSkinEnabled(context, true);
    }

    public void disableSkinPreference(Context context) {
        SkinPreferences.setSkinEnabled(context, false);
    }

    /**
     * Returns null when the factory has no item for this node name. Otherwise the item gets the
     * attributes it supports, parsed from the layout, joins skinViews and is skinned at once if
     * ready.
     */
    @Nullable
    public SkinnableView createSkinView(String nodeName, View inflatedView, AttributeSet attrs, Context context) {
        SkinRefreshable view = itemFactory.createSkinItem(nodeName, inflatedView);
        if (view != null) {
            view.setSkinAttributes(attrHelper.parseAttributes(view.getSupportedAttributes(), attrs, context));
            skinViews.add(view);
            if (isReady()) {
                view.applySkin(eventHandler);
            }
            return view;
        }
        return null;
    }
}
