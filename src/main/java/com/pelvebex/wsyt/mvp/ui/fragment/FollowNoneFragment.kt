/*
 * Shows recommended users in a two-column grid, lets the user pick several of them, and sends the
 * picked users' ids to the presenter to be followed. Presenter results come back through the
 * contract callbacks: setRecommendUser fills the grid, and followAll hands control to the parent
 * FollowFragment.
 */
package com.pelvebex.wsyt.mvp.ui.fragment

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.base.common.base.BaseFragment
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.mvp.contract.FollowContract
import com.pelvebex.wsyt.mvp.model.vo.UserVO
import com.pelvebex.wsyt.mvp.presenter.FollowPresenter
import com.pelvebex.wsyt.mvp.ui.adapter.FollowNoneAdapter
import kotlinx.android.synthetic.main.fragment_follow_none.*

class FollowNoneFragment : BaseFragment<FollowPresenter>(), FollowContract.View {

    // Created once per fragment instance; both the grid clicks and the follow button read this
    // adapter, so the selection lives here.
    private val followNoneAdapter = FollowNoneAdapter()

    /**
     * 获取布局文件
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_follow_none
    }

    /**
     * 刷新
     */
    fun refresh() {
        // Reloads from the presenter, the same request initData makes.
        mPresenter.getRecommendList()
    }

    override fun initView(rootView: View) {
    }

    override fun initKotlinView(rootView: View) {
        val layoutManager = GridLayoutManager(activity, 2)
        followNoneRecyclerView.layoutManager = layoutManager
        followNoneRecyclerView.adapter = followNoneAdapter
        // The click only forwards the tapped item to clickItem, which decides the selection that
        // selectUser later exposes.
        followNoneAdapter.setOnItemClickListener { _, _, position ->
            followNoneAdapter.clickItem(followNoneAdapter.getItem(position))
        }
        // Collects the objectId of each selected user in selection order; with nothing selected,
        // an empty list is still sent.
        tvFollowBtn.setOnClickListener {
            val selectUser = followNoneAdapter.selectUser
            val userIdList = mutableListOf<String>()
            for (item in selectUser) {
                userIdList.add(item.objectId)
            }
            mPresenter.followUsers(userIdList)
        }
    }

    /**
     * 获取数据
     */
    override fun initData() {
        mPresenter.getRecommendList()
    }

    /**
     * [BaseFragment.mPresenter]
     * @return Presenter
     */
    override fun createPresenter(): FollowPresenter {
        return FollowPresenter(this)
    }

    /**
     * 全部关注完成
     */
    override fun followAll() {
        (parentFragment as FollowFragment).changeTab()
    }

    /**
     * 设置推荐商家
     */
    override fun setRecommendUser(userList: List<UserVO>) {
        // Replaces the grid's contents with the new recommendations.
        followNoneAdapter.setList(userList)
    }

    /**
     * 设置关注的商家
     */
    override fun setFollowUser(userList: List<UserVO>) {
    }

}
