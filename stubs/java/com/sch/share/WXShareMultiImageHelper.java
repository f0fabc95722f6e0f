// Stand-in for com.sch.share's WXShareMultiImageHelper (multi-picture WeChat share, not served): copies the
// pictures into FileManager's folder and hands them, with the text when autoFill is set, to WeChat's timeline
// screen by an intent. Nothing posts for the user: autoPost has no effect here.
package com.sch.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.sch.share.manager.FileManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class WXShareMultiImageHelper {
    private static Options shareInfo;

    /** Options of the share about to be made by another way (a text share); kept until the next one. */
    public static void setShareInfo(Options options) {
        shareInfo = options;
    }

    public static void shareToTimeline(Activity activity, File[] files, Options options) {
        shareInfo = options;
        File dir = new File(FileManager.getTmpFileDir(activity));
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            File copy = new File(dir, file.getName());
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(copy)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (IOException e) {
                e.printStackTrace();
                continue;
            }
            uris.add(Uri.fromFile(copy));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE)
                .setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI")
                .setType("image/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        if (options.isAutoFill()) {
            intent.putExtra("Kdescription", options.getText()).putExtra(Intent.EXTRA_TEXT, options.getText());
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "WeChat is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /** Deletes the copied pictures. */
    public static void clearTmpFile(Context context) {
        File[] files = new File(FileManager.getTmpFileDir(context)).listFiles();
        if (files != null) for (File file : files) file.delete();
    }
}
