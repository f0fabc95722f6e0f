/*
 * Horizontal strip of titles. setAdapter fills mTitleContainer with one title per page and lays
 * the adapter's indicator over it inside mContent. The page callbacks keep three fields in step:
 * mSelected (the chosen page), mPosition (the fractional position the indicator draws at) and
 * mDragging. Scroll offsets move the indicator only during a drag; otherwise it jumps to the
 * selected page, and the strip scrolls to keep the selected title at the pivot.
 */
package com.base.common.view.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.base.common.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.base.common.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.base.common.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A scrollable row of titles with the indicator drawn over them. The selected page's title is
 * selected; while the user drags the pager the indicator follows the finger, and a jump (title
 * tap, setCurrentItem) moves it at once.
 */
public class CommonNavigator extends HorizontalScrollView {
    private final FrameLayout mContent;
    private final LinearLayout mTitleContainer;
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    /** Where the selected title's centre is scrolled to, as a fraction of the width. */
    private float mScrollPivotX = 0.5f;
    /** When true, titles passed over during a drag take the selection as the pager crosses them. */
    private boolean mSkimOver;
    /**
     * Starts at 0 and survives setAdapter, so a new adapter opens on the previous selection.
     */
    private int mSelected;
    /**
     * For example, 1.25 is a quarter of the way from title 1 to title 2.
     */
    private float mPosition;
    /**
     * Set at SCROLL_STATE_DRAGGING and cleared only at SCROLL_STATE_IDLE, so it stays true while
     * the pager settles after release.
     */
    private boolean mDragging;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mContent = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mContent.addView(mTitleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mContent, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public float getScrollPivotX() {
        return mScrollPivotX;
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public boolean isSkimOver() {
        return mSkimOver;
    }

    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Builds one title per page and the indicator from the adapter.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        mTitleContainer.removeAllViews();
        if (mIndicator != null) {
            // The cast relies on every IPagerIndicator, and likewise every title, being a View;
            // anything else throws ClassCastException.
            mContent.removeView((View) mIndicator);
            mIndicator = null;
        }
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            mTitleContainer.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mIndicator = adapter.getIndicator(getContext());
        if (mIndicator != null) {
            mContent.addView((View) mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Titles and indicator are reset to mSelected at once, without waiting for a pager event.
        // If mSelected is past the new title count, no title is selected.
        mPosition = mSelected;
        select(mSelected);
        updateIndicator();
    }

    public void onPageScrolled(int position, float positionOffset) {
        // Outside a drag, for example after setCurrentItem, offsets are ignored, so a jump from
        // page 0 to page 4 does not sweep the indicator across titles 1 to 3.
        if (!mDragging) {
            return;
        }
        mPosition = position + positionOffset;
        if (mSkimOver) {
            // The nearest title is selected: position 2 with offset 0.6 gives 2.6, which rounds to
            // 3.
            select(Math.round(mPosition));
        }
        updateIndicator();
    }

    public void onPageSelected(int position) {
        mSelected = position;
        select(position);
        // During a drag the indicator keeps following the scroll offsets, and the idle state snaps
        // it into place afterwards.
        if (!mDragging) {
            mPosition = position;
            updateIndicator();
        }
        scrollToSelected(true);
    }

    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            mDragging = true;
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            mDragging = false;
            // At rest the indicator and titles snap to the selected page, clearing any fractional
            // position or skim-over selection left by the drag.
            mPosition = mSelected;
            select(mSelected);
            updateIndicator();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The strip re-centres without animation only when its bounds changed, such as at first
        // layout; a plain relayout keeps the user's scroll.
        if (changed) {
            scrollToSelected(false);
        }
    }

    private void select(int index) {
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == index) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }

    private void updateIndicator() {
        if (mIndicator != null) {
            mIndicator.onPositionChanged(mTitleContainer, mPosition);
        }
    }

    /**
     * Scrolls the row so the selected title's centre sits at scrollPivotX of the width.
     */
    private void scrollToSelected(boolean smooth) {
        // Nothing happens before the strip has a width or when no title exists at mSelected;
        // onLayout tries again once the width is known.
        if (mSelected < 0 || mSelected >= mTitleContainer.getChildCount() || getWidth() == 0) {
            return;
        }
        View title = mTitleContainer.getChildAt(mSelected);
        // A title from 300 to 400 in a 600-wide strip with pivot 0.5 gives 350 - 300 = 50.
        // HorizontalScrollView clamps an x outside its scroll range.
        int x = (int) ((title.getLeft() + title.getRight()) / 2f - getWidth() * mScrollPivotX);
        if (smooth) {
            smoothScrollTo(x, 0);
        } else {
            scrollTo(x, 0);
        }
    }
}
