package com.pelvebex.wsyt.app;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import com.base.common.util.LoggerUtils;

public class MyAccessibilityService extends AccessibilityService {


    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        String name = String.valueOf(event.getPackageName());
        String className = String.valueOf(event.getClassName());
        if (!"android.widget.ListView".equals(className) && !"android.widget.TextView".equals(className)) {

            LoggerUtils.e(name + "----------" + className);
        }
    }

    @Override
    public void onInterrupt() {


    }


}
