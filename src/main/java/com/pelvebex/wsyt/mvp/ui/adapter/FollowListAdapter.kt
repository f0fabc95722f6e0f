/*
 * Shows one circular avatar per string item, always from the launcher icon resource, and never
 * reads the item's value.
 */
package com.pelvebex.wsyt.mvp.ui.adapter

import android.widget.ImageView
import com.base.common.base.GlideManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvebex.wsyt.R

class FollowListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_follow_none) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val view = holder.getView<ImageView>(R.id.ivHead)
        GlideManager.loaderCircle(context, view, R.mipmap.ic_launcher)
    }
}
