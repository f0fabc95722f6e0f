/*
 * RecyclerView that scrolls itself. start() posts pollTask on the main looper, and each run
 * scrolls STEP pixels and reposts itself after delayedTime. stop() clears the running flag and
 * removes the pending task, and detaching from the window calls stop().
 */
package com.chad.library.adapter.base.recyclerview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 自动滚动的 RecyclerView：start() 后每隔 delayedTime 毫秒滚动一小步，离开窗口时停止
 */
class AutoPollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    private var delayedTime = 16L
    private var running = false
    /**
     * Main looper, so scrollBy always runs on the UI thread.
     */
    private val pollHandler = Handler(Looper.getMainLooper())
    private val pollTask: Runnable = object : Runnable {
        override fun run() {
            // Guards against a run already dequeued when stop() was called.
            if (!running) return
            // The layout manager ignores the axis it cannot scroll.
            scrollBy(STEP, STEP)
            // With the default 16 ms and STEP 2, the list moves about 125 px per second.
            pollHandler.postDelayed(this, delayedTime)
        }
    }

    fun setDelayedTime(delayedTime: Long) {
        this.delayedTime = delayedTime
    }

    /** Restarts, so repeated calls never stack tasks. */
    fun start() {
        stop()
        running = true
        pollHandler.postDelayed(pollTask, delayedTime)
    }

    fun stop() {
        running = false
        pollHandler.removeCallbacks(pollTask)
    }

    override fun onDetachedFromWindow() {
        // Stops before detaching, so no reposted task keeps a reference to a detached view.
        stop()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val STEP = 2
    }
}
