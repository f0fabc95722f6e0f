/*
 * Shows the followed users in a vertical list and recommended users in a horizontal list, with
 * pull-to-refresh. The first follow list comes from the "userList" JSON argument. Later follow
 * lists and all recommendations come from this fragment's own FollowPresenter. Tapping a followed
 * user, or a recommendation's shop button, opens that user's shop; a recommendation's follow
 * button calls followUser with its objectId. Each follow list also goes to the recommendation
 * adapter as followList.
 */
package com.pelvebex.wsyt.mvp.ui.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.base.common.base.BaseFragment
import com.base.common.util.GsonUtils
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.utils.ActivityUtils
import com.pelvebex.wsyt.mvp.contract.FollowContract
import com.pelvebex.wsyt.mvp.contract.userTypeOfT
import com.pelvebex.wsyt.mvp.model.vo.UserVO
import com.pelvebex.wsyt.mvp.presenter.FollowPresenter
import com.pelvebex.wsyt.mvp.ui.adapter.FollowUserListAdapter
import com.pelvebex.wsyt.mvp.ui.adapter.HorizontalUserAdapter
import kotlinx.android.synthetic.main.fragment_follow_list.*

/**
 * 描述:关注用户列表
 */
class FollowListFragment : BaseFragment<FollowPresenter>(), FollowContract.View {
    private  val followUserListAdapter = FollowUserListAdapter()
    private  val recommendUserListAdapter = HorizontalUserAdapter()
    var index = 1

    override fun initKotlinView(rootView: View) {
        //关注用户列表适配器
        followRecyclerView.layoutManager = LinearLayoutManager(activity)
        followRecyclerView.adapter = followUserListAdapter

        //推荐用户列表适配器
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recommendRecyclerView.layoutManager = linearLayoutManager
        recommendRecyclerView.adapter = recommendUserListAdapter
        // Both ids must be registered for the child click listener below to receive their clicks.
        recommendUserListAdapter.addChildClickViewIds(R.id.tvFollow,R.id.tvShop)
        recommendUserListAdapter.setOnItemChildClickListener { _
                                                               , view, position ->
            val objectId = recommendUserListAdapter.getItem(position).objectId
            when(view.id){
                R.id.tvFollow -> {
                    mPresenter.followUser(objectId,false)
                }
                R.id.tvShop ->{
                    ActivityUtils.startShop(activity,objectId)
                }
            }
        }
        followUserListAdapter.setOnItemClickListener { adapter, view, position ->
            ActivityUtils.startShop(activity, followUserListAdapter.getItem(position).objectId)
        }
    }

    override fun initData() {
        val userListJson = arguments?.getString("userList")
        // Reads back the JSON that FollowFragment.newFragment stored under "userList".
        val followList = GsonUtils.parseObject<List<UserVO>>(userListJson, userTypeOfT)
        // The argument list is shown right away, before any network reply.
        setFollowUser(followList)
        mPresenter?.getRecommendList()
        // Each pull-to-refresh reloads both the follow list and the recommendations.
        smartRefreshLayout.setOnRefreshListener {
            index = 0
            getUserList()
        }
    }

    // Also called by FollowFragment.refresh; each presenter reply lands in setFollowUser or
    // setRecommendUser.
    fun getUserList(){
        mPresenter?.getFollowList()
        mPresenter?.getRecommendList()
    }

    override fun createPresenter(): FollowPresenter = FollowPresenter(this)

    override fun getLayoutId(): Int = R.layout.fragment_follow_list

    override fun initView(rootView: View) {

    }

    override fun setFollowUser(userList: List<UserVO>) {
        // Ends the refresh animation on every follow result, including the first one taken from
        // the arguments.
        smartRefreshLayout.finishRefresh()
        // The header count is the follow-list size; five users put "5" into text_update_people.
        tvUpdateNum.text = getString(R.string.text_update_people, userList.size.toString())
        followUserListAdapter.setList(userList)
        followUserListAdapter.setDrawable()
        // Keeps the recommendation adapter's followList in step with the list just shown.
        recommendUserListAdapter.followList = userList
    }

    override fun setRecommendUser(userList: List<UserVO>?) {
        // The nullable list is handed directly to setList.
        recommendUserListAdapter.setList(userList)
    }

    override fun followAll() {
    }

}
