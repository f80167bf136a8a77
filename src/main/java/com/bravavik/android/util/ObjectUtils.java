package com.bravavik.android.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

/**
 * 对象常见操作类.
 */
public class ObjectUtils{

    private ObjectUtils() {
    }

    /**
     * 判断对象不为空
     * @param o 对象
     * @return true-不空，false-为空
     */
    public static boolean isNotNull(Object o) {
        return !isNull(o);
    }

    /**
     * 判断对象为空
     * @param o 对象
     * @return true-为空，false-不为空
     */
    public static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * 判断为空，指针为null或对象无内容时返回true。
     *
     * @param a 对象
     * @return true:null or "" or 无内容;
     * 对于String仅在为""时返回true，其他类型为null或无内容
     */
    public static boolean isEmpty(final Object a) {
        // Besides null, these count as empty: "" (but not whitespace), a Date at epoch 0,
        // Long.MIN_VALUE, Integer.MIN_VALUE, and empty arrays, collections, maps or JSONObjects.
        // Integer 0 and Long 0 are not empty.
        if (isNull(a)) {
            return true;
        } else {
            // Object不等于空
            if (a instanceof String) {
                // 判断是否=="",
                return ((String) a).equals("");
            } else if (a instanceof Date) {
                // 判断是否为为0的date
                return ((Date) a).getTime() == 0;
            } else if (a instanceof Long) {
                // 判断是否为NULL_LONG
                return ((Long) a) == Long.MIN_VALUE;
            } else if (a instanceof Integer) {
                // 判断是否为NULL_INT
                return ((Integer) a) == Integer.MIN_VALUE;
            } else if (a.getClass().isArray()) {
                // 判断array的length是否为0
                return Array.getLength(a) == 0;
            } else if (a instanceof Collection) {
                // 判断list的大小是否为0
                return ((Collection<?>) a).size() == 0;
            } else if (a instanceof Map) {
                // 判断map的大小是否为0
                return ((Map<?, ?>) a).size() == 0;
            } else if (a instanceof JSONObject) {
                // 判断JSONObject
                return !((JSONObject) a).keys().hasNext();
            }
        }
        // Fallback for any other type: empty only if toString() returns "". For example, an empty
        // StringBuilder counts as empty.
        return a.toString().equals("");
    }

    /**
     * 判断对象不为空.
     *
     * @param a 对象
     * @return 不为空
     */
    public static boolean isNotEmpty(final Object a) {
        return !isEmpty(a);
    }

    /**
     * 对象转换为String.
     *
     * @param a 对象
     * @param b 为空时对应的转换结果
     * @return 转换结果
     */
    public static String toStringOrDefault(final Object a, String b) {
        // Only null selects b, so toStringOrDefault(null, null) returns null, and an object whose
        // toString() is "" is returned as "".
        return isNull(a) ? b : a.toString();
    }

    public static String toStringOrEmpty(Object a) {
        return toStringOrDefault(a, "");
    }
}
