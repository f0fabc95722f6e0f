/*
 * Splash screen that draws behind a transparent status bar and shows a local background image
 * while it fetches one launch screen entry. If the entry has a URL and a user is logged in, the
 * remote image is loaded and the background hidden, and then a three-second skip countdown runs.
 * Otherwise the screen moves on at once. jump is the single exit: it cancels the countdown held in
 * countDown, opens login or main depending on the current user, and finishes. Tapping the remote
 * image opens the shop for the entry's userID.
 */
package com.pelvebex.wsyt.mvp.ui.activity

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.base.common.base.BSchedulers
import com.base.common.base.BaseApplication
import com.base.common.base.GlideManager
import com.base.common.mvp.SimpleObserver
import com.base.common.util.LoggerUtils
import com.base.common.util.StatusBarUtil
import com.base.common.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.ErrorHandleSubscriber
import com.pelvebex.wsyt.app.utils.ActivityUtils
import com.pelvebex.wsyt.app.utils.DataUtils
import com.pelvebex.wsyt.app.utils.ScreenUtil
import com.pelvebex.wsyt.mvp.model.entity.LaunchScreenEntity
import com.pelvebex.wsyt.mvp.model.kt.ImageModel

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class LoaderActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏透明
        val decorView = window.decorView
        // LAYOUT_FULLSCREEN lets the content extend under the status bar, and LAYOUT_STABLE keeps
        // insets fixed.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        //需要设置这个flag才能设置系统栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            //设置状态栏颜色透明
            window.statusBarColor = Color.TRANSPARENT
            //设置导航栏颜色为黑色
            window.navigationBarColor = Color.BLACK
        }
        // Applied before setContentView so the layout inflates with the app's current theme.
        setTheme(BaseApplication.sCurrentTheme)
        StatusBarUtil.setDarkMode(this)
        setContentView(R.layout.activity_loader)
        // Sizes the background to the dialog width by the display height and skips the disk cache
        // for it.
        val options = RequestOptions()
            .override(ScreenUtil.getDialogWidth(), ScreenUtil.getDisplayHeight())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        GlideManager.loader(
            this@LoaderActivity,
            findViewById<ImageView>(R.id.ivBgLoader),
            R.drawable.background_splash,
            options
        )
        ImageModel.getOneLaunchScreen()
            .compose(BSchedulers.io2main())
            .subscribe(object : ErrorHandleSubscriber<LaunchScreenEntity>() {
                override fun onResult(result: LaunchScreenEntity) {
                    loaderSuc(result)
                    // The shop link is attached even when loaderSuc skips the image and jumps
                    // straight away.
                    findViewById<ImageView>(R.id.ivLoader).setOnClickListener {
                        ActivityUtils.startShop(this@LoaderActivity, result.userID)
                    }
                }

                // Without launch screen data the splash moves on at once.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    jump()
                }
            })
        // Skip works at any moment. Before the countdown starts countDown is still null, so jump's
        // dispose does nothing.
        findViewById<TextView>(R.id.tvCountDown).setOnClickListener {
            jump()
        }
    }

    /**
     * Both a non-empty URL and a logged-in user are required. Missing either one leaves the splash
     * at once.
     */
    fun loaderSuc(launchScreen: LaunchScreenEntity) {
        if (!StringUtils.isEmpty(launchScreen.url) && DataUtils.getCurrentUser() != null) {
            LoggerUtils.e("url = ${launchScreen.url}")
            Glide.with(this@LoaderActivity)
                .load(launchScreen.url)
                .listener(object : RequestListener<Drawable> {
                    // A failed remote image still starts the countdown. Returning false lets Glide
                    // apply its normal failure handling to the target.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        findViewById<ImageView>(R.id.ivBgLoader).visibility = View.GONE
                        interval()
                        return false
                    }

                    // Returning false lets Glide put the drawable into ivLoader as usual.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        findViewById<ImageView>(R.id.ivBgLoader).visibility = View.GONE
                        interval()
                        return false
                    }
                }).into(findViewById<ImageView>(R.id.ivLoader))
        } else {
            jump()
        }
    }

    private fun interval() {
        // Ticks 0, 1, 2 arrive one second apart and show 3, 2, 1 seconds left. Completion after
        // the third tick calls jump; an earlier jump (skip) disposes it.
        Observable.interval(1, TimeUnit.SECONDS)
            .take(3)
            .compose(BSchedulers.io2main())
            .subscribe(object : SimpleObserver<Long>() {
                override fun onSubscribe(d: Disposable) {
                    // Kept so jump can stop the countdown, and so its onComplete cannot call jump
                    // again after a skip.
                    countDown = d
                }

                override fun onNext(aLong: Long) {
                    // Tick 0 shows "跳过3s" and tick 2 shows "跳过1s".
                    findViewById<TextView>(R.id.tvCountDown).text =
                        "跳过" + (3 - aLong) + "s"
                }

                override fun onComplete() {
                    jump()
                }
            })
    }

    /**
     * Stays null until interval subscribes, which happens only after the remote image finishes
     * loading or fails.
     */
    private var countDown: Disposable? = null

    /**
     * Reached from the skip tap, countdown completion, the fetch error, or loaderSuc's fallback.
     * Disposing first stops any running countdown from triggering a second navigation.
     */
    private fun jump() {
        countDown?.dispose()
        // With no user logged in, the login screen opens instead of main, and the splash finishes
        // either way.
        if (DataUtils.getCurrentUser() == null) {
            ActivityUtils.startLogin(this@LoaderActivity)
            finish()
            return
        }
        ActivityUtils.startMain(this@LoaderActivity)
        finish()
    }
}
