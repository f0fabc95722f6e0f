/*
 * Gives every screen one fixed setup order. onCreate lets the window draw behind a transparent
 * status bar, applies the app theme and the status-bar mode, and sets the layout. It then creates
 * the presenter, binds views with ButterKnife and registers with EventBus before calling initView,
 * initListener and initData. Later lifecycle calls are passed on to the presenter, Umeng page
 * tracking and DialogUtils, and onDestroy releases the binder, presenter and EventBus
 * registration. Subclasses supply the layout id, the presenter and the init hooks, and receive
 * EventBus events through receiverEvent.
 */
package com.base.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.common.mvp.BasePresenter;
import com.base.common.mvp.IView;
import com.base.common.util.DialogUtils;
import com.base.common.util.StatusBarUtil;
import com.base.common.util.event.Event;
import com.sch.share.constant.Constants;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基类BaseActivity
 * @param <P>
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IView{
    /**
     * Set in onCreate from createPresenter and may be null. It is set back to null in onDestroy,
     * so code that runs later must check it.
     */
    protected P mPresenter;
    /**
     * Holds the ButterKnife binding made in onCreate; onDestroy unbinds it and clears it.
     */
    private Unbinder unbinder;

    /**
     * setThemeMode reads the mode through this method, so a subclass can override it to force one
     * mode for its own screen.
     */
    protected boolean isDarkMode(){
        return BaseApplication.isDarkMode;
    }

    /**
     * Runs once in onCreate, before setContentView, and picks the dark or light status-bar style
     * through StatusBarUtil.
     */
    protected void setThemeMode(){
        if (isDarkMode()){
            StatusBarUtil.setDarkMode(this);
        }else {
            StatusBarUtil.setLightMode(this);
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // With LAYOUT_FULLSCREEN and LAYOUT_STABLE, content is laid out under the status bar and
        // the insets stay stable, so layouts must leave room for the top bar themselves.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor and setNavigationBarColor exist only from API 21, hence the version
        // guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //状态栏需要根据实际希望修改
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
        // Keep this before setContentView so the inflated views pick up the current theme.
        setTheme(BaseApplication.sCurrentTheme);
        setThemeMode();
        // Binding must follow setContentView because ButterKnife looks up views in the content.
        // initView runs after binding, so bound fields are set by then.
        setContentView(getLayoutId());
        //依赖注入
        mPresenter = createPresenter();
        //使用ButterKnife，bind(this)
        unbinder = ButterKnife.bind(this);
        // EventBus needs at least one @Subscribe method to register; onComingEvent supplies it for
        // every subclass.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Hook order is initView, then initListener, then initData, all within onCreate.
        initView(savedInstanceState);
        initListener();
        initData(savedInstanceState);
    }

    /**
     * 是否使用eventBus,默认使用
     *
     * @return true是,false否
     */
    public boolean useEventBus() {
        return true;
    }

    @Override
    public BaseActivity getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // CheckContext returns true for a destroyed or finishing activity, so the dialog is only
        // shown on a live one.
        if (!CheckContext(this)){
            DialogUtils.show(this);
        }

    }

    @Override
    public void showLoading(String msg) {
        if (!CheckContext(this)){
            DialogUtils.show(this,msg);
        }

    }

    @Override
    public void hideLoading() {
        DialogUtils.cancel();
    }

    @Override
    public void startActivity(Class<?> targetActivity) {
        // A null bundle means the intent carries no extras.
        this.startActivity(targetActivity,null);
    }

    @Override
    public void startActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);

    }

    /**
     * 获取重启时需要恢复的数据，默认为null
     */
    public String getRestartAppSaveData() {
        // Subclasses may override this; the default returns null.
        return null;
    }

    /**
     *
     * activity运用EventBus接受事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComingEvent(Event event) {
        // Runs on the main thread. Any exception from receiverEvent goes back to EventBus, unlike
        // the fragment version.
        receiverEvent(event);
    }
    public void receiverEvent(Event mEvent) {

    }

    @Override
    public void showMessage(String msg) {
        DialogUtils.showDialog(this,msg);

    }

    @Override
    public void finish() {
        // The dialog is hidden and the presenter told to finish before the activity itself
        // finishes.
        hideLoading();
        if (mPresenter != null) {
            mPresenter.finish();
        }
        super.finish();
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * WrapObservable 用于转成被观察者 并且自动添加到dispose.
     */
    protected <T> Observable<T> createObservable(T object){
        // Observable.just emits the object once. doOnSubscribe gives each subscription's
        // Disposable to the presenter, so the presenter can dispose it on teardown. If there is no
        // presenter, the subscription is not tracked.
        return Observable.just(object).doOnSubscribe(new Consumer<Disposable>() {
            @Override public void accept(Disposable disposable) throws Exception {
                if (mPresenter != null) {
                    mPresenter.addDispose(disposable);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is what ButterKnife returns when it has nothing to bind, so it is not
        // unbound.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
        if (null != mPresenter) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        // Unregisters only when actually registered, so a subclass that turned useEventBus on and
        // off does not cause a second unregister.
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {//注销eventBus
            EventBus.getDefault().unregister(this);
        }
        DialogUtils.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //umeng eventAnalysis 用于activity记录
        MobclickAgent.onResume(this);
        // Each resume resets the shared Constants.isShareing flag to false before the presenter's
        // onResume runs.
        Constants.isShareing = false;
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }


    /**
     * activity--setContentView--id
     */
    protected abstract int getLayoutId();
    /**
     * 创建presenter
     * @return P extends BasePresenter
     */
    protected abstract P createPresenter();

    /**
     * 初始化界面
     */
    protected abstract void initView(Bundle savedInstanceState);
    /**
     * 初始化数据
     */
    protected abstract void initData(Bundle savedInstanceState);
    /**
     * this-Activity->SetOnclick
     */
    protected void initListener() {
    }

    /**
     * 操作键盘
     */
    protected void showKeyboard(boolean isShow) {
        // When showing with no focused view, the input method is toggled with SHOW_FORCED;
        // otherwise it is shown for the focused view. Hiding with no focused view does nothing.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            if (getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

            } else {
                imm.showSoftInput(getCurrentFocus(), 0);
            }
        } else {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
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

    /**
     * Unwraps ContextWrapper layers through getBaseContext until it finds an Activity. For
     * example, a ContextThemeWrapper around an activity yields that activity, while the
     * application context yields null.
     */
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

    /**
     * Gets handler.
     *
     * @return the handler
     */
    public Handler getHandler() {
        // Builds a new Handler on the main looper at each call; it is not cached.
        return new Handler(getMainLooper());
    }


    /**
     * Returns true if the keyboard should be hidden
     *
     * @param v     an input focused view
     * @param event Motion event
     * @return Returns true if the keyboard should be hidden
     */
    protected boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // For example, an EditText at window position (10, 100), 200 wide and 50 high, covers x
        // 10–210 and y 100–150. A touch at (50, 120) returns false, one at (300, 120) returns
        // true, and a touch exactly on an edge counts as outside. For any view that is not an
        // EditText the result is false.
        if ((v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v
                    .getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event
                    .getY() < bottom);
        }
        return false;
    }

    /**
     * Hide keyboard
     *
     * @param token window token from (eg.{@link View#getWindowToken()})
     */
    protected boolean hideKeyboard(IBinder token) {
        // Returns what hideSoftInputFromWindow reports, or false when the token is null.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }
}
