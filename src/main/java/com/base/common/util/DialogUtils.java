/*
 * Keeps one static loading dialog tied to the context that created it and builds a new one when a
 * different context asks; it also builds one-button message dialogs. show, cancel and clear share
 * sLoadingDialog and sOwner. cancel only hides the dialog, while clear releases both fields once
 * the owning activity is gone.
 */
package com.base.common.util;

import android.app.Activity;
import android.content.Context;

import com.base.common.view.CommonDialog;
import com.base.common.view.CustomLoadingDialog;
import com.base.common_base.R;

/**
 * 加载框与提示框. One loading dialog at a time, kept with the context that showed it.
 */
public class DialogUtils {
    private static CustomLoadingDialog sLoadingDialog;
    private static Context sOwner;

    public static void show(Context context) {
        show(context, null);
    }

    /**
     * Shows the loading dialog on this context, replacing one shown elsewhere.
     */
    public static void show(Context context, String msg) {
        // A different context gets a new dialog, and the old one is dismissed first so two loading
        // dialogs never show together.
        if (sLoadingDialog == null || sOwner != context) {
            cancel();
            sLoadingDialog = new CustomLoadingDialog(context);
            sOwner = context;
        }
        // A null msg keeps whatever text the reused dialog already had.
        if (msg != null) {
            sLoadingDialog.setMessage(msg);
        }
        if (!sLoadingDialog.isShowing()) {
            sLoadingDialog.show();
        }
    }

    public static void cancel() {
        if (sLoadingDialog != null && sLoadingDialog.isShowing()) {
            sLoadingDialog.dismiss();
        }
    }

    /**
     * Drops the loading dialog when the activity that showed it is finishing or destroyed.
     */
    public static void clear() {
        // An owner that is not an activity, such as the application, counts as gone, so the dialog
        // is always dropped in that case.
        Activity owner = sOwner instanceof Activity ? (Activity) sOwner : null;
        if (sLoadingDialog != null && (owner == null || owner.isFinishing() || owner.isDestroyed())) {
            cancel();
            sLoadingDialog = null;
            sOwner = null;
        }
    }

    /**
     * A message dialog with one confirm button.
     */
    public static CommonDialog showDialog(Context context, String msg) {
        return new CommonDialog.Builder(context)
                .setMsg(msg)
                .setPositiveStr(context.getString(R.string.common_confirm), null)
                .show();
    }
}
