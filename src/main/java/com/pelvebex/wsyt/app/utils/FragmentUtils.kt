/*
 * Builds the two home tab fragments; each gets the shop type as an Int argument under the
 * "shopType" key in a new Bundle.
 */
package com.pelvebex.wsyt.app.utils

import android.os.Bundle
import com.pelvebex.wsyt.mvp.ui.fragment.HomeRecommendTabFragment
import com.pelvebex.wsyt.mvp.ui.fragment.HomeTabFragment

object FragmentUtils {

    /**
     * 创建推荐标签页
     * @param type 店铺类型，以 "shopType" 传入参数
     */
    fun getRecommendTabFragment(type: Int): HomeRecommendTabFragment {
        val tabFragment = HomeRecommendTabFragment()
        val bundle = Bundle()
        bundle.putInt("shopType", type)
        // The arguments are set before the fragment is returned, so they are in place before it is
        // attached.
        tabFragment.arguments = bundle
        return tabFragment
    }

    /**
     * 创建首页标签页
     * @param type 店铺类型，以 "shopType" 传入参数
     */
    fun getHomeTabFragment(type: Int): HomeTabFragment {
        val tabFragment = HomeTabFragment()
        val bundle = Bundle()
        bundle.putInt("shopType", type)
        tabFragment.arguments = bundle
        return tabFragment
    }
}
