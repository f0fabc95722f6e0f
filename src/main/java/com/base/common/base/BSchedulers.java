/*
 * Holds reusable RxJava transformers that fix where an Observable's work runs and where its
 * results arrive. Applying them through compose gives every chain the same thread switch.
 */
package com.base.common.base;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换, used with Observable.compose.
 */
public class BSchedulers {
    /**
     * Subscribes on io and delivers on the Android main thread.
     */
    public static <T> ObservableTransformer<T, T> io2main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Subscribes and delivers on io, for work whose result touches no view.
     */
    public static <T> ObservableTransformer<T, T> io() {
        // Results arrive on an io thread, so observers of this chain must not touch views.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }
}
