package com.bravavik.android.skinattr;

import android.content.Context;
import android.util.AttributeSet;

import com.bravavik.android.skin.SkinConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 从布局属性中读取可换肤属性引用的资源
 */
public class SkinAttrHelper {

    /**
     * @param supported names such as "android_textColor" or "app_tabIndicator"
     * @return each supported name that the layout sets to a resource, with that resource id
     */
    public Map<String, Integer> parseAttributes(List<String> supported, AttributeSet attrs, Context context) {
        Map<String, Integer> result = new HashMap<>();
        for (String name : supported) {
            int split = name.indexOf('_');
            String namespace = "app".equals(name.substring(0, split)) ? SkinConstants.NS_APP : SkinConstants.NS_ANDROID;
            int resId = attrs.getAttributeResourceValue(namespace, name.substring(split + 1), 0);
            if (resId != 0) {
                result.put(name, resId);
            }
        }
        return result;
    }
}
