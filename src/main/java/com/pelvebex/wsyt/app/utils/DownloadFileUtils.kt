/*
 * Loads images by URL through Glide and saves each one as a JPEG in the cache temp directory. Each
 * file is named by the MD5 of its URL, so a later request for the same URL reuses the file. The
 * three Observable builders run getFilePathByUrl on Schedulers.io(), because it blocks on the
 * Glide request. They hand on the results as path strings, as content Uris after a media scan, or
 * as File objects. A save failure throws an IOException, which becomes the stream's error.
 */
package com.pelvebex.wsyt.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import com.base.common.util.LoggerUtils
import com.bumptech.glide.Glide
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

object DownloadFileUtils {
    /**
     * Saved names are appended directly to this prefix, so it must end with a path separator for
     * the files to land inside the directory.
     */
    private val tempPath: String = FileUtils.getCacheTempPath()

    /**
     * 获取 分享图片
     */
    fun getPictureFile(
        context: Context,
        urls: List<String>
    ): Observable<List<String>> {

        val listPaths = arrayListOf<String>()

        return Observable.create<List<String>> {
            // URLs are fetched one after another, so listPaths keeps their order; the list is
            // emitted once, after the last URL is saved.
            for ((i, postURL) in urls.withIndex()) {
                // 获取文件图片地址
                listPaths.add(getFilePathByUrl(context, postURL))
                if (i == urls.lastIndex) {
                    it.onNext(listPaths)
                    it.onComplete()
                }
            }
        }.subscribeOn(Schedulers.io())
            .map {
                listPaths
            }
    }

    /**
     * 获取 分享图片
     */
    fun getPictureFileOne(
        context: Context,
        urls: List<String>
    ): Observable<Uri> {
        return Observable.create<Uri> { source ->
            // Callbacks arrive on scanner threads in any order: they are serialized and counted.
            val emitter = source.serialize()
            val scanned = AtomicInteger()
            // Downloads and saves run in order on the subscribing thread, and only the scans are
            // asynchronous, so Uris may be emitted in a different order than the urls.
            for (postURL in urls) {
                val filePath = getFilePathByUrl(context, postURL)

                MediaScannerConnection.scanFile(context, arrayOf(filePath), null,
                    object : MediaScannerConnection.OnScanCompletedListener {
                        override fun onScanCompleted(path: String?, uri: Uri?) {
                            LoggerUtils.e("---filePath-->$filePath")

                            // The Uri is built from the saved file path, not from the uri the
                            // scanner reports.
                            val fileUri = CommonUtils.fromFile(context, File(filePath))
                            emitter.onNext(fileUri)
                            // The stream completes once every URL's scan has called back.
                            if (scanned.incrementAndGet() == urls.size) {
                                emitter.onComplete()
                            }
                        }
                    })
            }
        }.subscribeOn(Schedulers.io())
            .map {
                it
            }
    }

    /**
     * 获取 分享图片
     */
    fun getPicturesFile(
        context: Context,
        urls: List<String>
    ): Observable<Array<File>> {

        return Observable.create<Array<File>> {
            // Slot i holds the file for urls[i], so the emitted array keeps the input order.
            val files = arrayOfNulls<File>(urls.size)

            for ((i, postURL) in urls.withIndex()) {
                // 获取文件图片地址
                val filePath = getFilePathByUrl(context, postURL)
                files[i] = File(filePath)
            }

            // 每个位置都已在上面的循环中填充
            @Suppress("UNCHECKED_CAST")
            it.onNext(files as Array<File>)
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .map {
                it
            }
    }

    /**
     * 根据url  获取地址文件
     */
    fun getFilePathByUrl(
        context: Context,
        url: String
    ): String {
        // submit().get() blocks until Glide delivers the bitmap and throws if loading fails.
        val bitmap: Bitmap =
            Glide.with(context)
                .asBitmap()
                .load(url)
                .submit()
                .get()
        return saveBitmap(bitmap, url)
    }

    /**
     * 保存的图片
     */
    private fun saveBitmap(bm: Bitmap, url: String): String {
        try {
            // For a URL whose MD5 is h, the file is tempPath + h + ".jpg"; an existing file is
            // returned without being rewritten.
            val path = tempPath + MD5Util.getMD5(url) + ".jpg"
            if (FileUtils.fileIsExists(path)) {
                return path
            }

            val file = File(path)
            // The stream is closed even when writing fails; a partial file is not kept for reuse.
            try {
                FileOutputStream(file).use { out ->
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                }
            } catch (e: IOException) {
                file.delete()
                throw e
            }
            // The bitmap is recycled only after a fresh write, not when a cached file is returned.
            bm.recycle()
            return path
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // A failed write fails the caller's stream, so no missing file is shared.
        throw IOException("image not saved: $url")
    }
}
