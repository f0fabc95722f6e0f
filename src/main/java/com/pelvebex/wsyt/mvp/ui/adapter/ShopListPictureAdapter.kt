/*
 * Binds each product to a picture-grid cell. The video icon shows only when the product has a
 * video URL, the count label reads "+" and the number of pictures (three pictures give "+3"), and
 * the first picture is loaded as the cell image. LoadMoreModule lets the hosting list page in more
 * products.
 */
package com.pelvebex.wsyt.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.base.common.base.GlideManager
import com.base.common.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO

class ShopListPictureAdapter :
    BaseQuickAdapter<ProductInfoVO, BaseViewHolder>(R.layout.item_picture_shop_list),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: ProductInfoVO) {
        val ivVideoIcon = helper.getView<ImageView>(R.id.ivVideoIcon)
        if (StringUtils.isEmpty(item.videoUrl)) {
            // GONE removes the icon from the layout, so the cell has no empty space where it would
            // be.
            ivVideoIcon.visibility = View.GONE
        } else {
            ivVideoIcon.visibility = View.VISIBLE
        }
        val ivPicture = helper.getView<ImageView>(R.id.ivPicture)
        helper.getView<TextView>(R.id.tvItemPictureNum).text = "+${item.imgs.size}"
        // Expects imgs to hold at least one URL, since only the first one is loaded.
        GlideManager.loaderProductPic(context, ivPicture, item.imgs[0]);
    }
}
