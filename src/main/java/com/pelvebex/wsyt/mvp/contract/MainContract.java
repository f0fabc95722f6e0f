/*
 * The model offers an Observable of a UserVO list through getFollow, while the view declares no
 * methods beyond IView.
 */
package com.pelvebex.wsyt.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.pelvebex.wsyt.mvp.model.vo.UserVO;

import io.reactivex.Observable;

import java.util.List;

public interface MainContract {
    interface Model extends IModel {
        Observable<List<UserVO>> getFollow();
    }

    interface View extends IView {

    }

}
