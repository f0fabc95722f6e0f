/*
 * Stores the Application as a static context in onCreate so that helpers such as DataHelper can
 * reach resources, and holds app-wide theme flags as plain statics.
 */
package com.base.common.base;

import android.app.Application;
import android.content.Context;

/**
 * Application 基类: holds the application context and the current theme for every screen.
 */
public class BaseApplication extends Application {
    private static Context sContext;
    /**
     * Style id that BaseActivity applies before setContentView.
     */
    public static int sCurrentTheme;
    public static boolean isDarkMode;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return sContext;
    }
}
