/*
 * Shows the user's forwarded-product records as a vertical list titled with
 * text_mine_zhuanfa_record. initView attaches a RecordsAdapter to the RecyclerView, and initData
 * asks the presenter for the records. The presenter answers through setRecordList, which logs the
 * list as JSON and gives it to the adapter. The screen has no user interaction of its own.
 */
package com.pelvebex.wsyt.mvp.ui.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.common.base.BaseActivity
import com.base.common.util.GsonUtils
import com.base.common.util.LoggerUtils
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.mvp.contract.ForwardProductContract
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO
import com.pelvebex.wsyt.mvp.presenter.ForwardProductPresenter
import com.pelvebex.wsyt.mvp.ui.adapter.RecordsAdapter
import com.pelvebex.wsyt.mvp.view.TitleBarLayout

class ForwardProductActivity : BaseActivity<ForwardProductPresenter>(),
    ForwardProductContract.View {

    /**
     * Created with the activity and filled only by setRecordList.
     */
    private val recordsAdapter = RecordsAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_product_records
    }

    override fun createPresenter(): ForwardProductPresenter {
        return ForwardProductPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reuses the product records layout and changes only the title bar text.
        findViewById<TitleBarLayout>(R.id.titleBar).title = getString(R.string.text_mine_zhuanfa_record)
        findViewById<RecyclerView>(R.id.productRecyclerView).layoutManager = LinearLayoutManager(activity)
        findViewById<RecyclerView>(R.id.productRecyclerView).adapter = recordsAdapter

        findViewById<RecyclerView>(R.id.productRecyclerView).layoutManager = LinearLayoutManager(activity)
        findViewById<RecyclerView>(R.id.productRecyclerView).adapter = recordsAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Starts the load. Its result comes back asynchronously through setRecordList.
        mPresenter.getForwardProducts()
    }

    override fun initListener() {

    }

    /**
     * Each call swaps the adapter's data for the given list and does not merge it with earlier
     * results.
     */
    override fun setRecordList(recordEntities: MutableList<ProductInfoVO>) {
        // Serialises the entire list to JSON at error log level on every call.
        LoggerUtils.e("---recordEntities--->${GsonUtils.toJson(recordEntities)}")
        recordsAdapter.setNewInstance(recordEntities)
    }
}
