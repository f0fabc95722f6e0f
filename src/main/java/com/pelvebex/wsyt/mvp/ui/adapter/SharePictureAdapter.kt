/*
 * Shows image URLs as picture tiles and loads each URL with GlideManager. DraggableModule lets the
 * library's drag support reorder the tiles.
 */
package com.pelvebex.wsyt.mvp.ui.adapter

import com.base.common.base.GlideManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvebex.wsyt.R

class SharePictureAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_picture_share), DraggableModule{
    override fun convert(holder: BaseViewHolder, item: String) {
        GlideManager.loaderProductPic(context, holder.getView(R.id.ivPicture), item)
    }
}
