/*
 * Fetches a product feed from its DynamicModel for a time stamp. The call is composed with
 * BSchedulers.io2main, and the result goes to the view.
 */
package com.pelvebex.wsyt.mvp.presenter;

import com.base.common.base.BSchedulers;
import com.base.common.mvp.BasePresenter;
import com.pelvebex.wsyt.app.ErrorHandleSubscriber;
import com.pelvebex.wsyt.mvp.contract.DynamicContract;
import com.pelvebex.wsyt.mvp.model.DynamicModel;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;

import java.util.List;

public class DynamicPresenter extends BasePresenter<DynamicContract.Model, DynamicContract.View> {



    public DynamicPresenter(DynamicContract.View rootView) {
        super(new DynamicModel(),rootView);
    }


    /**
     * The time stamp goes to the model unchanged. The resulting product list goes to the view as
     * received.
     */
    public void getDynamic(long timeStamp) {
        // Each call starts an independent subscription. Calling again before the first finishes
        // can therefore deliver two lists, in whatever order their requests complete.
        mModel.getDynamic(timeStamp).compose(BSchedulers.io2main()).subscribe(new ErrorHandleSubscriber<List<ProductInfoVO>>() {
            @Override
            public void onResult(List<ProductInfoVO> productInfoVOS) throws Exception {
                mView.setDynamic(productInfoVOS);
            }
        });
    }
}
