/*
 * Loads product records of a requested type from the shared RecordModel singleton and passes them
 * to the view. The RecordsProductModel passed to super is not called here.
 */
package com.pelvebex.wsyt.mvp.presenter;

import com.base.common.base.BSchedulers;
import com.base.common.mvp.BasePresenter;
import com.pelvebex.wsyt.app.ErrorHandleSubscriber;
import com.pelvebex.wsyt.mvp.contract.RecordsProductContract;
import com.pelvebex.wsyt.mvp.model.RecordsProductModel;
import com.pelvebex.wsyt.mvp.model.kt.RecordModel;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;

import java.util.List;

public class RecordsProductPresenter extends BasePresenter<RecordsProductContract.Model, RecordsProductContract.View> {


    public RecordsProductPresenter(RecordsProductContract.View rootView) {
        super(new RecordsProductModel(),rootView);
    }

    public void getRecordProducts(int recordType) {

        // The type goes to getRecordByType unchanged, and the result reaches setRecordList with no
        // null or empty check.
        RecordModel.INSTANCE.getRecordByType(recordType).compose(BSchedulers.io2main()).subscribe(new ErrorHandleSubscriber<List<ProductInfoVO>>() {
            @Override
            public void onResult(List<ProductInfoVO> productInfoVOS) throws Exception {
                mView.setRecordList(productInfoVOS);
            }
        });
    }
}
