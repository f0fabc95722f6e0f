/*
 * MVP contract for the dynamic feed: the Model emits the product list for a timestamp, and the
 * View receives it in setDynamic.
 */
package com.pelvebex.wsyt.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;

import io.reactivex.Observable;

import java.util.List;

public interface DynamicContract {
    interface Model extends IModel {
        Observable<List<ProductInfoVO>> getDynamic(long timeStamp);
    }

    interface View extends IView {
        void setDynamic(List<ProductInfoVO> productInfos);
    }

}
