/*
 * Pairs a model with no added methods and a view that takes a list of ProductInfoVO records
 * through setRecordList.
 */
package com.pelvebex.wsyt.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;

import java.util.List;

public interface RecordsProductContract {
    interface Model extends IModel {

    }

    interface View extends IView {
        void setRecordList(List<ProductInfoVO> list);
    }

}
