/*
 * Binds shop categories as a name plus a picture with rounded corners.
 */
package com.pelvebex.wsyt.mvp.ui.adapter

import android.widget.ImageView
import com.base.common.base.GlideManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.tools.ScreenUtils
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.mvp.model.vo.ShopCategoryVO

class HomeCategoryAdapter : BaseQuickAdapter<ShopCategoryVO, BaseViewHolder>(R.layout.item_home_category) {
    override fun convert(holder: BaseViewHolder, item: ShopCategoryVO) {
        val ivCatePicture = holder.getView<ImageView>(R.id.ivCatePicture)
        holder.setText(R.id.tvCateName, item.typeName)
        // The corner radius is 4dp, converted to pixels by ScreenUtils.dip2px so the rounding
        // matches across screen densities.
        GlideManager.loaderRound(context, ivCatePicture, item.imageUrl, ScreenUtils.dip2px(context, 4f))

    }
}
