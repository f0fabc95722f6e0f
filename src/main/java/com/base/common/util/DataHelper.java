/*
 * Reads and writes string values in one private SharedPreferences file through the application
 * context. BaseApplication.onCreate must therefore have run first.
 */
package com.base.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.common.base.BaseApplication;

/**
 * SharedPreferences 存取.
 */
public class DataHelper {
    private static final String SP_NAME = "config";

    private static SharedPreferences sp() {
        return BaseApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null when the key was never set.
     */
    public static String getStringSF(String key) {
        return sp().getString(key, null);
    }

    public static void setStringSF(String key, String value) {
        // apply writes to disk in the background, but getStringSF sees the new value at once.
        sp().edit().putString(key, value).apply();
    }
}
