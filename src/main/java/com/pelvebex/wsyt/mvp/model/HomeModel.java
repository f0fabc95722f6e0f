/*
 * Feeds the home screen two lists, VIP-keyed users and shop categories, each by returning a Kotlin
 * singleton's Observable unchanged. No state is kept, so the two calls may run in any order.
 */
package com.pelvebex.wsyt.mvp.model;

import com.base.common.mvp.BaseModel;
import com.pelvebex.wsyt.app.constant.TableNameKt;
import com.pelvebex.wsyt.mvp.contract.HomeContract;
import com.pelvebex.wsyt.mvp.model.kt.HomeShopListModel;
import com.pelvebex.wsyt.mvp.model.kt.ShopCategoryModel;
import com.pelvebex.wsyt.mvp.model.vo.ShopCategoryVO;
import com.pelvebex.wsyt.mvp.model.vo.UserVO;

import io.reactivex.Observable;

import java.util.List;

/**
 * <pre>
 *     desc   : 首页 Model 实现类
 * </pre>
 */
public class HomeModel extends BaseModel implements HomeContract.Model {

    /**
     * 获取首页用户列表(vip)
     */
    @Override
    public Observable<List<UserVO>> getUserList() {
        // The VIP_LEVEL_KEY argument decides which user list the shared getUserList call returns.
        return HomeShopListModel.INSTANCE.getUserList(TableNameKt.VIP_LEVEL_KEY);

    }

    /**
     * 获取首页店铺分类列表
     */
    @Override
    public Observable<List<ShopCategoryVO>> getShopCategoryList() {
        return ShopCategoryModel.INSTANCE.getShopCategoryList();
    }
}
