/*
 * The model provides Observables of HomeBannerVo banners, auto-poll users and a plain user list.
 * The view has one setter for each of these lists.
 */
package com.pelvebex.wsyt.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.pelvebex.wsyt.mvp.model.vo.HomeBannerVo;
import com.pelvebex.wsyt.mvp.model.vo.UserVO;

import io.reactivex.Observable;

import java.util.List;

public interface HomeTabContract {
    interface Model extends IModel {
        /**
         * The meaning and accepted values of type are left to the implementing model.
         */
        Observable<List<HomeBannerVo>> getBannerList(int type);

        Observable<List<UserVO>> getAutoPollUsers();

        Observable<List<UserVO>> getUserList();
    }

    interface View extends IView {
        void setBannerList(List<HomeBannerVo> list);

        void setAutoPollUsers(List<UserVO> list);

        void setUsers(List<UserVO> list);
    }

}
