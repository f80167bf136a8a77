package com.bravavik.android.skinview;

import com.bravavik.android.skinevent.SkinEventHandler;

/**
 * 可换肤的 View，由 SkinManager 在皮肤变化时调用
 */
public interface SkinnableView {

    /**
     * Takes its resources through the handler, which knows the current skin. Runs on the main thread.
     */
    void applySkin(SkinEventHandler handler);
}
