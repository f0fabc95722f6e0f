/*
 * Fragment counterpart of the base activity. onCreateView inflates the layout, replaces the
 * presenter, binds views, registers with EventBus once and calls initView; onViewCreated then
 * calls initKotlinView and initData. The IView methods act through the hosting activity from
 * getActivity, so they do nothing or skip work while the fragment is detached. onDestroy releases
 * the binder, the presenter and the EventBus registration.
 */
package com.base.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.common.mvp.BasePresenter;
import com.base.common.mvp.IView;
import com.base.common.util.DialogUtils;
import com.base.common.util.event.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IView{

    protected P mPresenter;
    /**
     * Replaced on each onCreateView; unbound and cleared in onDestroy.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // A recreated view gets a new presenter; the previous one is released first.
        if (mPresenter != null) mPresenter.onDestroy();
        mPresenter = createPresenter();
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run more than once for the same fragment instance. EventBus throws if
        // the same subscriber registers twice, so registration is checked first.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {//注册eventBus
            EventBus.getDefault().register(this);
        }
        // initView gets the freshly bound view; onViewCreated follows and runs initKotlinView,
        // then initData.
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initKotlinView(view);
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    /**
     * Empty hook that runs after initView and before initData.
     */
    protected void initKotlinView(View view) {
    }

    protected abstract void initData();


    /**
     * 操作键盘
     */
    protected void showKeyboard(boolean isShow) {

        // Returns quietly when the fragment is detached or no input method service is available.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        if (inputMethodManager == null) {
            return;
        }
        if (isShow) {
            if (activity.getCurrentFocus() == null) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

            } else {
                inputMethodManager.showSoftInput(activity.getCurrentFocus(), 0);
            }
        } else {
            if (activity.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
        }
    }
    /**
     * Uses getView, so it works only after onCreateView has returned; before that getView is null.
     */
    protected <T extends View> T findView(int id) {
        return getView().findViewById(id);
    }
    /**
     * 是否使用 eventBus 默认为使用(true)
     */
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComingEvent(Event mEvent) {
        // Exceptions thrown by receiverEvent are printed here and do not reach EventBus.
        try {
            receiverEvent(mEvent);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void receiverEvent(Event mEvent) throws Exception{
    }
    /**
     * view must be non-null because its window token is read.
     */
    protected void hideKeyboard(View view) {

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
    protected abstract P createPresenter();

    @Override
    public FragmentActivity getContext() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        // A detached fragment passes null, which CheckContext treats as unusable, so no dialog is
        // shown.
        if (!CheckContext(getActivity())){
            DialogUtils.show(getContext());
        }  }

    @Override
    public void showLoading(String msg) {
        if (!CheckContext(getActivity())){
            DialogUtils.show(getContext(),msg);
        }
    }

    /**
     * @detail 根据content判断是否销毁或finsh
     */
    protected static boolean CheckContext(Context context) {
        if (context == null) {
            return true;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            return true;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            return activity.isDestroyed();
        } else {
            return activity.isFinishing();
        }
    }

    private static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }


    @Override
    public void hideLoading() {
        DialogUtils.cancel();
    }

    @Override
    public void startActivity(Class<?> targetActivity) {
        startActivity(targetActivity,null);
    }

    @Override
    public void startActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent();
        // Uses the hosting activity as the Intent's context.
        intent.setClass(getContext(), targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showMessage(String msg) {
        DialogUtils.showDialog(getContext(),msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is skipped because nothing was bound.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
        if (null != mPresenter) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {//注销eventBus
            EventBus.getDefault().unregister(this);
        }
    }
}
