package com.pelvebex.wsyt.mvp.model;

import com.base.common.mvp.BaseModel;
import com.pelvebex.wsyt.mvp.contract.UserInfoContract;

/**
 * <pre>
 *     desc   : 用户信息界面 Model 实现类
 * </pre>
 */
public class UserInfoModel extends BaseModel implements UserInfoContract.Model {

}
