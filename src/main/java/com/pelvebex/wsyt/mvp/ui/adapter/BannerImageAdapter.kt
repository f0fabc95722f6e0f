package com.pelvebex.wsyt.mvp.ui.adapter

import com.base.common.base.GlideManager
import com.youth.banner.holder.BannerImageHolder

/**
 * 商品详情轮播：每项是一张图片地址
 */
class BannerImageAdapter(imgs: List<String>?) : com.youth.banner.adapter.BannerImageAdapter<String>(imgs) {
    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
        GlideManager.loaderProductPic(holder.itemView.context, holder.imageView, data)
    }
}
