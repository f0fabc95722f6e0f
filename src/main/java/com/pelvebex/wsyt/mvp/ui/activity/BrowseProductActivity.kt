/*
 * Shows the user's browsing history as a vertical list. initData asks the presenter for the
 * records, and the presenter passes them back through setRecordList. Each delivery replaces the
 * adapter's contents instead of adding to them. It uses the same layout and adapter type as the
 * favourites screen, so only the title and the presenter call differ.
 */
package com.pelvebex.wsyt.mvp.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.BaseActivity
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.mvp.contract.BrowseProductContract
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO
import com.pelvebex.wsyt.mvp.presenter.BrowseProductPresenter
import com.pelvebex.wsyt.mvp.ui.adapter.RecordsAdapter
import com.pelvebex.wsyt.mvp.view.TitleBarLayout

/**
 * 描述：查看历史
 */
class BrowseProductActivity : BaseActivity<BrowseProductPresenter>(),BrowseProductContract.View{
    private val recordsAdapter = RecordsAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TitleBarLayout>(R.id.titleBar).title = getString(R.string.text_mine_browse_record)
        findViewById<RecyclerView>(R.id.productRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.productRecyclerView).adapter = recordsAdapter
    }

    override fun initListener() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        mPresenter.getBrowseProducts()
    }

    override fun createPresenter(): BrowseProductPresenter {
        return BrowseProductPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_product_records
    }

    override fun setRecordList(recordEntities: List<ProductInfoVO>) {
        // The adapter gets its own mutable copy, so later changes to the caller's list do not
        // reach it.
        recordsAdapter.setNewInstance(recordEntities.toMutableList())
    }
}
