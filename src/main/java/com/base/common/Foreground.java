/*
 * Counts the activities that are started but not yet stopped, using one process-wide lifecycle
 * callback, so any code can ask whether the app has a visible activity. init must run with the
 * Application first; until then isForeground returns false.
 */
package com.base.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks whether an activity of the app is in front (started and not yet stopped).
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {
    private static Foreground sInstance;
    private int mStarted;

    public static void init(Application application) {
        // Registration happens only on the first call, so calling init again never adds a second
        // callback that would double-count starts.
        if (sInstance == null) {
            sInstance = new Foreground();
            application.registerActivityLifecycleCallbacks(sInstance);
        }
    }

    public static boolean isForeground() {
        return sInstance != null && sInstance.mStarted > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStarted++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The counter is held at zero so that it cannot go negative. That can happen when a stop
        // arrives without a counted start, as for an activity that started before init registered
        // the callback.
        if (mStarted > 0) {
            mStarted--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
