/*
 * Builds the search start panel with two optional sections: users from getHotSearchUser and recent
 * keywords from getRecentSearch, both requested in initData. Each presenter callback leaves its
 * section untouched when the list is empty, and otherwise makes the heading and list visible and
 * fills them. Tapping a user opens that user's shop by objectId, and tapping a keyword passes it
 * to the hosting SearchProductActivity to run again. Product results are ignored here.
 */
package com.pelvebex.wsyt.mvp.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.BaseFragment
import com.base.common.util.CollectionUtil
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.utils.ActivityUtils
import com.pelvebex.wsyt.mvp.contract.SearchContract
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO
import com.pelvebex.wsyt.mvp.model.vo.UserVO
import com.pelvebex.wsyt.mvp.presenter.SearchPresenter
import com.pelvebex.wsyt.mvp.ui.activity.SearchProductActivity
import com.pelvebex.wsyt.mvp.ui.adapter.HotSearchUserAdapter
import com.pelvebex.wsyt.mvp.ui.adapter.SelectHistoryAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class SearchHotTopFragment : BaseFragment<SearchPresenter>(), SearchContract.View {
    /**
     * Shared by the click listener set in initKotlinView and by setHotSearchUser, which attaches
     * it to the recycler view only when users arrive.
     */
    private val hotSearchUserAdapter = HotSearchUserAdapter()
    override fun getLayoutId(): Int {
        return R.layout.fragment_hot_search_top
    }

    override fun initView(rootView: View) {

    }

    override fun initKotlinView(rootView: View) {
        hotSearchUserAdapter.setOnItemClickListener { _, _, position ->
            val item = hotSearchUserAdapter.getItem(position)
            ActivityUtils.startShop(activity, item.objectId)
        }
    }

    override fun initData() {
        mPresenter.getHotSearchUser()
        mPresenter.getRecentSearch()
    }

    override fun createPresenter(): SearchPresenter {
        return SearchPresenter(this)
    }

    override fun setHotSearchUser(users: MutableList<UserVO>) {
        // An empty list returns before the recycler view gets its layout manager and adapter.
        if (CollectionUtil.isEmpty(users)) {
            return
        }
        requireView().findViewById<RecyclerView>(R.id.userRv).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.userRv).adapter = hotSearchUserAdapter
        requireView().findViewById<TextView>(R.id.tvHotSearch).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.userRv).visibility = View.VISIBLE
        hotSearchUserAdapter.setList(users)
    }

    override fun setSearchResult(productInfoVO: MutableList<ProductInfoVO>) {

    }

    override fun setRecentSearch(keywords: MutableList<String>) {
        if (CollectionUtil.isEmpty(keywords)) {
            return
        }
        requireView().findViewById<TextView>(R.id.tvRecentSearch).visibility = View.VISIBLE
        requireView().findViewById<TagFlowLayout>(R.id.tagFlow).visibility = View.VISIBLE
        // A new adapter is built on each call, so a later keyword list replaces the tags rather
        // than adding to them.
        val typeAdapter = SelectHistoryAdapter(
            activity,
            keywords
        )
        requireView().findViewById<TagFlowLayout>(R.id.tagFlow).adapter = typeAdapter
        requireView().findViewById<TagFlowLayout>(R.id.tagFlow).setOnTagClickListener { view, position, parent ->
            val item = typeAdapter.getItem(position)
            // Under any other host activity the tap is ignored.
            if (activity is SearchProductActivity) {
                (activity as SearchProductActivity).searchHistory(item)
            }
            false
        }
    }
}
