/*
 * Hosts four bottom tabs, each backed by a fragment that FragmentUtil creates on first selection
 * and keeps in its map for later switches. changeTab is the one path for selecting a tab. It makes
 * sure the fragment exists and shows it, and refreshes Follow or Dynamic. It then marks only the
 * chosen tab layout as selected and gives its icon the selected drawable, with every other icon
 * set to its unselected drawable. The shown tab's view id is saved in the instance state and
 * restored when the activity is recreated. On start it requests external storage read and write if
 * either is missing, and calls the presenter's getOneLaunchScreen.
 */
package com.pelvebex.wsyt.mvp.ui.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.base.common.base.BaseActivity
import com.base.common.base.BaseFragment
import com.base.common.util.FragmentUtil
import com.base.common.util.event.Event
import com.base.common.util.event.EventName
import com.luck.picture.lib.permissions.PermissionChecker
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.utils.ViewUtils
import com.pelvebex.wsyt.mvp.contract.MainContract
import com.pelvebex.wsyt.mvp.presenter.MainPresenter
import com.pelvebex.wsyt.mvp.ui.fragment.DynamicFragment
import com.pelvebex.wsyt.mvp.ui.fragment.FollowFragment
import com.pelvebex.wsyt.mvp.ui.fragment.HomeFragment
import com.pelvebex.wsyt.mvp.ui.fragment.MineFragment

class MainActivity : BaseActivity<MainPresenter>(), MainContract.View {
    /**
     * Created in initView; onSaveInstanceState and changeTab dereference it with !!, so they rely
     * on initView having run first.
     */
    private var fragmentUtil: FragmentUtil? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView(savedInstanceState: Bundle?) {
        fragmentUtil = FragmentUtil(supportFragmentManager, R.id.fl_main_content)
        // The saved "tab" value is a tab layout's view id, so findViewById returns that layout
        // directly; with no saved state, Home is shown.
        changeTab(findViewById(savedInstanceState?.getInt("tab") ?: R.id.llTabHome))

        if (!PermissionChecker.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) || !PermissionChecker.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // Both permissions are requested together under request code 1, even when only one of
            // them is missing.
            PermissionChecker.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 1
            )
        }

    }

    // The shown tab is kept across a recreate, so the theme change (made from Mine) reopens on Mine.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("tab", fragmentUtil!!.currentId)
    }

    override fun initListener() {
        findViewById<View>(R.id.llTabHome).setOnClickListener(View.OnClickListener { v: View -> changeTab(v) })
        findViewById<View>(R.id.llTabFollow).setOnClickListener(View.OnClickListener { v: View -> changeTab(v) })
        findViewById<View>(R.id.llTabDynamic).setOnClickListener(View.OnClickListener { v: View -> changeTab(v) })
        findViewById<View>(R.id.llTabMine).setOnClickListener(View.OnClickListener { v: View -> changeTab(v) })
    }


    override fun initData(savedInstanceState: Bundle?) {
        mPresenter.getOneLaunchScreen()
    }

    /**
     * Maps a tab layout id to a new fragment for that tab; any other id gives null.
     */
    private fun newFragment(viewId: Int): BaseFragment<*>? {
        return when (viewId) {
            R.id.llTabHome -> HomeFragment()
            R.id.llTabFollow -> FollowFragment()
            R.id.llTabDynamic -> DynamicFragment()
            R.id.llTabMine -> MineFragment()
            else -> null
        }
    }

    override fun createPresenter(): MainPresenter {
        return MainPresenter(this)
    }

    private fun changeTab(view: View) {
        // A fragment is created once per tab id and reused after that, so switching back to a tab
        // shows the same instance.
        if (!fragmentUtil!!.hasFragment(view.id)) {
            fragmentUtil!!.add2Map(newFragment(view.id),view.id)
        }
        fragmentUtil?.changeTab(view.id)
        // These start with Home's values, so a view that matches none of the four tabs leaves the
        // Home icon showing as selected.
        var selectedTabDrawable: Int = ViewUtils.getResourceId(getActivity(), R.attr.main_tab_home_select)
        var ivTab: ImageView = findViewById(R.id.ivTabHome)
        // Identity checks against the four tab layouts pick the icon and the selected-drawable
        // attribute. Drawables come from theme attributes, so the icons follow the current theme.
        if (view === findViewById<View>(R.id.llTabHome)) {
            ivTab = findViewById(R.id.ivTabHome)
            selectedTabDrawable = ViewUtils.getResourceId(getActivity(), R.attr.main_tab_home_select)
        } else if (view === findViewById<View>(R.id.llTabFollow)) {
            selectedTabDrawable = ViewUtils.getResourceId(getActivity(), R.attr.main_tab_follow_select)
            ivTab = findViewById(R.id.ivTabFollow)

            // Follow and Dynamic are refreshed every time they are selected, including right after
            // they are first created.
            val fragment: FollowFragment? = fragmentUtil?.getF(view.id) as FollowFragment?
            fragment?.refresh()
        } else if (view === findViewById<View>(R.id.llTabDynamic)) {
            selectedTabDrawable = ViewUtils.getResourceId(getActivity(), R.attr.main_tab_dynamic_select)
            ivTab = findViewById(R.id.ivTabDynamic)

            val fragment: DynamicFragment? =  fragmentUtil?.getF(view.id) as DynamicFragment?
            fragment?.refresh()
        } else if (view === findViewById<View>(R.id.llTabMine)) {
            selectedTabDrawable = ViewUtils.getResourceId(getActivity(), R.attr.main_tab_mine_select)
            ivTab = findViewById(R.id.ivTabMine)
        }
        // After these four calls only the layout identical to view has isSelected set to true.
        changeTabColor(view, findViewById(R.id.llTabHome))
        changeTabColor(view, findViewById(R.id.llTabDynamic))
        changeTabColor(view, findViewById(R.id.llTabFollow))
        changeTabColor(view, findViewById(R.id.llTabMine))
        changeIvTab(ivTab, selectedTabDrawable)
    }

    //修改选中的Tab样式
    private fun changeTabColor(view: View, selectView: View) {
        selectView.isSelected = view === selectView
    }

    //修改选中的tab图标
    private fun changeIvTab(view: ImageView, selectedTabDrawable: Int) {
        // All four icons are reset to their unselected drawables first, and then the chosen one is
        // overwritten. This leaves exactly one icon in its selected state.
        val tabHome = ViewUtils.getResourceId(getActivity(), R.attr.main_tab_home_unselect)
        val tabFollow = ViewUtils.getResourceId(getActivity(), R.attr.main_tab_follow_unselect)
        val tabMine = ViewUtils.getResourceId(getActivity(), R.attr.main_tab_mine_unselect)
        val tabDynamic = ViewUtils.getResourceId(getActivity(), R.attr.main_tab_dynamic_unselect)
        findViewById<ImageView>(R.id.ivTabHome).setImageResource(tabHome)
        findViewById<ImageView>(R.id.ivTabFollow).setImageResource(tabFollow)
        findViewById<ImageView>(R.id.ivTabDynamic).setImageResource(tabDynamic)
        findViewById<ImageView>(R.id.ivTabMine).setImageResource(tabMine)
        view.setImageResource(selectedTabDrawable)
    }


    override fun receiverEvent(event: Event<*>?) {
        // recreate rebuilds the activity so the theme attributes resolve again; the tab id saved
        // in onSaveInstanceState carries the shown tab into the new instance.
        if (event?.name == EventName.CHANGE_THEME) {
            recreate()
            changeTab(findViewById(R.id.llTabMine))
        }
    }




}
