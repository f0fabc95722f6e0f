/*
 * Builds the "mine" screen: a header with the current user's avatar, name and short ID, a function
 * list, and rows that open records or settings. Header fields fall back through several nullable
 * user properties. Record rows, the follow row and the header send their clicks to onClick, which
 * tells them apart by view identity. The function list dispatches by item position, so its click
 * handling depends on the order of AppConstant.MINE_FUN.
 */
package com.pelvebex.wsyt.mvp.ui.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.leancloud.AVUser
import com.base.common.base.BaseFragment
import com.base.common.base.GlideManager
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.constant.AppConstant
import com.pelvebex.wsyt.app.utils.ActivityUtils
import com.pelvebex.wsyt.app.utils.DataUtils
import com.pelvebex.wsyt.mvp.contract.MineContract
import com.pelvebex.wsyt.mvp.presenter.MinePresenter
import com.pelvebex.wsyt.mvp.ui.activity.EditUserInfoActivity
import com.pelvebex.wsyt.mvp.ui.activity.FeedbackActivity
import com.pelvebex.wsyt.mvp.ui.activity.LoginActivity
import com.pelvebex.wsyt.mvp.ui.adapter.MineFunctionAdapter
import com.pelvebex.wsyt.mvp.view.ShareAppView
import kotlinx.android.synthetic.main.fragment_mine.*

class MineFragment : BaseFragment<MinePresenter>(), MineContract.View, View.OnClickListener {

    override fun createPresenter(): MinePresenter = MinePresenter(this)

    private val mineFunctionAdapter = MineFunctionAdapter()

    override fun initView(rootView: View?) {

    }

    override fun initKotlinView(rootView: View?) {
        funRecyclerView.layoutManager = LinearLayoutManager(activity)
        funRecyclerView.adapter = mineFunctionAdapter
        // Positions in the item click handler below refer to this list's order, so reordering
        // MINE_FUN changes what each row does.
        mineFunctionAdapter.setList(AppConstant.MINE_FUN.toMutableList())
        // These views use this fragment as their listener and are told apart in onClick.
        constraintHead.setOnClickListener(this)
        llCollocateRecord.setOnClickListener(this)
        llForwardRecord.setOnClickListener(this)
        llFollow.setOnClickListener(this)
        llBrowseRecord.setOnClickListener(this)
        // The settings row and the settings icon both open the same screen directly, without going
        // through onClick.
        llSetting.setOnClickListener { ActivityUtils.startSetting(activity) }
        ivSetting.setOnClickListener { ActivityUtils.startSetting(activity) }
        val currentUser = DataUtils.getCurrentUser()
        // Uses the first non-null of myAvatarIcon, userIcon and wechatIcon. With no current user,
        // the chain yields null.
        GlideManager.loaderRound(activity,
                ivHead,
                currentUser?.myAvatarIcon ?: currentUser?.userIcon
                ?: currentUser?.wechatIcon
        )
        // Uses the same fallback pattern as the avatar: custom nickname first, then nickname, then
        // username.
        tvName.text = currentUser?.myNickName ?: currentUser?.nickName ?: currentUser?.username
        // Shows the first six characters of objectId, so "abc123xyz" is shown as "ID:abc123".
        // substring throws if the ID is shorter than six characters.
        tvId.text = "ID:" + currentUser?.objectId?.substring(0, 6)
        mineFunctionAdapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> ActivityUtils.startChangeTheme(activity)
                1 -> ShareAppView(requireActivity()).show()
                2 -> startActivity(
                    Intent(
                        activity,
                        FeedbackActivity::class.java
                    )
                )
            }

        }
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun onClick(v: View?) {
        if (v == constraintHead) {
            // Checks the login state at click time, not at view setup, so a login made after the
            // screen was built is seen here.
            if (AVUser.getCurrentUser() != null) {
                startActivity(Intent(activity, EditUserInfoActivity::class.java))
            } else {
                startActivity(Intent(activity, LoginActivity::class.java))
                // The hosting activity is finished after login is started, so it is not left on
                // the back stack.
                activity?.finish()
            }
        } else if (v == llCollocateRecord) {
            // The second argument picks the record kind: 0 for collocate, 1 for forward and 2 for
            // browse records.
            ActivityUtils.startRecordsProduct(activity, 0)
        } else if (v == llForwardRecord) {
            ActivityUtils.startRecordsProduct(activity, 1)
        } else if (v == llBrowseRecord) {
            ActivityUtils.startRecordsProduct(activity, 2)
        }
    }

}
