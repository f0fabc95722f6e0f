/*
 * Binds home-page user rows with name, shop description, browse count, head image and up to three
 * preview images from windowImageArray. Each text and the head image use a primary field and fall
 * back to a second one when the primary is empty. Each preview slot's visibility is set on every
 * bind, so recycled rows match the current user's images.
 */
package com.pelvebex.wsyt.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import com.base.common.base.GlideManager
import com.base.common.util.CollectionUtil
import com.base.common.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.mvp.model.vo.UserVO

/***
 * 首页tab数据
 */
class HomeTabAdapter : BaseQuickAdapter<UserVO, BaseViewHolder>(R.layout.item_home_tab) {
    override fun convert(holder: BaseViewHolder, item: UserVO) {
        if (StringUtils.isEmpty(item.nickName)) {
            holder.setText(R.id.tvName, item.username)
        } else {
            holder.setText(R.id.tvName, item.nickName)
        }

        // Prefers myshopDesc, and falls back to shopDesc when it is empty.
        if (StringUtils.isEmpty(item.myshopDesc)) {
            holder.setText(R.id.tvDescribe, item.shopDesc)
        } else {
            holder.setText(R.id.tvDescribe, item.myshopDesc)
        }
        // This browse label is built from followNum, unformatted.
        holder.setText(R.id.tvBrowse, "${item.followNum}次浏览")
        val ivHead = holder.getView<ImageView>(R.id.ivHead)
        // Uses userIcon when non-empty, else wechatIcon.
        if (StringUtils.isNotEmpty(item.userIcon)) {
            GlideManager.loaderHeadImg(context, ivHead, item.userIcon)
        } else {
            GlideManager.loaderHeadImg(context, ivHead, item.wechatIcon)
        }

        val ivImage1 = holder.getView<ImageView>(R.id.ivImage1)
        val ivImage2 = holder.getView<ImageView>(R.id.ivImage2)
        val ivImage3 = holder.getView<ImageView>(R.id.ivImage3)
        // Indexes 0 to 2 fill the three slots in order, and images past the third are not shown.
        val ivImage1Path = CollectionUtil.get(item.windowImageArray, 0)
        val ivImage2Path = CollectionUtil.get(item.windowImageArray, 1)
        val ivImage3Path = CollectionUtil.get(item.windowImageArray, 2)
        // A slot with a non-empty path is made visible and loaded; otherwise it is set to GONE.
        // With two paths, slots 1 and 2 show and slot 3 collapses.
        if (StringUtils.isNotEmpty(ivImage1Path)) {
            ivImage1.visibility = View.VISIBLE
            GlideManager.loaderProductPic(context, ivImage1, ivImage1Path)
        } else {
            ivImage1.visibility = View.GONE
        }
        if (StringUtils.isNotEmpty(ivImage2Path)) {
            ivImage2.visibility = View.VISIBLE
            GlideManager.loaderProductPic(context, ivImage2, ivImage2Path)
        }else{
            ivImage2.visibility = View.GONE
        }
        if (StringUtils.isNotEmpty(ivImage3Path)) {
            ivImage3.visibility = View.VISIBLE
            GlideManager.loaderProductPic(context, ivImage3, ivImage3Path)
        } else {
            ivImage3.visibility = View.GONE
        }
    }
}
