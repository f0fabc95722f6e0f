/*
 * Binds the mine contract to a MineModel and forwards logout to the LoginKtModel singleton.
 */
package com.pelvebex.wsyt.mvp.presenter;

import com.base.common.mvp.BasePresenter;
import com.pelvebex.wsyt.mvp.contract.MineContract;
import com.pelvebex.wsyt.mvp.model.MineModel;
import com.pelvebex.wsyt.mvp.model.kt.LoginKtModel;

public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {


    public MinePresenter(MineContract.View rootView) {
        super(new MineModel(),rootView);
    }

    /**
     * 退出登录
     */
    public void loginOut() {
        // Nothing is returned or passed to the view after this call.
        LoginKtModel.INSTANCE.loginOut();
    }
}
