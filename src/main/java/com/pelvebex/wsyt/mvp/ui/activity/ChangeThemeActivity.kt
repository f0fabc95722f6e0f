/*
 * Lets the user switch between the light and dark app themes. Tapping a row calls changeTheme.
 * That method stores the choice in App, posts a CHANGE_THEME event, and recreates this screen so
 * the new style is applied. The checkboxes only reflect the stored theme and take no clicks of
 * their own.
 */
package com.pelvebex.wsyt.mvp.ui.activity

import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import com.base.common.base.BaseActivity
import com.base.common.util.event.Event
import com.base.common.util.event.EventBusUtil
import com.base.common.util.event.EventName
import com.pelvebex.wsyt.R
import com.pelvebex.wsyt.app.App
import com.pelvebex.wsyt.mvp.presenter.EmptyPresenter

class ChangeThemeActivity : BaseActivity<EmptyPresenter>() {

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        initCb(App.sCurrentTheme)
        findViewById<LinearLayout>(R.id.llLightTheme).setOnClickListener {
            changeTheme(R.style.theme_light)
        }
        findViewById<LinearLayout>(R.id.llDarkTheme).setOnClickListener {
            changeTheme(R.style.theme_dark)
        }
    }

    fun changeTheme(theme : Int) {
        // Choosing the current theme again does nothing, which avoids a needless event and
        // recreate.
        if (App.sCurrentTheme == theme) {
            return
        }
        initCb(theme)
        App.setCurrentTheme(theme)
        EventBusUtil.post(Event(EventName.CHANGE_THEME))
        // Recreating rebuilds the screen under the newly stored theme, and initView then ticks the
        // matching box.
        recreate()
    }

    fun initCb(theme : Int) {
        // Any theme other than the light style is shown as dark.
        if (theme == R.style.theme_light) {
            findViewById<CheckBox>(R.id.cbDark).isChecked = false
            findViewById<CheckBox>(R.id.cbLight).isChecked = true
        }else {
            findViewById<CheckBox>(R.id.cbDark).isChecked = true
            findViewById<CheckBox>(R.id.cbLight).isChecked = false
        }
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_theme
    }
}
