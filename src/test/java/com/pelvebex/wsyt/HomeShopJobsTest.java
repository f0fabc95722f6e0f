/*
 * Exercises the home screen's ViewPager pages, the shop page and its product lists through
 * Robolectric, reading adapter data and the intents that clicks start. Before each test the
 * Choreographer is paused and PictureSelector's static click time is pushed into the past. All
 * waiting then goes through waitFor, which advances the main looper's clock in steps while real
 * time passes. homePager, shop and shopList build a screen and wait until its data has arrived.
 * row scrolls a RecyclerView until a position is bound, and userIds and goods turn adapter data
 * into ids for order-sensitive comparisons.
 */
package com.pelvebex.wsyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvebex.wsyt.app.utils.CommonResUtils;
import com.pelvebex.wsyt.mvp.model.kt.FollowKtModel;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;
import com.pelvebex.wsyt.mvp.model.vo.UserVO;
import com.pelvebex.wsyt.mvp.ui.activity.BatchShareActivity;
import com.pelvebex.wsyt.mvp.ui.activity.MainActivity;
import com.pelvebex.wsyt.mvp.ui.activity.SearchProductActivity;
import com.pelvebex.wsyt.mvp.ui.activity.ShareProductActivity;
import com.pelvebex.wsyt.mvp.ui.activity.ShopActivity;
import com.pelvebex.wsyt.mvp.ui.adapter.ListPollAdapter;
import com.pelvebex.wsyt.mvp.ui.fragment.HomeRecommendTabFragment;
import com.pelvebex.wsyt.mvp.ui.fragment.HomeTabFragment;
import com.pelvebex.wsyt.mvp.ui.fragment.ShopListFragment;
import com.pelvebex.wsyt.mvp.view.ContactDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Home categories, recommend page, category page, shop page, shop products. */
@RunWith(RobolectricTestRunner.class)
public class HomeShopJobsTest extends TestServer {

    /** The home row, banners and rings animate without end: frames run only as the clock is moved on. */
    @Before
    public void framesOnlyWithTheClock() throws Exception {
        ShadowChoreographer.setPaused(true);
        // PictureSelector ignores a start within 800 ms (wall clock) of its last one, kept in a static
        java.lang.reflect.Field last = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    static void waitFor(BooleanSupplier ok) throws InterruptedException {
        // Up to 400 rounds of 50 ms looper time and 25 ms real sleep, so 20 s of looper clock and
        // about 10 s of wall time at most.
        for (int i = 0; i < 400 && !ok.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        // Checked once more after the loop, so a timeout fails with the message "timed out".
        assertTrue("timed out", ok.getAsBoolean());
    }

    /** MainActivity with the home pages built and their users handed on. */
    static ViewPager homePager() throws InterruptedException {
        // The pages are filled after setup returns, so the wait needs the adapter, page 2's view
        // and a non-empty list on that page before callers read any page.
        ViewPager pager = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.fragmentViewPager);
        waitFor(() -> pager.getAdapter() != null && page(pager, 2).getView() != null && list(page(pager, 2)).getAdapter().getItemCount() > 0);
        return pager;
    }

    static Fragment page(ViewPager pager, int i) {
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    static RecyclerView list(Fragment f) {
        return f.requireView().findViewById(R.id.recyclerView);
    }

    static List<String> userIds(RecyclerView rv) {
        // Casts each item to UserVO and keeps the adapter's order, so comparisons with a List
        // check the order as well.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().stream().map(u -> ((UserVO) u).getObjectId()).collect(Collectors.toList());
    }

    static View row(RecyclerView rv, int position) throws InterruptedException {
        // Scrolling makes the holder get bound; waitFor moves frames until it is, and fails if it
        // never is.
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String clickBanner(Activity activity, Fragment f) throws InterruptedException {
        Banner<?, ?> banner = f.requireView().findViewById(R.id.homeTabBanner);
        // ViewPager2 holds its pages in an inner RecyclerView, its first child, so the banner's
        // current page is clicked like any list row.
        RecyclerView rv = (RecyclerView) banner.getViewPager2().getChildAt(0);
        row(rv, banner.getViewPager2().getCurrentItem()).performClick();
        Intent shop = nextStarted(activity);
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        // The id of the shop the banner leads to.
        return shop.getStringExtra("userObjId");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void homeTabsFromCategoriesDialogJumpsSearchOpens() throws Exception {
        ViewPager pager = homePager();
        Activity main = (Activity) pager.getContext();
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(page(pager, 0) instanceof HomeRecommendTabFragment);
        // The third page is built with shopType 2 in its arguments.
        assertEquals(2, page(pager, 2).requireArguments().getInt("shopType"));

        main.findViewById(R.id.ivCategory).performClick();
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.categoryRecyclerView);
        // Picking row 2 in the category dialog moves the pager to page 2 and closes the dialog.
        row(grid, 2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        main.findViewById(R.id.conLayoutSearch).performClick();
        assertEquals(SearchProductActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void recommendPageBannersRowVipGridAndRefresh() throws Exception {
        ViewPager pager = homePager();
        Fragment recommend = page(pager, 0);
        RecyclerView grid = list(recommend);
        RecyclerView row = recommend.requireView().findViewById(R.id.autoPollRv);
        waitFor(() -> row.getAdapter() != null);
        // grid by vipLevel 3, 2, 1; scrolling row newest first
        assertEquals(Arrays.asList("shopA", "shopC", "shopB"), userIds(grid));
        assertEquals("shopC", ((ListPollAdapter) row.getAdapter()).getData().get(0).getObjectId());
        // The scrolling row's adapter reports Integer.MAX_VALUE items rather than the number of
        // shops in its data.
        assertEquals(Integer.MAX_VALUE, row.getAdapter().getItemCount());
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null
                && ((android.widget.ImageView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivLevel)).getDrawable() != null);

        ((BaseQuickAdapter<?, ?>) grid.getAdapter()).setNewInstance(new ArrayList<>());
        SmartRefreshLayout refresh = recommend.requireView().findViewById(R.id.smartRefreshLayout);
        Object oldRow = row.getAdapter();
        refresh.autoRefresh();
        // A hand-written loop because it waits on two conditions at once; the assertions after it
        // show which one failed.
        for (int i = 0; i < 100 && (grid.getAdapter().getItemCount() == 0 || row.getAdapter() == oldRow); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        assertEquals(3, grid.getAdapter().getItemCount());
        assertTrue(row.getAdapter() != oldRow);

        assertEquals("shopA", clickBanner((Activity) pager.getContext(), recommend));
    }

    @Test
    public void categoryPagesKeepTheirMainTypeBannerOrHideIt() throws Exception {
        ViewPager pager = homePager();
        Activity main = (Activity) pager.getContext();
        // The two category pages hold separate shops: page 1 has shopA and shopC, page 2 only
        // shopB.
        assertEquals(Arrays.asList("shopA", "shopC"), userIds(list(page(pager, 1))));
        assertEquals(Arrays.asList("shopB"), userIds(list(page(pager, 2))));
        // Page 2 hides its banner, so only page 1's banner is clicked.
        assertEquals(View.GONE, page(pager, 2).requireView().findViewById(R.id.homeTabBanner).getVisibility());

        assertEquals("shopA", clickBanner(main, page(pager, 1)));
        row(list(page(pager, 2)), 0).performClick();
        assertEquals("shopB", nextStarted(main).getStringExtra("userObjId"));
    }

    static ShopActivity shop(String id) throws InterruptedException {
        // The shop id travels under "userObjId", the same extra the home clicks put in; the wait
        // on the name shows the user has loaded.
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("userObjId", id)).setup().get();
        waitFor(() -> text(shop, R.id.tvName).length() > 0);
        return shop;
    }

    @Test
    public void shopPageShowsUserCountsContactTabsAndBatchShare() throws Exception {
        ShopActivity shop = shop("shopA");
        assertEquals("小鹿女装", text(shop, R.id.tvName));
        assertEquals("七天退换", text(shop, R.id.tvService));
        assertEquals("每日上新，品质女装", text(shop, R.id.tvWechatNo));
        // The follower count shown in the shortened form that getCountStr produces, which the last
        // test checks.
        assertEquals("1.3w", text(shop, R.id.tvFollowNum));
        assertEquals("1280", text(shop, R.id.tvTotalNum));

        shop.findViewById(R.id.tvContact).performClick();
        // The contact dialog's two lines are read from the shop user.
        ContactDialog contact = (ContactDialog) ShadowDialog.getLatestDialog();
        assertEquals("微信：xiaolu_wx", ((TextView) contact.findViewById(R.id.tvContactWechat)).getText().toString());
        assertEquals("电话：13800000001", ((TextView) contact.findViewById(R.id.tvContactPhone)).getText().toString());
        contact.dismiss();

        // The video tab shows the type-1 list, hides the type-0 list and moves the selected state
        // from tvAll to tvVideo.
        shop.findViewById(R.id.tvVideo).performClick();
        assertFalse(shopList(shop, 1).isHidden());
        assertTrue(shopList(shop, 0).isHidden());
        assertTrue(shop.findViewById(R.id.tvVideo).isSelected() && !shop.findViewById(R.id.tvAll).isSelected());

        shop.findViewById(R.id.tvBatchShare).performClick();
        Intent batch = nextStarted(shop);
        assertEquals(BatchShareActivity.class.getName(), batch.getComponent().getClassName());
        // The user travels as a String extra under "user", and the check only looks for a value
        // inside it.
        assertTrue(batch.getStringExtra("user").contains("A1001"));
    }

    @Test
    public void followTogglesOnServerBothWays() throws Exception {
        // Follows belong to a user, so one is logged in first.
        login("oAlice");
        ShopActivity shop = shop("shopB");
        // Both follow buttons show one of these two resource strings, so the expected texts follow
        // the app's resources.
        String follow = shop.getString(R.string.text_shop_follow_btn), unfollow = shop.getString(R.string.text_shop_unfollow_btn_follow);
        assertEquals(follow, text(shop, R.id.tvFollow));

        shop.findViewById(R.id.tvFollow).performClick();
        waitFor(() -> text(shop, R.id.tvFollow).equals(unfollow));
        assertEquals(unfollow, text(shop, R.id.tvSmallFollow));
        // After following, the model's follow record for shopB carries shopB as followObjectId.
        assertEquals("shopB", get(FollowKtModel.INSTANCE.getFollowById("shopB")).getFollowObjectId());
        // A second ShopActivity for the same shop also shows the followed state, so that state is
        // read back on load and not kept only in the first screen.
        ShopActivity again = shop("shopB");
        waitFor(() -> text(again, R.id.tvFollow).equals(unfollow));

        shop.findViewById(R.id.tvSmallFollow).performClick();
        waitFor(() -> text(shop, R.id.tvSmallFollow).equals(follow));
        assertEquals(follow, text(shop, R.id.tvFollow));
        // After unfollowing, getFollowById still emits a record, but its followObjectId is null.
        assertNull(get(FollowKtModel.INSTANCE.getFollowById("shopB")).getFollowObjectId());
    }

    /** The shop's product list of that type, once its view exists. */
    static ShopListFragment shopList(FragmentActivity a, int type) throws InterruptedException {
        // A one-element array so the lambda can assign the result; a fragment counts only once its
        // view exists, because callers read its list straight away.
        ShopListFragment[] found = new ShopListFragment[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof ShopListFragment && f.requireArguments().getInt("shopType") == type && f.getView() != null) found[0] = (ShopListFragment) f;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static <T> T get(io.reactivex.Observable<T> o) throws InterruptedException {
        java.util.concurrent.atomic.AtomicReference<T> r = new java.util.concurrent.atomic.AtomicReference<>();
        // take(1) keeps the first item only; waitFor fails the test if none arrives.
        o.take(1).subscribe(r::set);
        waitFor(() -> r.get() != null);
        return r.get();
    }

    static List<String> goods(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().stream().map(p -> ((ProductInfoVO) p).getGoodsId()).collect(Collectors.toList());
    }

    @Test
    public void shopProductsPageAppendCopyPreviewAndShare() throws Exception {
        ShopActivity shop = shop("shopA");
        RecyclerView rv = list(shopList(shop, 0));
        // Waiting for more than one item gets past a partly filled list; the exact contents are
        // checked next.
        waitFor(() -> rv.getAdapter().getItemCount() > 1);
        // a3, a4, a5 are single pictures: one row
        assertEquals(Arrays.asList("a1", "a2", "a3", "a6"), goods(rv));
        ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> goods(rv).size() == 6);
        assertEquals(Arrays.asList("a1", "a2", "a3", "a6", "a7", "a8"), goods(rv));
        DynamicSearchTest.assertLoadMoreEnds(rv);

        // Clicking row 1 copies its text to the clipboard and shows a toast.
        row(rv, 1).performClick();
        ClipboardManager clip = (ClipboardManager) shop.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("今日到货，欢迎咨询", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("文字已复制", ShadowToast.getTextOfLatestToast());

        // The third picture of row 2 opens a preview of all three pictures at zero-based position
        // 2.
        row(rv, 2).findViewById(R.id.ivPicture3).performClick();
        Intent preview = nextStarted(shop);
        assertEquals(PictureExternalPreviewActivity.class.getName(), preview.getComponent().getClassName());
        List<LocalMedia> medias = preview.getParcelableArrayListExtra("previewSelectList");
        assertEquals(3, medias.size());
        assertEquals(2, preview.getIntExtra("position", -1));

        row(rv, 0).findViewById(R.id.tvShare).performClick();
        Intent share = nextStarted(shop);
        assertEquals(ShareProductActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("intent_product_info").contains("a1"));

        shop.findViewById(R.id.tvPicture).performClick();
        RecyclerView pictures = list(shopList(shop, 2));
        waitFor(() -> goods(pictures).size() == 6);
        assertEquals(Arrays.asList("a1", "a3", "a4", "a5", "a7", "a8"), goods(pictures));
        // the tapped cell: a3 follows a1's three pictures
        Thread.sleep(850);
        row(pictures, 1).performClick();
        // In the picture grid, a1's three pictures take positions 0 to 2, so the tapped a3 opens
        // at 3.
        assertEquals(3, nextStarted(shop).getIntExtra("position", -1));

        shop.findViewById(R.id.tvVideo).performClick();
        RecyclerView videos = list(shopList(shop, 1));
        waitFor(() -> goods(videos).size() == 1);
        // The same 800 ms guard, now before the video player starts.
        Thread.sleep(900);
        row(videos, 0).performClick();
        assertEquals(PictureVideoPlayActivity.class.getName(), nextStarted(shop).getComponent().getClassName());

        // a shop without videos: an empty first page, shown without an error
        ShopActivity shopC = shop("shopC");
        // The toast count taken before the tab is opened; an unchanged count after loading means
        // no error toast was shown.
        int toasts = ShadowToast.shownToastCount();
        shopC.findViewById(R.id.tvVideo).performClick();
        RecyclerView none = list(shopList(shopC, 1));
        // A fixed 40 rounds (2 s of looper time), because an empty list gives no condition to wait
        // for.
        for (int i = 0; i < 40; i++, Thread.sleep(25)) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(0, none.getAdapter().getItemCount());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void sarStrShortensFromTenThousand() {
        // Values below 10000 stay as they are, while 10000 and 12345 become 1.0w and 1.2w; null
        // stays null and an empty string stays empty.
        assertEquals("9999", CommonResUtils.INSTANCE.getCountStr("9999"));
        assertEquals("1.0w", CommonResUtils.INSTANCE.getCountStr("10000"));
        assertEquals("1.2w", CommonResUtils.INSTANCE.getCountStr("12345"));
        assertNull(CommonResUtils.INSTANCE.getCountStr(null));
        assertEquals("", CommonResUtils.INSTANCE.getCountStr(""));
    }
}
