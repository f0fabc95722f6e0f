package com.pelvebex.wsyt.mvp.model;

import com.base.common.mvp.BaseModel;
import com.pelvebex.wsyt.mvp.contract.DynamicContract;
import com.pelvebex.wsyt.mvp.model.kt.ShopKtModel;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;

import io.reactivex.Observable;

import java.util.List;

/**
 * <pre>
 *     desc   : 最新动态界面 Model 实现类
 * </pre>
 */
public class DynamicModel extends BaseModel implements DynamicContract.Model {

    /**
     * 最新动态
     * @param timeStamp 上一页最后一条的时间戳，0 为第一页
     */
    @Override
    public Observable<List<ProductInfoVO>> getDynamic(long timeStamp) {
        // timeStamp is passed through unchanged, so zero or negative values reach
        // ShopKtModel.getDynamic without any check here.
        return ShopKtModel.INSTANCE.getDynamic(timeStamp);
    }
}
