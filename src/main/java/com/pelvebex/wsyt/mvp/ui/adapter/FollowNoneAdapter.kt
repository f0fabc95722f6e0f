/*
 * Binds user rows with a selectable checkbox, circular avatar, display name, description and fan
 * count. clickItem toggles a user in selectUser and rebinds every row, and convert reads
 * selectUser to set each checkbox.
 */
package com.pelvebex.wsyt.mvp.ui.adapter

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.base.common.base.GlideManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.utils.CommonResUtils
import com.pelvebex.wsyt.mvp.model.vo.UserVO

class FollowNoneAdapter : BaseQuickAdapter<UserVO, BaseViewHolder>(R.layout.item_follow_none) {

    /**
     * Selected users in click order, matched by UserVO.equals.
     */
    val selectUser = ArrayList<UserVO>()

    fun clickItem(item: UserVO) {
        if (this.selectUser.contains(item)) {
            this.selectUser.remove(item)
        } else {
            this.selectUser.add(item)
        }
        this.notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: UserVO) {
        val ivHead = holder.getView<ImageView>(R.id.ivHead)
        val cbSelect = holder.getView<CheckBox>(R.id.cbSelect)
        cbSelect.isChecked = this.selectUser.contains(item)
        GlideManager.loaderCircle(context, ivHead, item.userIcon)
        val tvName = holder.getView<TextView>(R.id.tvName)
        // Takes the first non-null of myNickName, nickName and username.
        tvName.text = item.myNickName ?: item.nickName ?: item.username

        val tvDes = holder.getView<TextView>(R.id.tvDes)

        val tvFans = holder.getView<TextView>(R.id.tvFans)
        // getCountStr formats popularNum before the fan label is appended.
        tvFans.text = CommonResUtils.getCountStr(item.popularNum) + "粉丝"

        // Uses myshopDesc when non-null, else shopDesc.
        tvDes.text = item.myshopDesc ?: item.shopDesc
    }
}
