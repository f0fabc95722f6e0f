// Stand-in for Mob ShareSDK's Platform (cn.sharesdk, not served). No share service: share() hands the title,
// text and link (and, for SHARE_IMAGE, the picture file) to the platform's own app with an ACTION_SEND intent
// and tells the listener whether that app could be started.
package cn.sharesdk.framework;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final String packageName;
    private PlatformActionListener platformActionListener;

    protected Platform(String packageName) {
        this.packageName = packageName;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        platformActionListener = listener;
    }

    public void share(ShareParams sp) {
        StringBuilder text = new StringBuilder();
        for (String s : new String[]{sp.getText(), sp.getUrl(), sp.getImageUrl()}) {
            if (!TextUtils.isEmpty(s)) text.append(text.length() > 0 ? "\n" : "").append(s);
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Intent.EXTRA_SUBJECT, sp.getTitle()).putExtra(Intent.EXTRA_TEXT, text.toString());
        if (sp.getShareType() == SHARE_IMAGE && !TextUtils.isEmpty(sp.getImagePath())) {
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(sp.getImagePath())));
        } else {
            intent.setType("text/plain");
        }
        PlatformActionListener listener = platformActionListener;
        try {
            appContext().startActivity(intent);
            if (listener != null) listener.onComplete(this, ACTION_SHARE, new HashMap<>());
        } catch (ActivityNotFoundException e) {
            if (listener != null) listener.onError(this, ACTION_SHARE, e);
        }
    }

    /** The running application, which the real SDK gets from its own initialisation. */
    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class ShareParams {
        private String title, text, url, imagePath, imageUrl;
        private int shareType = SHARE_TEXT;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getImagePath() { return imagePath; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public int getShareType() { return shareType; }
        public void setShareType(int shareType) { this.shareType = shareType; }
    }
}
