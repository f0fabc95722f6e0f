package com.pelvebex.wsyt.mvp.ui.activity

import android.os.Bundle
import com.base.common.base.BaseActivity
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.mvp.contract.BrowseProductContract
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO
import com.pelvebex.wsyt.mvp.presenter.BrowseProductPresenter

/**
 * 描述：查看历史
 */
class BrowseProductActivity : BaseActivity<BrowseProductPresenter>(),BrowseProductContract.View{
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initListener() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Records are requested once when the screen is created. Results arrive through
        // setRecordList.
        mPresenter.getBrowseProducts()
    }

    override fun createPresenter(): BrowseProductPresenter {
        return BrowseProductPresenter(this)
    }

    override fun getLayoutId(): Int {
        // This layout is shared with CollectProductActivity.
        return R.layout.activity_product_records
    }

    override fun setRecordList(recordEntities: List<ProductInfoVO>) {

    }
}
