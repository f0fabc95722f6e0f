/*
 * Pairs a model that declares nothing beyond IModel with a view that is handed a list of
 * ProductInfoVO records.
 */
package com.pelvebex.wsyt.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;

import java.util.List;

public interface BrowseProductContract {
    interface Model extends IModel {

    }

    interface View extends IView {
        void setRecordList(List<ProductInfoVO> list);
    }

}
