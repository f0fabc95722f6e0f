/*
 * Handles WeChat login. sendAuth asks the installed WeChat app for authorization. getWeChatInfo
 * exchanges the returned code for a token and then fetches the user profile, storing both replies
 * in one WeChatLoginVO.
 */
package com.pelvebex.wsyt.mvp.model.kt

import com.base.common.util.StringUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.pelvebex.wsyt.app.ApiService
import com.pelvebex.wsyt.app.App
import com.pelvebex.wsyt.app.RetrofitProvider
import com.pelvebex.wsyt.app.constant.AppConstant
import com.pelvebex.wsyt.app.utils.CommonToast
import com.pelvebex.wsyt.app.utils.CommonUtils
import com.pelvebex.wsyt.mvp.model.vo.WeChatInfoVO
import com.pelvebex.wsyt.mvp.model.vo.WeChatLoginVO
import io.reactivex.Observable

object WeChatModel {
    fun getWeChatInfo(code: String): Observable<WeChatLoginVO> {

        val apiService = RetrofitProvider.create().create(ApiService::class.java)
        val url = StringUtils.format(AppConstant.WXConstant.GET_WECHAT_TOKEN,
                AppConstant.WXConstant.APP_ID, AppConstant.WXConstant.APP_SECRET, code)
        val weChatLoginVO = WeChatLoginVO()
        // The profile request can start only after the token reply arrives, because its URL needs
        // access_token and openid. Both steps fill the single WeChatLoginVO created above.
        return apiService.getWeChatToken(url).flatMap { weChatTokenVO ->
            weChatLoginVO.weChatTokenVO = weChatTokenVO
            val url2 = StringUtils.format(AppConstant.WXConstant.GET_WECHAT_USER_INFO, weChatTokenVO.access_token, weChatTokenVO.openid)
            apiService.getWeChatInfo(url2)
        }.map { weChatInfoVO: WeChatInfoVO ->
            weChatLoginVO.weChatInfoVO = weChatInfoVO
            weChatLoginVO
        }
    }

    /**
     * 微信登录
     */
    fun sendAuth(): Boolean {
        // Returns true only once the request is handed to the SDK. A missing app or a
        // SecurityException shows a toast and returns false.
        if (CommonUtils.isWeixinAvilible(App.getContext())) {
            try {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_demo_test"
                App.getApi().sendReq(req)
                return true
            } catch (e: SecurityException) {
                e.printStackTrace()
                CommonToast.showToast("权限不足,无法授权！")
            }
        } else {
            CommonToast.showToast("请先安装微信客户端！")
        }
        return false
    }
}
