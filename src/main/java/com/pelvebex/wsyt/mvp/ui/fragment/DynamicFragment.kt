/*
 * Shows the dynamic product feed in a vertical list, pages it by timestamp, and on tap opens
 * either the product's video or its pictures. refresh() resets timeStamp to 0 and asks
 * DynamicPresenter for the first page. Load-more instead sends the timestamp of the last product
 * in the last row. setDynamic tells the two replies apart only by whether timeStamp is 0, so
 * timeStamp must be set before each request. Load-more stays disabled until the first page
 * arrives.
 */
package com.pelvebex.wsyt.mvp.ui.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.base.common.base.BaseFragment
import com.base.common.util.StringUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.GlideEngine
import com.pelvebex.wsyt.app.utils.ActivityUtils
import com.pelvebex.wsyt.app.utils.ProductUtils
import com.pelvebex.wsyt.mvp.contract.DynamicContract
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO
import com.pelvebex.wsyt.mvp.presenter.DynamicPresenter
import com.pelvebex.wsyt.mvp.ui.adapter.ProductAdapter
import kotlinx.android.synthetic.main.fragment_dynamic.*

/**
 * 描述:动态
 */
class DynamicFragment : BaseFragment<DynamicPresenter>(), DynamicContract.View {

    private val itemAdapter = ProductAdapter()

    // Page cursor: 0 asks for the first page; any other value is the timestamp of the last product
    // already shown.
    private var timeStamp: Long = 0L

    override fun initKotlinView(rootView: View) {
        shopRecyclerView.layoutManager = LinearLayoutManager(activity)
        shopRecyclerView.adapter = itemAdapter
        itemAdapter.loadMoreModule.isAutoLoadMore = true
        // A first page shorter than the screen does not start an automatic load-more.
        itemAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        itemAdapter.loadMoreModule.setOnLoadMoreListener {
            // The last adapter item may be a row that groups several products, so the cursor comes
            // from the last product in that group.
            var productInfo = itemAdapter.getItem(itemAdapter.data.size - 1)
            // A row of grouped single pictures ends with its last grouped product.
            timeStamp = ProductUtils.rowProducts(productInfo).last().timeStamp
            mPresenter.getDynamic(timeStamp)
        }
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            showPicture(position)
        }
        // tvShare has to be registered here, or the child click listener below never receives its
        // clicks.
        itemAdapter.addChildClickViewIds(R.id.tvShare)
        itemAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvShare -> {
                    val productInfoVO = itemAdapter.getItem(position)
                    ActivityUtils.startShareProduct(activity, productInfoVO)
                }
            }
        }
        smartRefreshLayout.setOnRefreshListener {
            refresh()
        }
        conLayoutSearch.setOnClickListener { ActivityUtils.startSearchProduct(activity) }
    }

    override fun initData() {
        // Kept off until setDynamic has shown the first page, so scrolling cannot send a paged
        // request before the refresh reply.
        itemAdapter.loadMoreModule.isEnableLoadMore = false
        refresh()
    }

    /**
     * 刷新
     */
    fun refresh() {
        timeStamp = 0L
        mPresenter?.getDynamic(timeStamp)
    }

    /**
     * [ProductInfoVO]：数据对象
     * 设置动态数据
     */
    override fun setDynamic(productInfos: List<ProductInfoVO>) {
        // A timeStamp of 0 marks the reply to refresh(): it replaces the list, stops the
        // pull-to-refresh animation and enables load-more. Any other reply is added through
        // refreshData.
        if (timeStamp == 0L) {
            smartRefreshLayout.finishRefresh()
            itemAdapter.setNewDatas(productInfos)
            itemAdapter.loadMoreModule.isEnableLoadMore = true
        } else {
            itemAdapter.refreshData(productInfos)
        }
        // An empty page is the end of the feed.
        if (productInfos.isEmpty()) itemAdapter.loadMoreModule.loadMoreEnd()
        else itemAdapter.loadMoreModule.loadMoreComplete()
    }

    override fun createPresenter(): DynamicPresenter = DynamicPresenter(this)

    override fun getLayoutId(): Int = R.layout.fragment_dynamic

    override fun initView(rootView: View) {}

    /**
     * 查看大图
     */
    private fun showPicture(position: Int) {
        val productInfo = itemAdapter.getItem(position)
        if (StringUtils.isNotEmpty(productInfo.videoUrl)) {
            // Only URLs ending in "mp4" open in the external video player; other video URLs fall
            // through to the picture preview.
            if (productInfo.videoUrl.endsWith("mp4")) {
                PictureSelector.create(this)
                    .externalPictureVideo(productInfo.videoUrl)
                return
            }
        }
        // A single-picture row also shows the pictures of the products grouped into it.
        val imgs = ProductUtils.rowProducts(productInfo).flatMap { it.imgs }
        val images: MutableList<LocalMedia> = ArrayList()
        for (img in imgs) {
            val media = LocalMedia()
            media.path = img
            images.add(media)
        }
        // Preview opens at index 0, the first picture of the first product in the row.
        PictureSelector.create(this)
            .themeStyle(R.style.picture_default_style)
            .isNotPreviewDownload(false)
            .imageEngine(GlideEngine.createGlideEngine())
            .openExternalPreview(0, images)
    }
}
