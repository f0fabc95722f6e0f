/*
 * Gives the main screen the current user's follow list by returning FollowKtModel's Observable as
 * is; FollowModel.getFollowList makes the same call.
 */
package com.pelvebex.wsyt.mvp.model;

import com.base.common.mvp.BaseModel;
import com.pelvebex.wsyt.mvp.contract.MainContract;
import com.pelvebex.wsyt.mvp.model.kt.FollowKtModel;
import com.pelvebex.wsyt.mvp.model.vo.UserVO;

import io.reactivex.Observable;

import java.util.List;

/**
 * <pre>
 *     desc   : 主界面 Model 实现类
 * </pre>
 */
public class MainModel extends BaseModel implements MainContract.Model {

    /**
     * 获取当前用户关注列表
     */
    @Override
    public Observable<List<UserVO>> getFollow() {
        return FollowKtModel.INSTANCE.getCurrentUserFollowList();
    }
}
