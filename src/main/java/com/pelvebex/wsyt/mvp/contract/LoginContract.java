/*
 * Declares a model with no extra methods and a view that is notified through loginSuc with a
 * UserVO.
 */
package com.pelvebex.wsyt.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.pelvebex.wsyt.mvp.model.vo.UserVO;

public interface LoginContract {
    interface Model extends IModel {

    }

    interface View extends IView {
        void loginSuc(UserVO user);
    }

}
