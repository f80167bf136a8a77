package com.bravavik.android.skinview;

import java.util.List;
import java.util.Map;

/**
 * 可重新应用当前皮肤的 {@link SkinnableView}，记录布局中声明的可换肤属性
 */
public interface SkinRefreshable extends SkinnableView {

    /**
     * 重新应用当前皮肤
     */
    void refresh();

    /**
     * Attribute names in the SkinConstants.AppAttributeNames form, such as "android_textColor".
     */
    List<String> getSupportedAttributes();

    /**
     * @param attributes supported attribute name to the resource id the layout gives it
     */
    void setSkinAttributes(Map<String, Integer> attributes);
}
