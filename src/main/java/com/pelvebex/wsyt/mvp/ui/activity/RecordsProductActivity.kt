/*
 * Hosts three product record lists (collected, forwarded and browsed) as pages of a ViewPager,
 * with a scrolling tab strip above them. initView builds the fragment list and the tab titles in
 * the same order, so tab i always belongs to page i, and then opens the page named by the
 * "position" intent extra when it is in range. initMagicIndicator builds one tab per title plus an
 * underline indicator, then binds the strip to the pager. Swipes move the strip through that
 * binding, and tab taps move the pager through each tab's click listener. initData asks the
 * presenter for the forwarded products.
 */
package com.pelvebex.wsyt.mvp.ui.activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.base.common.base.BaseActivity
import com.base.common.view.magicindicator.ViewPagerHelper
import com.base.common.view.magicindicator.buildins.UIUtil
import com.base.common.view.magicindicator.buildins.commonnavigator.CommonNavigator
import com.base.common.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.base.common.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.base.common.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.base.common.view.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.base.common.view.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.utils.ViewUtils
import com.pelvebex.wsyt.mvp.contract.ForwardProductContract
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO
import com.pelvebex.wsyt.mvp.presenter.ForwardProductPresenter
import com.pelvebex.wsyt.mvp.ui.adapter.ViewPageAdapter
import com.pelvebex.wsyt.mvp.ui.fragment.ProductBrowseFragment
import com.pelvebex.wsyt.mvp.ui.fragment.ProductCollectFragment
import com.pelvebex.wsyt.mvp.ui.fragment.ProductForwardFragment
import kotlinx.android.synthetic.main.activity_product_all_records.*

class RecordsProductActivity : BaseActivity<ForwardProductPresenter>(),
    ForwardProductContract.View {
    // Pages in tab order: the adapter serves page i from mFragments[i], so this order must match
    // the titles built in initView.
    private val mFragments: ArrayList<Fragment> = ArrayList()

    override fun initView(savedInstanceState: Bundle?) {
        mFragments.add(ProductCollectFragment())
        mFragments.add(ProductForwardFragment())
        mFragments.add(ProductBrowseFragment())
        val tabTitle = mutableListOf(
            getString(R.string.text_collect),
            getString(R.string.text_forward),
            getString(R.string.text_browse)
        )
        // The caller's starting tab, 0 when absent. For example, 2 opens the browse page, while 3
        // or more fails the check below and leaves the pager on its default page.
        val index = intent.getIntExtra("position", 0)
        initMagicIndicator(tabTitle)
        // A limit of 3 is more than the two neighbours any of the three pages has, so every
        // fragment stays alive and switching tabs does not rebuild them.
        fragmentViewPager.offscreenPageLimit = tabTitle.size
        val pageAdapter = ViewPageAdapter(supportFragmentManager, mFragments)
        fragmentViewPager.adapter = pageAdapter
        if(tabTitle.size > index){
            fragmentViewPager.currentItem = index
        }
    }

    private fun initMagicIndicator(tabTitle: List<String>) {
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.isSkimOver = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitle.size
            }


            // Builds the tab for one title. Its normal and selected colours are read from theme
            // attributes through ViewUtils.getAttributeId rather than being fixed values.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.text = tabTitle[index]
                simplePagerTitleView.setPadding(UIUtil.dip2px(context, 16.0), 0, UIUtil.dip2px(context, 16.0), 0)
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
                simplePagerTitleView.normalColor = ViewUtils.getAttributeId(activity, R.attr.main_text_color_one)
                simplePagerTitleView.selectedColor = ViewUtils.getAttributeId(activity, R.attr.main_tone_color)
                // The lambda captures this tab's index, so tapping a tab jumps the pager straight
                // to its own page.
                simplePagerTitleView.setOnClickListener {
                    fragmentViewPager.currentItem = index
                }
                return simplePagerTitleView
            }


            // Draws a fixed 25dp wide, 3dp high rounded line in the theme tone colour. Its ends
            // use accelerate and decelerate interpolators, so they move at different speeds while
            // the pages slide.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 25.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 5.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.yOffset = 0f
                indicator.setColors(ViewUtils.getAttributeId(activity, R.attr.main_tone_color))
                return indicator
            }
        }

        magicIndicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the strip, so a swipe moves the tab
        // highlight and the underline along with the page.
        ViewPagerHelper.bind(magicIndicator, fragmentViewPager)
    }


    override fun initData(savedInstanceState: Bundle?) {
        // Asks the presenter for forwarded products; its result comes back through setRecordList.
        mPresenter.getForwardProducts()
    }


    override fun setRecordList(recordEntities: MutableList<ProductInfoVO>) {

    }

    override fun createPresenter(): ForwardProductPresenter {
        return ForwardProductPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_product_all_records
    }

    override fun initListener() {

    }

}
