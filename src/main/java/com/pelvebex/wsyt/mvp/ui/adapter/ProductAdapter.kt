/*
 * Renders a product feed in four layouts, chosen by each ProductInfoVO's item type: text only,
 * picture with text, video, and a single picture with up to two linked products. Data enters
 * through setNewDatas, which shows the output of ProductUtils.convert. It can also enter through
 * refreshData, which passes the new products and the current list to ProductUtils.collectProduct
 * and shows the result. convert then fills the layout registered for the row's view type.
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

class ProductAdapter : BaseMultiItemQuickAdapter<ProductInfoVO, BaseViewHolder>(ArrayList()), LoadMoreModule {

    /**
     * Ties each GoodsItemType constant to the layout that the multi-item base adapter inflates for
     * rows of that type.
     */
    init {
        addItemType(GoodsItemType.GOODS_TEXT, R.layout.item_shop_list_text)
        addItemType(GoodsItemType.GOODS_PICTURE_TEXT, R.layout.item_shop_list_picture_text)
        addItemType(GoodsItemType.GOODS_VIDEO, R.layout.item_shop_list_video)
        addItemType(GoodsItemType.GOODS_PICTURE_SINGLE, R.layout.item_shop_list_picture_single)
    }

    /**
     * 刷新指定实体数据.
     */
    fun refreshData(products: List<ProductInfoVO>) {
        // data is the adapter's current list, so collectProduct receives both the current and the
        // new products. setList then replaces the whole list with its result.
        setList(ProductUtils.collectProduct(products, data))
    }
    fun setNewDatas(products: List<ProductInfoVO>?){
        // Accepts null and leaves the handling of null to ProductUtils.convert.
        setList( ProductUtils.convert(products))
    }
    override fun convert(holder: BaseViewHolder, item: ProductInfoVO) {
        // itemViewType carries the item type registered in init, so each branch reads the views of
        // the layout registered for that type.
        when (holder.itemViewType) {
            GoodsItemType.GOODS_TEXT -> {
                holder.getView<TextView>(R.id.tvDes).text = item.title
            }
            GoodsItemType.GOODS_PICTURE_TEXT -> {
                val tvDes = holder.getView<TextView>(R.id.tvDes)
                val tvTime = holder.getView<TextView>(R.id.tvTime)
                val tvNickName = holder.getView<TextView>(R.id.tvNickName)
                tvDes.text = item.title
                tvTime.text = item.time
                tvNickName.text = item.shopName
                val ivPicture: ImageView? = holder.getView(R.id.ivPicture)
                val ivAvatar: ImageView? = holder.getView(R.id.ivAvatar)
                // The cover picture is the first entry of imgs.
                GlideManager.loaderProductPic(context, ivPicture, item.imgs[0])
                GlideManager.loaderCircle(context, ivAvatar, item.userIcon)
            }
            // Uses the same bindings as the picture-with-text branch, applied to the video layout.
            GoodsItemType.GOODS_VIDEO -> {
                val tvDes = holder.getView<TextView>(R.id.tvDes)
                val tvTime = holder.getView<TextView>(R.id.tvTime)
                val tvNickName = holder.getView<TextView>(R.id.tvNickName)
                tvDes.text = item.title
                tvTime.text = item.time
                tvNickName.text = item.shopName
                val ivPicture: ImageView? = holder.getView(R.id.ivPicture)
                val ivAvatar: ImageView? = holder.getView(R.id.ivAvatar)
                GlideManager.loaderProductPic(context, ivPicture, item.imgs[0])
                GlideManager.loaderCircle(context, ivAvatar, item.userIcon)
            }
            GoodsItemType.GOODS_PICTURE_SINGLE -> {
                val ivPicture: ImageView? = holder.getView(R.id.ivPicture)
                val ivPicture2: ImageView? = holder.getView(R.id.ivPicture2)
                val ivPicture3: ImageView? = holder.getView(R.id.ivPicture3)
                // The main picture comes from the item's first image. ivPicture2 and ivPicture3
                // show the first image of the first and second entries of productInfos.
                val img1 = CollectionUtil.get(item.imgs, 0)
                GlideManager.loaderProductPic(context, ivPicture, img1)
                val products1 = CollectionUtil.get(item.productInfos, 0)
                val products2 = CollectionUtil.get(item.productInfos, 1)
                if (products1 != null) {
                    // Visibility is set on both paths because rows are recycled, so a row that was
                    // hidden for one item can reappear for the next. For example, when index 1
                    // yields null, ivPicture2 shows and ivPicture3 is GONE.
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
