/*
 * Builds plain framework views for a fixed set of layout tag names. It passes the layout's
 * AttributeSet to each constructor, so the view reads its usual XML attributes as if
 * LayoutInflater had built it. Which names match depends on the ViewClassNames constants.
 */
package com.bravavik.android.skinsupport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bravavik.android.skin.SkinConstants.ViewClassNames;

/**
 * 创建可换肤的框架 View
 */
public class SkinViewInflater {

    /**
     * The context each view is built with; its theme is what the views resolve their attributes
     * against.
     */
    private final Context context;

    public SkinViewInflater(Context context) {
        this.context = context;
    }

    /**
     * @return null for views it does not build, which LayoutInflater then builds itself
     */
    @Nullable
    public View createView(String name, AttributeSet attrs) {
        // A switch on a String compares with equals, so the name must match a constant exactly; a
        // null name throws NullPointerException.
        switch (name) {
            case ViewClassNames.VIEW:
                return new View(context, attrs);
            case ViewClassNames.TEXT_VIEW:
                return new TextView(context, attrs);
            case ViewClassNames.IMAGE_VIEW:
                return new ImageView(context, attrs);
            case ViewClassNames.LINEAR_LAYOUT:
                return new LinearLayout(context, attrs);
            case ViewClassNames.RELATIVE_LAYOUT:
                return new RelativeLayout(context, attrs);
            case ViewClassNames.FRAME_LAYOUT:
                return new FrameLayout(context, attrs);
            default:
                return null;
        }
    }
}
