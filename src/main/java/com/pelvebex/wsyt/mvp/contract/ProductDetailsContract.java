/*
 * Model and view interfaces that extend IModel and IView without adding any methods.
 */
package com.pelvebex.wsyt.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;

public interface ProductDetailsContract {
    interface Model extends IModel {

    }

    interface View extends IView {

    }

}
