/*
 * Shows, in a vertical list, the products the presenter returns from getForwardProducts, which
 * initData requests. The presenter answers through setRecordList, which hands the whole list to
 * the adapter's setNewDatas. Tapping an item's share view opens the share screen for that item's
 * product.
 */
package com.pelvebex.wsyt.mvp.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.BaseFragment
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.utils.ActivityUtils
import com.pelvebex.wsyt.mvp.contract.ForwardProductContract
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO
import com.pelvebex.wsyt.mvp.presenter.ForwardProductPresenter
import com.pelvebex.wsyt.mvp.ui.adapter.ProductAdapter

class ProductForwardFragment : BaseFragment<ForwardProductPresenter>(), ForwardProductContract.View {
    /**
     * A single adapter serves both the recycler view set up in initKotlinView and later
     * setRecordList calls, so results land in the list on screen.
     */
    private val recordsAdapter = ProductAdapter()

    override fun initData() {
        mPresenter.getForwardProducts()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_records
    }

    override fun initView(rootView: View) {

    }

    override fun initKotlinView(rootView: View) {
        requireView().findViewById<RecyclerView>(R.id.productRecyclerView).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.productRecyclerView).adapter = recordsAdapter

        // Child-click events reach the listener only for view ids registered here.
        recordsAdapter.addChildClickViewIds(R.id.tvShare)
        recordsAdapter.setOnItemChildClickListener { adapter, view, position ->
            ActivityUtils.startShareProduct(
                activity,
                recordsAdapter.getItem(position)
            )
        }
    }

    override fun createPresenter(): ForwardProductPresenter {
        return ForwardProductPresenter(this)
    }

    override fun setRecordList(recordEntities: MutableList<ProductInfoVO>) {
        recordsAdapter.setNewDatas(recordEntities)
    }
}
