/*
 * Draws one rounded rectangle at the bottom of the view, with its ends interpolated between two
 * neighbouring titles. onPositionChanged only stores the title container and the fractional
 * position, then asks for a redraw. onDraw works out the two titles and the fraction, and lineLeft
 * and lineRight give each title's line ends for the current mode.
 */
package com.base.common.view.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.base.common.view.magicindicator.buildins.UIUtil;
import com.base.common.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * A rounded line under the selected title. Between two pages its left edge moves by
 * startInterpolator and its right edge by endInterpolator.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line is lineWidth wide, centred under the title; otherwise it spans the title. */
    public static final int MODE_EXACTLY = 2;

    /**
     * Defaults to 0, so the line spans the whole title unless setMode(MODE_EXACTLY) is called.
     */
    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private float mYOffset;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private int[] mColors = {0xFFFF0000};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private ViewGroup mTitles;
    private float mPosition;

    public LinePagerIndicator(Context context) {
        super(context);
        // Defaults are 3 dp high and 10 dp wide, rounded to whole pixels.
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    public void onPositionChanged(ViewGroup titles, float position) {
        mTitles = titles;
        mPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mTitles == null ? 0 : mTitles.getChildCount();
        if (count == 0 || mColors.length == 0) {
            return;
        }
        // Index is clamped to the titles. Position 1.4 with 5 titles gives index 1, next 2 and
        // fraction 0.4. At the last title next equals index, so the line stays there even for a
        // position such as 4.7.
        int index = Math.max(0, Math.min((int) mPosition, count - 1));
        int next = Math.min(index + 1, count - 1);
        float fraction = Math.max(0f, Math.min(mPosition - index, 1f));
        View from = mTitles.getChildAt(index);
        View to = mTitles.getChildAt(next);
        // Separate interpolators let the two edges move at different speeds, so the line can
        // stretch and shrink. With both linear, fraction 0.4 moves each edge 40% of the way.
        float left = lineLeft(from) + (lineLeft(to) - lineLeft(from)) * mStartInterpolator.getInterpolation(fraction);
        float right = lineRight(from) + (lineRight(to) - lineRight(from)) * mEndInterpolator.getInterpolation(fraction);
        // The line's bottom sits mYOffset above the view's bottom, and the line rises mLineHeight
        // from there.
        float bottom = getHeight() - mYOffset;
        mLineRect.set(left, bottom - mLineHeight, right, bottom);
        // Colour follows the from-title's index modulo the array length, so two colours alternate
        // between even and odd pages. The colour switches at once rather than blending.
        mPaint.setColor(mColors[index % mColors.length]);
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float lineLeft(View title) {
        // In MODE_EXACTLY a title from 100 to 200 with a 30 px line gives a left edge of (300 -
        // 30) / 2 = 135 and a right edge of 165.
        return mMode == MODE_EXACTLY ? (title.getLeft() + title.getRight() - mLineWidth) / 2f : title.getLeft();
    }

    private float lineRight(View title) {
        return mMode == MODE_EXACTLY ? lineLeft(title) + mLineWidth : title.getRight();
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // Null falls back to a linear interpolator, so onDraw never calls a null interpolator.
        mStartInterpolator = startInterpolator != null ? startInterpolator : new LinearInterpolator();
    }

    public Interpolator getEndInterpolator() {
        return mEndInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator != null ? endInterpolator : new LinearInterpolator();
    }

    /**
     * Line colours, one per page in turn.
     */
    public void setColors(int... colors) {
        // The array is kept as passed, so later changes to it show on the next draw; an empty
        // array stops drawing.
        mColors = colors;
        invalidate();
    }
}
