package com.pelvebex.wsyt.mvp.model.vo

/**
 * The token and the user info of one WeChat authorisation, as WeChatModel.getWeChatInfo joins them.
 */
class WeChatLoginVO {
    var weChatTokenVO: WeChatTokenVO? = null
    var weChatInfoVO: WeChatInfoVO? = null
}
