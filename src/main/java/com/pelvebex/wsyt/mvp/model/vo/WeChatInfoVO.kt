package com.pelvebex.wsyt.mvp.model.vo

/**
 * Reply of WeChat's sns/userinfo; the names are the API's JSON names.
 */
class WeChatInfoVO {
    var openid: String? = null
    var unionid: String? = null
    var nickname: String? = null
    var headimgurl: String? = null
    var sex: Int = 0
}
