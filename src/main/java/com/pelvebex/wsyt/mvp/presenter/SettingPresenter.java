package com.pelvebex.wsyt.mvp.presenter;

import com.base.common.mvp.BasePresenter;
import com.pelvebex.wsyt.mvp.contract.SettingContract;
import com.pelvebex.wsyt.mvp.model.SettingModel;
import com.pelvebex.wsyt.mvp.model.kt.LoginKtModel;

public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {


    public SettingPresenter(SettingContract.View rootView) {
        super(new SettingModel(),rootView);
    }

    /**
     * 退出登录
     */
    public void loginOut() {
        LoginKtModel.INSTANCE.loginOut();
    }
}
