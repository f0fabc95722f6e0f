/*
 * Shows a short toast from any thread; off the main thread it posts the toast to the main looper.
 */
package com.pelvebex.wsyt.app.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.pelvebex.wsyt.app.App

/**
 * 全局 Toast，任意线程可调用(切到主线程显示)
 */
object CommonToast {

    @JvmStatic
    fun showToast(resId: Int) {
        showToast(App.getContext().getString(resId))
    }

    @JvmStatic
    fun showToast(msg: String?) {
        // Null or empty messages show nothing.
        if (msg.isNullOrEmpty()) return
        // On the main thread the toast shows at once; otherwise a new main-looper Handler posts
        // it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post { Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show() }
        }
    }
}
