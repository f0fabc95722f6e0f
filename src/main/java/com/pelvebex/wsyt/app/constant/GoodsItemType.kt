/*
 * Holds integer codes for the kinds of goods item: text, picture with text, video, or a single
 * picture.
 */
package com.pelvebex.wsyt.app.constant

object GoodsItemType {
    const val GOODS_TEXT = 1
    const val GOODS_PICTURE_TEXT = 2
    const val GOODS_VIDEO = 3
    const val GOODS_PICTURE_SINGLE = 4
}
