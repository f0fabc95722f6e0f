/*
 * Base presenter that holds its model and view and collects Rx subscriptions in one
 * CompositeDisposable, created on first use. Subclasses register each subscription through
 * addDispose, and the view calls finish or onDestroy to clear them all.
 */
package com.base.common.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter 基类. Subscriptions handed to addDispose are disposed when the view finishes or is
 * destroyed, so no result reaches a closed screen.
 */
public class BasePresenter<M extends IModel, V extends IView> {
    protected M mModel;
    protected V mView;
    private CompositeDisposable mCompositeDisposable;

    public BasePresenter(M model, V view) {
        this.mModel = model;
        this.mView = view;
    }

    /**
     * This constructor leaves mModel and mView null, so a subclass must set them before using
     * them.
     */
    public BasePresenter() {
    }

    public void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Called from the view's onResume; subclasses override it to reload.
     */
    public void onResume() {
    }

    public void finish() {
        unDispose();
    }

    public void onDestroy() {
        unDispose();
    }

    private void unDispose() {
        if (mCompositeDisposable != null) {
            // clear, unlike dispose, leaves the container usable, so addDispose still works after
            // finish.
            mCompositeDisposable.clear();
        }
    }
}
