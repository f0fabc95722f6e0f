/*
 * OkHttp hook pair. Before each request, onHttpRequestBefore may point the request at the server
 * from the wsyt.server property. After each response, onHttpResultResponse logs the failures and
 * passes the response on.
 */
package com.pelvebex.wsyt.app;

import com.base.common.http.GlobalHttpHandler;
import com.base.common.util.LoggerUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 应用 OkHttp 客户端的全局请求/响应处理：请求原样发出(设置了 wsyt.server 时改发到该服务器)，失败的响应记录日志。
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {

    // System property wsyt.server (e.g. http://127.0.0.1:8080): every request goes to that server, path and query kept.
    private final HttpUrl server = HttpUrl.parse(System.getProperty("wsyt.server", ""));

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        // Only non-2xx responses are logged, and the response is returned unchanged.
        if (!response.isSuccessful()) {
            LoggerUtils.e("http " + response.code() + " " + response.request().url() + " : " + httpResult);
        }
        return response;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // server is null when HttpUrl.parse cannot read the property value; then the request goes
        // out untouched.
        if (server == null) return request;
        return request.newBuilder().url(request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
    }
}
