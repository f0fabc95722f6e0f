/*
 * Bottom sheet that inflates the share layout into the base picker's content container and wires
 * four rows to share actions. Each click builds a new share object with a null argument and calls
 * one method on it at once, so the sheet holds no share object between clicks.
 */
package com.pelvebex.wsyt.mvp.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.base.common.view.picker.BaseBottomPickerView
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.share.QQShare
import com.pelvebex.wsyt.app.share.WechatMomentsShare
import com.pelvebex.wsyt.app.share.WechatShare
import com.pelvebex.wsyt.app.share.WeiboShare
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_share_view.*

/**
 * 底部分享弹窗
 */
class ShareAppView(context: Context) : BaseBottomPickerView(context), LayoutContainer {
    // Pointing containerView at contentContainer makes the synthetic row references resolve inside
    // the inflated layout.
    override val containerView: ViewGroup = contentContainer


    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_share_view, contentContainer)
        //微信好友
        llShareWechatFriend.setOnClickListener { WechatShare(null).shareWebpager() }
        //微信朋友圈
        llShareWechatTimeline.setOnClickListener { WechatMomentsShare(null).shareWebpager() }
        //QQ
        llShareQQ.setOnClickListener {
            QQShare(null).shareWebPager()
        }
        //微博
        llShareWeibo.setOnClickListener {
            WeiboShare(null).shareText()
        }
    }
}
