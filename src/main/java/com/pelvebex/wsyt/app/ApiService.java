/*
 * Declares the Retrofit GET endpoints, each taking its full request address through @Url so one
 * interface can reach any host. Every call returns an RxJava Observable: JSON replies become the
 * shown model types, getShortUrl yields an untyped Object, and downloadFile streams the raw
 * ResponseBody instead of buffering it whole.
 */
package com.pelvebex.wsyt.app;

import com.base.common.http.JsonResultModel;
import com.pelvebex.wsyt.mvp.model.product.ShopResult;
import com.pelvebex.wsyt.mvp.model.vo.WeChatInfoVO;
import com.pelvebex.wsyt.mvp.model.vo.WeChatTokenVO;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * <p>描述：基础网络请求接口地址</p>
 * Description: 用@GET标注，用@Url动态替换网络请求地址<br>
 */
public interface ApiService {
    /**
     * 获取全局接口调用的基础数据
     *
     * @return 数据内容
     */
    @GET
    Observable<JsonResultModel<String>> getBaseData(@Url String url);

    /**
     * Same wrapped string result as getBaseData; only the passed address decides what is fetched.
     */
    @GET
    Observable<JsonResultModel<String>> getUser(@Url String url);

    /**
     * 获取商品列表
     *
     * @return 数据内容
     */
    @GET
    Observable<ShopResult> getGoodList(@Url String url);

    /**
     * 根据URL下载文件
     *
     * @return 数据内容
     */
    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * 将长链接改为短链接
     *
     * @return 数据内容
     */
    @GET
    Observable<Object> getShortUrl(@Url String url);

    /**
     * 微信凭证
     */
    @GET
    Observable<WeChatTokenVO> getWeChatToken(@Url String url);

    /**
     * 微信信息
     */
    @GET
    Observable<WeChatInfoVO> getWeChatInfo(@Url String url);
}
