package com.pelvebex.wsyt.mvp.ui.adapter

import com.base.common.base.GlideManager
import com.pelvebex.wsyt.mvp.model.vo.HomeBannerVo
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 首页轮播：点击时 banner 把该项的 HomeBannerVo 交给 OnBannerListener
 */
class HomeBannerAdapter(list: List<HomeBannerVo>?) : BannerImageAdapter<HomeBannerVo>(list) {
    override fun onBindView(holder: BannerImageHolder, data: HomeBannerVo, position: Int, size: Int) {
        GlideManager.loaderProductPic(holder.itemView.context, holder.imageView, data.imageUrl)
    }
}
