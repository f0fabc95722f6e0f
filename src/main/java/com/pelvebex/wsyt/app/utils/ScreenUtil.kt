/*
 * Screen width and height in pixels, read from the app context's display metrics.
 */
package com.pelvebex.wsyt.app.utils

import com.pelvebex.wsyt.app.App

object ScreenUtil {

    /**
     * 弹窗(及全屏图片)宽度：屏幕宽度
     */
    fun getDialogWidth(): Int = App.getContext().resources.displayMetrics.widthPixels

    /**
     * The full display height in pixels.
     */
    fun getDisplayHeight(): Int = App.getContext().resources.displayMetrics.heightPixels
}
