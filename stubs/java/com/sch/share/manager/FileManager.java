// Stand-in for com.sch.share's FileManager (multi-picture WeChat share, not served): the folder of the pictures
// copied for a share.
package com.sch.share.manager;

import android.content.Context;

import java.io.File;

public class FileManager {

    /** shareTmp under the app's external files dir (internal when there is none), created if missing. */
    public static String getTmpFileDir(Context context) {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), "shareTmp");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
