/*
 * Declares model and view interfaces that add no methods to IModel and IView.
 */
package com.pelvebex.wsyt.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;

public interface EmptyContract {
    interface Model extends IModel {

    }

    interface View extends IView {

    }

}
