/*
 * String constants shared by the skinning library, grouped into nested static classes. The
 * top-level fields are XML namespace URIs plus the attribute name used to read layout attributes.
 * The nested classes hold resource type names, plain attribute names, prefixed attribute names and
 * view class names. Each prefixed name is a namespace prefix, an underscore and the plain name;
 * for example "app" + "_" + "tabIndicator" gives "app_tabIndicator". The class is restricted to
 * library scope.
 */
package com.bravavik.android.skin;

import androidx.annotation.RestrictTo;

/**
 * 换肤相关的常量定义
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SkinConstants {

    /**
     * 应用自身的命名空间
     */
    public static final String NS_APP = "http://schemas.android.com/apk/res-auto";
    /**
     * clskin 自定义属性的命名空间
     */
    public static final String NS_CLSKIN = "http://schemas.android.com/clskinmanager";
    /**
     * clskin 自定义属性中开启换肤能力的属性
     */
    public static final String ENABLE_ATTR = "enable";
    /**
     * Android 预设的属性的命名空间
     */
    public static final String NS_ANDROID = "http://schemas.android.com/apk/res/android";

    /**
     * Android 预设的资源的分类
     */
    public static class ResourceTypeNames {
        /**
         * Resource type names as Android reports them for a resource id, such as "color" for a
         * color resource.
         */
        public static final String COLOR = "color";
        public static final String DRAWABLE = "drawable";
    }

    /**
     * 属性名
     */
    public static class AttributeNames {
        /**
         * Plain attribute names without a namespace prefix. They are the local part of an
         * attribute as written in layout XML.
         */
        public static final String TEXT = "text";
        public static final String SRC = "src";
        /**
         * Tab 的指示器样式的属性
         */
        public static final String TAB_INDICATOR = "tabIndicator";
        /**
         * Attribute read from the app namespace rather than the android namespace, unlike src
         * above.
         */
        public static final String SRC_COMPAT = "srcCompat";
        /**
         * drawableStart 属性
         */
        public static final String DRAWABLE_START = "drawableStart";
        /**
         * Text color of the selected tab; it pairs with tabTextColor for unselected tabs.
         */
        public static final String TAB_SELECTED_TEXT_COLOR = "tabSelectedTextColor";
        /**
         * 选中的元素的指示器的颜色属性
         */
        public static final String TAB_INDICATOR_COLOR = "tabIndicatorColor";
        /**
         * 文字未被选中时的颜色的属性
         */
        public static final String TAB_TEXT_COLOR = "tabTextColor";
        /**
         * Generic view attributes that any view can carry, not only tab or text widgets.
         */
        public static final String BACKGROUND = "background";
        public static final String TEXT_COLOR = "textColor";
    }

    /**
     * 带 app 或 android 前缀的属性名
     */
    public static class AppAttributeNames {
        /**
         * Each value here is a prefix plus "_" plus the matching AttributeNames entry, so a name
         * keeps both its namespace and its attribute, e.g. "android_" + "src".
         */
        public static final String APP_TAB_SELECTED_TEXT_COLOR = "app_tabSelectedTextColor";
        /**
         * 带 app 前缀的指示器属性
         */
        public static final String APP_TAB_INDICATOR = "app_tabIndicator";
        /**
         * 带 app 前缀的指示器颜色属性
         */
        public static final String APP_TAB_INDICATOR_COLOR = "app_tabIndicatorColor";
        public static final String APP_SRC_COMPAT = "app_srcCompat";
        /**
         * 带 app 前缀的文字未被选中时的颜色属性
         */
        public static final String APP_TAB_TEXT_COLOR = "app_tabTextColor";
        /**
         * Android-namespace variants of the plain names, following the same prefix-plus-underscore
         * pattern as the app entries.
         */
        public static final String ANDROID_TEXT_COLOR = "android_textColor";
        /**
         * 带 android 前缀的 drawableStart 属性
         */
        public static final String ANDROID_DRAWABLE_START = "android_drawableStart";
        public static final String ANDROID_BACKGROUND = "android_background";
        public static final String ANDROID_SRC = "android_src";
        public static final String ANDROID_TEXT = "android_text";
    }

    /**
     * View 的类名
     */
    public static class ViewClassNames {
        /**
         * Framework widgets appear by simple name, because layout XML writes android.widget and
         * android.view classes without a package. Library widgets must use their fully qualified
         * class name.
         */
        public static final String VIEW = "View";
        /**
         * Fully qualified because this class lives in the Material Components library, not the
         * framework.
         */
        public static final String TAB_LAYOUT = "com.google.android.material.tabs.TabLayout";
        public static final String TEXT_VIEW = "TextView";
        public static final String IMAGE_VIEW = "ImageView";
        /**
         * Fully qualified for the same reason as TabLayout above, since it comes from a library.
         */
        public static final String CONSTRAINT_LAYOUT = "androidx.constraintlayout.widget.ConstraintLayout";
        public static final String LINEAR_LAYOUT = "LinearLayout";
        public static final String RELATIVE_LAYOUT = "RelativeLayout";
        public static final String FRAME_LAYOUT = "FrameLayout";
    }

}
