/*
 * Binds UserVO entries to a horizontal row of user cards. Each card shows a circular avatar, a
 * nickname, a description and a follow button. The button's look depends on followList, which the
 * caller replaces whenever the followed set changes. The setter then rebinds every row so each
 * button is restyled.
 */
package com.pelvebex.wsyt.mvp.ui.adapter

import android.widget.ImageView
import com.base.common.base.GlideManager
import com.base.common.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.mvp.model.vo.UserVO

class HorizontalUserAdapter : BaseQuickAdapter<UserVO, BaseViewHolder>(R.layout.item_horizontal_user_list) {
    /**
     * Setting this list calls notifyDataSetChanged, so each visible row runs convert again and
     * picks the follow or unfollow style.
     */
    var followList: List<UserVO> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: UserVO) {

        val ivAvatar: ImageView? = holder.getView(R.id.ivAvatar)

        // An empty shopDesc falls back to a fixed placeholder text, so the description line never
        // shows blank.
        val des = if (StringUtils.isNotEmpty(item.shopDesc)) {
            item.shopDesc
        } else {
            "这个人很懒什么都没留下"
        }
        // Membership is decided by List.contains, and so by UserVO's equals.
        if (followList.contains(item)) {
            holder.setBackgroundResource(R.id.btnFollow, R.drawable.btn_unfollow_shape)
                .setText(R.id.btnFollow, "已关注")
                .setTextColorRes(R.id.btnFollow, R.color.color_666)
        } else {
            holder.setBackgroundResource(R.id.btnFollow, R.drawable.btn_follow_shape)
                .setText(R.id.btnFollow, "关注")
                .setTextColorRes(R.id.btnFollow, R.color.white)
        }
        holder.setText(R.id.tvNickName, item.nickName)
            .setText(R.id.tvDescribe, des)

        GlideManager.loaderCircle(context, ivAvatar, item.userIcon)
    }
}
