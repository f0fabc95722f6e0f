/*
 * Adapter for endless lists. It reports Int.MAX_VALUE items and maps each position back into data
 * with a modulo, so the same items repeat. Subclasses fill rows in convert.
 */
package com.chad.library.adapter.base.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 无限循环的列表适配器（配合 AutoPollRecyclerView）：position 对数据长度取余，数据无尽重复
 */
abstract class BaseAutoPollAdapter<T>(private val layoutResId: Int, data: List<T>?) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * A null list becomes empty, which makes the item count 0.
     */
    val data: List<T> = data ?: emptyList()

    /**
     * Set on the first onCreateViewHolder; reading it before then throws.
     */
    protected lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        mContext = parent.context
        return BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Position 7 with 3 items binds data[1]. No division by zero happens, because an empty
        // list reports 0 items and nothing is bound.
        convert(holder, data[position % data.size])
    }

    /** Endless when there is anything to show. */
    override fun getItemCount(): Int = if (data.isEmpty()) 0 else Int.MAX_VALUE

    /**
     * Receives one element of data; the parameter type also admits null.
     */
    protected abstract fun convert(helper: BaseViewHolder, item: T?)
}
