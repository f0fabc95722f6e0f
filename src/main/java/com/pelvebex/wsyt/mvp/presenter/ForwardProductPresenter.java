/*
 * Loads the forwarded products from the shared RecordModel singleton and hands them to the view.
 * The ForwardProductModel passed to super is not called by this presenter.
 */
package com.pelvebex.wsyt.mvp.presenter;

import com.base.common.base.BSchedulers;
import com.base.common.mvp.BasePresenter;
import com.pelvebex.wsyt.app.ErrorHandleSubscriber;
import com.pelvebex.wsyt.mvp.contract.ForwardProductContract;
import com.pelvebex.wsyt.mvp.model.ForwardProductModel;
import com.pelvebex.wsyt.mvp.model.kt.RecordModel;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;

import java.util.List;

public class ForwardProductPresenter extends BasePresenter<ForwardProductContract.Model, ForwardProductContract.View> {



    public ForwardProductPresenter(ForwardProductContract.View rootView) {
        super(new ForwardProductModel(),rootView);
    }

    public void getForwardProducts() {
        // The list reaches setRecordList unchanged, with no null or empty check. Failures are left
        // to ErrorHandleSubscriber.
        RecordModel.INSTANCE.getForwardProducts().compose(BSchedulers.io2main()).subscribe(new ErrorHandleSubscriber<List<ProductInfoVO>>() {
            @Override
            public void onResult(List<ProductInfoVO> productInfoVOS) throws Exception {
                mView.setRecordList(productInfoVOS);
            }
        });
    }
}
