package com.pelvebex.wsyt.mvp.model;

import com.base.common.mvp.BaseModel;
import com.pelvebex.wsyt.mvp.contract.ForwardProductContract;

/**
 * <pre>
 *     desc   : 批量转发商品界面 Model 实现类
 * </pre>
 */
public class ForwardProductModel extends BaseModel implements ForwardProductContract.Model {

}
