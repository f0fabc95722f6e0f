/*
 * Holds shareOnPlatform, the helper every share class uses. It fills ShareSDK ShareParams with the
 * app name as title and the given text, attaches url only for web-page shares, and starts the
 * share on the named platform with the caller's listener. WechatShare uses it to send the app link
 * to a WeChat contact.
 */
package com.pelvebex.wsyt.app.share

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.App
import com.pelvebex.wsyt.app.constant.LINK_TEXT
import com.pelvebex.wsyt.app.constant.LINK_URL

/**
 * 通过 ShareSDK 在指定平台分享；shareType 为 SHARE_WEBPAGE 时带上链接（默认应用链接）
 */
internal fun shareOnPlatform(name: String, listener: PlatformActionListener?, shareType: Int, text: String?, url: String = LINK_URL) {
    val sp = Platform.ShareParams()
    sp.setTitle(App.getContext().getString(R.string.app_name))
    sp.setText(text)
    // For text shares the url is left out, so the default LINK_URL is never sent.
    if (shareType == Platform.SHARE_WEBPAGE) sp.setUrl(url)
    sp.setShareType(shareType)
    val platform = ShareSDK.getPlatform(name)
    // The listener is set on the shared platform object, so the last caller's listener receives
    // the result.
    platform.setPlatformActionListener(listener)
    platform.share(sp)
}

/**
 * 微信好友分享
 */
class WechatShare(private val listener: PlatformActionListener?) {

    fun shareWebpager() {
        shareOnPlatform(Wechat.NAME, listener, Platform.SHARE_WEBPAGE, LINK_TEXT)
    }
}
