/*
 * Contract a presenter uses to drive its screen: loading state, navigation to another activity
 * with optional extras, and short messages.
 */
package com.base.common.mvp;

import android.content.Context;
import android.os.Bundle;

/**
 * MVP 中 View 层的公共方法, implemented by BaseActivity and BaseFragment.
 */
public interface IView {
    Context getContext();

    void showLoading();

    void showLoading(String msg);

    void hideLoading();

    void startActivity(Class<?> targetActivity);

    void startActivity(Class<?> targetActivity, Bundle bundle);

    void showMessage(String msg);
}
