package com.pelvebex.wsyt.mvp.model;

import com.base.common.mvp.BaseModel;
import com.pelvebex.wsyt.mvp.contract.BatchShareContract;
import com.pelvebex.wsyt.mvp.model.kt.ShopKtModel;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;

import io.reactivex.Observable;

import java.util.List;

/**
 * <pre>
 *     desc   : 商家批量分享界面 Model 实现类
 * </pre>
 */
public class BatchShareModel extends BaseModel implements BatchShareContract.Model {

    /**
     * 获取店铺信息，商品列表
     * @param keyword       搜索关键词
     * @param lastId        最后一条数据 ID
     * @param shop_id       店铺 ID
     */
    @Override
    public Observable<List<ProductInfoVO>> getShopInfo(String shop_id, String keyword, long lastId) {
        // 按最新排序，不使用关键词
        return ShopKtModel.INSTANCE.queryShopList(shop_id, "new", lastId);

    }
}
