/*
 * Serves the merchant home tab with two user lists and a banner list, each delegated unchanged to
 * a Kotlin singleton. Both user lists come from the same HomeShopListModel.getUserList call and
 * differ only in the key constant passed, so that argument alone decides which list is returned.
 */
package com.pelvebex.wsyt.mvp.model;

import com.base.common.mvp.BaseModel;
import com.pelvebex.wsyt.app.constant.TableNameKt;
import com.pelvebex.wsyt.mvp.contract.HomeTabContract;
import com.pelvebex.wsyt.mvp.model.kt.HomeShopListModel;
import com.pelvebex.wsyt.mvp.model.kt.ImageModel;
import com.pelvebex.wsyt.mvp.model.vo.HomeBannerVo;
import com.pelvebex.wsyt.mvp.model.vo.UserVO;

import io.reactivex.Observable;

import java.util.List;

/**
 * <pre>
 *     desc   : 商家首页页界面 Model 实现类
 * </pre>
 */
public class HomeTabModel extends BaseModel implements HomeTabContract.Model {

    /**
     * 获取首页用户列表(vip)
     */
    @Override
    public Observable<List<UserVO>> getUserList() {
        return HomeShopListModel.INSTANCE.getUserList(TableNameKt.VIP_LEVEL_KEY);
    }

    /**
     * 获取首页自动轮播用户列表
     */
    @Override
    public Observable<List<UserVO>> getAutoPollUsers() {
        // The only difference from getUserList above is CREATE_TIME_KEY in place of VIP_LEVEL_KEY.
        return HomeShopListModel.INSTANCE.getUserList(TableNameKt.CREATE_TIME_KEY);
    }

    /**
     * 获取轮播图
     * @param imageType 图片类型
     */
    @Override
    public Observable<List<HomeBannerVo>> getBannerList(int imageType) {
        // imageType is passed through with no range check, so any int reaches ImageModel.
        return ImageModel.INSTANCE.getBannerList(imageType);
    }
}
