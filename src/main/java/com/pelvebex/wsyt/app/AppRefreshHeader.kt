/*
 * Supplies a pull-to-refresh header for the SmartRefreshLayout library that is itself an empty
 * LinearLayout and returns itself as its view. Because it uses the Translate spinner style, it
 * moves with the content as it is pulled. Its drag, release, animator and colour callbacks are
 * empty, and its state switch has no actions, so none of them change the view. Its only behaviour
 * is the 500 ms value that onFinish returns, and it turns horizontal drag off.
 */
package com.pelvebex.wsyt.app

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class AppRefreshHeader(mContext: Context) : LinearLayout(mContext), RefreshHeader {

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 500//延迟500毫秒之后再弹回
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // The branches name the states the header tells apart, but each one is empty, so a state
        // change leaves the view as it is.
        when (newState) {
            RefreshState.None -> {

            }
            RefreshState.PullDownToRefresh -> {

            }
            RefreshState.Refreshing -> {

            }
            RefreshState.ReleaseToRefresh -> {

            }
            else -> {

            }
        }
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    /**
     * Returning false tells the layout that this header does not take horizontal drag offsets.
     */
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }
}
