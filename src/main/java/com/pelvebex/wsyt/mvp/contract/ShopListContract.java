/*
 * Declares the shop list screen's MVP pair: the model emits a shop's products for a keyword, a
 * last id and a tab, and the view takes either a product list or pictures.
 */
package com.pelvebex.wsyt.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;

import io.reactivex.Observable;

import java.util.List;

public interface ShopListContract {
    interface Model extends IModel {
        Observable<List<ProductInfoVO>> getShopInfo(String shop_id, String keyword, long lastId, int tabSelect);
    }

    interface View extends IView {
        void setShopList(List<ProductInfoVO> shopList);

        void setPicture(List<ProductInfoVO> pictures);
    }

}
