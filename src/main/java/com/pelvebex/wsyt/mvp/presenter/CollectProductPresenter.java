/*
 * Loads the collected products from the shared RecordModel singleton and hands them to the view.
 * The CollectProductModel passed to super is not called by this presenter.
 */
package com.pelvebex.wsyt.mvp.presenter;

import com.base.common.base.BSchedulers;
import com.base.common.mvp.BasePresenter;
import com.pelvebex.wsyt.app.ErrorHandleSubscriber;
import com.pelvebex.wsyt.mvp.contract.CollectProductContract;
import com.pelvebex.wsyt.mvp.model.CollectProductModel;
import com.pelvebex.wsyt.mvp.model.kt.RecordModel;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;

import java.util.List;

public class CollectProductPresenter extends BasePresenter<CollectProductContract.Model, CollectProductContract.View> {


    public CollectProductPresenter(CollectProductContract.View rootView) {
        super(new CollectProductModel(),rootView);
    }

    public void getCollectProducts() {
        // The list goes to setRecordList as received, with no null or empty check. Failures are
        // left to ErrorHandleSubscriber.
        RecordModel.INSTANCE.getCollectProducts().compose(BSchedulers.io2main()).subscribe(new ErrorHandleSubscriber<List<ProductInfoVO>>() {
            @Override
            public void onResult(List<ProductInfoVO> productInfoVOS) throws Exception {
                mView.setRecordList(productInfoVOS);
            }
        });
    }
}
