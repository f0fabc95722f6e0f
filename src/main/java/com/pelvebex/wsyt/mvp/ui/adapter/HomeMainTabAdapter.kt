/*
 * Binds home-page user rows with name, browse count, head image and an animated VIP badge. Badge
 * drawables come from a level-keyed map that setDrawable loads from assets off the main thread,
 * installs, and then rebinds every row. Rows bound earlier show no badge. Names and head images
 * each fall back to a second field when the first is empty.
 */
package com.pelvebex.wsyt.mvp.ui.adapter

import android.support.rastermill.WebpSequenceDrawable
import android.widget.ImageView
import com.base.common.base.BSchedulers
import com.base.common.base.GlideManager
import com.base.common.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.ErrorHandleSubscriber
import com.pelvebex.wsyt.app.utils.CommonResUtils
import com.pelvebex.wsyt.mvp.model.vo.UserVO
import java.util.HashMap

/***
 * 首页主tab数据
 */
class HomeMainTabAdapter : BaseQuickAdapter<UserVO, BaseViewHolder>(R.layout.item_home_main_tab) {
    /**
     * Swapped as a whole once loading succeeds; convert only reads it.
     */
    private var drawableMap: HashMap<Int, WebpSequenceDrawable> = HashMap()

    fun setDrawable() {
        // More than one entry counts as already loaded, so the call only rebinds. Otherwise a
        // fresh load starts.
        if (drawableMap.size > 1) {
            this.notifyDataSetChanged()
            return
        }
        val assets = context.assets
        CommonResUtils.getVipDrawable(assets)
            .compose(BSchedulers.io2main())
            .subscribe(object : ErrorHandleSubscriber<HashMap<Int, WebpSequenceDrawable>>() {
                override fun onResult(result: HashMap<Int, WebpSequenceDrawable>?) {
                    // A null result keeps the current map and does no refresh.
                    if (null != result) {
                        drawableMap = result
                        notifyDataSetChanged()
                    }
                }
            })
    }

    override fun convert(holder: BaseViewHolder, item: UserVO) {
        // An empty nickName falls back to username.
        if (StringUtils.isEmpty(item.nickName)) {
            holder.setText(R.id.tvName, item.username)
        } else {
            holder.setText(R.id.tvName, item.nickName)
        }

        // popularNum is formatted by getCountStr, then the browse suffix is appended.
        holder.setText(R.id.tvBrowse, "${CommonResUtils.getCountStr(item.popularNum)}人浏览")
        val ivHead = holder.getView<ImageView>(R.id.ivHead)
        // userIcon is used when non-empty; otherwise wechatIcon is loaded.
        if (StringUtils.isNotEmpty(item.userIcon)) {
            GlideManager.loaderHeadImg(context, ivHead, item.userIcon)
        } else {
            GlideManager.loaderHeadImg(context, ivHead, item.wechatIcon)
        }

        val ivLevel = holder.getView<ImageView>(R.id.ivLevel)
        // vipLevel must parse as a decimal integer, and an empty one means level 1.
        val vipLevel = if (StringUtils.isNotEmpty(item.vipLevel)) {
            Integer.parseInt(item.vipLevel)
        } else {
            1
        }
        // A missing level yields null, which clears the badge. A found drawable is started so it
        // animates.
        val drawable = drawableMap[vipLevel]
        ivLevel.setImageDrawable(drawable)
        drawable?.start()
    }
}
