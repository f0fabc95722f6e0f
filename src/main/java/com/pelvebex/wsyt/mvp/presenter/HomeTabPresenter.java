/*
 * Loads three independent data sets, each from HomeTabModel: a user list, banners of a given type,
 * and the auto-poll users. Each is composed with io2main and delivered to its own view setter. The
 * calls share no state and may be issued in any order.
 */
package com.pelvebex.wsyt.mvp.presenter;

import com.base.common.base.BSchedulers;
import com.base.common.mvp.BasePresenter;
import com.pelvebex.wsyt.app.ErrorHandleSubscriber;
import com.pelvebex.wsyt.mvp.contract.HomeTabContract;
import com.pelvebex.wsyt.mvp.model.HomeTabModel;
import com.pelvebex.wsyt.mvp.model.vo.HomeBannerVo;
import com.pelvebex.wsyt.mvp.model.vo.UserVO;

import java.util.List;

public class HomeTabPresenter extends BasePresenter<HomeTabContract.Model, HomeTabContract.View> {



    public HomeTabPresenter(HomeTabContract.View rootView) {
        super(new HomeTabModel(),rootView);
    }

    public void getUser() {

        mModel.getUserList().compose(BSchedulers.io2main()).subscribe(new ErrorHandleSubscriber<List<UserVO>>() {
            @Override
            public void onResult(List<UserVO> userVOS) throws Exception {
                mView.setUsers(userVOS);
            }
        });

    }

    public void getBanners(int type) {

        // The type is passed to the model unchanged. The view gets whatever list that query
        // returns, including an empty one.
        mModel.getBannerList(type).compose(BSchedulers.io2main()).subscribe(
                new ErrorHandleSubscriber<List<HomeBannerVo>>() {
                    @Override
                    public void onResult(List<HomeBannerVo> homeBannerVos) throws Exception {
                        mView.setBannerList(homeBannerVos);
                    }
                }
        );

    }

    public void getAutoPollUsers() {

        // This uses its own model query and view setter, separate from getUser, so the view
        // receives the two user lists through different methods.
        mModel.getAutoPollUsers().compose(BSchedulers.io2main()).subscribe(new ErrorHandleSubscriber<List<UserVO>>() {
            @Override
            public void onResult(List<UserVO> userVOS) throws Exception {
                mView.setAutoPollUsers(userVOS);
            }
        });

    }
}
