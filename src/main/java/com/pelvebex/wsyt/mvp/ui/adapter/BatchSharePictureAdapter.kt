/*
 * Binds one image URL per cell through GlideManager's product-picture loader. BatchShareAdapter
 * gives each product row its own instance, filled with that product's imgs.
 */
package com.pelvebex.wsyt.mvp.ui.adapter

import android.widget.ImageView
import com.base.common.base.GlideManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvebex.wsyt.R

class BatchSharePictureAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_picture_batch_share), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<ImageView>(R.id.ivPicture)
        GlideManager.loaderProductPic(context, imageView, item)
    }
}
