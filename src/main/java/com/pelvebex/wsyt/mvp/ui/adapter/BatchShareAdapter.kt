/*
 * Binds product rows for batch sharing, each with a title, a selection checkbox and a horizontal
 * strip of the product's images fed to a nested BatchSharePictureAdapter. clickItem and clickAll
 * change selectProduct, and convert reads it to set each checkbox, so a checkbox only changes when
 * its row is bound again.
 */
package com.pelvebex.wsyt.mvp.ui.adapter

import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO

class BatchShareAdapter : BaseQuickAdapter<ProductInfoVO, BaseViewHolder>(R.layout.item_batch_share), LoadMoreModule {

    /**
     * Nested image adapters keyed by adapter position, so rebinding a position reuses its adapter.
     */
    private val adapters = mutableMapOf<Int, BatchSharePictureAdapter>()

    val selectProduct = arrayListOf<ProductInfoVO>()

    /**
     * 选择
     */
    fun clickItem(item: ProductInfoVO) {
        // Toggles membership, matched by ProductInfoVO.equals.
        if (this.selectProduct.contains(item)) {
            this.selectProduct.remove(item)
        } else {
            this.selectProduct.add(item)
        }
    }

    fun clickAll(isSelect: Boolean) {
        // true copies every loaded row in data order; false leaves the selection empty.
        this.selectProduct.clear()
        if (isSelect) {
            for (vo in data) {
                this.selectProduct.add(vo)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ProductInfoVO) {
        holder.setText(R.id.tvDescribe, item.title)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)

        val checkBox = holder.getView<CheckBox>(R.id.cbSelect)
        checkBox.isChecked = this.selectProduct.contains(item)

        var adapter = this.adapters[holder.adapterPosition]
        if (null == adapter) {
            adapter = BatchSharePictureAdapter()
            this.adapters[holder.adapterPosition] = adapter
        }
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Replaces the reused adapter's images with this product's imgs.
        adapter.setList(item.imgs)
        adapter.setOnItemClickListener { _, _, _ ->

        }

    }
}
