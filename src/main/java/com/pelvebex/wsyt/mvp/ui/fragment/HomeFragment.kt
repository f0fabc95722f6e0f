/*
 * Builds the home screen's category tabs: the presenter's category list becomes one child fragment
 * per category in a ViewPager, a scrolling title indicator bound to that pager, and a dialog that
 * jumps to a category. Once the tabs exist, it asks the presenter for users and passes the result
 * to each tab fragment. The category list is kept in tabTitle, which both the indicator and the
 * dialog read, so the category button does nothing until setShopCategoryList has run.
 */
package com.pelvebex.wsyt.mvp.ui.fragment

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.Fragment

import com.base.common.base.BaseFragment
import com.base.common.view.magicindicator.ViewPagerHelper
import com.base.common.view.magicindicator.buildins.UIUtil
import com.base.common.view.magicindicator.buildins.commonnavigator.CommonNavigator
import com.base.common.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.base.common.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.base.common.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.base.common.view.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.base.common.view.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.utils.ActivityUtils
import com.pelvebex.wsyt.app.utils.FragmentUtils
import com.pelvebex.wsyt.app.utils.ViewUtils
import com.pelvebex.wsyt.mvp.contract.HomeContract
import com.pelvebex.wsyt.mvp.model.vo.ShopCategoryVO
import com.pelvebex.wsyt.mvp.model.vo.UserVO
import com.pelvebex.wsyt.mvp.presenter.HomePresenter
import com.pelvebex.wsyt.mvp.ui.adapter.ViewPageAdapter
import com.pelvebex.wsyt.mvp.view.HomeCategoriesDialog
import kotlinx.android.synthetic.main.fragment_home.*

class HomeFragment : BaseFragment<HomePresenter>(),HomeContract.View {

    // Tab fragments in the same order as the category list, so index i here, page i and title i
    // all refer to the same category.
    private val mFragments = ArrayList<Fragment>()

    // Stays null until initMagicIndicator stores the categories.
    private var tabTitle: List<ShopCategoryVO>? = null

    override fun initView(rootView: View) {
    }

    override fun initKotlinView(rootView: View) {
        ivCategory.setOnClickListener {
            showCategoriesDialog()
        }
        conLayoutSearch.setOnClickListener {
            ActivityUtils.startSearchProduct(activity)
        }
    }

    private fun showCategoriesDialog() {
        // Guards against a tap on the category button before any categories have arrived.
        if (tabTitle == null) return
        val homeCategoriesDialog = HomeCategoriesDialog(activity)
        homeCategoriesDialog.setData(tabTitle!!)
        // Maps the tapped dialog entry back to a pager page by matching typeId against tabTitle,
        // not by its position, so the dialog's order need not match the tabs. The first match wins
        // and the jump is made without animation.
        homeCategoriesDialog.setOnItemClickListener { _, _, position ->
            val shopCategoryVO = homeCategoriesDialog.data[position]
            for ((index, value) in tabTitle!!.withIndex()) {
                if (value.typeId == shopCategoryVO.typeId) {
                    fragmentViewPager.setCurrentItem(index,false)
                    break
                }
            }
            homeCategoriesDialog.dismiss()
        }
        homeCategoriesDialog.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * 获取数据
     */
    override fun initData() {
        mPresenter.getShopCategoryList()
    }

    private fun initMagicIndicator(tabTitle: List<ShopCategoryVO>) {
        this.tabTitle = tabTitle
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.isSkimOver = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return tabTitle.size
            }

            // Each title's click sets the pager page, and the indicator follows that change
            // through the ViewPagerHelper binding.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.text = tabTitle[index].typeName
                // Adds 16dp of horizontal padding on each side, converted to pixels for the
                // current screen density.
                simplePagerTitleView.setPadding(UIUtil.dip2px(context, 16.0), 0, UIUtil.dip2px(context, 16.0), 0)
                with(simplePagerTitleView) {
                    this.textSize = 18f
                    this.typeface = Typeface.DEFAULT_BOLD
                    // Both colours are read from theme attributes, so the titles follow the active
                    // theme.
                    this.normalColor = ViewUtils.getAttributeId(activity, R.attr.main_text_color_one)
                    this.selectedColor = ViewUtils.getAttributeId(activity, R.attr.main_tone_color)
                    this.setOnClickListener {
                        fragmentViewPager.currentItem = index
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // With MODE_EXACTLY the line is drawn at the fixed lineWidth of 13dp and height of
                // 3dp, whatever the title's width.
                val indicator = LinePagerIndicator(context).apply {
                    this.mode = LinePagerIndicator.MODE_EXACTLY
                    this.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    this.lineWidth = UIUtil.dip2px(context, 13.0).toFloat()
                    this.roundRadius = UIUtil.dip2px(context, 5.0).toFloat()
                    this.startInterpolator = AccelerateInterpolator()
                    this.endInterpolator = DecelerateInterpolator(2.0f)
                    this.yOffset = 0f
                    this.setColors(ViewUtils.getAttributeId(activity, R.attr.main_tone_color))
                }
                return indicator
            }

        }
        magicIndicator.navigator = commonNavigator
        // Binds the indicator to the pager so that scrolling between pages moves the title
        // highlight.
        ViewPagerHelper.bind(magicIndicator, fragmentViewPager)
    }

    /**
     * [BaseFragment.mPresenter]
     * @return Presenter
     */
    override fun createPresenter(): HomePresenter {
        return HomePresenter(this)
    }

    /**
     * 设置topbar 的内容
     */
    override fun setShopCategoryList(categoryList: List<ShopCategoryVO>?) {
        // The first category gets the recommend-tab fragment and each later one an ordinary home
        // tab, each keyed by its typeId. Because of categoryList!!, a null list throws a
        // NullPointerException here.
        for (i in categoryList!!.indices) {
            if (i == 0) {
                mFragments.add(FragmentUtils.getRecommendTabFragment(categoryList[i].typeId))
            } else {
                mFragments.add(FragmentUtils.getHomeTabFragment(categoryList[i].typeId))
            }
        }
        // Must run before the adapter is set so that tabTitle and the titles exist when the pages
        // appear.
        initMagicIndicator(categoryList)
        // A limit equal to the category count keeps every page alive; for example, with 5
        // categories and a limit of 5, no tab is destroyed when it goes off screen.
        fragmentViewPager.offscreenPageLimit = categoryList.size
        fragmentViewPager.adapter = ViewPageAdapter(childFragmentManager, mFragments)
        // Users are requested only after mFragments is filled, so setAllUserList can find the tab
        // fragments.
        mPresenter.getUsers()
    }

    /**
     *设置首页全部商家
     */
    override fun setAllUserList(users: List<UserVO>) {
        // HomeTabFragment gets a mutable copy of the list, while HomeRecommendTabFragment gets the
        // list itself; any other fragment type is skipped.
        for (fragment in mFragments) {
            if (fragment is HomeTabFragment) {
                fragment.setUsers(users.toMutableList())
            }
            if (fragment is HomeRecommendTabFragment) {
                fragment.setUsers(users)
            }
        }
    }
}
