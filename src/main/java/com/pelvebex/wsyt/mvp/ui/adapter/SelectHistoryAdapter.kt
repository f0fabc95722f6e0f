package com.pelvebex.wsyt.mvp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.pelvebex.wsyt.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * 最近搜索关键词标签
 */
class SelectHistoryAdapter(private val context: Context?, keywords: List<String>) : TagAdapter<String>(keywords) {
    override fun getView(parent: FlowLayout, position: Int, t: String): View {
        val tvKeyword = LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_select_history, parent, false) as TextView
        tvKeyword.text = t
        return tvKeyword
    }
}
