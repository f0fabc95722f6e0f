package com.pelvebex.wsyt.mvp.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.mvp.model.vo.ShopCategoryVO
import com.pelvebex.wsyt.mvp.ui.adapter.HomeCategoryAdapter

/**
 * 首页全部分类弹窗：分类网格，点击项由调用方处理
 */
class HomeCategoriesDialog(activity: Context?) : Dialog(activity!!) {

    private val categoryAdapter = HomeCategoryAdapter()

    val data: List<ShopCategoryVO>
        get() = categoryAdapter.data

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_home_categories)
        val categoryRv = findViewById<RecyclerView>(R.id.categoryRecyclerView)
        categoryRv.layoutManager = GridLayoutManager(context, 4)
        categoryRv.adapter = categoryAdapter
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.TOP)
    }

    fun setData(list: List<ShopCategoryVO>) {
        categoryAdapter.setList(list)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        categoryAdapter.setOnItemClickListener(listener)
    }
}
