/*
 * The model declares follow and unfollow calls, keyed by a user id string, that emit a fastjson
 * JSONObject. The view takes a UserVO through setShopUser and a boolean follow state.
 */
package com.pelvebex.wsyt.mvp.contract;

import com.alibaba.fastjson.JSONObject;
import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.pelvebex.wsyt.mvp.model.vo.UserVO;

import io.reactivex.Observable;

public interface ShopContract {
    interface Model extends IModel {
        Observable<JSONObject> followUser(String userId);

        Observable<JSONObject> unfollowUser(String userId);
    }

    interface View extends IView {
        void setShopUser(UserVO user);

        void setFollowState(boolean followed);
    }

}
