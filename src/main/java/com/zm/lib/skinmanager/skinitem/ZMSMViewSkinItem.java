/*
 * Base skin item for plain views and layouts. It keeps the view and the map from attribute name to
 * layout resource id, and reskins only the background. refresh takes SkinManager's current handler
 * and calls applySkin, which subclasses extend after calling super.
 */
package com.zm.lib.skinmanager.skinitem;

import android.view.View;

import com.bravavik.android.skin.SkinConstants.AppAttributeNames;
import com.bravavik.android.skin.SkinManager;
import com.bravavik.android.skinevent.SkinEventHandler;
import com.bravavik.android.skinview.SkinRefreshable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 普通 View 和布局的换肤项：背景
 */
public class ZMSMViewSkinItem implements SkinRefreshable {

    protected final View view;
    /**
     * Starts as an empty map, so applySkin before setSkinAttributes changes nothing instead of
     * failing on null.
     */
    protected Map<String, Integer> attributes = Collections.emptyMap();

    public ZMSMViewSkinItem(View view) {
        this.view = view;
    }

    @Override
    public List<String> getSupportedAttributes() {
        return Collections.singletonList(AppAttributeNames.ANDROID_BACKGROUND);
    }

    @Override
    public void setSkinAttributes(Map<String, Integer> attributes) {
        // The map is stored as given, so later changes to it are seen on the next apply.
        this.attributes = attributes;
    }

    /**
     * Does nothing before SkinManager.init has made an event handler.
     */
    @Override
    public void refresh() {
        SkinEventHandler handler = SkinManager.getInstance().getEventHandler();
        if (handler != null) {
            applySkin(handler);
        }
    }

    @Override
    public void applySkin(SkinEventHandler handler) {
        // A view whose layout set no background has no entry, and its current background is left
        // untouched.
        Integer background = attributes.get(AppAttributeNames.ANDROID_BACKGROUND);
        if (background != null) {
            view.setBackground(handler.getDrawable(background));
        }
    }
}
