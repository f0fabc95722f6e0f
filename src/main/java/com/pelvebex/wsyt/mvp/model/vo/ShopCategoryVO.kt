package com.pelvebex.wsyt.mvp.model.vo

/**
 * One row of the server table Home_CategoryType: the tab's type id, its name and its icon.
 */
class ShopCategoryVO {
    var typeId: Int = 0
    var typeName: String? = null
    var imageUrl: String? = null
}
