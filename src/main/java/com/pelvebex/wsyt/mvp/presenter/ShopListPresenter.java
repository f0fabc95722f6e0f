package com.pelvebex.wsyt.mvp.presenter;

import com.base.common.base.BSchedulers;
import com.base.common.mvp.BasePresenter;
import com.base.common.util.StringUtils;
import com.pelvebex.wsyt.app.ErrorHandleSubscriber;
import com.pelvebex.wsyt.mvp.contract.ShopListContract;
import com.pelvebex.wsyt.mvp.model.ShopListModel;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;

import java.util.List;

public class ShopListPresenter extends BasePresenter<ShopListContract.Model, ShopListContract.View> {


    public ShopListPresenter(ShopListContract.View rootView) {
        super(new ShopListModel(),rootView);
    }

    /**
     * 店铺商品列表。type 2(多图)交给 setPicture，其余交给 setShopList。
     * 空页也交给 view，由 view 标记列表结束。
     */
    public void getShopList(String shopId, String shortUrl, long timeStamp, int type) {
        if (StringUtils.isEmpty(shopId)) {
            return;
        }
        mModel.getShopInfo(shopId, shortUrl, timeStamp, type).compose(BSchedulers.io2main()).subscribe(new ErrorHandleSubscriber<List<ProductInfoVO>>() {
            @Override
            public void onResult(List<ProductInfoVO> productInfoVOS) throws Exception {
                if (type == 2) {
                    mView.setPicture(productInfoVOS);
                } else {
                    mView.setShopList(productInfoVOS);
                }
            }
        });
    }
}
