/*
 * Shares to WeChat Moments through shareOnPlatform, either as a web page with the app's link text
 * or as plain text.
 */
package com.pelvebex.wsyt.app.share

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.wechat.moments.WechatMoments
import com.pelvebex.wsyt.app.constant.LINK_TEXT
import com.pelvebex.wsyt.app.constant.LINK_URL

/**
 * 微信朋友圈分享
 */
class WechatMomentsShare(private val listener: PlatformActionListener?) {

    /**
     * The url defaults to LINK_URL and is only attached because the share type is SHARE_WEBPAGE.
     */
    fun shareWebpager(url: String = LINK_URL) {
        shareOnPlatform(WechatMoments.NAME, listener, Platform.SHARE_WEBPAGE, LINK_TEXT, url)
    }

    /**
     * A text share attaches no url, whatever shareOnPlatform's default is.
     */
    fun shareText(text: String?) {
        shareOnPlatform(WechatMoments.NAME, listener, Platform.SHARE_TEXT, text)
    }
}
