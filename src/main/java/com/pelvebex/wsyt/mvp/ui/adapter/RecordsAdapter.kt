/*
 * Binds ProductInfoVO records to rows that show a cover picture, an image count, a title, a shop
 * name, a time and a circular avatar. LoadMoreModule adds the library's load-more footer for
 * paging.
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

class RecordsAdapter : BaseQuickAdapter<ProductInfoVO, BaseViewHolder>(R.layout.item_records), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ProductInfoVO) {
        val ivPicture: ImageView? = holder.getView(R.id.ivPicture)
        val ivAvatar: ImageView? = holder.getView(R.id.ivAvatar)
        // These views are read as nullable, so a layout without one of them skips that field. Only
        // tvTime is read as non-null.
        val tvNum: TextView? = holder.getView(R.id.tvPictureNum)
        val tvDes: TextView? = holder.getView(R.id.tvDes)
        val tvShopName: TextView? = holder.getView(R.id.tvShopName)
        holder.getView<TextView>(R.id.tvTime).text = item.time
        // The count is the number of images with a plus sign in front: three images show "+3", and
        // none shows "+0".
        tvNum?.text = "+" + item.imgs.size
        tvDes?.text = item.title
        tvShopName?.text = item.shopName
        // Records without images show no picture, also in a recycled row.
        if (item.imgs.size > 0) {
            GlideManager.loaderProductPic(context, ivPicture, item.imgs[0])
        } else {
            GlideManager.loaderProductPic(context, ivPicture, null)
        }
        GlideManager.loaderCircle(context, ivAvatar, item.userIcon)
    }
}
