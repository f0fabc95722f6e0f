package com.pelvebex.wsyt.app;

import com.base.common.http.GlobalHttpHandler;
import com.base.common.util.LoggerUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 应用 OkHttp 客户端的全局请求/响应处理：请求原样发出，失败的响应记录日志。
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        if (!response.isSuccessful()) {
            LoggerUtils.e("http " + response.code() + " " + response.request().url() + " : " + httpResult);
        }
        return response;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        return request;
    }
}
