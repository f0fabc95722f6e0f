/*
 * Loads the shop categories and a user list through the HomeModel and passes each result straight
 * to its own view setter.
 */
package com.pelvebex.wsyt.mvp.presenter;

import com.base.common.mvp.BasePresenter;
import com.pelvebex.wsyt.app.ErrorHandleSubscriber;
import com.pelvebex.wsyt.mvp.contract.HomeContract;
import com.pelvebex.wsyt.mvp.model.HomeModel;
import com.pelvebex.wsyt.mvp.model.vo.ShopCategoryVO;
import com.pelvebex.wsyt.mvp.model.vo.UserVO;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {


    public HomePresenter(HomeContract.View rootView) {
        super(new HomeModel(),rootView);
    }

    public void getShopCategoryList() {

        // Neither call in this presenter composes a scheduler transformer, unlike the sibling
        // presenters. The view setter runs on the thread the model's observable delivers on.
        mModel.getShopCategoryList().subscribe(new ErrorHandleSubscriber<List<ShopCategoryVO>>() {
            @Override
            public void onResult(List<ShopCategoryVO> shopCategoryVOS) throws Exception {
                mView.setShopCategoryList(shopCategoryVOS);
            }
        });

    }
    /**
     * 获取所有用户
     */
    public void getUsers() {
        // Failures go to ErrorHandleSubscriber, and setAllUserList is then not reached through
        // onResult.
        mModel.getUserList().subscribe(new ErrorHandleSubscriber<List<UserVO>>() {
            @Override
            public void onResult(List<UserVO> userVOS) throws Exception {
                mView.setAllUserList(userVOS);
            }
        });
    }
}
