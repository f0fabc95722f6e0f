/*
 * Posts to Sina Weibo as a plain-text share, with the link written into the text instead of a url
 * field.
 */
package com.pelvebex.wsyt.app.share

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.sina.weibo.SinaWeibo
import com.pelvebex.wsyt.app.constant.LINK_TEXT
import com.pelvebex.wsyt.app.constant.LINK_URL

/**
 * 新浪微博分享：文字 + 应用链接
 */
class WeiboShare(private val listener: PlatformActionListener?) {

    fun shareText() {
        // Joins the text and the link with a space; trim drops the space left over when either
        // part is empty.
        shareOnPlatform(SinaWeibo.NAME, listener, Platform.SHARE_TEXT, "$LINK_TEXT $LINK_URL".trim())
    }
}
