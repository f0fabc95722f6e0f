/*
 * Shares the app link text as a web page to a QQ contact through shareOnPlatform, reporting the
 * outcome to listener.
 */
package com.pelvebex.wsyt.app.share

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.tencent.qq.QQ
import com.pelvebex.wsyt.app.constant.LINK_TEXT

/**
 * QQ 好友分享
 */
class QQShare(private val listener: PlatformActionListener?) {

    fun shareWebPager() {
        shareOnPlatform(QQ.NAME, listener, Platform.SHARE_WEBPAGE, LINK_TEXT)
    }
}
