package com.bravavik.android.skinconfig;

import androidx.annotation.Nullable;

import com.bravavik.android.skinevent.SkinEvent;

/**
 * 由应用提供的换肤配置，把事件映射为皮肤
 */
public interface SkinConfig {

    /**
     * @return the skin for this event, or null to go back to the default skin
     */
    @Nullable
    SkinEvent createEvent(String eventType, Object... params);
}
