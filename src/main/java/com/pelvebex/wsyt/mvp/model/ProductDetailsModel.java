package com.pelvebex.wsyt.mvp.model;

import com.base.common.mvp.BaseModel;
import com.pelvebex.wsyt.mvp.contract.ProductDetailsContract;

/**
 * <pre>
 *     desc   : 商品详情界面 Model 实现类
 * </pre>
 */
public class ProductDetailsModel extends BaseModel implements ProductDetailsContract.Model {

}
