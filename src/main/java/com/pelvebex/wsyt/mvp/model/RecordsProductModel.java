package com.pelvebex.wsyt.mvp.model;

import com.base.common.mvp.BaseModel;
import com.pelvebex.wsyt.mvp.contract.RecordsProductContract;

/**
 * <pre>
 *     desc   : 分享记录界面 Model 实现类
 * </pre>
 */
public class RecordsProductModel extends BaseModel implements RecordsProductContract.Model {

}
