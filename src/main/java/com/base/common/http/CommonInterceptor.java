/*
 * OkHttp interceptor that lets one GlobalHttpHandler rewrite each outgoing request and then
 * inspect or replace each response. The handler is given the response body text, read without
 * consuming the real body. With a null handler the interceptor only passes requests and responses
 * through.
 */
package com.base.common.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor that runs the GlobalHttpHandler before each request and with each response.
 */
public class CommonInterceptor implements Interceptor {
    private final GlobalHttpHandler mHandler;

    public CommonInterceptor(GlobalHttpHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            Request before = mHandler.onHttpRequestBefore(chain, request);
            if (before != null) {
                request = before;
            }
        }
        Response response = chain.proceed(request);
        if (mHandler == null) {
            return response;
        }
        // peekBody copies the body, so the caller can still read the original.
        String httpResult = response.body() == null ? null : response.peekBody(1024 * 1024).string();
        Response after = mHandler.onHttpResultResponse(httpResult, chain, response);
        return after != null ? after : response;
    }
}
