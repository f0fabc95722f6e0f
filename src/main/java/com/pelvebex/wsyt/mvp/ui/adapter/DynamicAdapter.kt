/*
 * Binds product feed rows. Text fields are the time, the title, the shop name and a "+N" image
 * count. The first image is the cover, and the poster's avatar is loaded as a circle.
 */
package com.pelvebex.wsyt.mvp.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.base.common.base.GlideManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO

class DynamicAdapter : BaseQuickAdapter<ProductInfoVO, BaseViewHolder>(R.layout.item_dynamic), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ProductInfoVO) {
        val ivPicture = holder.getView<ImageView>(R.id.ivPicture)
        val ivHead = holder.getView<ImageView>(R.id.ivHead)

        val tvNum = holder.getView<TextView>(R.id.tvNum)
        val tvDes = holder.getView<TextView>(R.id.tvDes)
        val tvShopName = holder.getView<TextView>(R.id.tvShopName)

        // time is shown exactly as stored, with no formatting here.
        holder.getView<TextView>(R.id.tvTime).text = item.time
        // Counts every image in imgs, so three images give "+3".
        tvNum.text = "+" + item.imgs.size
        tvDes.text = item.title
        tvShopName.text = item.shopName
        // Guards imgs[0] so an empty list does not throw; a recycled row's picture is cleared.
        if (item.imgs.size > 0) {
            GlideManager.loaderProductPic(context, ivPicture, item.imgs[0])
        } else {
            GlideManager.loaderProductPic(context, ivPicture, null)
        }
        // userIcon goes through loaderCircle, unlike the cover.
        GlideManager.loaderCircle(context, ivHead, item.userIcon)
    }
}
