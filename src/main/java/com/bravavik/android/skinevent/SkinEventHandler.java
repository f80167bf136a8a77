package com.bravavik.android.skinevent;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bravavik.android.skin.SkinConstants;
import com.bravavik.android.skin.SkinManager;
import com.bravavik.android.skinconfig.SkinListener;

/**
 * 保存当前皮肤，并按皮肤从应用自身的资源中取颜色和图片
 */
public class SkinEventHandler {

    private final Context context;
    /**
     * null is the default skin.
     */
    private volatile String skinName;

    public SkinEventHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Makes the event's skin current. Touches no view: SkinManager refreshes them on the main thread.
     * The listener is notified by SkinManager itself.
     */
    @WorkerThread
    public void handleEvent(SkinEvent event, @Nullable SkinListener listener) {
        skinName = event.getSkinName();
        SkinManager.getInstance().refreshSkin();
    }

    /**
     * 回到默认皮肤
     */
    public void stop() {
        skinName = null;
        SkinManager.getInstance().refreshSkin();
    }

    public ColorStateList getColorStateList(int resId) {
        return context.getResources().getColorStateList(resolve(resId));
    }

    public Drawable getDrawable(int resId) {
        return context.getDrawable(resolve(resId));
    }

    /**
     * Under skin "night", @color/title becomes @color/title_night when the app has it.
     */
    private int resolve(int resId) {
        String skin = skinName;
        if (skin == null) {
            return resId;
        }
        Resources res = context.getResources();
        String type = res.getResourceTypeName(resId);
        if (!SkinConstants.ResourceTypeNames.COLOR.equals(type) && !SkinConstants.ResourceTypeNames.DRAWABLE.equals(type)) {
            return resId;
        }
        int skinned = res.getIdentifier(res.getResourceEntryName(resId) + "_" + skin, type, context.getPackageName());
        return skinned != 0 ? skinned : resId;
    }
}
