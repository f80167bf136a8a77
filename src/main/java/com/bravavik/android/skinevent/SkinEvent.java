/*
 * Immutable holder of the skin name that SkinEventHandler appends to resource entry names.
 */
package com.bravavik.android.skinevent;

/**
 * 应用配置选出的皮肤。皮肤资源名为原资源名加 "_" 加皮肤名，例如 title_night
 */
public class SkinEvent {

    private final String skinName;

    public SkinEvent(String skinName) {
        this.skinName = skinName;
    }

    public String getSkinName() {
        return skinName;
    }
}
