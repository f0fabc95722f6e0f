/*
 * Binds the user-info contract to a new UserInfoModel and the given view. It adds no methods
 * beyond those of BasePresenter.
 */
package com.pelvebex.wsyt.mvp.presenter;

import com.base.common.mvp.BasePresenter;
import com.pelvebex.wsyt.mvp.contract.UserInfoContract;
import com.pelvebex.wsyt.mvp.model.UserInfoModel;

public class EditUserInfoPresenter extends BasePresenter<UserInfoContract.Model, UserInfoContract.View> {

    public EditUserInfoPresenter(UserInfoContract.View rootView) {
        super(new UserInfoModel(),rootView);
    }


}
