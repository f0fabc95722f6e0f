/*
 * Pull-to-refresh header showing a single image, driven by SmartRefreshLayout callbacks. While the
 * user drags, onMoving shows a fixed frame; state changes swap in a frame animation that is
 * stopped when idle or pulling and started while refreshing. It translates with the content,
 * ignores horizontal drag and colour hints, and holds its finished state for 300 ms.
 */
package com.pelvebex.wsyt.app;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.pelvebex.wsyt.R;

/**
 * App 应用刷新头部
 */
public class AppJRefreshHeader extends LinearLayout implements RefreshHeader {

    private ImageView ivRefresh;

    public AppJRefreshHeader(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout as a child, so the lookup finds the
        // image inside the header.
        View view = View.inflate(getContext(), R.layout.layout_app_refresh_header, this);
        ivRefresh = view.findViewById(R.id.ivRefresh);
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Called repeatedly during a drag; each call replaces whatever background is present,
        // including an animation set by a state change.
        ivRefresh.setBackgroundResource(R.mipmap.refresh_29);
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Milliseconds the layout waits after finishing before retracting the header, whether or
        // not the refresh succeeded.
        return 300;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                // The cast relies on refresh_anim_list being a frame animation; states not listed,
                // such as ReleaseToRefresh, leave the background as it is.
                ivRefresh.setBackgroundResource(R.drawable.refresh_anim_list);
                AnimationDrawable animationDrawableNone = (AnimationDrawable) ivRefresh.getBackground();
                animationDrawableNone.stop();
                break;
            case Refreshing:
                ivRefresh.setBackgroundResource(R.drawable.refresh_anim_list);
                AnimationDrawable animationDrawable = (AnimationDrawable) ivRefresh.getBackground();
                animationDrawable.start();
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }
}
