/*
 * Starts an authorization request through the WeChatModel singleton. It then exchanges a received
 * code for a user through LoginKtModel and hands that user to the view.
 */
package com.pelvebex.wsyt.mvp.presenter;

import com.base.common.base.BSchedulers;
import com.base.common.mvp.BasePresenter;
import com.pelvebex.wsyt.app.ErrorHandleSubscriber;
import com.pelvebex.wsyt.mvp.contract.LoginContract;
import com.pelvebex.wsyt.mvp.model.LoginModel;
import com.pelvebex.wsyt.mvp.model.kt.LoginKtModel;
import com.pelvebex.wsyt.mvp.model.kt.WeChatModel;
import com.pelvebex.wsyt.mvp.model.vo.UserVO;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {



    public LoginPresenter(LoginContract.View rootView) {
        super(new LoginModel(),rootView);
    }

    public void sendWeChatReq() {
        mView.showLoading();
        boolean isSend = WeChatModel.INSTANCE.sendAuth();
        // Loading is shown before the request. It stays visible only when sendAuth reports that
        // the request went out; otherwise it is hidden at once.
        if(!isSend)
            mView.hideLoading();
    }

    public void getWeChatInfo(String code) {
        LoginKtModel.INSTANCE.loginByWeChat(code)
                .compose(BSchedulers.io2main()).subscribe(new ErrorHandleSubscriber<UserVO>() {
            @Override
            public void onResult(UserVO userVO) throws Exception {
                mView.loginSuc(userVO);
            }
        });
    }
}
