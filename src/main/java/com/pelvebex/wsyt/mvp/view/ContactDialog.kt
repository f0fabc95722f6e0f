package com.pelvebex.wsyt.mvp.view

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView
import com.pelvebex.wsyt.R

/**
 * 商家联系方式弹窗：微信、QQ、电话
 */
class ContactDialog(context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_contact)
        findViewById<TextView>(R.id.tvContactClose).setOnClickListener { dismiss() }
    }

    fun setWechat(wechat: String?) = setRow(R.id.tvContactWechat, R.string.text_contact_wechat, wechat)

    fun setQQ(qq: String?) = setRow(R.id.tvContactQQ, R.string.text_contact_qq, qq)

    fun setPhone(phone: String?) = setRow(R.id.tvContactPhone, R.string.text_contact_phone, phone)

    private fun setRow(viewId: Int, label: Int, value: String?) {
        findViewById<TextView>(viewId).text = context.getString(label, value.orEmpty())
    }
}
