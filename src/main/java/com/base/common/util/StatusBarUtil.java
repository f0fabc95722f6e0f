/*
 * Switches the colour of the status bar icons by setting or clearing the light-status-bar bit in
 * the decor view's system UI flags. Both public methods go through one helper.
 */
package com.base.common.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏图标颜色. Only the light-status-bar flag is changed; the other system UI flags stay.
 */
public class StatusBarUtil {
    /**
     * Light (white) status bar icons, for a dark background.
     */
    public static void setDarkMode(Activity activity) {
        setLightStatusBar(activity, false);
    }

    /**
     * Dark status bar icons, for a light background.
     */
    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    private static void setLightStatusBar(Activity activity, boolean light) {
        // The flag exists from API 23 (M); on older versions the call does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Starting from the current flags and changing one bit keeps any fullscreen or layout
        // flags set elsewhere.
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
