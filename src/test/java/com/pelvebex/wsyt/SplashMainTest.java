/*
 * Tests LoaderActivity and MainActivity against the replacement server. The splash screen, shown
 * with a logged-in user and a saved launch screen, shows a countdown: a click on its picture opens
 * ShopActivity, the countdown's end opens MainActivity, and a click on the countdown opens Main at
 * once. With nobody logged in, it opens LoginActivity at once. MainActivity switches fragments and
 * tab icons, and fetches and saves one launch screen. The waits are polling loops: each pass runs
 * what is queued on the main looper, then sleeps 25 ms of real time.
 */
package com.pelvebex.wsyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvebex.wsyt.app.db.DaoDB;
import com.pelvebex.wsyt.mvp.model.entity.LaunchScreenEntity;
import com.pelvebex.wsyt.mvp.model.kt.ImageModel;
import com.pelvebex.wsyt.mvp.ui.activity.LoaderActivity;
import com.pelvebex.wsyt.mvp.ui.activity.LoginActivity;
import com.pelvebex.wsyt.mvp.ui.activity.MainActivity;
import com.pelvebex.wsyt.mvp.ui.activity.ShopActivity;
import com.pelvebex.wsyt.mvp.ui.fragment.DynamicFragment;
import com.pelvebex.wsyt.mvp.ui.fragment.FollowFragment;
import com.pelvebex.wsyt.mvp.ui.fragment.HomeFragment;
import com.pelvebex.wsyt.mvp.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Splash with a saved launch screen, main tabs. */
@RunWith(RobolectricTestRunner.class)
public class SplashMainTest extends TestServer {

    @Test
    public void splashWithUserShowsLaunchScreenCountdownThenMain() throws Exception {
        login("oAlice");
        await(ImageModel.INSTANCE.getAndSaveLaunchScreen());
        Activity loader = Robolectric.buildActivity(LoaderActivity.class).setup().get();
        TextView countDown = loader.findViewById(R.id.tvCountDown);
        List<String> texts = new ArrayList<>();
        Intent shop = null, next = null;
        // At most 400 passes of 25 ms, about 10 s, ending as soon as a started screen is seen. In
        // the pass that clicks the picture, the else branch is skipped, so the ShopActivity intent
        // is taken into shop and never read as next. getNextStartedActivity removes what it
        // returns.
        for (int i = 0; i < 400 && next == null; i++, Thread.sleep(25)) {
            shadowOf(Looper.getMainLooper()).idle();
            String text = countDown.getText().toString();
            // Only changes are kept, so passes that read A, A, B record [A, B]: the list is the
            // sequence of distinct labels.
            if (texts.isEmpty() || !texts.get(texts.size() - 1).equals(text)) texts.add(text);
            // The picture is clicked while 3 s are left. next must still be MainActivity and the
            // labels must go on to 1s, so opening the shop does not stop the countdown.
            if (shop == null && text.equals("跳过3s")) {
                loader.findViewById(R.id.ivLoader).performClick();
                shop = shadowOf(loader).getNextStartedActivity();
            } else {
                next = shadowOf(loader).getNextStartedActivity();
            }
        }
        // The plain label is shown before counting starts. The loop stops when Main is seen, so no
        // label after 1s is ever recorded.
        assertEquals(Arrays.asList("跳过", "跳过3s", "跳过2s", "跳过1s"), texts);
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        // The same id that the third test finds saved as the launch screen's user id.
        assertEquals("shopA", shop.getStringExtra("userObjId"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // skip during the countdown: Main opens once, the countdown's end opens nothing more
        loader = Robolectric.buildActivity(LoaderActivity.class).setup().get();
        countDown = loader.findViewById(R.id.tvCountDown);
        // Waits, for up to about 10 s, until 3 s are left, so the skip happens mid-countdown.
        for (int i = 0; i < 400 && !countDown.getText().toString().equals("跳过3s"); i++, Thread.sleep(25)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        countDown.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(loader).getNextStartedActivity().getComponent().getClassName());
        // 140 passes of 25 ms is 3.5 s, more than the 3 s left. A second start here would mean the
        // skip did not stop the countdown.
        for (int i = 0; i < 140; i++, Thread.sleep(25)) shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(loader).getNextStartedActivity());
    }

    @Test
    public void splashWithLaunchScreenButNobodyLoggedInOpensLoginAtOnce() throws Exception {
        login("oAlice");
        await(ImageModel.INSTANCE.getAndSaveLaunchScreen());
        // The launch screen is saved first, while logged in. The only difference from the first
        // test is that no user is current when the splash opens.
        logOut();
        Activity loader = Robolectric.buildActivity(LoaderActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted(loader).getComponent().getClassName());
        // The label never leaves its first value, so no countdown ran before Login was opened.
        assertEquals("跳过", ((TextView) loader.findViewById(R.id.tvCountDown)).getText().toString());
    }

    @Test
    public void mainTabsSwitchFragmentsAndIconsAndSaveLaunchScreen() throws Exception {
        login("oAlice");
        // Empties the table, so the polling below can end only on a row that MainActivity saved,
        // and the size of 1 counts only that row.
        DaoDB.getInstance().getDaoSession().getLaunchScreenEntityDao().deleteAll();
        // frames only as the clock is moved on: the home page's endlessly scrolling rows would keep idle() busy forever
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The storage permissions are requested as soon as MainActivity is set up.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        int[] tabs = {R.id.llTabHome, R.id.llTabFollow, R.id.llTabDynamic, R.id.llTabMine};
        int[] icons = {R.id.ivTabHome, R.id.ivTabFollow, R.id.ivTabDynamic, R.id.ivTabMine};
        int[][] drawables = {{R.mipmap.icon_tab_home_select, R.mipmap.icon_tab_home_unselect},
                {R.mipmap.icon_tab_follow_select, R.mipmap.icon_tab_follow_unselect},
                {R.mipmap.icon_tab_dynamic_select, R.mipmap.icon_tab_dynamic_unselect},
                {R.mipmap.icon_tab_mine_select, R.mipmap.icon_tab_mine_unselect}};
        Class<?>[] fragments = {HomeFragment.class, FollowFragment.class, DynamicFragment.class, MineFragment.class};
        // Tab 0 is the default, so it is checked without a click. Tabs 1 to 3 are clicked in turn.
        // idleFor moves the paused clock by 100 ms so that the fragment changes and frames run.
        for (int t = 0; t < 4; t++) {
            if (t > 0) main.findViewById(tabs[t]).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only fragments in fl_main_content are checked. The one of tab t must be added
                // and shown, and any other must be hidden or not added. The message names the tab
                // index and the fragment.
                if (f.getId() == R.id.fl_main_content) assertEquals(t + " " + f, f.getClass() == fragments[t], f.isAdded() && !f.isHidden());
            }
            for (int i = 0; i < 4; i++) {
                // Exactly one tab is selected. For t = 2, only index 2 uses its _select icon
                // (drawables[2][0]), and every other index uses drawables[i][1].
                assertEquals(i == t, main.findViewById(tabs[i]).isSelected());
                ImageView icon = main.findViewById(icons[i]);
                assertEquals(drawables[i][i == t ? 0 : 1], shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }

        List<LaunchScreenEntity> saved = new ArrayList<>();
        // Up to 200 passes, each moving the fake clock 20 ms and sleeping 25 ms, until the saved
        // row shows up.
        for (int i = 0; i < 200 && saved.isEmpty(); i++, Thread.sleep(25)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            saved = DaoDB.getInstance().getDaoSession().getLaunchScreenEntityDao().loadAll();
        }
        assertEquals(1, saved.size());
        assertEquals("shopA", saved.get(0).getUserID());
        // startsWith lets the stored URL carry anything after the path. The message shows the
        // actual URL when it fails.
        assertTrue(saved.get(0).getUrl(), saved.get(0).getUrl().startsWith(server.base() + "/img/launch.png"));
        controller.destroy();
    }
}
