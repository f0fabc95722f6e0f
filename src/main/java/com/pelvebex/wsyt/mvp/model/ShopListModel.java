package com.pelvebex.wsyt.mvp.model;

import com.base.common.mvp.BaseModel;
import com.pelvebex.wsyt.mvp.contract.ShopListContract;
import com.pelvebex.wsyt.mvp.model.kt.ShopKtModel;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;

import io.reactivex.Observable;

import java.util.List;

/**
 * <pre>
 *     desc   : 店铺商品列表界面 Model 实现类
 * </pre>
 */
public class ShopListModel extends BaseModel implements ShopListContract.Model {

    /**
     * 搜索店铺商品列表
     * @param keyword       搜索关键词
     * @param tabSelect     商品列表类型
     * @param lastId        最后一条数据 ID
     * @param shop_id       店铺 ID
     */
    @Override
    public Observable<List<ProductInfoVO>> getShopInfo(String shop_id, String keyword, long lastId, int tabSelect) {
        // order is assigned in every branch, and the default branch makes that true for any
        // tabSelect value.
        String order;
        // 1：视频，2：多图，其余：全部（最新）
        switch (tabSelect) {
            case 1:
                order = "video";
                break;
            case 2:
                order = "img";
                break;
            // Tab 0 and any unknown index, such as 5 or -1, fall back to "new", the same order
            // BatchShareModel always uses.
            case 0:
            default:
                order = "new";
                break;
        }
        // keyword is accepted but not forwarded; only shop_id, order and lastId reach
        // queryShopList.
        return ShopKtModel.INSTANCE.queryShopList(shop_id, order, lastId);
    }
}
