/*
 * Loads the home shop categories from the LeanCloud query for HOME_CATEGORY_TYPE in the background
 * and turns each AVObject into a ShopCategoryVO, keeping the query's order.
 */
package com.pelvebex.wsyt.mvp.model.kt

import cn.leancloud.AVObject
import com.pelvebex.wsyt.app.CommonQuery
import com.pelvebex.wsyt.app.constant.HOME_CATEGORY_TYPE
import com.pelvebex.wsyt.mvp.model.vo.ShopCategoryVO
import io.reactivex.Observable

object ShopCategoryModel {

    fun getShopCategoryList(): Observable<MutableList<ShopCategoryVO>> {
        return CommonQuery.getQuery<AVObject>(HOME_CATEGORY_TYPE).findInBackground().map {
            val categories = mutableListOf<ShopCategoryVO>()
            it.forEach {
                var shopCategoryVO = ShopCategoryVO()
                // typeID is stored as text and parsed here; a missing or non-numeric value, such
                // as "a1", throws inside map, which fails the whole list through onError.
                shopCategoryVO.typeId = it.getString("typeID").toInt()
                shopCategoryVO.typeName = it.getString("typeName")
                shopCategoryVO.imageUrl = it.getString("imageUrl")
                categories.add(shopCategoryVO)
            }
            categories
        }
    }



}
