/*
 * Adds a page-change listener that forwards each ViewPager callback to the indicator, dropping the
 * pixel offset that MagicIndicator does not take.
 */
package com.base.common.view.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Binds a MagicIndicator to a ViewPager so the indicator follows swipes and page changes.
 */
public class ViewPagerHelper {
    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
        // Syncs the indicator with the page already showing, because the listener only fires on
        // later changes. Without this, the navigator keeps its own starting selection until the
        // first page change.
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
