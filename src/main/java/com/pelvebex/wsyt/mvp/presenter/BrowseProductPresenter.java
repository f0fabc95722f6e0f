/*
 * Loads the browse-history products from the shared RecordModel singleton and hands them to the
 * view. The BrowseProductModel passed to super is not called by this presenter.
 */
package com.pelvebex.wsyt.mvp.presenter;

import com.base.common.base.BSchedulers;
import com.base.common.mvp.BasePresenter;
import com.pelvebex.wsyt.app.ErrorHandleSubscriber;
import com.pelvebex.wsyt.mvp.contract.BrowseProductContract;
import com.pelvebex.wsyt.mvp.model.BrowseProductModel;
import com.pelvebex.wsyt.mvp.model.kt.RecordModel;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;

import java.util.List;

public class BrowseProductPresenter extends BasePresenter<BrowseProductContract.Model, BrowseProductContract.View> {



    public BrowseProductPresenter(BrowseProductContract.View rootView) {
        super(new BrowseProductModel(),rootView);
    }

    public void getBrowseProducts() {
        // The list goes to setRecordList exactly as received, with no null or empty check.
        // Failures are left to ErrorHandleSubscriber.
        RecordModel.INSTANCE.getBrowseProducts().compose(BSchedulers.io2main()).subscribe(new ErrorHandleSubscriber<List<ProductInfoVO>>() {
            @Override
            public void onResult(List<ProductInfoVO> productInfoVOS) throws Exception {
                mView.setRecordList(productInfoVOS);
            }
        });
    }
}
