/*
 * Static helpers that load images into an ImageView with Glide. Each public method returns without
 * loading when FindActivity.checkContext(context) is true. Otherwise it builds RequestOptions,
 * which may set error and placeholder drawables, a size override, center crop, circle crop or
 * CenterCrop plus RoundedCorners, and a disk cache strategy. It then passes them to the private
 * glideImage overload for its source type: String, resource id, Bitmap, Uri or File. glideImage
 * skips a null ImageView. Some helpers call other public helpers, so the context check runs twice
 * on those paths.
 */
package com.base.common.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.base.common.util.BaseCommonUtils;
import com.base.common.util.FindActivity;
import com.base.common.util.LoggerUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 图片加载工具类
 */
public class GlideManager {
    @SuppressLint("CheckResult")
    public static void loader(Context context, ImageView imageView, String url, int errorId, int loadingId) {
        if (FindActivity.checkContext(context)){
            return;
        }
        glideImage(context,imageView, url, new RequestOptions()
                .error(errorId)
                .placeholder(loadingId));
    }
    @SuppressLint("CheckResult")
    public static void loaderSize(Context context, ImageView imageView, String url, int errorId, int loadingId, int size) {
        if (FindActivity.checkContext(context)){
            return;
        }
        glideImage(context,imageView, url, new RequestOptions()
                .error(errorId)
                .placeholder(loadingId)
                .override(size)
               );
    }
    @SuppressLint("CheckResult")
    public static void loaderBitmap(Context context, ImageView imageView, Bitmap bitmap, int errorId) {
        if (FindActivity.checkContext(context)){
            return;
        }
        // The bitmap is already in memory; only an error drawable is set.
        glideImage(context,imageView, bitmap, new RequestOptions()
                .error(errorId));
    }
    @SuppressLint("CheckResult")
    public static void loader(Context context, String url, ImageView imageView, RequestOptions requestOptions) {
        if (FindActivity.checkContext(context)){
            return;
        }
        glideImage(context,imageView, url, requestOptions);
    }
    @SuppressLint("CheckResult")
    public static void loader(Context context, ImageView imageView, String url, int errorId) {

        if (FindActivity.checkContext(context)){
            return;
        }
        glideImage(context,imageView, url, new RequestOptions()
                .error(errorId));
    }
    @SuppressLint("CheckResult")
    public static void loader(Context context, Uri uri, ImageView imageView, int errorId) {
        if (FindActivity.checkContext(context)){
            return;
        }
        glideImage(context,imageView, uri, new RequestOptions()
                .error(errorId));
    }
    @SuppressLint("CheckResult")
    public static void loaderCenterCrop(Context context, ImageView imageView, File url) {
        if (FindActivity.checkContext(context)){
            return;
        }
        // centerCrop scales the image to fill the view and trims the overflow.
        glideImage(context, imageView, url,
                new RequestOptions()
                .centerCrop());
    }


    public static void loader(Context context, ImageView imageView, int icon) {
        if (FindActivity.checkContext(context)){
            return;
        }
        glideImage(context, imageView, icon, new RequestOptions());
    }

    /**
     * Sends the same request as loader(Context, ImageView, int): empty options and no size.
     */
    public static void loaderSize(Context context, ImageView imageView, int icon) {
        if (FindActivity.checkContext(context)){
            return;
        }
        glideImage(context, imageView, icon, new RequestOptions());
    }

    public static void loader(Context context, ImageView imageView, int icon, RequestOptions requestOptions) {
        if (FindActivity.checkContext(context)){
            return;
        }
        glideImage(context,imageView, icon, requestOptions);
    }

    public static void loader(Context context, ImageView imageView, String url) {
        if (FindActivity.checkContext(context)){
            // Only this helper logs when the context check stops the load.
            LoggerUtils.e("return loader picture");
            return;
        }
        glideImage(context, imageView, url, new RequestOptions());
    }

    public static void loader(Context context, ImageView imageView, File url) {
        if (FindActivity.checkContext(context)){
            return;
        }
        glideImage(context, imageView, url, new RequestOptions());
    }

    @SuppressLint("CheckResult")
    public static void loaderRound(Context context, ImageView imageView, File url, int round) {
        if (FindActivity.checkContext(context)){
            return;
        }
        // transforms runs CenterCrop first, then RoundedCorners, so the corners are cut on the
        // cropped image; round is in pixels.
        glideImage(context, imageView, url,
                new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(round))
        );
    }
    @SuppressLint("CheckResult")
    public static void loaderRound(Context context, ImageView imageView, int resId, int round) {
        if (FindActivity.checkContext(context)){
            return;
        }
        glideImage(context, imageView, resId,
                new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(round))
        );
    }

    //加载圆形并且设置占位图和出错图
    public static void loaderCircle(Context context, ImageView imageView, String url, int resid,int errid) {
        if (FindActivity.checkContext(context)){
            return;
        }
        // circleCropTransform starts the options with a circle crop; resid is the placeholder and
        // errid the error drawable.
        glideImage(context,imageView, url,RequestOptions.circleCropTransform().error(errid).placeholder(resid));
    }

    public static void loaderCircle(Context context, ImageView imageView, String url,RequestOptions requestOptions) {
        if (FindActivity.checkContext(context)){
            return;
        }
        glideImage(context, imageView, url,requestOptions);
    }

    public static void loader(Context context,ImageView imageView, String url,RequestOptions requestOptions) {
        if (FindActivity.checkContext(context)){
            return;
        }
        glideImage(context,imageView, url,  requestOptions);
    }
    public static void loaderSize(Context context,ImageView imageView, String url,int size) {
        if (FindActivity.checkContext(context)){
            return;
        }
        // overrideOf(size) starts fresh options with only a size × size override.
        glideImage(context,imageView, url,  RequestOptions.overrideOf(size));
    }

    public static void loaderRoundSize(Context context,ImageView imageView, String url,int size,int round) {
        if (FindActivity.checkContext(context)){
            return;
        }
        // The size override is applied together with CenterCrop and then RoundedCorners(round).
        glideImage(context,imageView, url,  new RequestOptions().override(size)
                .transforms(new CenterCrop(), new RoundedCorners(round)));
    }

    //加载圆形并且设置占位图和出错图
    public static void loaderCircle(Context context, ImageView imageView, int resId, int holderImage, int errorImage) {
        if (FindActivity.checkContext(context)){
            return;
        }
        glideImage(context,imageView, resId,RequestOptions.circleCropTransform().error(errorImage).placeholder(holderImage));
    }
    //加载圆形并且设置出错图-
    @SuppressLint("CheckResult")
    public static void loaderCircle(Context context, ImageView imageView, String url, int errorImage) {
        if (FindActivity.checkContext(context)){
            return;
        }
        // errorImage serves as both the placeholder and the error drawable, and CircleCrop is set
        // through transforms.
        glideImage(context,imageView, url,
                RequestOptions.centerInsideTransform()
                .transforms(new CircleCrop())
                .error(errorImage)
                .placeholder(errorImage));
    }
    //加载圆形默认图
    @SuppressLint("CheckResult")
    public static void loaderCircle(Context context, ImageView imageView, String url) {
        if (FindActivity.checkContext(context)){
            return;
        }
        // Same circle transform as the overload above, with resource 0 passed as both error and
        // placeholder.
        glideImage(context,imageView, url,
                RequestOptions.centerInsideTransform()
                .transforms(new CircleCrop())
                .error(0)
                .placeholder(0));
    }

    //加载圆形资源图，不设置占位图和出错图
    public static void loaderCircle(Context context, ImageView imageView, int resId) {
        if (FindActivity.checkContext(context)){
            return;
        }
        // Passes 0 for placeholder and error; the context check runs again inside the called
        // overload.
        loaderCircle(context, imageView, resId, 0, 0);
    }

    /**
     * Delegates to the five-argument loaderRound, which also caches with DiskCacheStrategy.ALL and
     * uses the error value as the placeholder.
     */
    public static void loaderHeadImg(Context context, ImageView imageView, String url) {
        if (FindActivity.checkContext(context)){
            return;
        }
        // The corner radius goes through dip2px with the given context. The error resource is 0,
        // so nothing is shown on failure.
        loaderRound(context, imageView, url, BaseCommonUtils.dip2px(context,6), 0);
    }

    public static void loaderProductPic(Context context,ImageView imageView, String url) {
        if (FindActivity.checkContext(context)){
            return;
        }
        // The radius here comes from the dip2px overload that takes no context: 4 dp, with error
        // resource 0.
        loaderRound(context,imageView, url, BaseCommonUtils.dip2px(4), 0);
    }

    @SuppressLint("CheckResult")
    public static void loaderRound(Context context, ImageView imageView, String url, int round) {
        if (FindActivity.checkContext(context)){
            return;
        }
        // DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk. 0
        // is passed for both error and placeholder.
        glideImage(context, imageView, url,
                new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(round))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(0)
                        .placeholder(0)
        );
    }
    @SuppressLint("CheckResult")
    public static void loaderRound(Context context, ImageView imageView, String url, int round, int error) {
        if (FindActivity.checkContext(context)){
            return;
        }
        // error is used both as the placeholder and as the failure drawable.
        glideImage(context,imageView, url, new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(round))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(error)
                .placeholder(error)
);
    }
    @SuppressLint("CheckResult")
    public static void loaderRound(Context context, ImageView imageView, String url) {
        if (FindActivity.checkContext(context)){
            return;
        }
        // Fixed 4 dp radius with full disk caching; no error or placeholder drawable is set.
        glideImage(context,imageView, url,
                new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(BaseCommonUtils.dip2px(4)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        );
    }

    /**
     * Glide.with(context) ties the request to that context's lifecycle. A null ImageView is logged
     * and no request is made.
     */
    private static void glideImage(Context context,ImageView imageView, String url, RequestOptions requestOptions) {
        if (imageView!=null){
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        }else {
            LoggerUtils.e("imageView==null");
        }
    }

    /**
     * Resource-id source; a null ImageView is skipped without logging.
     */
    private static void glideImage(Context context,ImageView imageView, int icon, RequestOptions requestOptions) {
        if (imageView!=null){
            Glide.with(context).load(icon).apply(requestOptions).into(imageView);
        }
    }

    /**
     * Bitmap source; a null ImageView is skipped without logging.
     */
    private  static void glideImage(Context context,ImageView imageView, Bitmap bitmap, RequestOptions requestOptions) {
        if (imageView!=null){
            Glide.with(context).load(bitmap).apply(requestOptions).into(imageView);
        }
    }
    /**
     * Uri source; a null ImageView is skipped without logging.
     */
    private static void glideImage(Context context,ImageView imageView, Uri uri, RequestOptions requestOptions) {
        if (imageView!=null){
            Glide.with(context).load(uri).apply(requestOptions).into(imageView);
        }
    }

    /**
     * File source; a null ImageView is skipped without logging.
     */
    private static void glideImage(Context context,ImageView imageView, File url, RequestOptions requestOptions) {
        if (imageView!=null){
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        }
    }
}
