/*
 * One callback per skin event, given only its event type string.
 */
package com.bravavik.android.skinconfig;

/**
 * 换肤事件的监听，在主线程回调
 */
public interface SkinListener {

    void onSkinEvent(String eventType);
}
