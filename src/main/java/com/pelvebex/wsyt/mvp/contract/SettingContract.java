/*
 * Declares empty model and view interfaces that only extend IModel and IView.
 */
package com.pelvebex.wsyt.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;

public interface SettingContract {
    interface Model extends IModel {

    }

    interface View extends IView {

    }

}
