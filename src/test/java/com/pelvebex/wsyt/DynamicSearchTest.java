package com.pelvebex.wsyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;
import com.pelvebex.wsyt.mvp.ui.activity.SearchProductActivity;
import com.pelvebex.wsyt.mvp.ui.activity.ShareProductActivity;
import com.pelvebex.wsyt.mvp.ui.fragment.DynamicFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The dynamic feed and search, on the local replacement server's album API. */
@RunWith(RobolectricTestRunner.class)
public class DynamicSearchTest extends TestServer {

    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Rows as goods ids; a row of grouped single pictures as "a3+a4". */
    static String rows(RecyclerView rv) {
        List<String> rows = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            ProductInfoVO p = (ProductInfoVO) o;
            StringBuilder row = new StringBuilder(p.getGoodsId());
            if (p.getProductInfos() != null) for (ProductInfoVO q : p.getProductInfos()) row.append('+').append(q.getGoodsId());
            rows.add(row.toString());
        }
        return String.join(",", rows);
    }

    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Asks for the next page, which is empty: the list is marked as ended. */
    static void assertLoadMoreEnds(RecyclerView rv) throws InterruptedException {
        BaseLoadMoreModule module = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getLoadMoreModule();
        module.loadMoreToLoading();
        for (int i = 0; i < 400 && module.getLoadMoreStatus() == LoadMoreStatus.Loading; i++, Thread.sleep(25)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(LoadMoreStatus.End, module.getLoadMoreStatus());
    }

    static Intent started(Activity activity) throws InterruptedException {
        Intent started = nextStarted(activity);
        Thread.sleep(850); // PictureSelector drops a tap within 800 ms of the last
        return started;
    }

    @Test
    public void dynamicFeedPagesByTimeStampGroupsSinglePicturesAndOpensScreens() throws Exception {
        // MainActivity's tab hosts it there; MainActivity itself is not started here, as its home page's
        // auto-scrolling row keeps Robolectric's looper busy for ever
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DynamicFragment fragment = new DynamicFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View feed = fragment.requireView();
        RecyclerView rv = feed.findViewById(R.id.shopRecyclerView);
        until(() -> rv.getAdapter().getItemCount() > 1);
        assertEquals("a1,b1,a2,c1,a3+a4", rows(rv));

        // the end of the list: the page after a4 (the grouped row's last product) is appended
        ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getLoadMoreModule().loadMoreToLoading();
        until(() -> rows(rv).length() > 17);
        assertEquals("a1,b1,a2,c1,a3+a4,b2,a5,c2,a6,a7,b3", rows(rv));
        // the last page (a8), then an empty one ends the feed
        ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getLoadMoreModule().loadMoreToLoading();
        until(() -> rows(rv).contains("a8"));
        assertLoadMoreEnds(rv);

        row(rv, 4).performClick();
        Intent preview = started(main);
        assertEquals("com.luck.picture.lib.PictureExternalPreviewActivity", preview.getComponent().getClassName());
        assertEquals(2, preview.getParcelableArrayListExtra("previewSelectList").size());
        row(rv, 5).performClick();
        assertEquals("com.luck.picture.lib.PictureVideoPlayActivity", started(main).getComponent().getClassName());
        row(rv, 2).findViewById(R.id.tvShare).performClick();
        Intent share = nextStarted(main);
        assertEquals(ShareProductActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("intent_product_info").contains("今日到货"));
        feed.findViewById(R.id.conLayoutSearch).performClick();
        assertEquals(SearchProductActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        ((SmartRefreshLayout) feed.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        until(() -> rows(rv).equals("a1,b1,a2,c1,a3+a4"));
    }

    static void search(SearchProductActivity activity, String text) {
        EditText box = activity.findViewById(R.id.etSearch);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchShowsHotShopsFindsByKeywordStoresItAndCancelGoesBackThenCloses() throws Exception {
        SearchProductActivity first = Robolectric.buildActivity(SearchProductActivity.class).setup().get();
        RecyclerView users = first.findViewById(R.id.userRv);
        until(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView crown = users.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivTop);
        assertEquals(R.mipmap.icon_search_hot2, shadowOf(crown.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, first.findViewById(R.id.tagFlow).getVisibility());

        search(first, "视频");
        RecyclerView results = first.findViewById(R.id.productRecyclerView);
        until(() -> results.getAdapter().getItemCount() > 0);
        assertEquals("b2,a6", rows(results));
        assertLoadMoreEnds(results);
        // a new keyword starts again at the first page
        search(first, "包");
        until(() -> rows(results).equals("b1,b3"));

        first.findViewById(R.id.tvCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.findViewById(R.id.userRv).isShown());
        assertTrue(!results.isShown());
        assertEquals("", ((EditText) first.findViewById(R.id.etSearch)).getText().toString());
        first.findViewById(R.id.tvCancel).performClick();
        assertTrue(first.isFinishing());

        // next time: the keywords as tags, most recent first; a tag searches again
        SearchProductActivity next = Robolectric.buildActivity(SearchProductActivity.class).setup().get();
        TagFlowLayout tags = next.findViewById(R.id.tagFlow);
        until(() -> tags.getChildCount() == 2);
        assertEquals("包", tags.getAdapter().getItem(0));
        tags.getChildAt(1).performClick();
        RecyclerView again = next.findViewById(R.id.productRecyclerView);
        assertTrue(again.isShown());
        until(() -> rows(again).equals("b2,a6"));
        assertEquals("视频", ((EditText) next.findViewById(R.id.etSearch)).getText().toString());
    }

    @Test
    public void emptyKeywordOnlyToasts() throws Exception {
        SearchProductActivity activity = Robolectric.buildActivity(SearchProductActivity.class).setup().get();
        search(activity, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(null, activity.findViewById(R.id.productRecyclerView));
        activity.findViewById(R.id.tvCancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
