/*
 * Shows the current user's profile for editing and lets them pick a new avatar. initView fills the
 * avatar and text fields from DataUtils.getCurrentUser. When the user is null, the fields are
 * given null. Tapping the avatar frame opens a single-image gallery picker, and the chosen image
 * is drawn as a circle in the avatar view.
 */
package com.pelvebex.wsyt.mvp.ui.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.base.common.base.BaseActivity
import com.base.common.base.GlideManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.GlideEngine
import com.pelvebex.wsyt.app.utils.DataUtils
import com.pelvebex.wsyt.mvp.contract.UserInfoContract
import com.pelvebex.wsyt.mvp.presenter.EditUserInfoPresenter

/**
 * 描述：修改个人信息
 */
class EditUserInfoActivity : BaseActivity<EditUserInfoPresenter>(), UserInfoContract.View {
    override fun initView(savedInstanceState: Bundle?) {
        val currentUser= DataUtils.getCurrentUser()
        // The avatar falls back from the user's own avatar, to the user icon, to the WeChat icon;
        // the first non-null one is used.
        GlideManager.loaderHeadImg(getActivity(),findViewById<ImageView>(R.id.ivHead),currentUser?.myAvatarIcon?:currentUser?.userIcon?:currentUser?.wechatIcon)
        findViewById<EditText>(R.id.tvNickName).setText(currentUser?.nickName)

        findViewById<EditText>(R.id.tvQQ).setText(currentUser?.myQQNum)
        findViewById<EditText>(R.id.tvWechatNo).setText(currentUser?.myWechatNum)
        // Shows the user's own phone number, or the account phone number if that is null.
        findViewById<EditText>(R.id.tvPhone).setText(currentUser?.myPhoneNum?:currentUser?.phoneNumber)

    }

    override fun initListener() {
       findViewById<FrameLayout>(R.id.flHead).setOnClickListener {
           getPicture()
       }
    }

    private fun getPicture(){
        PictureSelector.create(this)         //Activity or Fragment
                .openGallery(PictureMimeType.ofImage())             // 要加载的资源类型
                .maxSelectNum(1)//最多选择几张
                .imageEngine(GlideEngine.createGlideEngine())
                .isNotPreviewDownload(false)                // 预览图片长按是否可以下载
                .forResult(object :OnResultCallbackListener<LocalMedia>{
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        val localMedia = result?.get(0)
                        // Only the on-screen avatar changes here; the picked file's local path is
                        // loaded straight into the view.
                        GlideManager.loaderCircle(getActivity(),findViewById<ImageView>(R.id.ivHead),localMedia?.path)
                    }

                    override fun onCancel() {

                    }

                })
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun createPresenter(): EditUserInfoPresenter {
        return EditUserInfoPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_user_info
    }
}
