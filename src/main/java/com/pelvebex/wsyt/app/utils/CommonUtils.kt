/*
 * Small app helpers: a WeChat install check through PackageManager, a code-point length count, a
 * clipboard copy and a file Uri builder.
 */
package com.pelvebex.wsyt.app.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import com.pelvebex.wsyt.app.constant.WX_PACKAGE_NAME
import java.io.File

object CommonUtils {

    /**
     * 是否安装了微信
     */
    fun isWeixinAvilible(context: Context): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line means it is installed.
            context.packageManager.getPackageInfo(WX_PACKAGE_NAME, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 字符数(一个 emoji 等增补字符算一个)
     */
    fun getLength(text: String?): Int {
        // For "a😀" the String length is 3 UTF-16 units but the result is 2. A null text gives 0.
        return text?.codePointCount(0, text.length) ?: 0
    }

    /**
     * 复制文字到剪贴板
     */
    fun copyText(context: Context?, text: String?) {
        // A null context or a service that is not a ClipboardManager makes the call return without
        // copying.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // A null text copies an empty string.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    /**
     * 文件 Uri(App 已放开 StrictMode 的 file:// 限制)
     */
    fun fromFile(context: Context, file: File): Uri {
        return Uri.fromFile(file)
    }
}
