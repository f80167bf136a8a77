/*
 * Reskins a TextView's text color, background and start drawable. The superclass applies the
 * background first, then the text color is set from a skin-resolved ColorStateList and the start
 * drawable is replaced.
 */
package com.zm.lib.skinmanager.skinitem;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.bravavik.android.skin.SkinConstants.AppAttributeNames;
import com.bravavik.android.skinevent.SkinEventHandler;

import java.util.Arrays;
import java.util.List;

/**
 * TextView 的换肤项：文字颜色、背景和 drawableStart
 */
public class ZMSMTextViewSkinItem extends ZMSMViewSkinItem {

    public ZMSMTextViewSkinItem(View view) {
        super(view);
    }

    @Override
    public List<String> getSupportedAttributes() {
        return Arrays.asList(AppAttributeNames.ANDROID_TEXT_COLOR, AppAttributeNames.ANDROID_BACKGROUND,
                AppAttributeNames.ANDROID_DRAWABLE_START);
    }

    @Override
    public void applySkin(SkinEventHandler handler) {
        super.applySkin(handler);
        // The view is cast on every apply, so this item must wrap a TextView, or applySkin throws
        // ClassCastException.
        TextView textView = (TextView) view;
        Integer textColor = attributes.get(AppAttributeNames.ANDROID_TEXT_COLOR);
        if (textColor != null) {
            textView.setTextColor(handler.getColorStateList(textColor));
        }
        Integer drawableStart = attributes.get(AppAttributeNames.ANDROID_DRAWABLE_START);
        if (drawableStart != null) {
            // The relative order is start, top, end, bottom; passing back indices 1 to 3 keeps the
            // top, end and bottom drawables unchanged.
            Drawable[] drawables = textView.getCompoundDrawablesRelative();
            // The intrinsic-bounds variant sizes the new drawable from its own dimensions, so a
            // skin drawable of another size can change the text's layout.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(handler.getDrawable(drawableStart),
                    drawables[1], drawables[2], drawables[3]);
        }
    }
}
