/*
 * Logs errors under one fixed tag; String.valueOf turns a null message into the text null.
 */
package com.base.common.util;

import android.util.Log;

/**
 * 日志工具类.
 */
public class LoggerUtils {
    private static final String TAG = "LoggerUtils";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
