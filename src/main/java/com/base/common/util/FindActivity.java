/*
 * Walks a context's chain of ContextWrapper bases down to the Activity beneath it, and uses that
 * activity to judge whether the context can still be used.
 */
package com.base.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds the activity behind a context.
 */
public class FindActivity {
    /**
     * True when the context cannot be used for loading: null, or its activity is destroyed. A
     * context without an activity (the application) can be used.
     */
    public static boolean checkContext(Context context) {
        if (context == null) {
            return true;
        }
        Activity activity = findActivity(context);
        // An activity that is finishing but not yet destroyed still counts as usable.
        return activity != null && activity.isDestroyed();
    }

    private static Activity findActivity(Context context) {
        // The loop stops at the first base that is not a ContextWrapper. An application context
        // reaches that point without meeting an activity, which gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
