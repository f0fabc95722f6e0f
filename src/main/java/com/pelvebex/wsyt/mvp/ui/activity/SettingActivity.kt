/*
 * Runs the settings screen. It shows how many entries sit in the temporary file directory used for
 * multi-image sharing and lets the user clear them, after which the count is read again. It also
 * logs the user out by calling the presenter and opening the login screen.
 */
package com.pelvebex.wsyt.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import com.base.common.base.BaseActivity
import com.sch.share.WXShareMultiImageHelper
import com.sch.share.manager.FileManager
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.mvp.contract.SettingContract
import com.pelvebex.wsyt.mvp.presenter.SettingPresenter
import kotlinx.android.synthetic.main.activity_setting.*
import java.io.File

class SettingActivity : BaseActivity<SettingPresenter>(), SettingContract.View {

    override fun initView(savedInstanceState: Bundle?) {
        initPic()
        conLayoutClearPicture.setOnClickListener {
            // Recounting right after clearing keeps the label in step with what is left in the
            // directory.
            WXShareMultiImageHelper.clearTmpFile(this)
            initPic()
        }

        //退出登录
        tvLoginOut.setOnClickListener {
            mPresenter.loginOut()
            // The login screen is started and this screen finished, so going back from login does
            // not return to settings.
            val intent = Intent(activity, LoginActivity::class.java)
            startActivity(intent)
            activity?.finish()
        }
    }

    fun initPic() {
        val files = File(FileManager.getTmpFileDir(context)).listFiles()
        // The count is the number of entries listFiles returns for the temp directory, formatted
        // into the text_clear_picture_num string.
        tvPictureNum.text = getString(R.string.text_clear_picture_num, files!!.size.toString())
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun createPresenter(): SettingPresenter {
        return SettingPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

}
