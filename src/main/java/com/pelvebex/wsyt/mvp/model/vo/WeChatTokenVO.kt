package com.pelvebex.wsyt.mvp.model.vo

/**
 * Reply of WeChat's sns/oauth2/access_token; the names are the API's JSON names.
 */
class WeChatTokenVO {
    var access_token: String? = null
    var expires_in: Long = 0
    var refresh_token: String? = null
    var openid: String? = null
    var scope: String? = null
    var unionid: String? = null
}
