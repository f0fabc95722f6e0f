/*
 * FrameLayout that hosts at most one CommonNavigator, filling the layout, and relays pager events
 * to it. Without a navigator the relayed calls do nothing. ViewPagerHelper feeds these methods
 * from a ViewPager.
 */
package com.base.common.view.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.base.common.view.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 指示器容器: holds the navigator and passes it the pager's page events.
 */
public class MagicIndicator extends FrameLayout {
    private CommonNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonNavigator getNavigator() {
        return mNavigator;
    }

    public void setNavigator(CommonNavigator navigator) {
        // Setting the same navigator again returns early, so its view is not removed and added
        // back.
        if (mNavigator == navigator) {
            return;
        }
        // The previous navigator's view is removed before the new one is added, and passing null
        // leaves the container empty.
        removeAllViews();
        mNavigator = navigator;
        if (navigator != null) {
            addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void onPageScrolled(int position, float positionOffset) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset);
        }
    }

    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mNavigator != null) {
            mNavigator.onPageScrollStateChanged(state);
        }
    }
}
