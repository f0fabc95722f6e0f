/*
 * Fills the first home tab with a promotion banner, a horizontally auto-scrolling strip of users
 * and a four-column grid of users, where each tap opens that user's shop. The first load requests
 * the poll users and the banners for shopType. The grid's users arrive through setUsers, which
 * HomeFragment calls. Pull-to-refresh asks the presenter for users and poll users again.
 */
package com.pelvebex.wsyt.mvp.ui.fragment

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.common.base.BaseFragment
import com.base.common.util.CollectionUtil
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.utils.ActivityUtils
import com.pelvebex.wsyt.mvp.contract.HomeTabContract
import com.pelvebex.wsyt.mvp.model.vo.HomeBannerVo
import com.pelvebex.wsyt.mvp.model.vo.UserVO
import com.pelvebex.wsyt.mvp.presenter.HomeTabPresenter
import com.pelvebex.wsyt.mvp.ui.adapter.HomeBannerAdapter
import com.pelvebex.wsyt.mvp.ui.adapter.HomeMainTabAdapter
import com.pelvebex.wsyt.mvp.ui.adapter.ListPollAdapter
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import kotlinx.android.synthetic.main.fragment_home_recommend_tab.*

class HomeRecommendTabFragment : BaseFragment<HomeTabPresenter>(), HomeTabContract.View {

    private val homeTabAdapter = HomeMainTabAdapter()

    private var shopType = 0

    override fun initView(rootView: View) {
        // Reads "shopType" from the arguments, defaulting to 0. Because of the !!, the fragment
        // must be created with an arguments bundle.
        shopType = arguments!!.getInt("shopType",0)
    }

    override fun initKotlinView(rootView: View) {
        val gridLayoutManager = GridLayoutManager(activity, 4)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = homeTabAdapter
        homeTabAdapter.setOnItemClickListener { _, _, position ->
            val userVO = homeTabAdapter.getItem(position)
            ActivityUtils.startShop(activity,userVO.objectId)
        }
        // The spinner started here is stopped only in setUsers, through finishRefresh.
        smartRefreshLayout.setOnRefreshListener {
            mPresenter.getUser()
            mPresenter.getAutoPollUsers()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_recommend_tab
    }

    /**
     * 获取数据
     */
    override fun initData() {
        mPresenter.getAutoPollUsers()
        mPresenter.getBanners(shopType)
    }

    /**
     * [BaseFragment.mPresenter]
     * @return Presenter
     */
    override fun createPresenter(): HomeTabPresenter {
        return HomeTabPresenter(this)
    }

    override fun setBannerList(bannerList: List<HomeBannerVo>) {
        // An empty banner list hides the banner and skips the adapter and indicator setup.
        if (CollectionUtil.isEmpty(bannerList)) {
            homeTabBanner.visibility = View.GONE
            return
        }
        homeTabBanner.visibility = View.VISIBLE
        // Looks up the view with its explicit generic type so that a HomeBannerAdapter can be
        // passed to setAdapter.
        requireView().findViewById<Banner<HomeBannerVo, HomeBannerAdapter>>(R.id.homeTabBanner).setAdapter(HomeBannerAdapter(bannerList))
        homeTabBanner.setIndicator(CircleIndicator(activity)).start()
        // Only HomeBannerVo data opens a shop, using its userID.
        homeTabBanner.setOnBannerListener { data, _ ->
            if (data is HomeBannerVo) {
                ActivityUtils.startShop(activity,data.userID)
            }
        }
    }

    override fun setAutoPollUsers(users: List<UserVO>) {
        // Each call builds a new adapter and layout manager, then restarts the polling with a
        // delay setting of 20.
        val listPollAdapter = ListPollAdapter(users)
        autoPollRv.layoutManager = LinearLayoutManager(activity,RecyclerView.HORIZONTAL,false)
        autoPollRv.adapter = listPollAdapter
        autoPollRv.setDelayedTime(20)
        autoPollRv.start()
    }

    /**
     * 设置首页全部商家
     */
    override fun setUsers(users: List<UserVO>) {
        // Ends any pull-to-refresh in progress before the grid's contents are replaced.
        smartRefreshLayout.finishRefresh()
        homeTabAdapter.setDrawable()
        homeTabAdapter.setNewInstance(users.toMutableList())
    }

}
