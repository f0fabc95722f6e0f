/*
 * Supplies the follow/fan list screen by handing each call straight to a Kotlin singleton: the
 * follow list and follow/unfollow actions go to FollowKtModel, and recommendations go to
 * HomeShopListModel. No state is kept here, and each method returns the upstream Observable
 * unchanged, so any scheduling or error handling is left to the upstream and the subscriber.
 */
package com.pelvebex.wsyt.mvp.model;

import com.alibaba.fastjson.JSONObject;
import com.base.common.mvp.BaseModel;
import com.pelvebex.wsyt.mvp.contract.FollowContract;
import com.pelvebex.wsyt.mvp.model.kt.FollowKtModel;
import com.pelvebex.wsyt.mvp.model.kt.HomeShopListModel;
import com.pelvebex.wsyt.mvp.model.vo.UserVO;

import io.reactivex.Observable;

import java.util.List;

/**
 * <pre>
 *     desc   : 关注/粉丝列表界面 Model 实现类
 * </pre>
 */
public class FollowModel extends BaseModel implements FollowContract.Model {

    /**
     * 获取当前用户关注列表
     */
    @Override
    public Observable<List<UserVO>> getFollowList() {
        return FollowKtModel.INSTANCE.getCurrentUserFollowList();
    }

    /**
     * 获取推荐关注列表
     */
    @Override
    public Observable<List<UserVO>> getRecommendList() {
        // Recommendations come from the home-list singleton rather than FollowKtModel.
        return HomeShopListModel.INSTANCE.getRecommandUser();
    }

    /**
     * 关注用户
     *
     * @param userId 用户 ID
     */
    @Override
    public Observable<JSONObject> followUser(String userId) {
        // The userId is forwarded without checks, so a null or empty id reaches FollowKtModel as
        // given.
        return FollowKtModel.INSTANCE.followUser(userId);
    }

    @Override
    public Observable<JSONObject> unfollowUser(String userId) {
        // Uses unFollowUser on the same singleton that followUser calls, and returns its
        // JSONObject Observable as is.
        return FollowKtModel.INSTANCE.unFollowUser(userId);
    }
}
