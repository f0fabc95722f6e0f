/*
 * Binds picked LocalMedia for a feedback form. The last entry in data is drawn as an add-picture
 * icon, and each earlier entry shows its local path.
 */
package com.pelvebex.wsyt.mvp.ui.adapter

import android.widget.ImageView
import com.base.common.base.GlideManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.pelvebex.wsyt.R

class FeedbackPictureAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_picture_feedback) {

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val imageView = holder.getView<ImageView>(R.id.ivPicture)
        // Only the position decides: with three items, positions 0 and 1 show their paths and
        // position 2 shows the add icon, whatever it holds.
        if (holder.adapterPosition == data.lastIndex){
            GlideManager.loader(context,imageView,R.mipmap.icon_add_picture)
        }else{
            GlideManager.loaderProductPic(context,imageView,item.path)
        }
    }
}
