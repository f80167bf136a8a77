/*
 * Adds the image source to the base item's background handling. applySkin lets the superclass
 * reskin the background first, then sets the image from android:src and app:srcCompat, each
 * resolved by the handler for the current skin.
 */
package com.zm.lib.skinmanager.skinitem;

import android.view.View;
import android.widget.ImageView;

import com.bravavik.android.skin.SkinConstants.AppAttributeNames;
import com.bravavik.android.skinevent.SkinEventHandler;

import java.util.Arrays;
import java.util.List;

/**
 * ImageView 的换肤项：图片（src 或 srcCompat）和背景
 */
public class ZMSMImageViewSkinItem extends ZMSMViewSkinItem {

    public ZMSMImageViewSkinItem(View view) {
        super(view);
    }

    @Override
    public List<String> getSupportedAttributes() {
        return Arrays.asList(AppAttributeNames.ANDROID_SRC, AppAttributeNames.APP_SRC_COMPAT,
                AppAttributeNames.ANDROID_BACKGROUND);
    }

    @Override
    public void applySkin(SkinEventHandler handler) {
        super.applySkin(handler);
        // The list is walked in order, so when a layout sets both, srcCompat is applied last and
        // wins.
        for (String name : Arrays.asList(AppAttributeNames.ANDROID_SRC, AppAttributeNames.APP_SRC_COMPAT)) {
            Integer src = attributes.get(name);
            if (src != null) {
                ((ImageView) view).setImageDrawable(handler.getDrawable(src));
            }
        }
    }
}
