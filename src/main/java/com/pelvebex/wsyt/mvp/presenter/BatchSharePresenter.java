/*
 * Presenter for a batch-share screen. It loads a shop's products through its own model and passes
 * them to the view. It can also store a list of products as collect records through the shared
 * RecordModel singleton, then show a success toast.
 */
package com.pelvebex.wsyt.mvp.presenter;

import com.base.common.base.BSchedulers;
import com.base.common.mvp.BasePresenter;
import com.pelvebex.wsyt.R;
import com.pelvebex.wsyt.app.ErrorHandleSubscriber;
import com.pelvebex.wsyt.app.utils.CommonToast;
import com.pelvebex.wsyt.app.utils.ConvertUtils;
import com.pelvebex.wsyt.mvp.contract.BatchShareContract;
import com.pelvebex.wsyt.mvp.model.BatchShareModel;
import com.pelvebex.wsyt.mvp.model.kt.RecordModel;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;

import io.reactivex.Observable;

import java.util.List;

public class BatchSharePresenter extends BasePresenter<BatchShareContract.Model, BatchShareContract.View> {


    public BatchSharePresenter(BatchShareContract.View rootView) {
        super(new BatchShareModel(),rootView);
    }

    public void saveCollectRecord(List<ProductInfoVO> data) {

        // Each item is converted and saved in turn inside one map step, so the whole batch is a
        // single emission. An empty list saves nothing but still reaches onResult and shows the
        // success toast.
        Observable.just(data).map(list -> {
            for (ProductInfoVO item : list) {
                RecordModel.INSTANCE.saveCollectRecord(ConvertUtils.INSTANCE.convertCollect(item));
            }
            // RxJava 2 does not allow map to return null, so a literal string is emitted. Its
            // content is never read.
            return "null";
        }).compose(BSchedulers.io2main()).subscribe(new ErrorHandleSubscriber<Object>() {
            @Override
            public void onResult(Object o) throws Exception {
                CommonToast.showToast(R.string.text_collect_success);
            }
        });

    }

    public void getProducts(String shopId,String shortUrl,long  timeStamp) {
        mModel.getShopInfo(shopId,shortUrl,timeStamp).compose(BSchedulers.io2main()).subscribe(new ErrorHandleSubscriber<List<ProductInfoVO>>() {
            @Override
            public void onResult(List<ProductInfoVO> productInfoVOS) throws Exception {
                // A null list is dropped, and the view setter is not called.
                if(null==productInfoVOS){
                    return;
                }
                mView.setProductInfo(productInfoVOS);
            }
        });

    }
}
