package com.pelvebex.wsyt.app;

import android.content.Context;
import android.widget.ImageView;

import com.base.common.base.GlideManager;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Description: 自定义Glide加载引擎
 */
public class GlideEngine implements ImageEngine {
    private GlideEngine() {
    }

    private static GlideEngine instance;

    /**
     * 创建引擎
     */
    public static GlideEngine createGlideEngine() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        GlideManager.loaderProductPic(context, imageView, url);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        GlideManager.loaderProductPic(context, imageView, url);
    }


    @Override
    public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView) {
        GlideManager.loaderProductPic(context, imageView, url);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        GlideManager.loaderProductPic(context, imageView, url);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        GlideManager.loaderProductPic(context, imageView, url);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        GlideManager.loaderProductPic(context, imageView, url);
    }
}
