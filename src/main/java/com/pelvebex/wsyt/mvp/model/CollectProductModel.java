package com.pelvebex.wsyt.mvp.model;

import com.base.common.mvp.BaseModel;
import com.pelvebex.wsyt.mvp.contract.CollectProductContract;

/**
 * <pre>
 *     desc   : 收藏商品界面 Model 实现类
 * </pre>
 */
public class CollectProductModel extends BaseModel implements CollectProductContract.Model {

}
