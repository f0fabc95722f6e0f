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
     * @param count 指定数据条数
     */
    @Override
    public Observable<List<ProductInfoVO>> getDynamic(long count) {
        // count is passed through unchanged, so zero or negative values reach
        // ShopKtModel.getDynamic without any check here.
        return ShopKtModel.INSTANCE.getDynamic(count);
    }
}
