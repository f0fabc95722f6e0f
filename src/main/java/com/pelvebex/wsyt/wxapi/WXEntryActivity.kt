package com.pelvebex.wsyt.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.base.common.util.event.Event
import com.base.common.util.event.EventBusUtil
import com.base.common.util.event.EventName
import com.pelvebex.wsyt.app.App
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信回调：授权成功时把 code 通过事件总线交给登录页，然后关闭
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        // An intent the SDK does not accept brings no callback, so close right away.
        if (!App.getApi().handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusUtil.post(Event(EventName.WECHAT_AUTH_CODE, resp.code))
        }
        finish()
    }
}
