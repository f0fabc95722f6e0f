package com.pelvebex.wsyt.mvp.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.BaseFragment
import com.base.common.util.StringUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.GlideEngine
import com.pelvebex.wsyt.app.utils.ActivityUtils
import com.pelvebex.wsyt.app.utils.ProductUtils
import com.pelvebex.wsyt.mvp.contract.SearchContract
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO
import com.pelvebex.wsyt.mvp.model.vo.UserVO
import com.pelvebex.wsyt.mvp.presenter.SearchPresenter
import com.pelvebex.wsyt.mvp.ui.adapter.ProductAdapter

/**
 * Search results are paged by time stamp, and each row can open a media preview or the share
 * screen.
 */
class SearchResultFragment : BaseFragment<SearchPresenter>(), SearchContract.View {
    private val productAdapter = ProductAdapter()
    // 0 for the first page, otherwise the time stamp of the last loaded item
    private var timeStamp: Long = 0
    private var keyword: String = ""
    override fun getLayoutId(): Int {
        return R.layout.fragment_search_result
    }

    override fun initData() {

    }

    override fun initKotlinView(rootView: View) {
        requireView().findViewById<RecyclerView>(R.id.productRecyclerView).layoutManager =
            LinearLayoutManager(activity)

        requireView().findViewById<RecyclerView>(R.id.productRecyclerView).adapter = productAdapter
        // Reaching the end of the list triggers the next page without a manual tap.
        productAdapter.loadMoreModule.isAutoLoadMore = true
        // Load-more is not triggered while the first page does not fill the screen.
        productAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        productAdapter.loadMoreModule.setOnLoadMoreListener {
            // The last item is the cursor: if it has timeStamp 1700, the next request sends 1700
            // instead of 0.
            // A row of grouped single pictures ends with its last grouped product.
            val last = productAdapter.getItem(productAdapter.data.size - 1)
            timeStamp = ProductUtils.rowProducts(last).last().timeStamp
            mPresenter.searchProduct(keyword, timeStamp)
        }
        productAdapter.setOnItemClickListener { adapter, view, position ->
            showPicture(position)
        }
        productAdapter.addChildClickViewIds(R.id.tvShare)
        productAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvShare -> {
                    val item = productAdapter.getItem(position)
                    ActivityUtils.startShareProduct(context, item)
                }
            }
        }
    }

    override fun initView(rootView: View) {

    }

    override fun createPresenter(): SearchPresenter {
        return SearchPresenter(this)
    }

    override fun setSearchResult(productInfoVO: MutableList<ProductInfoVO>) {
        // A timeStamp of 0 marks the first page, which replaces the list; later pages go through
        // refreshData.
        if (timeStamp == 0L) {
            productAdapter.setNewDatas(productInfoVO)
        } else {
            productAdapter.refreshData(productInfoVO)
        }
        // An empty page is the end of the results.
        if (productInfoVO.isEmpty()) productAdapter.loadMoreModule.loadMoreEnd()
    }

    override fun setHotSearchUser(users: MutableList<UserVO>) {

    }

    override fun setRecentSearch(keywords: MutableList<String>) {

    }

    private fun showPicture(position: Int) {
        val item = productAdapter.getItem(position)
        // A video URL ending in "mp4" opens the external video player and takes priority over any
        // images.
        if (StringUtils.isNotEmpty(item.videoUrl) && item.videoUrl.endsWith("mp4")) {
            PictureSelector.create(this)
                .externalPictureVideo(item.videoUrl);
            return;
        }
        // A single-picture row also shows the pictures of the products grouped into it.
        val imgs = ProductUtils.rowProducts(item).flatMap { it.imgs }
        val selectList = ArrayList<LocalMedia>();
        for (img in imgs) {
            val media = LocalMedia();
            media.path = img;
            selectList.add(media);
        }
        // The image preview always opens at the first image, whatever row was tapped.
        PictureSelector.create(this)
            .themeStyle(R.style.picture_default_style)
            .isNotPreviewDownload(false)
            .imageEngine(GlideEngine.createGlideEngine())
            .openExternalPreview(0, selectList)
    }

    fun search(keyword: String) {
        // A new search starts at the first page; the keyword is kept so load-more can repeat it.
        this.keyword = keyword
        timeStamp = 0
        mPresenter.searchProduct(keyword, timeStamp)
    }
}
