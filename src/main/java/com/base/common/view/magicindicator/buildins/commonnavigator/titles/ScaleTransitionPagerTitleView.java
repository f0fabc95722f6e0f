/*
 * Pager tab title whose look follows the navigator's selection callbacks. onSelected shows the
 * text at full size in mSelectedColor, and onDeselected shrinks it to MIN_SCALE in mNormalColor.
 * The colors are plain fields set through the setters, so they must be set before the first
 * callback.
 */
package com.base.common.view.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.base.common.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A title in normalColor, scaled down; the selected one is in selectedColor at full size.
 */
public class ScaleTransitionPagerTitleView extends TextView implements IPagerTitleView {
    /**
     * A deselected title is drawn at 85% of its width and height. View scaling leaves the measured
     * size unchanged, so neighbouring tabs never shift.
     */
    private static final float MIN_SCALE = 0.85f;
    private int mNormalColor;
    private int mSelectedColor;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Single line keeps the measured height fixed, so scaling is the only visible size change.
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setScaleX(MIN_SCALE);
        setScaleY(MIN_SCALE);
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }
}
