/*
 * Converts dp to whole pixels, rounding to the nearest value by adding 0.5 before truncating. For
 * example, 10 dp at density 2.75 gives 28 px.
 */
package com.base.common.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * 通用工具类.
 */
public class BaseCommonUtils {
    /**
     * dp to px with the system display density.
     */
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
