/*
 * Binds each product to a list row: the first picture as cover, the title and time as text, and a
 * video icon when a video URL is present. LoadMoreModule lets the hosting list page in more
 * products.
 */
package com.pelvebex.wsyt.mvp.ui.adapter

import android.view.View
import android.widget.ImageView

import com.base.common.base.GlideManager
import com.base.common.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO

class ShopListVideoAdapter :
    BaseQuickAdapter<ProductInfoVO, BaseViewHolder>(R.layout.item_shop_list), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: ProductInfoVO) {
        val ivPic = helper.getView<ImageView>(R.id.iv_pic)
        val ivVideoIcon = helper.getView<ImageView>(R.id.iv_video_icon)
        // Expects imgs to hold at least one URL, since the cover is always its first entry.
        GlideManager.loaderProductPic(context, ivPic, item.imgs[0])
        helper.setText(R.id.tv_describe, item.title)
            .setText(R.id.tvTime, item.time)
        if (StringUtils.isNotEmpty(item.videoUrl)) {
            ivVideoIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space, so rows with and without video keep the same
            // layout.
            ivVideoIcon.visibility = View.INVISIBLE
        }
    }
}
