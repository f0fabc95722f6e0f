/*
 * Shows the user's favourite products as a vertical list. initData asks the presenter for them,
 * and the presenter delivers them through setRecordList. Each delivery replaces the adapter's
 * contents. It shares its layout and adapter type with the browsing-history screen, so only the
 * title and the presenter call differ.
 */
package com.pelvebex.wsyt.mvp.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.BaseActivity
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.mvp.contract.CollectProductContract
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO
import com.pelvebex.wsyt.mvp.presenter.CollectProductPresenter
import com.pelvebex.wsyt.mvp.ui.adapter.RecordsAdapter
import com.pelvebex.wsyt.mvp.view.TitleBarLayout

/**
 * 描述：收藏
 */
class CollectProductActivity : BaseActivity<CollectProductPresenter>(),CollectProductContract.View {
    private val recordsAdapter = RecordsAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TitleBarLayout>(R.id.titleBar).title = getString(R.string.text_mine_collocate_record)
        findViewById<RecyclerView>(R.id.productRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.productRecyclerView).adapter = recordsAdapter
    }

    override fun initListener() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        mPresenter.getCollectProducts()
    }

    override fun createPresenter(): CollectProductPresenter {
        return CollectProductPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_product_records
    }

    override fun setRecordList(recordEntities: List<ProductInfoVO>) {
        // The adapter gets its own mutable copy of the delivered records.
        recordsAdapter.setNewInstance(recordEntities.toMutableList())
    }
}
