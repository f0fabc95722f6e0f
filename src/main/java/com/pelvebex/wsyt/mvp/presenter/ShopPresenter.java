package com.pelvebex.wsyt.mvp.presenter;

import cn.leancloud.AVQuery;
import cn.leancloud.AVUser;

import com.base.common.base.BSchedulers;
import com.base.common.mvp.BasePresenter;
import com.base.common.util.StringUtils;
import com.pelvebex.wsyt.app.ErrorHandleSubscriber;
import com.pelvebex.wsyt.app.utils.ConvertUtils;
import com.pelvebex.wsyt.mvp.contract.ShopContract;
import com.pelvebex.wsyt.mvp.model.ShopModel;
import com.pelvebex.wsyt.mvp.model.entity.FollowerEntity;
import com.pelvebex.wsyt.mvp.model.kt.FollowKtModel;
import com.pelvebex.wsyt.mvp.model.vo.UserVO;

public class ShopPresenter extends BasePresenter<ShopContract.Model, ShopContract.View> {


    public ShopPresenter(ShopContract.View rootView) {
        super(new ShopModel(),rootView);
    }

    /**
     * 按 objectId 从云端获取商家
     */
    public void getUser(String userObjId) {
        if (StringUtils.isEmpty(userObjId)) {
            return;
        }
        AVQuery<AVUser> query = AVUser.getQuery();
        query.whereEqualTo("objectId", userObjId);
        query.findInBackground().map(users -> ConvertUtils.INSTANCE.convertUser(users.get(0)))
                .compose(BSchedulers.io2main()).subscribe(new ErrorHandleSubscriber<UserVO>() {
            @Override
            public void onResult(UserVO userVO) throws Exception {
                mView.setShopUser(userVO);
            }
        });
    }

    /**
     * 当前用户是否已关注该商家
     */
    public void isFollowUser(String userObjId) {
        if (StringUtils.isEmpty(userObjId)) {
            return;
        }
        FollowKtModel.INSTANCE.getFollowById(userObjId).compose(BSchedulers.io2main()).subscribe(new ErrorHandleSubscriber<FollowerEntity>() {
            @Override
            public void onResult(FollowerEntity entity) throws Exception {
                mView.setFollowState(StringUtils.isNotEmpty(entity.getFollowObjectId()));
            }
        });
    }

    /**
     * 切换关注状态：已关注则取消，否则关注；view 收到切换后的状态
     */
    public void followUser(String userObjId) {
        if (StringUtils.isEmpty(userObjId)) {
            return;
        }
        FollowKtModel.INSTANCE.getFollowById(userObjId).flatMap(entity -> {
            if (StringUtils.isNotEmpty(entity.getFollowObjectId()))
                return mModel.unfollowUser(userObjId).map(jsonObject -> false);
            else
                return mModel.followUser(userObjId).map(jsonObject -> true);
        }).compose(BSchedulers.io2main()).subscribe(new ErrorHandleSubscriber<Boolean>() {
            @Override
            public void onResult(Boolean followed) throws Exception {
                mView.setFollowState(followed);
            }
        });
    }
}
