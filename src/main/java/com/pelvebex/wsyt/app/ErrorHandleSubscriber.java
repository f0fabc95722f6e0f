/*
 * RxJava observer base class. Each value goes to onResult, and any exception thrown there is sent
 * to onError like a failed request. There it is logged and shown to the user as a toast.
 */
package com.pelvebex.wsyt.app;

import com.base.common.http.ServerException;
import com.base.common.util.LoggerUtils;
import com.base.common.util.StringUtils;
import com.pelvebex.wsyt.R;
import com.pelvebex.wsyt.app.utils.CommonToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 统一错误处理：结果交给 onResult；请求或 onResult 中的异常记录日志并提示用户，不会崩溃。
 */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // Catching here keeps a failure in onResult from being thrown into the stream.
        try {
            onResult(t);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        LoggerUtils.e("ErrorHandleSubscriber: " + e);
        e.printStackTrace();
        // The server's own message is shown only for a ServerException with non-empty text; every
        // other error shows the generic request-error string.
        if (e instanceof ServerException && StringUtils.isNotEmpty(e.getMessage())) {
            CommonToast.showToast(e.getMessage());
        } else {
            CommonToast.showToast(R.string.text_request_error);
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onResult(T t) throws Exception;
}
