/*
 * Shows products as selectable rows for batch sharing. Text items use a text layout with a
 * checkbox. All other types share one layout, which has a checkbox and a horizontal strip of the
 * item's images. Selection lives in selectProduct and is changed through clickItem and clickAll.
 * convert reads it to set each checkbox, so a row shows a change only after it is rebound.
 */
package com.pelvebex.wsyt.mvp.ui.adapter

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.constant.GoodsItemType
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO

class ProductBatchShareAdapter : BaseMultiItemQuickAdapter<ProductInfoVO, BaseViewHolder>(ArrayList()), LoadMoreModule {

    /**
     * Holds one picture adapter per adapter position. It is created on the first bind and reused
     * whenever that position is bound again.
     */
    private val adapters = mutableMapOf<Int, BatchSharePictureAdapter>()

    /**
     * Membership is decided by ProductInfoVO's equals. Neither click method calls a notify method.
     */
    val selectProduct = ArrayList<ProductInfoVO>()

    init {
        addItemType(GoodsItemType.GOODS_TEXT, R.layout.item_batch_share_text)
        addItemType(GoodsItemType.GOODS_PICTURE_TEXT, R.layout.item_batch_share)
        addItemType(GoodsItemType.GOODS_VIDEO, R.layout.item_batch_share)
        addItemType(GoodsItemType.GOODS_PICTURE_SINGLE, R.layout.item_batch_share)
    }

    /**
     * Toggles the selection: a selected product is removed, and any other product is appended.
     */
    fun clickItem(item: ProductInfoVO) {
        if (selectProduct.contains(item)) {
            selectProduct.remove(item)
        } else {
            selectProduct.add(item)
        }
    }

    /**
     * Clearing first means selecting all never duplicates entries. With isSelect false, the
     * selection ends empty.
     */
    fun clickAll(isSelect: Boolean) {
        selectProduct.clear()
        if (isSelect) {
            data.forEach {
                selectProduct.add(it)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ProductInfoVO) {
        when (holder.itemViewType) {
            GoodsItemType.GOODS_TEXT -> {
                holder.getView<TextView>(R.id.tvDes).text = item.title
                holder.getView<CheckBox>(R.id.cbSelect).isChecked = selectProduct.contains(item)
            }
            GoodsItemType.GOODS_PICTURE_TEXT, GoodsItemType.GOODS_VIDEO, GoodsItemType.GOODS_PICTURE_SINGLE -> {
                holder.setText(R.id.tvDescribe, item.title)
                val rvList = holder.getView<RecyclerView>(R.id.rvProductPicture)
                holder.getView<CheckBox>(R.id.cbSelect).isChecked = selectProduct.contains(item)
                var adapter = adapters[holder.adapterPosition]
                if (adapter == null) {
                    adapter = BatchSharePictureAdapter()
                    adapters[holder.adapterPosition] = adapter
                }
                // A new horizontal layout manager is attached on every bind. setList then replaces
                // the strip's images with this item's imgs.
                rvList.layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                rvList.adapter = adapter
                adapter.setList(item.imgs)
                adapter.setOnItemClickListener { adapter, view, position ->

                }
            }
        }
    }
}
