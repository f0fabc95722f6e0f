/*
 * Binds the product-details contract to a new ProductDetailsModel and the given view. It has no
 * methods of its own.
 */
package com.pelvebex.wsyt.mvp.presenter;

import com.base.common.mvp.BasePresenter;
import com.pelvebex.wsyt.mvp.contract.ProductDetailsContract;
import com.pelvebex.wsyt.mvp.model.ProductDetailsModel;

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsContract.Model, ProductDetailsContract.View> {



    public ProductDetailsPresenter(ProductDetailsContract.View rootView) {
        super(new ProductDetailsModel(),rootView);
    }

}
