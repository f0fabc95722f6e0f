/*
 * Shows the WeChat login screen. The agreement text gets two tappable ranges that open web pages.
 * The login button asks the presenter to start a WeChat request only once the agreement box is
 * ticked. The WeChat auth code comes back later as an event and is passed to the presenter's
 * getWeChatInfo. loginSuc, the view callback for a finished login, opens the main screen and
 * closes this one.
 */
package com.pelvebex.wsyt.mvp.ui.activity

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.base.common.base.BaseActivity
import com.base.common.util.LoggerUtils
import com.base.common.util.StringUtils
import com.base.common.util.event.Event
import com.base.common.util.event.EventName
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.utils.ActivityUtils
import com.pelvebex.wsyt.app.utils.CommonToast
import com.pelvebex.wsyt.mvp.contract.LoginContract
import com.pelvebex.wsyt.mvp.model.vo.UserVO
import com.pelvebex.wsyt.mvp.presenter.LoginPresenter

class LoginActivity : BaseActivity<LoginPresenter>(), LoginContract.View {
    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initView(savedInstanceState: Bundle?) {
        val agreement = getString(R.string.txt_agreement)
        val spannableString = SpannableString(agreement)
        // Offsets are character indices into the txt_agreement string, with the end excluded. The
        // first span covers indices 6 to 11 and the second runs from 13 to the end, so a reworded
        // or translated text needs new offsets. A string shorter than 13 characters makes setSpan
        // throw.
        spannableString.setSpan(
            MyCheckTextView("http://www.agreement.example/service.html", getActivity()), 6, 12,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // 设置部分文字点击事件

        spannableString.setSpan(
            MyCheckTextView("http://www.agreement.example/agree.html", getActivity()), 13, agreement.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // 设置部分文字点击事件


        findViewById<TextView>(R.id.tvAgreement).text = spannableString
        // LinkMovementMethod routes touches to the ClickableSpans; without it the spans are drawn
        // but taps do nothing.
        findViewById<TextView>(R.id.tvAgreement).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.btnWeChatLogin).setOnClickListener {
            val cbAgreement = findViewById<CheckBox>(R.id.cbAgreement)
            // The WeChat request is sent only when the agreement box is ticked; otherwise the user
            // gets a toast asking them to agree first.
            if (cbAgreement.isChecked) {
                mPresenter.sendWeChatReq()
            } else {
                CommonToast.showToast(R.string.tip_agree_protocol)
            }
        }
    }

    override fun isDarkMode(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun receiverEvent(event: Event<*>?) {
        LoggerUtils.e("---------" + event?.name)
        if (EventName.WECHAT_AUTH_CODE == event?.name) {
            // The cast expects the event with this name to carry the auth code as a String; any
            // other payload type throws ClassCastException.
            val code = event.data as String
            mPresenter.getWeChatInfo(code)
        }
    }

    override fun loginSuc(user: UserVO?) {
        ActivityUtils.startMain(this)
        finish()
    }

    /**
     * A clickable span that opens its url in the in-app web page through ActivityUtils.startWeb,
     * ignoring empty urls. It draws its text in color_e5420b without an underline.
     */
    class MyCheckTextView(val url: String, val mContext: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (StringUtils.isNotEmpty(url)) {
                ActivityUtils.startWeb(mContext,url)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies the default link colour and underline, so the overrides below must
            // come after it.
            super.updateDrawState(ds)
            ds.color = mContext.resources.getColor(R.color.color_e5420b)
            ds.isUnderlineText = false
        }
    }
}
