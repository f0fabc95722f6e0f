/*
 * Binds UserVO entries from the constructor list to header items that show only a circular avatar
 * inside a LiveRoomImageView.
 */
package com.pelvebex.wsyt.mvp.ui.adapter

import android.widget.ImageView
import com.base.common.base.GlideManager
import com.chad.library.adapter.base.recyclerview.BaseAutoPollAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.mvp.model.vo.UserVO
import com.pelvebex.wsyt.mvp.view.LiveRoomImageView

class ListPollAdapter (mData: List<UserVO>?) : BaseAutoPollAdapter<UserVO>(R.layout.item_home_recommend_header, mData) {
    override fun convert(helper: BaseViewHolder, item: UserVO?) {
        val ivLive: LiveRoomImageView? = helper.getView<LiveRoomImageView>(R.id.ivLive)
        // Each bind sets the frame colour and starts the frame again, whatever the row showed
        // before.
        ivLive?.setCircleColor(R.color.red1)
        ivLive?.start()

        val ivAvatar = helper.getView<ImageView>(R.id.ivAvatar)

        // The item is nullable, so a null item passes a null icon to the loader.
        GlideManager.loaderCircle(mContext, ivAvatar, item?.userIcon)

    }
}
