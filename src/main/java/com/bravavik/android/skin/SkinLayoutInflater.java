/*
 * Intercepts view creation during layout inflation. The AppCompat delegate is tried first, if one
 * is set, and SkinViewInflater is the fallback. The resulting view is registered with SkinManager
 * when it implements SkinnableView itself, or when its XML sets the enable attribute in the clskin
 * namespace to true. Each such view is also kept in this factory's own list. applySkinChanges
 * later takes that list out of SkinManager and refreshes the entries. Call setAppCompatDelegate
 * before inflating, or AppCompat widget substitution is skipped.
 */
package com.bravavik.android.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.bravavik.android.skinsupport.SkinViewInflater;
import com.bravavik.android.skinview.SkinRefreshable;
import com.bravavik.android.skinview.SkinnableView;

import java.util.ArrayList;
import java.util.List;

/**
 * LayoutInflater.Factory2 的实现，在布局 inflate 时拦截 View 的创建，
 * 将可换肤的 View 登记到 SkinManager 中，并收集本次创建的
 * {@link SkinnableView} 实例，供 {@link #applySkinChanges()} 统一处理
 */
public class SkinLayoutInflater implements LayoutInflater.Factory2 {

    /**
     * Every SkinnableView created through this factory; nothing in this class clears it, so later
     * applySkinChanges calls act on the whole accumulated set.
     */
    private List<SkinnableView> skinViews = new ArrayList<>();
    private AppCompatDelegate appCompatDelegate;

    /**
     * The three-argument form has no parent, so it forwards null as the parent.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    @Override
    public View onCreateView(View parent, String nodeName, Context context, AttributeSet attrs) {

        // A fresh SkinViewInflater is built for each view, bound to the context of that inflation.
        SkinViewInflater skinViewInflater = new SkinViewInflater(context);
        View inflatedView = null;
        // The delegate goes first so AppCompat replacements are used when available; it may still
        // return null for tags it does not handle.
        if (appCompatDelegate != null) {
            inflatedView = appCompatDelegate.createView(parent, nodeName, context, attrs);
        }
        // Fallback when there is no delegate or the delegate declined the tag.
        if (inflatedView == null) {
            inflatedView = skinViewInflater.createView(nodeName, attrs);
        }
        // Returning null lets LayoutInflater create the view itself, but then no skin registration
        // happens for it.
        if (inflatedView != null) {
            // View 自身实现了 SkinnableView
            if (inflatedView instanceof SkinnableView) {
                skinViews.add((SkinnableView) inflatedView);
                SkinManager.getInstance().addSkinView((SkinnableView) inflatedView);
            }
            // 声明了 clskin 命名空间 enable 属性的普通 View
            else if (attrs.getAttributeBooleanValue(SkinConstants.NS_CLSKIN, SkinConstants.ENABLE_ATTR, false)) {
                // createSkinView already adds the item to SkinManager's list and may apply the
                // skin at once. Here it is only collected when the factory recognised the node
                // name.
                SkinnableView skinnableView = SkinManager.getInstance().createSkinView(nodeName, inflatedView, attrs, context);
                if (skinnableView != null) {
                    skinViews.add(skinnableView);
                }
            }
        }
        return inflatedView;
    }

    /**
     * 将本次收集的 {@link SkinnableView} 从 SkinManager 中移除，
     * 并对其中的 {@link SkinRefreshable} 实例调用 refresh
     */
    public void applySkinChanges() {
        // Nothing was collected, so there is nothing to remove or refresh.
        if (skinViews.isEmpty()) {
            return;
        }
        // Removal happens before refresh, so these views leave SkinManager's global list and are
        // updated only through refresh from here on.
        SkinManager.getInstance().removeSkinViews(skinViews);
        for (SkinnableView skinView : skinViews) {
            if (skinView instanceof SkinRefreshable) {
                ((SkinRefreshable) skinView).refresh();
            }
        }
    }

    /**
     * Passing null turns the AppCompat step off for later inflations.
     */
    public void setAppCompatDelegate(AppCompatDelegate appCompatDelegate) {
        this.appCompatDelegate = appCompatDelegate;
    }
}
