/*
 * Renders a shop's product list in four layouts keyed by item type. The picture and video rows
 * show only the title, the time and a cover, with no avatar or shop name. Lists come in through
 * setNewDatas, which shows the output of ProductUtils.convert. They also come in through
 * refreshData, which passes the new products and the current data to ProductUtils.collectProduct
 * and shows its result.
 */
package com.pelvebex.wsyt.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.common.base.GlideManager
import com.base.common.util.CollectionUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.constant.GoodsItemType
import com.pelvebex.wsyt.app.utils.ProductUtils
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO

class ShopListAdapter : BaseMultiItemQuickAdapter<ProductInfoVO, BaseViewHolder>(ArrayList()), LoadMoreModule {

    /**
     * Each GoodsItemType constant selects the layout inflated for rows of that type. Video and
     * picture-with-text use their own layout variants here.
     */
    init {
        addItemType(GoodsItemType.GOODS_TEXT, R.layout.item_shop_list_text)
        addItemType(GoodsItemType.GOODS_VIDEO, R.layout.item_shop_list_video1)
        addItemType(GoodsItemType.GOODS_PICTURE_SINGLE, R.layout.item_shop_list_picture_single)
        addItemType(GoodsItemType.GOODS_PICTURE_TEXT, R.layout.item_shop_list_picture_text1)
    }

    /**
     * 刷新指定实体数据.
     */
    fun refreshData(products: List<ProductInfoVO>) {
        // setList replaces the entire list with collectProduct's result, built from the new
        // products and the current data.
        setList(ProductUtils.collectProduct(products, data))
    }
    fun setNewDatas(products: List<ProductInfoVO>){
        // This version takes a non-null list.
        setList( ProductUtils.convert(products))
    }
    override fun convert(holder: BaseViewHolder, item: ProductInfoVO) {
        when (holder.itemViewType) {
            GoodsItemType.GOODS_TEXT -> {
                holder.getView<TextView>(R.id.tvDes).text = item.title
            }
            // Picture-with-text and video items share one binding: title, time, and the first
            // image as the cover.
            GoodsItemType.GOODS_PICTURE_TEXT, GoodsItemType.GOODS_VIDEO -> {
                val tvDes = holder.getView<TextView>(R.id.tvDes)
                val tvTime = holder.getView<TextView>(R.id.tvTime)
                tvDes.text = item.title
                tvTime.text = item.time
                val ivPicture: ImageView? = holder.getView(R.id.ivPicture)
                GlideManager.loaderProductPic(context, ivPicture, item.imgs[0])
            }
            GoodsItemType.GOODS_PICTURE_SINGLE -> {
                val ivPicture: ImageView? = holder.getView(R.id.ivPicture)
                val ivPicture2: ImageView? = holder.getView(R.id.ivPicture2)
                val ivPicture3: ImageView? = holder.getView(R.id.ivPicture3)
                // The main picture is the item's first image. The two side pictures are the first
                // images of the first two linked products.
                val img1 = CollectionUtil.get(item.imgs, 0)
                GlideManager.loaderProductPic(context, ivPicture, img1)
                val products1 = CollectionUtil.get(item.productInfos, 0)
                val products2 = CollectionUtil.get(item.productInfos, 1)
                // Each side picture is shown or hidden on every bind, so a recycled row does not
                // keep the visibility of its previous item. For example, when index 1 yields null,
                // ivPicture2 shows and ivPicture3 is GONE.
                if (products1 != null) {
                    ivPicture2?.visibility = View.VISIBLE
                    val img2 = CollectionUtil.get(products1.imgs, 0)
                    GlideManager.loaderProductPic(context, ivPicture2, img2)
                } else {
                    ivPicture2?.visibility = View.GONE
                }
                if (products2 != null) {
                    ivPicture3?.visibility = View.VISIBLE
                    val img3 = CollectionUtil.get(products2.imgs, 0)
                    GlideManager.loaderProductPic(context, ivPicture3, img3)
                } else {
                    ivPicture3?.visibility = View.GONE
                }
            }
        }
    }
}
