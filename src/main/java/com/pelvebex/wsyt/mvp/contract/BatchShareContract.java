/*
 * MVP contract for batch sharing: the Model returns a shop's products for shop_id, keyword and
 * lastId as an Observable, and the View receives the list in setProductInfo.
 */
package com.pelvebex.wsyt.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;

import io.reactivex.Observable;

import java.util.List;

public interface BatchShareContract {
    interface Model extends IModel {
        Observable<List<ProductInfoVO>> getShopInfo(String shop_id, String keyword, long lastId);
    }

    interface View extends IView {
        void setProductInfo(List<ProductInfoVO> productInfos);
    }

}
