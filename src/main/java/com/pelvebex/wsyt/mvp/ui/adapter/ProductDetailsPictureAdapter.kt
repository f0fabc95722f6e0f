/*
 * Shows a list of image URLs, loading each one into the row's picture with GlideManager's
 * product-picture loader.
 */
package com.pelvebex.wsyt.mvp.ui.adapter

import android.widget.ImageView
import com.base.common.base.GlideManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvebex.wsyt.R

class ProductDetailsPictureAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_product_detail_picture) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val ivPicture: ImageView? = holder.getView(R.id.ivPicture)

        GlideManager.loaderProductPic(context, ivPicture, item)
    }
}
