package com.pelvebex.wsyt.mvp.model;

import com.base.common.mvp.BaseModel;
import com.pelvebex.wsyt.mvp.contract.MineContract;

/**
 * <pre>
 *     desc   : 我的界面 Model 实现类
 * </pre>
 */
public class MineModel extends BaseModel implements MineContract.Model {

}
