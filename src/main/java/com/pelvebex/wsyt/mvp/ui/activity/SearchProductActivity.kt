/*
 * Runs the search screen by swapping two fragments in the flResult container: a hot/top page under
 * id 1, which is shown first, and a result page under id 2. A search starts from the keyboard's
 * search action or from a direct call to searchHistory. That method syncs the text box, switches
 * to the result page and hands the keyword to SearchResultFragment.search. The cancel button goes
 * back from results to the hot page and clears the box, or closes the activity when the hot page
 * is already showing.
 */
package com.pelvebex.wsyt.mvp.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.base.common.base.BaseActivity
import com.base.common.util.FragmentUtil
import com.base.common.util.StringUtils
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.utils.CommonToast
import com.pelvebex.wsyt.mvp.contract.SearchContract
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO
import com.pelvebex.wsyt.mvp.model.vo.UserVO
import com.pelvebex.wsyt.mvp.presenter.SearchPresenter
import com.pelvebex.wsyt.mvp.ui.fragment.SearchHotTopFragment
import com.pelvebex.wsyt.mvp.ui.fragment.SearchResultFragment
import kotlinx.android.synthetic.main.activity_search.*

class SearchProductActivity : BaseActivity<SearchPresenter>(), SearchContract.View {

    // Created in initView, which must run before any tab switch or search. Ids 1 and 2 mean the
    // hot page and the result page everywhere in this class.
    private lateinit var fragmentUtil: FragmentUtil

    override fun initView(savedInstanceState: Bundle?) {
        fragmentUtil = FragmentUtil(supportFragmentManager, R.id.flResult)
        fragmentUtil.add2Map(SearchHotTopFragment(), 1)
        fragmentUtil.add2Map(SearchResultFragment(), 2)
        fragmentUtil.changeTab(1)
        tvCancel.setOnClickListener {
            // Cancel works in two steps: from the results it returns to the hot page, and only
            // from the hot page does it close the screen.
            if (fragmentUtil.getCurrentId() == 2) {
                //返回首页
                fragmentUtil.changeTab(1)
                // Clears the old keyword so the hot page does not show a stale query.
                etSearch.setText("")
            } else {
                this@SearchProductActivity.finish()
            }
        }
        etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action is handled. Returning true consumes it, and any other
                // action returns false so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showKeyboard(false)
                    searchHistory(etSearch.text.toString())
                    return true
                }
                return false
            }
        })
    }

    /**
     * 搜索历史
     */
    fun searchHistory(keyword: String) {
        // An empty keyword runs no search and only shows a toast asking for one.
        if (StringUtils.isNotEmpty(keyword)) {
            // The box is rewritten only when it differs, so a search started from the keyboard,
            // where the keyword already equals the text, leaves the text and cursor untouched.
            if (!keyword.equals(etSearch.text.toString())) {
                etSearch.setText(keyword)
            }
            // The result page is shown (and its view made) before the search runs, so results
            // appear in the visible fragment; a tag tapped on the hot page lands here too.
            if (fragmentUtil.getCurrentId() != 2) {
                fragmentUtil.changeTab(2)
                supportFragmentManager.executePendingTransactions()
            }
            // Looks up the fragment registered under id 2. The type check guards the call, so a
            // different fragment there is simply skipped.
            val fragment = fragmentUtil.getF(2)
            if(fragment is SearchResultFragment){
                fragment.search(keyword)
            }
        } else {
            CommonToast.showToast("请输入搜索关键字")
        }

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * 查询结果
     */
    override fun setSearchResult(productInfoVO: MutableList<ProductInfoVO>) {

    }

    /**
     * 搜索热度用户返回
     */
    override fun setHotSearchUser(users: MutableList<UserVO>) {

    }

    /**
     * 最近搜索返回
     */
    override fun setRecentSearch(keywords: MutableList<String>) {
    }

    override fun createPresenter(): SearchPresenter {
        return SearchPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

}
