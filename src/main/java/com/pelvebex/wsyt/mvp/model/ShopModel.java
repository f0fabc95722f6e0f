/*
 * Gives the personal home page follow and unfollow actions, each forwarding the user id to
 * FollowKtModel and returning its JSONObject Observable unchanged; FollowModel has the same two
 * methods over the same calls.
 */
package com.pelvebex.wsyt.mvp.model;

import com.alibaba.fastjson.JSONObject;
import com.base.common.mvp.BaseModel;
import com.pelvebex.wsyt.mvp.contract.ShopContract;
import com.pelvebex.wsyt.mvp.model.kt.FollowKtModel;

import io.reactivex.Observable;

/**
 * <pre>
 *     desc   : 个人主页界面 Model 实现类
 * </pre>
 */
public class ShopModel extends BaseModel implements ShopContract.Model {

    @Override
    public Observable<JSONObject> followUser(String userId) {
        return FollowKtModel.INSTANCE.followUser(userId);
    }

    @Override
    public Observable<JSONObject> unfollowUser(String userId) {
        return FollowKtModel.INSTANCE.unFollowUser(userId);
    }
}
