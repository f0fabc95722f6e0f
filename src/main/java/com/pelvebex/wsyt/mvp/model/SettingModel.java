package com.pelvebex.wsyt.mvp.model;

import com.base.common.mvp.BaseModel;
import com.pelvebex.wsyt.mvp.contract.SettingContract;

/**
 * <pre>
 *     desc   : 设置界面 Model 实现类
 * </pre>
 */
public class SettingModel extends BaseModel implements SettingContract.Model {

}
