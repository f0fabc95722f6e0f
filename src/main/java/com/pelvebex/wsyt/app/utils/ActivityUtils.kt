/*
 * Navigation helpers that build an intent for a screen, attach its arguments as extras and start
 * it from the given context. Product and user objects are turned into JSON strings with GsonUtils,
 * so the receiving screen has to parse them back into the same types. Simpler values go in as
 * plain extras under literal string keys, which must match the keys the receiver reads. The two
 * startPicture overloads open the picture library's full-screen preview instead, with images
 * loaded through Glide.
 */
package com.pelvebex.wsyt.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.base.common.util.GsonUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.GlideEngine
import com.pelvebex.wsyt.app.constant.AppConstant
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO
import com.pelvebex.wsyt.mvp.model.vo.UserVO
import com.pelvebex.wsyt.mvp.ui.activity.BatchShareActivity
import com.pelvebex.wsyt.mvp.ui.activity.ChangeThemeActivity
import com.pelvebex.wsyt.mvp.ui.activity.LoginActivity
import com.pelvebex.wsyt.mvp.ui.activity.MainActivity
import com.pelvebex.wsyt.mvp.ui.activity.RecordsProductActivity
import com.pelvebex.wsyt.mvp.ui.activity.SearchProductActivity
import com.pelvebex.wsyt.mvp.ui.activity.SettingActivity
import com.pelvebex.wsyt.mvp.ui.activity.ShareProductActivity
import com.pelvebex.wsyt.mvp.ui.activity.ShopActivity

object ActivityUtils {

    fun startShareProduct(context: Context?, productInfoVO: ProductInfoVO) {
        val intent = Intent(context, ShareProductActivity::class.java)
        // The product goes in as a JSON string, not as a Parcelable, under
        // AppConstant.INTENT_PRODUCT_INFO.
        intent.putExtra(AppConstant.INTENT_PRODUCT_INFO, GsonUtils.toJson(productInfoVO))
        context?.startActivity(intent)
    }

    fun startShop(context: Context?, userObjId: String?) {
        val intent = Intent(context, ShopActivity::class.java)
        // A null userObjId is still put under "userObjId", so the receiver finds the key but reads
        // a null value.
        intent.putExtra("userObjId", userObjId)
        context?.startActivity(intent)
    }

    fun startSearchProduct(context: Context?) {
        val intent = Intent(context, SearchProductActivity::class.java)
        context?.startActivity(intent)
    }

    fun startBatchShare(context: Context?, user: UserVO?) {
        val intent = Intent(context, BatchShareActivity::class.java)
        // The user is sent as JSON under the literal key "user".
        intent.putExtra("user", GsonUtils.toJson(user))
        context?.startActivity(intent)
    }

    fun startMain(context: Context?) {
        val intent = Intent(context, MainActivity::class.java)
        context?.startActivity(intent)
    }

    fun startSetting(context: Context?) {
        val intent = Intent(context, SettingActivity::class.java)
        context?.startActivity(intent)
    }

    fun startLogin(context: Context?) {
        val intent = Intent(context, LoginActivity::class.java)
        context?.startActivity(intent)
    }

    fun startChangeTheme(context: Context?){
        val intent = Intent(context, ChangeThemeActivity::class.java)
        context?.startActivity(intent)
    }

    fun startRecordsProduct(context: Context?, position: Int) {
        val intent = Intent(context, RecordsProductActivity::class.java)
        // The position is an Int extra under the literal key "position", and it reaches
        // RecordsProductActivity unchanged.
        intent.putExtra("position", position)
        context?.startActivity(intent)
    }

    fun startWeb(context: Context?, url: String) {
        // The intent is implicit: ACTION_VIEW with the parsed URL lets the system choose an app
        // for the URL's scheme. It has no component, so a null context only skips the start.
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        context?.startActivity(intent)
    }

    /**
     * 查看大图+保存
     */
    @JvmOverloads
    fun startPicture(fragment: Fragment, medias: List<LocalMedia>, position: Int = 0) {
        // The position indexes into medias and picks the item shown first; @JvmOverloads lets Java
        // callers leave it out and start at index 0. Passing false to isNotPreviewDownload leaves
        // saving switched on in the preview, as the doc comment describes.
        PictureSelector.create(fragment)
            .themeStyle(R.style.picture_default_style)
            .isNotPreviewDownload(false)
            .imageEngine(GlideEngine.createGlideEngine())
            .openExternalPreview(position, medias)
    }


    /**
     * 查看大图+保存
     */
    @JvmOverloads
    fun startPicture(activity: Activity, medias: List<LocalMedia>, position: Int = 0) {
        // This is the same preview chain built from an activity. Keep its theme, download flag and
        // image engine in step with the fragment overload.
        PictureSelector.create(activity)
            .themeStyle(R.style.picture_default_style)
            .isNotPreviewDownload(false)
            .imageEngine(GlideEngine.createGlideEngine())
            .openExternalPreview(position, medias)
    }


}
