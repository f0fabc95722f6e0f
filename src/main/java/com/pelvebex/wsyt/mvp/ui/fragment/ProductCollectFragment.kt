/*
 * Lists the products the user has collected, using the same layout and adapter setup as the browse
 * list. The presenter delivers results to setRecordList, and a tap on a row's share view starts
 * sharing that product.
 */
package com.pelvebex.wsyt.mvp.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.common.base.BaseFragment
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.utils.ActivityUtils
import com.pelvebex.wsyt.mvp.contract.CollectProductContract
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO
import com.pelvebex.wsyt.mvp.presenter.CollectProductPresenter
import com.pelvebex.wsyt.mvp.ui.adapter.ProductAdapter
import kotlinx.android.synthetic.main.fragment_product_records.*

class ProductCollectFragment : BaseFragment<CollectProductPresenter>(),
    CollectProductContract.View {

    override fun createPresenter(): CollectProductPresenter {
        return CollectProductPresenter(this)
    }

    private val recordsAdapter = ProductAdapter()

    override fun initView(rootView: View?) {
    }

    override fun initKotlinView(rootView: View?) {
        productRecyclerView.layoutManager = LinearLayoutManager(activity)
        productRecyclerView.adapter = recordsAdapter
        // The adapter only reports child clicks for views registered here, so tvShare must be
        // added first.
        recordsAdapter.addChildClickViewIds(R.id.tvShare)
        recordsAdapter.setOnItemChildClickListener { _, _, position ->
            ActivityUtils.startShareProduct(activity, recordsAdapter.getItem(position))
        }
    }

    override fun initData() {
        // Loads once per view setup; nothing here reloads the list after a product is collected
        // later.
        mPresenter.getCollectProducts()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_records
    }

    override fun setRecordList(recordEntities: MutableList<ProductInfoVO>?) {
        // Swaps in the new list as a whole.
        recordsAdapter.setNewDatas(recordEntities)
    }
}
