/*
 * Shows one product's details from a GoodsVO passed as JSON in the "goods_info" extra. The
 * product's image list feeds both an auto-playing banner with a circle indicator and a vertical
 * list of pictures. The back icon finishes the activity, and the share icon calls
 * MobShareUtils.shareLink.
 */
package com.pelvebex.wsyt.mvp.ui.activity

import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.common.base.BaseActivity
import com.base.common.util.GsonUtils
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.utils.MobShareUtils
import com.pelvebex.wsyt.mvp.contract.ProductDetailsContract
import com.pelvebex.wsyt.mvp.model.product.GoodsVO
import com.pelvebex.wsyt.mvp.presenter.ProductDetailsPresenter
import com.pelvebex.wsyt.mvp.ui.adapter.BannerImageAdapter
import com.pelvebex.wsyt.mvp.ui.adapter.ProductDetailsPictureAdapter
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

class ProductDetailsActivity: BaseActivity<ProductDetailsPresenter>(), ProductDetailsContract.View {
    private var goodsVO: GoodsVO? = null
    private var productDetailsPictureAdapter: ProductDetailsPictureAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_product_details
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The extra must parse to a GoodsVO; the !! uses below throw if parsing yields null.
        goodsVO = GsonUtils.parseObject(intent.getStringExtra("goods_info"), GoodsVO::class.java)

        findViewById<Banner<String, BannerImageAdapter>>(R.id.banner).setAdapter(BannerImageAdapter(goodsVO!!.imgs))
        // start begins the banner's automatic paging once the adapter and indicator are set.
        findViewById<Banner<String, BannerImageAdapter>>(R.id.banner).setIndicator(CircleIndicator(getActivity())).start();

        productDetailsPictureAdapter = ProductDetailsPictureAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(getActivity())
        findViewById<RecyclerView>(R.id.recyclerView).adapter = productDetailsPictureAdapter
        // The same imgs list backs both the banner and this picture list.
        productDetailsPictureAdapter!!.setNewInstance(goodsVO!!.imgs)

        findViewById<ImageView>(R.id.ivShare).setOnClickListener {
            MobShareUtils.shareLink("")
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
    }

    override fun createPresenter(): ProductDetailsPresenter {
        return  ProductDetailsPresenter(this)
    }
}
