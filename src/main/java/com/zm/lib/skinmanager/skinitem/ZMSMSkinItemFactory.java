/*
 * Maps a layout node name to its skin item. TextView and ImageView get their own items, the four
 * plain view and layout names share the background-only base item, and any other name returns
 * null.
 */
package com.zm.lib.skinmanager.skinitem;

import android.view.View;

import androidx.annotation.Nullable;

import com.bravavik.android.skin.SkinConstants.ViewClassNames;
import com.bravavik.android.skinview.SkinRefreshable;

/**
 * 按布局中的节点名为普通 View 创建换肤项
 */
public class ZMSMSkinItemFactory {

    /**
     * @return null for TabLayout, ConstraintLayout and other views that have no skin item
     */
    @Nullable
    public SkinRefreshable createSkinItem(String nodeName, View view) {
        // The view is not type-checked here; the typed items cast it when applying, so the node
        // name must match the view's real class.
        switch (nodeName) {
            case ViewClassNames.TEXT_VIEW:
                return new ZMSMTextViewSkinItem(view);
            case ViewClassNames.IMAGE_VIEW:
                return new ZMSMImageViewSkinItem(view);
            case ViewClassNames.VIEW:
            case ViewClassNames.LINEAR_LAYOUT:
            case ViewClassNames.RELATIVE_LAYOUT:
            case ViewClassNames.FRAME_LAYOUT:
                return new ZMSMViewSkinItem(view);
            default:
                return null;
        }
    }
}
