/*
 * Robolectric tests for batch sharing from a shop, sharing one product, the records screens that
 * list collected, forwarded and browsed goods, product details, and TitleBarLayout's XML
 * attributes. login, await, server and nextStarted come from TestServer, so products and users
 * come from the test server. Records are stored in DaoDB, which is dropped before each test, so
 * every test starts with empty lists. The helpers idle the main looper until adapters hold the
 * expected goods ids. recordTabs() opens the records screen on a tab and waits for all three of
 * its lists.
 */
package com.pelvebex.wsyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.leancloud.AVUser;

import com.base.common.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvebex.wsyt.app.db.DaoDB;
import com.pelvebex.wsyt.app.utils.ActivityUtils;
import com.pelvebex.wsyt.app.utils.ConvertUtils;
import com.pelvebex.wsyt.app.utils.MobShareUtils;
import com.pelvebex.wsyt.mvp.model.kt.RecordModel;
import com.pelvebex.wsyt.mvp.model.kt.ShopKtModel;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;
import com.pelvebex.wsyt.mvp.ui.activity.*;
import com.pelvebex.wsyt.mvp.view.TitleBarLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Batch share, share one product, the records screens, product details. */
@RunWith(RobolectricTestRunner.class)
public class ShareRecordsTest extends TestServer {
    /**
     * Converts shop products and users into the user, collect, forward, browse and goods forms
     * that the screens and RecordModel take.
     */
    private final ConvertUtils convert = ConvertUtils.INSTANCE;

    @Before
    public void emptyRecords() {
        // Dropped before each test so records saved by an earlier test do not show up in the
        // lists.
        DaoDB.dropDatabase();
    }

    static void until(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of idle plus 25 ms of sleep, about 10 s. The check runs after each
        // idle, so a condition already met returns at once.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
        }
        fail("condition not reached");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // Goods ids of the adapter's data in list order, whatever the rows show.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) ids.add(((ProductInfoVO) o).getGoodsId());
        return ids;
    }

    /** The row at an adapter position, after the pending layout. */
    static View row(RecyclerView list, int position) {
        // 100 ms of looper time lets the pending layout bind the holder. A position that is still
        // not laid out gives null, and the itemView read then throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Records screen on a tab; its three lists (collect, forward, browse) once they hold these goods ids. */
    static List<RecyclerView> recordTabs(int position, String collect, String forward, String browse) throws InterruptedException {
        // The "position" extra picks the tab the pager opens on.
        Activity records = Robolectric.buildActivity(RecordsProductActivity.class,
                new Intent().putExtra("position", position)).setup().get();
        ViewPager pager = records.findViewById(R.id.fragmentViewPager);
        assertEquals(position, pager.getCurrentItem());
        List<RecyclerView> tabs = new ArrayList<>();
        List<String> want = Arrays.asList(collect, forward, browse);
        for (int i = 0; i < 3; i++) {
            // Copied into an effectively final local so the lambdas can capture it.
            int n = i;
            // Each tab's fragment is awaited until it has a view, even for tabs the pager is not
            // showing.
            until(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(n).getView() != null);
            RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(n).getView().findViewById(R.id.productRecyclerView);
            // The ids are compared comma-joined: [a1, a2] becomes "a1,a2", and an empty list
            // becomes "", matching an empty expected string.
            until(() -> String.join(",", ids(list)).equals(want.get(n)));
            tabs.add(list);
        }
        return tabs;
    }

    static List<ProductInfoVO> shopA() throws InterruptedException {
        // Shop A1001's products, queried with the arguments "new" and 0.
        return await(ShopKtModel.INSTANCE.queryShopList("A1001", "new", 0));
    }

    @Test
    public void batchShareCountsSelectsCollectsAndSharesOneByOne() throws Exception {
        login("oAlice");
        // The shop is loaded as a user by its object id, and the screen receives it as JSON in the
        // "user" extra.
        AVUser shop = await(AVUser.getQuery().getInBackground("shopA"));
        ActivityController<BatchShareActivity> controller = Robolectric.buildActivity(BatchShareActivity.class,
                new Intent().putExtra("user", GsonUtils.toJson(convert.convertUser(shop)))).setup();
        BatchShareActivity batch = controller.get();
        RecyclerView rv = batch.findViewById(R.id.productRecyclerView);
        // Waits for the six goods and for at least one laid-out row before rows are clicked.
        until(() -> ids(rv).size() == 6 && rv.getChildCount() > 0);
        assertEquals("小鹿女装", ((TitleBarLayout) batch.findViewById(R.id.titleBar)).getTitle());
        assertEquals(Arrays.asList("a1", "a2", "a3", "a4", "a5", "a6"), ids(rv));
        // The counter is selected over loaded: nothing selected out of six.
        assertEquals("0/6", text(batch, R.id.tvSelectNum));

        // nothing selected: toast, nothing shared
        batch.findViewById(R.id.tvShareProduct).performClick();
        assertEquals(batch.getString(R.string.text_share_empty_tips), ShadowToast.getTextOfLatestToast());
        // With nothing selected, only a toast appears and no share intent is started.
        assertNull(shadowOf(batch).getNextStartedActivity());

        // one row, then select all: counter and select-all box follow
        CheckBox all = batch.findViewById(R.id.cbSelectAll);
        row(rv, 1).findViewById(R.id.cbSelect).performClick();
        assertEquals("1/6", text(batch, R.id.tvSelectNum));
        // Select-all is checked only when every row is selected.
        assertFalse(all.isChecked());
        all.performClick();
        assertEquals("6/6", text(batch, R.id.tvSelectNum));
        assertTrue(all.isChecked());
        batch.findViewById(R.id.tvCollect).performClick();
        // The collect result comes back asynchronously, so the test waits for the success toast.
        until(() -> batch.getString(R.string.text_collect_success).equals(ShadowToast.getTextOfLatestToast()));
        // A second click on select-all clears every row.
        all.performClick();
        assertEquals("0/6", text(batch, R.id.tvSelectNum));

        // text-only a2 goes as text; a1's pictures are downloaded and go to WeChat's timeline on return
        row(rv, 1).findViewById(R.id.cbSelect).performClick();
        row(rv, 0).findViewById(R.id.cbSelect).performClick();
        // Products are shared one at a time. a2 is text-only and goes first as ACTION_SEND text.
        batch.findViewById(R.id.tvShareProduct).performClick();
        Intent text = nextStarted(batch);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("今日到货，欢迎咨询", text.getStringExtra(Intent.EXTRA_TEXT));
        // Pausing and resuming stands for coming back from the share target, which sends the next
        // product: a1's three downloaded pictures to WeChat.
        controller.pause().resume();
        Intent pictures = nextStarted(batch);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, pictures.getAction());
        assertEquals("com.tencent.mm", pictures.getComponent().getPackageName());
        assertEquals("新款碎花连衣裙 三色可选", pictures.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(3, pictures.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // After both products, a further return starts nothing.
        assertNull(shadowOf(batch).getNextStartedActivity());

        // the next page follows the last product's time stamp
        rv.scrollToPosition(6);
        until(() -> ids(rv).size() == 8);
        assertEquals("0/8", text(batch, R.id.tvSelectNum));
        DynamicSearchTest.assertLoadMoreEnds(rv);

        // this user's collect records (the untitled single pictures a3-a5 share a row), none for another
        recordTabs(0, "a1,a2,a3,a6", "", "");
        // Records belong to the logged-in user, so Bob sees all three tabs empty.
        login("oBob");
        recordTabs(0, "", "", "");
    }

    @Test
    public void shareOneProductSavesForwardAndBrowseRecords() throws Exception {
        login("oAlice");
        ProductInfoVO a1 = shopA().get(0);
        Activity host = Robolectric.buildActivity(CollectProductActivity.class).setup().get();
        // Starts the share screen from a host activity; nextStarted returns that intent to build
        // it.
        ActivityUtils.INSTANCE.startShareProduct(host, a1);
        Activity share = Robolectric.buildActivity(ShareProductActivity.class, nextStarted(host)).setup().get();
        assertEquals(a1.getTitle(), text(share, R.id.tvProductText));
        // The share screen lists a1's three pictures.
        assertEquals(3, ((RecyclerView) share.findViewById(R.id.pictureRecyclerView)).getAdapter().getItemCount());

        share.findViewById(R.id.tvShare).performClick();
        Intent wechat = nextStarted(share);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, wechat.getAction());
        assertEquals(a1.getTitle(), wechat.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(3, wechat.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // forward and browse tabs list it; a row's share opens the share screen for it again
        RecyclerView forward = recordTabs(1, "", "a1", "a1").get(1);
        row(forward, 0).findViewById(R.id.tvShare).performClick();
        // The row's context is the records activity, which is where the share screen was started.
        Intent again = nextStarted((Activity) forward.getContext());
        assertEquals(ShareProductActivity.class.getName(), again.getComponent().getClassName());
        // The product travels as JSON in the "intent_product_info" extra.
        assertEquals("a1", GsonUtils.parseObject(again.getStringExtra("intent_product_info"), ProductInfoVO.class).getGoodsId());
        login("oBob");
        recordTabs(2, "", "", "");
    }

    @Test
    public void productDetailsShowsTheGoodsPicturesAndBackCloses() throws Exception {
        // The goods JSON is built by converting a1 to a forward record and then to goods, the form
        // the details screen reads from "goods_info".
        String goods = GsonUtils.toJson(convert.convert2Goods(convert.convertForward(shopA().get(0))));
        Activity details = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("goods_info", goods)).setup().get();
        // Both the banner and the list below it show a1's three pictures.
        assertEquals(3, ((Banner<?, ?>) details.findViewById(R.id.banner)).getRealCount());
        assertEquals(3, ((RecyclerView) details.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        details.findViewById(R.id.ivBack).performClick();
        assertTrue(details.isFinishing());

        // a link given to the moments share goes with it
        MobShareUtils.INSTANCE.shareLink(server.base() + "/goods/a1");
        // The share is started on the application, so it is read from there.
        Intent moments = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(moments.getStringExtra(Intent.EXTRA_TEXT).contains(server.base() + "/goods/a1"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void titleBarTakesItsXmlAttributes() {
        Activity activity = Robolectric.buildActivity(CollectProductActivity.class).setup().get();
        TitleBarLayout bar = new TitleBarLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.leftSrc, "@mipmap/icon_tab_home_select")
                .addAttribute(R.attr.rightSrc, "@mipmap/icon_tab_mine_select")
                .addAttribute(R.attr.titleColor, "#ff0000")
                .addAttribute(R.attr.titleSize, "20sp").build());
        // children: the right image (added while the attributes are read), the back button, the title
        assertEquals(Gravity.END | Gravity.CENTER_VERTICAL, ((FrameLayout.LayoutParams) bar.getChildAt(0).getLayoutParams()).gravity);
        // Child 1 is the back button, showing the leftSrc drawable.
        assertEquals(R.mipmap.icon_tab_home_select, shadowOf(((ImageView) bar.getChildAt(1)).getDrawable()).getCreatedFromResId());
        TextView title = (TextView) bar.getChildAt(2);
        assertEquals(Color.RED, title.getCurrentTextColor());
        // At xhdpi, scaledDensity is 2, so 20sp gives a 40 px text size, checked within half a
        // pixel.
        assertEquals(20 * activity.getResources().getDisplayMetrics().scaledDensity, title.getTextSize(), 0.5f);
    }

    @Test
    public void singleRecordScreensLoadTheirRecords() throws Exception {
        login("oAlice");
        List<ProductInfoVO> p = shopA();
        // One record of each type: collect for product 0, forward for product 1, browse for
        // product 2.
        RecordModel.INSTANCE.saveCollectRecord(convert.convertCollect(p.get(0)));
        RecordModel.INSTANCE.saveForwardRecord(convert.convertForward(p.get(1)));
        RecordModel.INSTANCE.saveBrowseRecord(convert.convertBrowse(convert.convert2Goods(convert.convertForward(p.get(2)))));
        Activity host = Robolectric.buildActivity(CollectProductActivity.class).setup().get();
        int[] titles = {R.string.text_mine_collocate_record, R.string.text_mine_zhuanfa_record, R.string.text_mine_browse_record};
        // Types 1 to 3 map to title index type - 1 and to product type - 1, so each screen lists
        // exactly its one record.
        for (int type = 1; type <= 3; type++) {
            // start() only records the intent; the screen is then built from it.
            RecordProductsActivity.start(host, type);
            Activity records = Robolectric.buildActivity(RecordProductsActivity.class, nextStarted(host)).setup().get();
            assertEquals(records.getString(titles[type - 1]), ((TitleBarLayout) records.findViewById(R.id.titleBar)).getTitle());
            RecyclerView rv = records.findViewById(R.id.productRecyclerView);
            String id = p.get(type - 1).getGoodsId();
            until(() -> ids(rv).equals(Arrays.asList(id)));
        }
        // The three single-purpose screens list the same records in the same order: collect,
        // forward, browse.
        List<Class<? extends Activity>> screens = Arrays.asList(CollectProductActivity.class, ForwardProductActivity.class, BrowseProductActivity.class);
        for (int i = 0; i < 3; i++) {
            RecyclerView rv = Robolectric.buildActivity(screens.get(i)).setup().get().findViewById(R.id.productRecyclerView);
            String id = p.get(i).getGoodsId();
            until(() -> ids(rv).equals(Arrays.asList(id)));
        }
    }
}
