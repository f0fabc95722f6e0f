package com.pelvebex.wsyt.mvp.model;

import com.base.common.mvp.BaseModel;
import com.pelvebex.wsyt.mvp.contract.BrowseProductContract;

/**
 * <pre>
 *     desc   : 批量移除浏览记录界面 Model 实现类
 * </pre>
 */
public class BrowseProductModel extends BaseModel implements BrowseProductContract.Model {

}
