/*
 * Builds the rows of the product list. getItemType classifies each product, and collectProduct
 * appends products as rows, merging a run of single-picture products into one row. The first
 * product of a run is the row, and up to two more are stored in its productInfos. rowProducts
 * flattens a row back into its products.
 */
package com.pelvebex.wsyt.app.utils

import com.pelvebex.wsyt.app.constant.GoodsItemType
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO

/**
 * 商品列表行：每个商品按内容定 itemType；连续的单图商品合并成一行(首个商品为行，其后最多两个放在 productInfos)
 */
object ProductUtils {

    private const val SINGLE_ROW_SIZE = 3

    /**
     * Checks run in order: a video wins over pictures, and no pictures means text only.
     */
    fun getItemType(product: ProductInfoVO): Int = when {
        !product.videoUrl.isNullOrEmpty() -> GoodsItemType.GOODS_VIDEO
        product.imgs.isNullOrEmpty() -> GoodsItemType.GOODS_TEXT
        // Only a product with one image and no title counts as single-picture.
        product.imgs.size == 1 && product.title.isNullOrEmpty() -> GoodsItemType.GOODS_PICTURE_SINGLE
        else -> GoodsItemType.GOODS_PICTURE_TEXT
    }

    /**
     * 一行里的商品：行本身，再是合并进来的单图商品
     */
    fun rowProducts(row: ProductInfoVO): List<ProductInfoVO> = listOf(row) + row.productInfos.orEmpty()

    /**
     * 新列表的行
     */
    fun convert(products: List<ProductInfoVO>?): MutableList<ProductInfoVO> {
        return collectProduct(products, ArrayList())
    }

    /**
     * 已有行 data 之后接上新一页 products；上一页末尾未满的单图行会继续合并
     */
    fun collectProduct(products: List<ProductInfoVO>?, data: List<ProductInfoVO>): MutableList<ProductInfoVO> {
        // This copies the list, but the row objects are shared, so adding to the last row changes
        // that item of data too.
        val rows = ArrayList(data)
        products?.forEach { product ->
            product.setItemType(getItemType(product))
            // Clears any grouping from an earlier pass, so a product reloaded twice is not merged
            // twice.
            product.productInfos = null
            val last = rows.lastOrNull()
            val grouped = last?.productInfos?.size ?: 0
            // With SINGLE_ROW_SIZE 3, four single-picture products A, B, C, D give row A holding
            // [B, C], then D starts a new row.
            if (product.itemType == GoodsItemType.GOODS_PICTURE_SINGLE && last != null
                    && last.itemType == GoodsItemType.GOODS_PICTURE_SINGLE && grouped < SINGLE_ROW_SIZE - 1) {
                last.productInfos = (last.productInfos ?: emptyList()) + product
            } else {
                rows.add(product)
            }
        }
        return rows
    }
}
