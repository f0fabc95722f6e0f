/*
 * Helpers for display resources. The first is an Observable that decodes twelve looping animated
 * WebP files from assets into a map keyed 1 to 12. The second shortens counts of ten thousand or
 * more to a one-decimal "w" form. The third maps a ranking position to a crown icon.
 */
package com.pelvebex.wsyt.app.utils

import android.content.res.AssetManager
import android.support.rastermill.WebpSequenceDrawable
import com.base.common.util.StringUtils
import com.pelvebex.wsyt.R
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.HashMap

object CommonResUtils {


    /**
     * 获取 vip 动图
     */
    fun getVipDrawable(assetManager: AssetManager): Observable<HashMap<Int,WebpSequenceDrawable>> {
        // Observable.just emits one dummy value so that the asset decoding runs inside map. It
        // starts only on subscription, on whatever scheduler the caller chooses.
        return Observable.just("")
            .map(object: Function<String, HashMap<Int, WebpSequenceDrawable>> {
                override fun apply(t: String): HashMap<Int, WebpSequenceDrawable> {
                    val map =  HashMap<Int, WebpSequenceDrawable>()
                    if (map.size > 1) return map
                    for (i in 1..12) {
                        val fileName = StringUtils.format("vip_%s.webp", i)
                        // If a vip_N.webp file is missing, open throws inside map, and the stream
                        // ends with onError instead of emitting a partial map.
                        val ins = assetManager.open(fileName)
                        val drawable = WebpSequenceDrawable.createInfiniteLoop(ins)
                        map[i] = drawable
                    }
                    return map
                }
            })
    }


    fun getCountStr(count: String?) : String? {
        var countStr = count
        // For example, "12345" becomes 1.2345 after division and "1.2w" after formatting, while
        // "9999", null and "" come back unchanged. A value that is not numeric throws
        // NumberFormatException from toFloat.
        if (StringUtils.isNotEmpty(count) && count!!.toFloat() >= 10000)
            countStr = "%.1fw".format(count.toFloat() / 10000)
        return countStr
    }


    /**
     * 获取 item 热榜皇冠，10 位以后的都一样
     */
    fun getTopRes(position: Int): Int = when (position) {
        // Positions 1 to 9 each get their own icon, and 10, anything higher, 0 and negative
        // numbers all get icon_search_hot10.
        1 -> R.mipmap.icon_search_hot1
        2 -> R.mipmap.icon_search_hot2
        3 -> R.mipmap.icon_search_hot3
        4 -> R.mipmap.icon_search_hot4
        5 -> R.mipmap.icon_search_hot5
        6 -> R.mipmap.icon_search_hot6
        7 -> R.mipmap.icon_search_hot7
        8 -> R.mipmap.icon_search_hot8
        9 -> R.mipmap.icon_search_hot9
        else -> R.mipmap.icon_search_hot10
    }


}
