/*
 * Declares a model adding nothing to IModel and a view that receives ProductInfoVO records via
 * setRecordList.
 */
package com.pelvebex.wsyt.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;

import java.util.List;

public interface ForwardProductContract {
    interface Model extends IModel {

    }

    interface View extends IView {
        void setRecordList(List<ProductInfoVO> list);
    }

}
