/*
 * Starts WeChat Moments shares for a web link, plain text or a set of image files. The text and
 * image paths fill in a WXShareMultiImageHelper Options object so that Moments opens and the text
 * is filled in automatically. They also set the shared Constants.isShareing flag to true before
 * sharing. The link path does neither.
 */
package com.pelvebex.wsyt.app.utils

import android.app.Activity
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.sch.share.Options
import com.sch.share.WXShareMultiImageHelper
import com.sch.share.constant.Constants
import com.pelvebex.wsyt.app.share.WechatMomentsShare
import java.io.File

object MobShareUtils {

    /**
     * This one listener is passed to every WechatMomentsShare, and it ignores completion, errors
     * and cancellation, so callers get no result back.
     */
    private val listener: PlatformActionListener = object : PlatformActionListener {
        override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
        }

        override fun onError(platform: Platform, i: Int, throwable: Throwable) {
        }

        override fun onCancel(platform: Platform, i: Int) {

        }
    }

    /**
     * 分享 网页
     * 跳到朋友圈
     */
    fun shareLink(path: String) {
        //分享链接
        val wxs = WechatMomentsShare(listener)
        wxs.shareWebpager(path)
    }

    /**
     * 分享文本
     */
    fun shareText(text: String) {
        //分享文本
        val wxs = WechatMomentsShare(listener)

        Constants.isShareing = true

        val options = Options()
        // 微信分享时直接跳转到微信朋友圈
        options.isAutoPost = true
        // 自动填充文本到微信里面
        options.isAutoFill = true
        // The options are registered globally before shareText runs, because the text share itself
        // receives no options.
        WXShareMultiImageHelper.setShareInfo(options)

        wxs.shareText(text)
    }

    /**
     * 分享到 朋友圈
     */
    fun shareToTimeline(
        activity: Activity,
        title: String,
        files: Array<File>
    ) {
        val options = Options()
        // 微信分享时直接跳转到微信朋友圈
        options.isAutoPost = true
        options.text = title
        // 自动填充文本到微信里面
        options.isAutoFill = true
        options.setNeedShowLoading(false)
        Constants.isShareing = true
        WXShareMultiImageHelper.shareToTimeline(activity, files, options)
    }
}
