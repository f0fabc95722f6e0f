package com.pelvebex.wsyt.mvp.model;

import com.base.common.mvp.BaseModel;
import com.pelvebex.wsyt.mvp.contract.LoginContract;

/**
 * <pre>
 *     desc   : 登录界面 Model 实现类
 * </pre>
 */
public class LoginModel extends BaseModel implements LoginContract.Model {

}
