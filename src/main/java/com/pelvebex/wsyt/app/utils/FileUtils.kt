/*
 * File helpers: the share-image cache directory, created on demand, and an existence check that
 * tolerates empty paths.
 */
package com.pelvebex.wsyt.app.utils

import com.pelvebex.wsyt.app.App
import java.io.File

object FileUtils {

    /**
     * 分享图片的缓存目录(以 / 结尾，不存在时创建)
     */
    fun getCacheTempPath(): String {
        val context = App.getContext()
        // Falls back to the internal cache when external storage is unavailable and
        // externalCacheDir is null.
        val dir = File(context.externalCacheDir ?: context.cacheDir, "temp")
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath + File.separator
    }

    fun fileIsExists(path: String?): Boolean {
        // Null or empty paths give false without touching the file system.
        return !path.isNullOrEmpty() && File(path).exists()
    }
}
