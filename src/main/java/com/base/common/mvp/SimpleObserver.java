/*
 * Observer with empty defaults, so subclasses override only the callbacks they need. Because
 * onError is implemented, an unhandled error is logged here instead of going to RxJava's global
 * handler.
 */
package com.base.common.mvp;

import com.base.common.util.LoggerUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer whose methods callers override as they need; errors are logged.
 */
public abstract class SimpleObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        LoggerUtils.e("SimpleObserver onError: " + e);
    }

    @Override
    public void onComplete() {
    }
}
