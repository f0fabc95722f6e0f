/*
 * Drives MainActivity's follow tab under Robolectric against the TestServer base class's data and
 * checks which child page FollowFragment shows and what its lists hold. Each screen test pauses
 * the Choreographer in openFollowTab, so frames and posted answers arrive only while until moves
 * the main looper's clock on. row and at read RecyclerView rows through that same loop, and page
 * searches the follow fragment's visible children. The last test skips the screen: it hands
 * FollowPresenter a proxy view that records the name of every method called on it, so the number
 * of recorded calls counts how often the presenter reported back.
 */
package com.pelvebex.wsyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvebex.wsyt.mvp.contract.FollowContract;
import com.pelvebex.wsyt.mvp.model.kt.FollowKtModel;
import com.pelvebex.wsyt.mvp.presenter.FollowPresenter;
import com.pelvebex.wsyt.mvp.ui.activity.MainActivity;
import com.pelvebex.wsyt.mvp.ui.activity.ShopActivity;
import com.pelvebex.wsyt.mvp.ui.fragment.FollowFragment;
import com.pelvebex.wsyt.mvp.ui.fragment.FollowListFragment;
import com.pelvebex.wsyt.mvp.ui.fragment.FollowNoneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class FollowTabTest extends TestServer {
    /**
     * Set by openFollowTab; page reads its fragment manager, so page must only be called after the
     * tab is opened.
     */
    private MainActivity main;

    /** Waits moving the clock on: a laid-out screen holds LeanCloud's answers until the next frame (await's idle() would not). */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // Runs up to 300 rounds of 20 ms looper time plus a 20 ms real sleep, so about 6 s of each
        // before giving up; the real sleep gives background work wall-clock time between rounds.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // The condition is checked again after the loop, so a timeout fails the test here instead
        // of returning with the condition still false.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Looks one level down only: it finds FollowFragment among the activity's fragments and
     * returns its first child of the given type that is visible. A hidden page therefore counts as
     * absent, and the result is null when nothing matches.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FollowFragment) {
                for (Fragment p : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(p) && p.isVisible()) return type.cast(p);
                }
            }
        }
        return null;
    }

    /** Row position of a list, laid out (scrolled to) first. */
    private View row(View root, int listId, int position) throws InterruptedException {
        RecyclerView list = root.findViewById(listId);
        // Scrolling first makes the RecyclerView bind a holder for a position outside the
        // viewport; until then moves frames on so the layout actually happens.
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        // The holder is looked up again here and is non-null, because until has just asserted it.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The laid-out row, or the list itself while that row isn't bound. */
    private static View at(View root, int listId, int position) {
        // Unlike row, this neither scrolls nor waits, so it can be called on every round of a
        // polling lambda; falling back to the list lets callers chain findViewById without a null
        // check.
        RecyclerView list = root.findViewById(listId);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? list : holder.itemView;
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // Null when the row has no view with that id, so a check such as "x".equals(text(...))
        // inside a poll stays false instead of throwing.
        return view == null ? null : view.getText().toString();
    }

    private View openFollowTab() throws InterruptedException {
        // frames only as the clock moves on: the home tab's rows animate without end
        ShadowChoreographer.setPaused(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llTabFollow).performClick();
        // Either page is accepted, because which one appears depends on whether the logged-in user
        // already follows any shop.
        until(() -> page(FollowNoneFragment.class) != null || page(FollowListFragment.class) != null);
        // The container holding the pages; views found in it belong to whichever child page is
        // showing.
        return main.findViewById(R.id.flFollow);
    }

    @Test
    public void noneFollowedSelectShopsFollowAllThenListPage() throws Exception {
        login("oAlice");
        View none = openFollowTab();
        assertNotNull(page(FollowNoneFragment.class));
        RecyclerView grid = none.findViewById(R.id.followNoneRecyclerView);
        // The grid fills asynchronously, so its size is polled rather than read once.
        until(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals("小鹿女装", text(row(none, R.id.followNoneRecyclerView, 0), R.id.tvName));
        assertEquals("5300粉丝", text(row(none, R.id.followNoneRecyclerView, 0), R.id.tvFans));
        // The first click selects row 0 and the second deselects it, which the next assertion
        // checks; a third click selects it again and row 2 is added, so two shops end up chosen.
        row(none, R.id.followNoneRecyclerView, 0).performClick();
        row(none, R.id.followNoneRecyclerView, 0).performClick();
        assertFalse(((CheckBox) row(none, R.id.followNoneRecyclerView, 0).findViewById(R.id.cbSelect)).isChecked());
        row(none, R.id.followNoneRecyclerView, 0).performClick();
        row(none, R.id.followNoneRecyclerView, 2).performClick();
        assertTrue(((CheckBox) row(none, R.id.followNoneRecyclerView, 2).findViewById(R.id.cbSelect)).isChecked());

        // Following the two chosen shops switches FollowFragment to the list page, whose header
        // count then reads 2.
        none.findViewById(R.id.tvFollowBtn).performClick();
        until(() -> page(FollowListFragment.class) != null);
        View list = page(FollowListFragment.class).getView();
        assertEquals("2位关注的店主有上新", ((TextView) list.findViewById(R.id.tvUpdateNum)).getText().toString());
        RecyclerView recommend = list.findViewById(R.id.recommendRecyclerView);
        until(() -> recommend.getAdapter().getItemCount() == 3);
        // In the recommendation list, row 0 is a shop that was just followed and row 1 is not, and
        // their button texts differ to match.
        assertEquals("已关注", text(row(list, R.id.recommendRecyclerView, 0), R.id.btnFollow));
        assertEquals("关注", text(row(list, R.id.recommendRecyclerView, 1), R.id.btnFollow));
    }

    @Test
    public void someFollowedListRowTogglesFollowAndTabReselectRefreshes() throws Exception {
        login("oAlice");
        String shopA = "shopA", shopB = "shopB";
        // The follow is made and awaited before the tab opens, so the list page shows instead of
        // the none page.
        await(FollowKtModel.INSTANCE.followUser(shopA));
        openFollowTab();
        assertNotNull(page(FollowListFragment.class));
        View list = page(FollowListFragment.class).getView();
        TextView count = list.findViewById(R.id.tvUpdateNum);
        assertEquals("1位关注的店主有上新", count.getText().toString());
        assertEquals("小鹿女装", text(row(list, R.id.followRecyclerView, 0), R.id.tvNickName));
        // The level badge's drawable is set after the row is bound, so it is polled; at is used
        // because the row may still be unbound on an early round.
        until(() -> {
            ImageView badge = at(list, R.id.followRecyclerView, 0).findViewById(R.id.ivLevel);
            return badge != null && badge.getDrawable() != null;
        });

        RecyclerView recommend = list.findViewById(R.id.recommendRecyclerView);
        until(() -> recommend.getAdapter().getItemCount() == 3);
        // shopA (vip 3) first: followed, its button unfollows
        row(list, R.id.recommendRecyclerView, 0).findViewById(R.id.tvFollow).performClick();
        // Each tap toggles the follow. The header count, the toast and the button text are checked
        // in turn, the button through at because its row is rebound after the change.
        until(() -> "0位关注的店主有上新".equals(count.getText().toString()));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        until(() -> "关注".equals(text(at(list, R.id.recommendRecyclerView, 0), R.id.btnFollow)));
        row(list, R.id.recommendRecyclerView, 0).findViewById(R.id.tvFollow).performClick();
        until(() -> "1位关注的店主有上新".equals(count.getText().toString()));
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        until(() -> "已关注".equals(text(at(list, R.id.recommendRecyclerView, 0), R.id.btnFollow)));

        // Tapping the shop area of a row starts ShopActivity with the shop's id under "userObjId".
        row(list, R.id.recommendRecyclerView, 0).findViewById(R.id.tvShop).performClick();
        Intent shop = nextStarted(main);
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(shopA, shop.getStringExtra("userObjId"));

        // followed elsewhere: selecting the tab again reloads the list
        AtomicReference<Object> followed = new AtomicReference<>();
        // The result is captured into an AtomicReference and polled with until, which keeps the
        // paused looper's clock moving while the follow completes.
        FollowKtModel.INSTANCE.followUser(shopB).subscribe(followed::set);
        until(() -> followed.get() != null);
        // Clicking the tab that is already selected reloads the list, so the count reaches 2 with
        // shopA and shopB.
        main.findViewById(R.id.llTabFollow).performClick();
        until(() -> "2位关注的店主有上新".equals(count.getText().toString()));
    }

    /** followUsers: nothing for an empty list; otherwise followAll once, after every follow is on the server. */
    @Test
    public void followUsersReturnsAtOnceForNoneAndFollowsEachGiven() throws Exception {
        login("oAlice");
        List<String> calls = new ArrayList<>();
        // The proxy implements every FollowContract.View method by recording its name and
        // returning null, so calls holds every view callback in order.
        FollowPresenter presenter = new FollowPresenter((FollowContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FollowContract.View.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        // An empty list must not reach the view at all: after 200 ms of looper time nothing has
        // been recorded.
        presenter.followUsers(Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(calls.isEmpty());

        presenter.followUsers(Arrays.asList("shopA"));
        // One id gives exactly one view callback, and the server then holds one follow for the
        // user.
        until(() -> calls.size() == 1);
        assertEquals(1, await(FollowKtModel.INSTANCE.getCurrentUserFollowList()).size());

        // the last id is a shop gone from the server: follow all still comes once every id has answered
        presenter.followUsers(Arrays.asList("shopB", "gone"));
        // One more callback arrives and the follow list grows only to 2 (shopA and shopB), so the
        // missing id adds no follow but does not hold back the callback.
        until(() -> calls.size() == 2);
        assertEquals(2, await(FollowKtModel.INSTANCE.getCurrentUserFollowList()).size());
    }
}
