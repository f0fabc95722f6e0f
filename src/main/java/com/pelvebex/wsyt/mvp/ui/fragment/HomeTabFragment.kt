/*
 * Shows the shops of one type, given by the "shopType" argument, with an optional banner above a
 * list. initData asks the presenter for banners of that type. Pull-to-refresh asks it for users,
 * and the presenter then calls setBannerList and setUsers back on this view. setUsers keeps only
 * users whose mainType matches shopType, and tapping a row or a banner opens that shop.
 */
package com.pelvebex.wsyt.mvp.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.common.base.BaseFragment
import com.base.common.util.CollectionUtil
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.utils.ActivityUtils
import com.pelvebex.wsyt.mvp.contract.HomeTabContract
import com.pelvebex.wsyt.mvp.model.vo.HomeBannerVo
import com.pelvebex.wsyt.mvp.model.vo.UserVO
import com.pelvebex.wsyt.mvp.presenter.HomeTabPresenter
import com.pelvebex.wsyt.mvp.ui.adapter.HomeBannerAdapter
import com.pelvebex.wsyt.mvp.ui.adapter.HomeTabAdapter
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import kotlinx.android.synthetic.main.fragment_home_tab.*

class HomeTabFragment : BaseFragment<HomeTabPresenter>(), HomeTabContract.View {

    // Set from the fragment arguments; it must be read before initData uses it and before setUsers
    // filters by it.
    private var shopType = 0
    private var homeTabAdapter = HomeTabAdapter()

    override fun initView(rootView: View) {
        // The !! throws if the fragment was created without an arguments bundle. A missing key
        // falls back to 0.
        shopType = arguments!!.getInt("shopType", 0)
    }

    override fun initKotlinView(rootView: View?) {
        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = homeTabAdapter
        homeTabAdapter.setOnItemClickListener { _, _, position ->
            val userVO = homeTabAdapter.getItem(position)
            // Rows are opened by the user's objectId, while banners below use the banner's userID
            // field.
            ActivityUtils.startShop(activity, userVO.objectId)
        }
        smartRefreshLayout.setOnRefreshListener {
            // The result comes back through setUsers, which also ends the refresh animation.
            mPresenter.getUser()
        }
    }

    override fun initData() {
        mPresenter.getBanners(shopType)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_tab
    }

    override fun createPresenter(): HomeTabPresenter {
        return HomeTabPresenter(this)
    }

    override fun setBannerList(bannerList: MutableList<HomeBannerVo>?) {
        // A null or empty banner list hides the banner, so no blank space is left above the list.
        if (CollectionUtil.isEmpty(bannerList)) {
            homeTabBanner.visibility = View.GONE
        } else {
            homeTabBanner.visibility = View.VISIBLE
            // The banner is looked up with explicit type arguments, so that setAdapter accepts a
            // HomeBannerAdapter.
            requireView().findViewById<Banner<HomeBannerVo, HomeBannerAdapter>>(R.id.homeTabBanner).setAdapter(HomeBannerAdapter(bannerList))
            homeTabBanner.setIndicator(CircleIndicator(activity)).start()
            homeTabBanner.setOnBannerListener { data, _ ->
                ActivityUtils.startShop(activity, (data as HomeBannerVo).userID)
            }
        }
    }

    override fun setAutoPollUsers(users: MutableList<UserVO>?) {
    }

    override fun setUsers(users: MutableList<UserVO>?) {
        val mutableList = mutableListOf<UserVO>()
        // A null list makes the !! throw before the refresh is finished.
        users!!.forEach {
            // mainType is a string and is compared to the decimal text of shopType. For example,
            // shopType 2 keeps only users whose mainType is "2".
            if (it.mainType == shopType.toString())
                mutableList.add(it)
        }
        smartRefreshLayout.finishRefresh()
        // Replaces the whole list rather than appending, so every refresh shows only the latest
        // filtered result.
        homeTabAdapter.setNewInstance(mutableList)
    }
}
