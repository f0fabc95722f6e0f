/*
 * Declares a model with no methods beyond IModel and a view that accepts ProductInfoVO records
 * through setRecordList.
 */
package com.pelvebex.wsyt.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;

import java.util.List;

public interface CollectProductContract {
    interface Model extends IModel {

    }

    interface View extends IView {
        void setRecordList(List<ProductInfoVO> list);
    }

}
