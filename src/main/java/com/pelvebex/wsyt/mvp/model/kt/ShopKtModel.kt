/*
 * Fetches product lists from a remote album service and keeps a local history of search keywords.
 * Each fetch method takes the token emitted by LoginKtModel.token and builds a query map, which
 * addParams turns into a GET URL. The call runs synchronously inside the Rx map, and any reply
 * whose errcode is not 0 is rejected. Good replies are parsed by Gson into a ShopResult, and each
 * goods entry is converted with ConvertUtils.convert2Product. saveKeyword reads the history
 * through getKeyword, prepends the new word and writes the JSON list back under KEYWORD_SAVE_KEY.
 */
package com.pelvebex.wsyt.mvp.model.kt

import com.base.common.util.CollectionUtil
import com.base.common.util.DataHelper
import com.base.common.util.GsonUtils
import com.base.common.util.StringUtils
import com.base.common.http.ServerException
import com.pelvebex.wsyt.app.RetrofitProvider
import com.pelvebex.wsyt.app.utils.ConvertUtils
import com.pelvebex.wsyt.mvp.contract.strTypeOfT
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO
import com.pelvebex.wsyt.mvp.model.product.ShopResult
import com.pelvebex.wsyt.mvp.model.product.ShopResultVO
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.Request
import org.json.JSONObject
import java.net.URLEncoder

object ShopKtModel {
    /**
     * Key under which the keyword history is stored as one JSON array string; saveKeyword and
     * getKeyword must use the same key.
     */
    private val KEYWORD_SAVE_KEY = "keyword_save_key"
    /**
     * Lists one shop's goods. shopId is used both as a query parameter and as the host's
     * subdomain, and a time_stamp of 0 leaves that parameter out of the request.
     */
    fun queryShopList(shopId: String, searchType: String, time_stamp: Long): Observable<List<ProductInfoVO>> {
        return LoginKtModel.token
                .map { token: String ->
                    val map = HashMap<String, String>().apply {
                        put("act", "single_album")
                        put("shop_id", shopId)
                        put("query_type", searchType)
                        put("client_type", "ios")
                        put("token", token)
                        put("version", "2730")
                        if (time_stamp != 0L) {
                            put("time_stamp", time_stamp.toString())
                        }
                        // The current time in milliseconds gives every request URL a different
                        // value for this key.
                        put("_", System.currentTimeMillis().toString())
                    }
                    val url = StringUtils.format("https://%s.szwego.com/service/album/get_album_themes_list.jsp", shopId)
                    val urlStr = addParams(url, map)
                    val okHttpClient = RetrofitProvider.getOkClient()
                    val request = Request.Builder().url(urlStr).get().build()
                    // execute() blocks, so the request runs on whatever thread delivers the token.
                    val response = okHttpClient.newCall(request).execute()
                    val content = response.body()?.string()
                    // Only errcode is read here, and Gson parses the same body again below. A body
                    // that is not JSON, or one with no errcode key, makes JSONObject throw, which
                    // reaches subscribers as onError just like the ServerException.
                    val jsonObject = JSONObject(content)
                    if (jsonObject.getInt("errcode") != 0) {
                        // Every nonzero errcode becomes the same ServerException with code "-1",
                        // so the server's own code is not passed on.
                        throw ServerException("-1", "请求失败，请稍后重试")
                    } else {
                        return@map GsonUtils.parseObject(content, ShopResult::class.java).result
                    }
                }
                .map { result: ShopResultVO ->
                    val list = ArrayList<ProductInfoVO>(result.goods_list.size)
                    for (i in result.goods_list.indices) {
                        val goodsVO = result.goods_list[i]
                        list.add(ConvertUtils.convert2Product(goodsVO))
                    }
                    list
                }
    }

    /**
     * 添加参数
     */
    private fun addParams(url: String, map: Map<String, String>): String {
        // Each pair is appended as "&key=value", with only the value URL-encoded in UTF-8, in
        // HashMap iteration order. For example, {a=1, b=x y} gives "&a=1&b=x+y", which becomes
        // "url?a=1&b=x+y" once the first "&" is dropped below.
        val params = StringBuilder()
        val keys = map.keys
        for (key in keys) {
            val value = map[key]
            params.append("&")
            params.append(key)
            params.append("=")
            params.append(URLEncoder.encode(value, "UTF-8"))
        }
        val urlParams = params.toString()
        // With an empty map the result is the url followed by a bare "?".
        return url + "?" + if (urlParams.startsWith("&")) StringBuilder(params.substring(1)) else params
    }

    /**
     * Follows the same flow as queryShopList, but against a fixed host, with act "owner" and
     * page_index fixed at 1.
     */
    fun getDynamic(time_stamp: Long): Observable<List<ProductInfoVO>> {
        return LoginKtModel.token
                .map { token: String ->
                    val map = HashMap<String, String>().apply {
                        put("act", "owner")
                        put("client_type", "ios")
                        put("page_index", "1")
                        put("version", "2710")
                        put("channel", "international")
                        if (time_stamp != 0L) {
                            put("time_stamp", time_stamp.toString())
                        }
                        put("token", token)
                        put("_", System.currentTimeMillis().toString())
                    }
                    val url = "https://www.wsxcme.com/service/album/get_album_themes_list.jsp"
                    val urlStr = addParams(url, map)
                    val okHttpClient = RetrofitProvider.getOkClient()
                    val request = Request.Builder().url(urlStr).get().build()
                    val response = okHttpClient.newCall(request).execute()
                    val content = response.body()!!.string()
                    val jsonObject = JSONObject(content)
                    if (jsonObject.getInt("errcode") != 0) {
                        throw ServerException("-1", "请求失败，请稍后重试")
                    } else {
                        return@map GsonUtils.parseObject(content, ShopResult::class.java).result
                    }
                }
                .map { result: ShopResultVO ->
                    val list = ArrayList<ProductInfoVO>(result.goods_list.size)
                    for (i in result.goods_list.indices) {
                        val goodsVO = result.goods_list[i]
                        list.add(ConvertUtils.convert2Product(goodsVO))
                    }
                    list
                }
    }

    /**
     * Same request as getDynamic plus search_value. addParams percent-encodes the keyword, so
     * spaces and non-ASCII text are sent encoded.
     */
    fun searchProduct(keyword: String, time_stamp: Long): Observable<List<ProductInfoVO>> {
        return LoginKtModel.token
                .map { token: String ->
                    val map = HashMap<String, String>().apply {
                        put("act", "owner")
                        put("client_type", "ios")
                        put("page_index", "1")
                        put("version", "2710")
                        put("channel", "international")
                        if (time_stamp != 0L) {
                            put("time_stamp", time_stamp.toString())
                        }
                        put("search_value", keyword)
                        put("token", token)
                        put("_", System.currentTimeMillis().toString())
                    }
                    val url = "https://www.wsxcme.com/service/album/get_album_themes_list.jsp"
                    val urlStr = addParams(url, map)
                    val okHttpClient = RetrofitProvider.getOkClient()
                    val request = Request.Builder().url(urlStr).get().build()
                    val response = okHttpClient.newCall(request).execute()
                    val content = response.body()!!.string()
                    val jsonObject = JSONObject(content)
                    if (jsonObject.getInt("errcode") != 0) {
                        throw ServerException("-1", "请求失败，请稍后重试")
                    } else {
                        return@map GsonUtils.parseObject(content, ShopResult::class.java).result
                    }
                }
                .map { result: ShopResultVO ->
                    val list = ArrayList<ProductInfoVO>(result.goods_list.size)
                    for (i in result.goods_list.indices) {
                        val goodsVO = result.goods_list[i]
                        list.add(ConvertUtils.convert2Product(goodsVO))
                    }
                    list
                }
    }

    /**
     * Empty keywords are ignored. Each new word goes to index 0, so the history is newest first;
     * duplicates are kept and the list has no size limit.
     */
    fun saveKeyword(keyword: String) {
        if (StringUtils.isEmpty(keyword)) return
        // Nothing is read or written until subscribe() below starts the chain.
        getKeyword().map { list ->
            list.add(0, keyword)
            DataHelper.setStringSF(KEYWORD_SAVE_KEY, GsonUtils.toJson(list))
        }.observeOn(Schedulers.io())
                .subscribe()
    }

    /**
     * Emits the saved history as a mutable list. A fresh empty ArrayList is returned when nothing
     * is stored or the stored list is empty, so saveKeyword can add to the result directly.
     */
    fun getKeyword(): Observable<MutableList<String>> {
        // The emitted item is only a trigger: map ignores it and reads the preference again on
        // every subscription.
        return Observable.just("")
                .map {
                    val historyKeywords = DataHelper.getStringSF(KEYWORD_SAVE_KEY)
                    if (StringUtils.isEmpty(historyKeywords)) {
                        return@map ArrayList<String>()
                    }
                    val keywords = GsonUtils.parseObject<MutableList<String>>(historyKeywords, strTypeOfT)
                    if (CollectionUtil.isEmpty(keywords)) {
                        return@map ArrayList<String>()
                    }
                    keywords
                }.observeOn(Schedulers.io())
    }
}
