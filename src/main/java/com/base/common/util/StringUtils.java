/*
 * Null-safe string checks and a format shortcut; format follows String.format and so uses the
 * default locale.
 */
package com.base.common.util;

/**
 * 字符串工具类.
 */
public class StringUtils {
    /**
     * Null or length 0.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static String format(String format, Object... args) {
        return String.format(format, args);
    }
}
