/*
 * Handles sign-in. token reads the album API token on each subscription. loginByWeChat turns a
 * WeChat code into a LeanCloud user through WeChatModel and authData, then saves the WeChat
 * nickname and avatar onto it. loginOut ends the SDK session and clears DataUtils.userObjectId.
 */
package com.pelvebex.wsyt.mvp.model.kt

import cn.leancloud.AVObject
import cn.leancloud.AVUser
import com.base.common.http.ServerException
import com.pelvebex.wsyt.app.CommonQuery
import com.pelvebex.wsyt.app.constant.ME_APPTOKEN
import com.pelvebex.wsyt.app.utils.ConvertUtils
import com.pelvebex.wsyt.app.utils.DataUtils
import com.pelvebex.wsyt.mvp.model.vo.UserVO
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

object LoginKtModel {

    /**
     * 相册接口 token，每次订阅都从云端表 Me_AppToken 读取；在 io 线程交出(之后的相册请求不在主线程)
     */
    val token: Observable<String>
        get() = CommonQuery.getQuery<AVObject>(ME_APPTOKEN).findInBackground().map {
            // Only the first row counts; an empty table becomes a ServerException with code "-1",
            // delivered as onError.
            it.firstOrNull()?.getString("token") ?: throw ServerException("-1", "token 获取失败")
        }.observeOn(Schedulers.io())

    /**
     * 微信登录: code -> 微信 token + 用户信息 -> LeanCloud authData 登录 -> 更新昵称头像
     */
    fun loginByWeChat(code: String): Observable<UserVO> {
        return WeChatModel.getWeChatInfo(code).flatMap { login ->
            val openid = login.weChatTokenVO?.openid
            val accessToken = login.weChatTokenVO?.access_token
            val info = login.weChatInfoVO
            // Throwing inside flatMap turns into onError, so no LeanCloud login is tried without
            // both values.
            if (openid == null || accessToken == null) {
                throw ServerException("-1", "微信授权失败")
            }
            val authData = hashMapOf<String, Any>(
                    "openid" to openid,
                    "access_token" to accessToken,
                    "expires_in" to login.weChatTokenVO!!.expires_in)
            AVUser.loginWithAuthData(authData, "weixin").flatMap { user ->
                info?.nickname?.let { user.put("nickName", it) }
                info?.headimgurl?.let { user.put("userIcon", it) }
                user.saveInBackground().map { user }
            }
        }.map { ConvertUtils.loginUser(it)!! }
    }

    /**
     * 退出登录
     */
    fun loginOut() {
        AVUser.logOut()
        DataUtils.userObjectId = null
    }
}
