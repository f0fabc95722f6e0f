/*
 * The model exposes follow and unfollow calls, keyed by a user id string, that each emit a
 * fastjson JSONObject, plus Observables of recommended and followed UserVO lists. The view has a
 * setter for each list and a no-argument followAll hook.
 */
package com.pelvebex.wsyt.mvp.contract;

import com.alibaba.fastjson.JSONObject;
import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.pelvebex.wsyt.mvp.model.vo.UserVO;

import io.reactivex.Observable;

import java.util.List;

public interface FollowContract {
    interface Model extends IModel {
        Observable<JSONObject> followUser(String userId);

        Observable<JSONObject> unfollowUser(String userId);

        Observable<List<UserVO>> getRecommendList();

        Observable<List<UserVO>> getFollowList();
    }

    interface View extends IView {
        void followAll();

        void setRecommendUser(List<UserVO> list);

        void setFollowUser(List<UserVO> list);
    }

}
