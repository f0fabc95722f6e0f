package com.base.common.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hooks that CommonInterceptor runs around every request. Returning null keeps the original.
 */
public interface GlobalHttpHandler {
    /**
     * Called with each response; httpResult is its body text (at most 1 MB, null without a body).
     */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    /**
     * Called before each request is sent; the returned request is the one sent.
     */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
