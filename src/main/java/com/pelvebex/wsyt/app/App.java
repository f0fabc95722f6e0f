/*
 * Application subclass that sets up process-wide services in onCreate: LeanCloud, Umeng, Bugly,
 * multidex and the light theme as default. Static helpers switch the theme, check whether the
 * picture-selecting accessibility service is on, and share one lazily created WeChat handle.
 */
package com.pelvebex.wsyt.app;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.view.accessibility.AccessibilityManager;

import androidx.multidex.MultiDex;

import cn.leancloud.AVLogger;
import cn.leancloud.AVOSCloud;

import com.base.common.Foreground;
import com.base.common.base.BaseApplication;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.pelvebex.wsyt.R;
import com.pelvebex.wsyt.app.constant.AppConstant;

import java.util.List;

public class App extends BaseApplication {
    private static IWXAPI api;

    static {
        // Runs when the class loads, before onCreate, so any SmartRefreshLayout that sets no
        // header of its own gets an AppJRefreshHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new AppJRefreshHeader(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Foreground.init(this);

        AVOSCloud.setLogLevel(AVLogger.Level.VERBOSE);
        // The server address comes from the wsyt.server system property, falling back to the
        // built-in default when it is unset.
        AVOSCloud.initialize(this, getString(R.string.app_id), getString(R.string.app_key), System.getProperty("wsyt.server", "https://api.example"));
        sCurrentTheme = R.style.theme_light;
        isDarkMode = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android7.0以上路径权限解决
            // From Android 7.0 on, installs a VM policy built from a fresh builder, replacing the
            // process's existing VM policy.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

        // 初始化友盟
        UMConfigure.init(this,getString(R.string.um_app_key),"official", UMConfigure.DEVICE_TYPE_PHONE, null);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    public static void setCurrentTheme(int theme) {
        // Only theme_dark selects dark mode; any other value, including an unknown id, resets both
        // fields to the light theme.
        if (theme == R.style.theme_dark) {
            isDarkMode = true;
            sCurrentTheme = R.style.theme_dark;
        } else {
            isDarkMode = false;
            sCurrentTheme = R.style.theme_light;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done here, before onCreate, so classes in secondary dex files can load during the rest
        // of start-up.
        MultiDex.install(this);
    }

    public static boolean isStartAccessibilityService(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> infoList = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC);
        for (AccessibilityServiceInfo info : infoList) {
            // Substring match, so an id of the form package/class still matches; only services
            // with generic feedback are checked.
            if (info.getId().contains("com.pelvebex.wsyt.mvp.service.AutoSelectPictureService")) {
                return true;
            }
        }
        return false;
    }

    public static IWXAPI getApi() {
        // Created on the first call from the application context and cached, so later callers get
        // the same handle.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(getContext(), AppConstant.WXConstant.APP_ID);
        }
        return api;
    }
}
