/*
 * Binds UserVO entries to a ranked hot-search list. Each row shows a rank badge, a rounded avatar,
 * a nickname and a description, with a fixed text when the user has no shop description.
 */
package com.pelvebex.wsyt.mvp.ui.adapter

import android.widget.ImageView
import com.base.common.base.GlideManager
import com.base.common.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.utils.CommonResUtils
import com.pelvebex.wsyt.mvp.model.vo.UserVO

class HotSearchUserAdapter : BaseQuickAdapter<UserVO, BaseViewHolder>(R.layout.item_hot_search_user_list) {
    override fun convert(holder: BaseViewHolder, item: UserVO) {
        val ivAvatar: ImageView? = holder.getView(R.id.ivAvatar)
        val ivTop = holder.getView<ImageView>(R.id.ivTop)
        // layoutPosition starts at zero, so adding one gives a rank that starts at one. The first
        // row asks CommonResUtils for rank 1, and the third row asks for rank 3.
        ivTop.setImageResource(CommonResUtils.getTopRes(holder.layoutPosition + 1))
        val des = if (StringUtils.isNotEmpty(item.shopDesc)) {
            item.shopDesc
        } else {
            "这个人很懒什么都没留下"
        }
        holder.setText(R.id.tvNickName, item.nickName)
            .setText(R.id.tvDescribe, des)
        GlideManager.loaderRound(context, ivAvatar, item.userIcon)
    }
}
