/*
 * Lists the user's product records of one kind, chosen by the record_type extra that start puts in
 * the Intent. The type is 1, 2 or 3, as the note on start gives, with 1 as the default. initView
 * sets the title bar text for the type, and initData asks the presenter for that type's records.
 * The presenter's reply arrives in setRecordList, which replaces the adapter's data.
 */
package com.pelvebex.wsyt.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.common.base.BaseActivity
import com.base.common.util.GsonUtils
import com.base.common.util.LoggerUtils
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.mvp.contract.RecordsProductContract
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO
import com.pelvebex.wsyt.mvp.presenter.RecordsProductPresenter
import com.pelvebex.wsyt.mvp.ui.adapter.RecordsAdapter
import com.pelvebex.wsyt.mvp.view.TitleBarLayout

class RecordProductsActivity : BaseActivity<RecordsProductPresenter>(), RecordsProductContract.View {
    private val recordsAdapter: RecordsAdapter = RecordsAdapter()
    /**
     * Defaults to 1 when the extra is absent; initView overwrites it from the Intent, and initData
     * passes it to the presenter.
     */
    var type = 1
    override fun getLayoutId(): Int {
        return R.layout.activity_product_records
    }

    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getIntExtra(RECORD_TYPE, type)
        // Each type gets its own title string; any value other than 1, 2 or 3 leaves the title
        // bar's title unchanged.
        when (type) {
            1 -> {
                findViewById<TitleBarLayout>(R.id.titleBar).title = getString(R.string.text_mine_collocate_record)
            }
            2 -> {
                findViewById<TitleBarLayout>(R.id.titleBar).title = getString(R.string.text_mine_zhuanfa_record)
            }
            3 -> {
                findViewById<TitleBarLayout>(R.id.titleBar).title = getString(R.string.text_mine_browse_record)
            }
        }
        findViewById<RecyclerView>(R.id.productRecyclerView).layoutManager = LinearLayoutManager(getActivity())
        findViewById<RecyclerView>(R.id.productRecyclerView).adapter = recordsAdapter
        findViewById<RecyclerView>(R.id.productRecyclerView).layoutManager = LinearLayoutManager(getActivity())
        findViewById<RecyclerView>(R.id.productRecyclerView).adapter = recordsAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        mPresenter.getRecordProducts(type)
    }

    override fun createPresenter(): RecordsProductPresenter {
        return RecordsProductPresenter(this)
    }

    override fun setRecordList(recordEntities: MutableList<ProductInfoVO>?) {
        LoggerUtils.e("---recordEntities--->" + GsonUtils.toJson(recordEntities))
        // setNewInstance replaces the whole list rather than appending; a null list is passed
        // straight to the adapter.
        recordsAdapter.setNewInstance(recordEntities)
    }

    override fun initListener() {
    }

    companion object {
        private const val RECORD_TYPE = "record_type"
        @JvmStatic
        fun start(mContext: Context?, type: Int) { //1:搭配 2:转发 3:浏览
            // For example, start(context, 3) puts 3 under "record_type". The opened screen then
            // shows text_mine_browse_record as its title and loads the type-3 records.
            val intent = Intent(mContext, RecordProductsActivity::class.java)
            intent.putExtra(RECORD_TYPE, type)
            mContext?.startActivity(intent)
        }
    }
}
