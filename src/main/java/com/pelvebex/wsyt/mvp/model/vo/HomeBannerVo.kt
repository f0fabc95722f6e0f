package com.pelvebex.wsyt.mvp.model.vo

/**
 * One row of the server table Home_BannerImage: the picture and the shop (userID) a tap opens.
 */
class HomeBannerVo {
    var userID: String? = null
    var imageUrl: String? = null
}
