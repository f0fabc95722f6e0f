/*
 * Shows, in flFollow, either the followed-user list or the no-follow page, chosen by the reply to
 * the presenter's follow-list request. FragmentUtil keeps these child fragments keyed 1 (list) or
 * 2 (no-follow). Each key is created once; later replies only switch between them. fragmentUtil is
 * created in initKotlinView and is dereferenced with !! in setFollowUser, so it must exist before
 * any reply arrives. changeTab() asks for the list again, and refresh() passes the refresh on to
 * whichever child fragments exist.
 */
package com.pelvebex.wsyt.mvp.ui.fragment

import android.os.Bundle
import android.view.View

import com.base.common.base.BaseFragment
import com.base.common.util.FragmentUtil
import com.base.common.util.GsonUtils
import com.base.common.util.LoggerUtils
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.mvp.contract.FollowContract
import com.pelvebex.wsyt.mvp.model.vo.UserVO
import com.pelvebex.wsyt.mvp.presenter.FollowPresenter

/**
 * 描述:关注
 */
class FollowFragment : BaseFragment<FollowPresenter>(), FollowContract.View {

    private var followNoneFragment: FollowNoneFragment? = null
    private var followListFragment: FollowListFragment? = null
    private var fragmentUtil: FragmentUtil? = null

    override fun initKotlinView(rootView: View) {
        fragmentUtil = FragmentUtil(childFragmentManager, R.id.flFollow)
    }

    override fun initData() {
        mPresenter.getFollowList()
    }

    override fun createPresenter(): FollowPresenter = FollowPresenter(this)

    override fun getLayoutId(): Int = R.layout.fragment_follow

    override fun initView(rootView: View) {}

    override fun setFollowUser(userList: List<UserVO>) {
        // 1: 关注列表，2: 无关注页面
        val ids = if (userList.isEmpty()) 2 else 1
        // An existing fragment is reused unchanged, so a later non-empty reply does not pass its
        // userList to the list fragment already created.
        if(!fragmentUtil!!.hasFragment(ids)){
            fragmentUtil!!.add2Map(newFragment(ids, userList), ids)
        }
        LoggerUtils.e("ids = $ids")
        fragmentUtil!!.changeTab(ids)
    }

    override fun setRecommendUser(userList: List<UserVO>?) {
    }

    override fun followAll() {
    }

    fun changeTab(){
        LoggerUtils.e("11111114444")
        mPresenter.getFollowList()
    }

    fun refresh() {
        // Both children can exist after switching between the two pages, so each one is refreshed
        // if present.
        if (followListFragment != null)
            followListFragment!!.getUserList()
        if (followNoneFragment != null)
            followNoneFragment!!.refresh()
    }

    private fun newFragment(id: Int, userList: List<UserVO>) : BaseFragment<*>?{
        var baseFragment : BaseFragment<*>? = null
        when(id){
            2 ->{
                followNoneFragment = FollowNoneFragment()
                baseFragment = followNoneFragment
            }
            1 ->{
                followListFragment = FollowListFragment()
                val bundle = Bundle()
                // The list travels as JSON in the arguments; FollowListFragment.initData parses it
                // back under the same key.
                bundle.putString("userList", GsonUtils.toJson(userList))
                followListFragment?.arguments = bundle
                baseFragment = followListFragment
            }
        }
        return baseFragment
    }
}
