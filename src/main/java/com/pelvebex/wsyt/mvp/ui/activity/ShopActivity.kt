/*
 * Shows one user's shop page. It reads the "userObjId" extra, then asks the presenter for that
 * user and for whether they are followed. The presenter answers through setShopUser and
 * setFollowState. setShopUser stores the user and opens the "all" tab, so shop list fragments get
 * the user's shopID and shortUrl only after the user has arrived. Tab fragments are built on first
 * use and cached in FragmentUtil, keyed by the tab's view id. Collapsing the app bar swaps the
 * search field for a compact header.
 */
package com.pelvebex.wsyt.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView


import com.base.common.base.BaseActivity
import com.base.common.base.BaseFragment
import com.base.common.base.GlideManager
import com.base.common.util.FragmentUtil
import com.base.common.util.LoggerUtils
import com.base.common.util.StringUtils
import com.base.common.widget.AppBarStateChangeListener
import com.google.android.material.appbar.AppBarLayout
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.utils.ActivityUtils
import com.pelvebex.wsyt.app.utils.CommonResUtils
import com.pelvebex.wsyt.mvp.contract.ShopContract
import com.pelvebex.wsyt.mvp.model.vo.UserVO
import com.pelvebex.wsyt.mvp.presenter.ShopPresenter
import com.pelvebex.wsyt.mvp.ui.fragment.ShopListFragment
import com.pelvebex.wsyt.mvp.view.ContactDialog

class ShopActivity : BaseActivity<ShopPresenter>(), ShopContract.View, View.OnClickListener {
    /**
     * Holds one fragment per tab view id and shows the current one in fl_shop_list.
     */
    private val fragmentUtil = FragmentUtil(supportFragmentManager, R.id.fl_shop_list)
    /**
     * Stays null until setShopUser runs. Every read uses safe calls, so clicks before then pass
     * nulls to dialogs, fragments and the presenter.
     */
    private var user: UserVO? = null
    private var userObjId: String? = null
    private var followState = false

    override fun getLayoutId(): Int {
        return R.layout.activity_shop
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Can be null when the extra is missing, and is passed to the presenter unchanged.
        userObjId = intent.getStringExtra("userObjId")

        // Both requests answer asynchronously through setShopUser and setFollowState, in whatever
        // order the presenter delivers them.
        mPresenter.getUser(userObjId)
        mPresenter.isFollowUser(userObjId)

        // This initial selection matches the tab that setShopUser opens once the user loads.
        findViewById<TextView>(R.id.tvAll).isSelected = true
        findViewById<TextView>(R.id.tvPicture).isSelected = false
        findViewById<TextView>(R.id.tvVideo).isSelected = false
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tvAll).setOnClickListener(this)
        findViewById<TextView>(R.id.tvPicture).setOnClickListener(this)
        findViewById<TextView>(R.id.tvVideo).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivMore).setOnClickListener(this)
        findViewById<TextView>(R.id.tvContact).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<TextView>(R.id.tvBatchShare).setOnClickListener(this)

        // Both follow buttons, the full-size one and the compact-header one, trigger the same
        // request.
        findViewById<TextView>(R.id.tvFollow).setOnClickListener { follow() }
        findViewById<TextView>(R.id.tvSmallFollow).setOnClickListener { follow() }

        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
                // Only the fully collapsed state shows the compact head. Expanded and in-between
                // states both show the search field.
                if (state === State.COLLAPSED) {
                    findViewById<LinearLayout>(R.id.llHead).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.etSearch).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.llHead).visibility = View.GONE
                    findViewById<EditText>(R.id.etSearch).visibility = View.VISIBLE
                }
            }
        })
    }

    override fun createPresenter(): ShopPresenter {
        return ShopPresenter(this)
    }

    private fun changeTab(id: Int) {
        // A fragment is built only the first time a tab id is used. Later switches reuse it, so it
        // keeps the shopID and shortUrl the user had when it was built.
        if (!fragmentUtil.hasFragment(id)) {
            fragmentUtil.add2Map(newFragment(id), id)
        }
        fragmentUtil.changeTab(id)
    }

    /**
     * Returns null for any id other than the three tab views.
     */
    private fun newFragment(id: Int): BaseFragment<*>? {
        var baseFragment: BaseFragment<*>? = null
        // list type passed to the fragment: 0 all, 2 pictures, 1 videos
        when (id) {
            R.id.tvAll -> {
                baseFragment = ShopListFragment.getShopListFragment(user?.shopID, user?.shortUrl, 0)
            }
            R.id.tvPicture -> {
                baseFragment = ShopListFragment.getShopListFragment(user?.shopID, user?.shortUrl, 2)
            }
            R.id.tvVideo -> {
                baseFragment = ShopListFragment.getShopListFragment(user?.shopID, user?.shortUrl, 1)
            }
        }
        return baseFragment
    }

    /**
     * Each tab click marks exactly one of the three tabs selected before switching to its
     * fragment.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvAll -> {
                findViewById<TextView>(R.id.tvAll).isSelected = true
                findViewById<TextView>(R.id.tvPicture).isSelected = false
                findViewById<TextView>(R.id.tvVideo).isSelected = false

                changeTab(R.id.tvAll)
            }
            R.id.tvVideo -> {
                findViewById<TextView>(R.id.tvAll).isSelected = false
                findViewById<TextView>(R.id.tvPicture).isSelected = false
                findViewById<TextView>(R.id.tvVideo).isSelected = true
                changeTab(R.id.tvVideo)
            }
            R.id.tvPicture -> {
                findViewById<TextView>(R.id.tvAll).isSelected = false
                findViewById<TextView>(R.id.tvPicture).isSelected = true
                findViewById<TextView>(R.id.tvVideo).isSelected = false

                changeTab(R.id.tvPicture)
            }
            R.id.ivMore -> {
            }
            R.id.tvContact -> {
                val contactDialog = ContactDialog(getActivity())
                // WeChat prefers the user's own myWechatNum and falls back to wechatNumber. Phone
                // works the other way round: phoneNumber first, then myPhoneNum. For example, an
                // empty phoneNumber with myPhoneNum set shows myPhoneNum.
                val wechat = if (StringUtils.isNotEmpty(user?.myWechatNum)) user?.myWechatNum else user?.wechatNumber
                val phone: String? = if (StringUtils.isEmpty(user?.phoneNumber)) user?.myPhoneNum else user?.phoneNumber
                contactDialog.setWechat(wechat)
                contactDialog.setQQ(user?.myQQNum)
                contactDialog.setPhone(phone)
                contactDialog.show()
            }
            R.id.ivBack -> finish()
            // Hands the whole user object, possibly still null, to the batch share screen.
            R.id.tvBatchShare -> ActivityUtils.startBatchShare(this, user)
            else -> {
            }
        }
    }

    /**
     * follow = true puts the unfollow text and unfollow shape on both buttons. follow = false
     * restores the follow text and shape.
     */
    override fun setFollowState(follow: Boolean) {
        followState = follow
        val tip = if (!follow) getString(R.string.text_shop_follow_btn) else getString(R.string.text_shop_unfollow_btn_follow)
        val bg = if (!follow) R.drawable.btn_shop_follow_shape else R.drawable.btn_shop_unfollow_shape
        findViewById<TextView>(R.id.tvFollow).text = tip
        findViewById<TextView>(R.id.tvFollow).setBackgroundResource(bg)
        findViewById<TextView>(R.id.tvSmallFollow).text = tip
        findViewById<TextView>(R.id.tvSmallFollow).setBackgroundResource(bg)
    }

    private fun follow() {
        // Uses the loaded user's objectId rather than the intent's userObjId, so it sends null
        // until setShopUser has run.
        mPresenter.followUser(user?.objectId)
    }

    override fun setShopUser(userVO: UserVO?) {
        LoggerUtils.e("user=$userVO")
        this.user = userVO
        // The first call builds the All fragment from this user. Because changeTab caches
        // fragments, a later call does not rebuild it with newer data.
        changeTab(R.id.tvAll)

        GlideManager.loaderHeadImg(getActivity(), findViewById(R.id.ivHead), user?.userIcon)
        GlideManager.loaderCircle(getActivity(), findViewById(R.id.ivSmallHead), user?.userIcon)
        // Falls back to the username when the nickname is empty, on both the large and the compact
        // header.
        if (StringUtils.isNotEmpty(userVO?.nickName)) {
            findViewById<TextView>(R.id.tvName).text = user?.nickName
            findViewById<TextView>(R.id.tvSmallName).text = user?.nickName
        } else {
            findViewById<TextView>(R.id.tvName).text = user?.username
            findViewById<TextView>(R.id.tvSmallName).text = user?.username
        }

        if (StringUtils.isNotEmpty(userVO?.service)) {
            findViewById<TextView>(R.id.tvService).text = userVO?.service
        } else {
            // Once hidden, the service line is not made visible again by anything in this class.
            findViewById<TextView>(R.id.tvService).visibility = View.GONE
        }

        // With no shopDesc, the wechat number is shown, empty when there is none.
        findViewById<TextView>(R.id.tvWechatNo).text = if (StringUtils.isNotEmpty(user?.shopDesc)) user?.shopDesc else "微信号：" + (user?.wechatNumber ?: "")
        // Each counter is formatted by CommonResUtils.getCountStr from the matching user field.
        findViewById<TextView>(R.id.tvNewNum).text = CommonResUtils.getCountStr(user?.latestGoods)
        findViewById<TextView>(R.id.tvTotalNum).text = CommonResUtils.getCountStr(user?.totalGoods)
        findViewById<TextView>(R.id.tvFollowNum).text = CommonResUtils.getCountStr(user?.followNum)
        findViewById<TextView>(R.id.tvBrowseNum).text = CommonResUtils.getCountStr(user?.popularNum)
    }
}
