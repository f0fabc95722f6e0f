/*
 * Robolectric tests for the Mine tab and the screens it leads to: the theme switch, the share-app
 * sheet, the settings picture cache, feedback, logout, profile editing, the accessibility service
 * and the refresh header. login, await and server come from TestServer, so tests talk to the test
 * server through the real app code. The helpers drive the main looper and pop started intents:
 * opens() drains the intent queue, clicks, and reads the one intent the click made; until() polls
 * while background work posts back. Two pieces of shared state are reset between tests: the
 * Choreographer pause flag and the app's EventBus. gallery() also resets the picture selector's
 * click guard.
 */
package com.pelvebex.wsyt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.leancloud.*;

import com.base.common.util.event.Event;
import com.base.common.util.event.EventBusUtil;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.pelvebex.wsyt.app.*;
import com.pelvebex.wsyt.mvp.model.kt.LoginKtModel;
import com.pelvebex.wsyt.mvp.ui.activity.*;
import com.pelvebex.wsyt.mvp.ui.adapter.FeedbackPictureAdapter;
import com.pelvebex.wsyt.mvp.ui.fragment.MineFragment;
import com.pelvebex.wsyt.mvp.view.ShareAppView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sch.share.manager.FileManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends TestServer {

    /**
     * Frames run on their own unless a test pauses them, and the app's bus is a new one: screens of
     * earlier tests stay registered on the old bus (both outlive a test).
     */
    @Before
    @After
    public void fresh() {
        // Undoes the setPaused(true) that the Mine test sets, so a later test's idle() takes the
        // plain idle() branch.
        ShadowChoreographer.reset();
        // With the field null, the next EventBus.getDefault() builds a new bus, so subscribers
        // registered by earlier tests' screens no longer receive events such as change_app_theme.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** Runs the main looper; with paused frames the clock moves so that a pending frame lets the rest through. */
    static void idle() {
        // A plain idle() does not move the clock, so a paused frame would never fire. Moving it 50
        // ms lets due frame callbacks run, along with the tasks queued behind them.
        if (ShadowChoreographer.isPaused()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        else shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent started() {
        // Pops the oldest intent the application recorded from startActivity, or returns null once
        // the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper (frames included) until the condition holds. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 20 ms of looper time plus 25 ms of real sleep, about 5 s of wall
        // time, so background threads such as network calls can post their results back.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    /** The screen a click opens. */
    static String opens(View v) {
        while (started() != null) ;
        // The queue was just drained, so the intent read below is the one this click started. A
        // click that starts nothing leaves started() null, and getComponent then throws.
        v.performClick();
        idle();
        return started().getComponent().getClassName();
    }

    /** Opens the gallery; PictureSelector's double-click guard keeps its last time across tests. */
    static String gallery(View v) {
        // DoubleUtils drops a click that comes too soon after lastClickTime. The static field
        // survives from earlier tests, so it is set to zero to make this click count.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        return opens(v);
    }

    static View row(RecyclerView list, int position) throws InterruptedException {
        // Holders are bound only after a layout pass, which runs on a frame, so the loop waits
        // until this position has one.
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A picture of the server's, saved as a local file (as the gallery hands them). */
    static LocalMedia picture(String name) throws Exception {
        // Files.copy without REPLACE_EXISTING throws if the file already exists, so each name can
        // be saved only once per cache directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The bytes come from the test server's /img/ route under server.base().
        try (InputStream in = new URL(server.base() + "/img/" + name).openStream()) {
            Files.copy(in, file.toPath());
        }
        LocalMedia media = new LocalMedia();
        // Only the path is set, which is all the feedback and avatar code read back in these
        // tests.
        media.setPath(file.getPath());
        return media;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mineShowsTheUserAndOpensItsScreens() throws Exception {
        AVUser bob = login("oBob");
        bob.put("nickName", "Bob");
        // The nickname is saved before Main is built, so the Mine tab can read Bob from the user.
        await(bob.saveInBackground());
        ShadowChoreographer.setPaused(true); // frames only when the clock moves: Home's rows scroll endlessly
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llTabMine).performClick();
        idle();
        assertEquals("Bob", text(main, R.id.tvName));
        // The id line is "ID:" plus the first six characters of the object id; for an id
        // "abcdef123" it shows "ID:abcdef".
        assertEquals("ID:" + bob.getObjectId().substring(0, 6), text(main, R.id.tvId));
        RecyclerView rows = main.findViewById(R.id.funRecyclerView);
        // Function rows by position: 0 opens the theme screen, 2 opens feedback, and 1 (below)
        // opens a dialog.
        assertEquals(ChangeThemeActivity.class.getName(), opens(row(rows, 0)));
        assertEquals(FeedbackActivity.class.getName(), opens(row(rows, 2)));
        // Row 1 starts no activity, so it is clicked directly; opens() would fail on a null
        // intent.
        row(rows, 1).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.llShareQQ));
        // All three record entries open one RecordsProductActivity. Their index, 0, 1 or 2, comes
        // along as the "position" extra that picks the tab.
        int[] records = {R.id.llCollocateRecord, R.id.llForwardRecord, R.id.llBrowseRecord};
        for (int i = 0; i < 3; i++) {
            main.findViewById(records[i]).performClick();
            // These clicks need no idle: the intent is already recorded when performClick returns.
            Intent intent = started();
            assertEquals(RecordsProductActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i, intent.getIntExtra("position", -1));
        }
        assertEquals(SettingActivity.class.getName(), opens(main.findViewById(R.id.llSetting)));
        assertEquals(SettingActivity.class.getName(), opens(main.findViewById(R.id.ivSetting)));
        assertEquals(EditUserInfoActivity.class.getName(), opens(main.findViewById(R.id.constraintHead)));
        // Opening these screens leaves Main running.
        assertFalse(main.isFinishing());

        // With the session ended, the same head click opens Login instead, and Main finishes.
        LoginKtModel.INSTANCE.loginOut();
        assertEquals(LoginActivity.class.getName(), opens(main.findViewById(R.id.constraintHead)));
        assertTrue(main.isFinishing());
    }

    /** The fragment Main shows in its content frame. */
    static Fragment shownTab(Activity main) {
        // The content frame holds several tab fragments that are shown and hidden. The current tab
        // is the visible one in fl_main_content; the method returns null if none is visible.
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_main_content && !f.isHidden()) return f;
        }
        return null;
    }

    /** Names of the events posted on the app's bus. */
    public static class Posted {
        /**
         * Event names in the order they arrive.
         */
        final List<String> names = new ArrayList<>();

        /**
         * Takes Event of any payload type, so every Event posted on the bus this object is
         * registered on is recorded.
         */
        @Subscribe
        public void on(Event<?> event) {
            names.add(event.getName());
        }
    }

    @Test
    public void themeChoiceSwitchesThemeOnlyWhenItDiffers() {
        Posted posted = new Posted();
        // Registered on the new default bus made in fresh().
        EventBus.getDefault().register(posted);
        ActivityController<ChangeThemeActivity> theme = Robolectric.buildActivity(ChangeThemeActivity.class).setup();
        ChangeThemeActivity before = theme.get();
        // The light theme is current at the start of the test.
        assertTrue(((CheckBox) before.findViewById(R.id.cbLight)).isChecked());

        before.findViewById(R.id.llLightTheme).performClick(); // the current one: nothing happens
        idle();
        // Choosing the current theme neither recreates the activity nor posts an event.
        assertSame(before, theme.get());
        assertEquals(R.style.theme_light, App.sCurrentTheme);
        assertTrue(posted.names.isEmpty());

        before.findViewById(R.id.llDarkTheme).performClick();
        idle();
        // Unregistered before the next screen is built, so the list holds only what the dark
        // choice posted.
        EventBus.getDefault().unregister(posted);
        assertEquals(R.style.theme_dark, App.sCurrentTheme);
        assertTrue(App.isDarkMode);
        assertEquals(Arrays.asList("change_app_theme"), posted.names);
        // A new choice recreates the activity, so the controller now holds another instance with
        // dark checked and light cleared.
        assertNotSame(before, theme.get());
        assertTrue(((CheckBox) theme.get().findViewById(R.id.cbDark)).isChecked());
        assertFalse(((CheckBox) theme.get().findViewById(R.id.cbLight)).isChecked());
        // screens opened afterwards take the dark theme's colours
        SettingActivity next = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // tvPictureNum's colour is compared with dark_text_two, resolved through the new screen's
        // own resources.
        assertEquals(next.getColor(R.color.dark_text_two), ((TextView) next.findViewById(R.id.tvPictureNum)).getCurrentTextColor());
    }

    @Test
    public void mainReopensOnTheMineTabInTheNewTheme() {
        // Main as it comes back on the Mine tab (Home's endlessly scrolling rows never start)
        Bundle onMine = new Bundle();
        // The saved state names the Mine tab by its view id under the key "tab".
        onMine.putInt("tab", R.id.llTabMine);
        // Only create and start run here, so the shown tab can be checked before the remaining
        // lifecycle steps run on the next call chain.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create(onMine).start();
        MainActivity before = main.get();
        assertTrue(shownTab(before) instanceof MineFragment);
        main.restoreInstanceState(onMine).postCreate(onMine).resume().visible();
        // what ChangeThemeActivity does on a new choice
        App.setCurrentTheme(R.style.theme_dark);
        // Posts the same event name the theme test saw posted.
        EventBusUtil.post(new Event<>("change_app_theme"));
        idle();
        MainActivity after = main.get();
        // The event recreates Main. The new instance comes back on Mine, with the tab selected and
        // the dark variant of the selected icon.
        assertNotSame(before, after);
        assertTrue(after.findViewById(R.id.llTabMine).isSelected());
        assertTrue(shownTab(after) instanceof MineFragment);
        ImageView ivMine = after.findViewById(R.id.ivTabMine);
        // getCreatedFromResId names the resource the tab icon was loaded from.
        assertEquals(R.mipmap.icon_tab_mine_select_dark, shadowOf(ivMine.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareAppRowsHandTheAppToEachPlatform() {
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // SettingActivity is only the host window for the sheet; the dialog is the latest one
        // shown.
        new ShareAppView(activity).show();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        int[] rows = {R.id.llShareWechatFriend, R.id.llShareWechatTimeline, R.id.llShareQQ, R.id.llShareWeibo};
        // These pair with the rows by index, and both WeChat rows go to com.tencent.mm.
        String[] apps = {"com.tencent.mm", "com.tencent.mm", "com.tencent.mobileqq", "com.sina.weibo"};
        for (int i = 0; i < rows.length; i++) {
            sheet.findViewById(rows[i]).performClick();
            Intent sent = started();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(apps[i], sent.getPackage());
            // Every platform gets an ACTION_SEND whose subject is the app name.
            assertEquals(activity.getString(R.string.app_name), sent.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }

    @Test
    public void settingsCountsAndClearsSharePictures() throws Exception {
        File dir = new File(FileManager.getTmpFileDir(RuntimeEnvironment.getApplication()));
        // Two empty files in FileManager's temp directory make the count 2 when the settings
        // screen opens.
        assertTrue(new File(dir, "a.jpg").createNewFile() && new File(dir, "b.jpg").createNewFile());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView num = settings.findViewById(R.id.tvPictureNum);
        // The count goes as a string argument into text_clear_picture_num.
        assertEquals(settings.getString(R.string.text_clear_picture_num, "2"), num.getText().toString());
        settings.findViewById(R.id.conLayoutClearPicture).performClick();
        // The clear runs within the click, so the label reads "0" and the directory is empty with
        // no idle.
        assertEquals(settings.getString(R.string.text_clear_picture_num, "0"), num.getText().toString());
        assertEquals(0, dir.listFiles().length);
    }

    @Test
    public void feedbackSavesAnIssueWithUploadedPictures() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.etDes)).setText("图片打不开");
        // The counter is the description length over 600. "图片打不开" is 5 characters, so it reads
        // "5/600".
        assertEquals("5/600", text(feedback, R.id.tvDesLength));
        RecyclerView pictures = feedback.findViewById(R.id.pictureRecyclerView);
        // With nothing picked, row 0 is the add cell, and it opens the gallery.
        assertEquals(PictureSelectorActivity.class.getName(), gallery(row(pictures, 0)));
        // Hands the result straight to the listener that the gallery's caller registered, as a
        // real pick of fb1 and fb2 would.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Arrays.asList(picture("fb1.png"), picture("fb2.png"))));
        List<LocalMedia> shown = ((FeedbackPictureAdapter) pictures.getAdapter()).getData();
        assertEquals(3, shown.size());
        // Two picked pictures plus a trailing add cell with no path make 3 items.
        assertNull(shown.get(2).getPath());
        ((EditText) feedback.findViewById(R.id.etInputWechat)).setText("wx_01");
        ((EditText) feedback.findViewById(R.id.etInputPhone)).setText("13800000000");
        ((EditText) feedback.findViewById(R.id.etInputNickname)).setText("小王");
        feedback.findViewById(R.id.tvSubmit).performClick();
        // Submitting uploads the pictures and saves the issue off the main thread, and the screen
        // finishes only at the end, hence until().
        until(feedback::isFinishing);
        assertEquals("反馈成功！", ShadowToast.getTextOfLatestToast());

        List<AVObject> issues = await(new AVQuery<AVObject>("Me_Issue").findInBackground());
        // Exactly one issue is stored in Me_Issue, with the four text fields as typed.
        assertEquals(1, issues.size());
        AVObject issue = issues.get(0);
        assertEquals(Arrays.asList("图片打不开", "wx_01", "13800000000", "小王"), Arrays.asList(issue.getString("content"),
                issue.getString("weChat"), issue.getString("phone"), issue.getString("nickName")));
        List<?> files = issue.getList("pictures");
        assertEquals(2, files.size());
        for (int i = 0; i < 2; i++) {
            // Each stored picture is fetched from _File by id to get its url. The double cast is
            // needed because the query is typed AVObject.
            AVFile file = (AVFile) (Object) await(new AVQuery<AVObject>("_File").getInBackground(((AVFile) files.get(i)).getObjectId()));
            try (InputStream in = new URL(file.getUrl()).openStream()) {
                // Uploaded file i must match local picture i byte for byte, so upload order
                // follows pick order.
                assertTrue(Arrays.equals(Files.readAllBytes(new File(shown.get(i).getPath()).toPath()), in.readAllBytes()));
            }
        }
    }

    @Test
    public void emptyFeedbackOnlyToasts() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Nothing typed and nothing picked: the submit only toasts, the screen stays open, and no
        // issue is saved.
        feedback.findViewById(R.id.tvSubmit).performClick();
        idle();
        assertEquals("没有任何内容反馈", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertTrue(await(new AVQuery<AVObject>("Me_Issue").findInBackground()).isEmpty());
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() throws Exception {
        login("oAlice");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), opens(settings.findViewById(R.id.tvLoginOut)));
        // Logging out clears the current user, opens Login, and finishes Settings.
        assertNull(AVUser.getCurrentUser());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void editUserInfoShowsTheUserAndThePickedAvatar() throws Exception {
        login("oAlice");
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        // These values are oAlice's stored profile on the test server.
        assertEquals(Arrays.asList("Alice", "10001", "alice_wx", "13900000000"), Arrays.asList(text(edit, R.id.tvNickName),
                text(edit, R.id.tvQQ), text(edit, R.id.tvWechatNo), text(edit, R.id.tvPhone)));
        ImageView head = edit.findViewById(R.id.ivHead);
        // The avatar loads asynchronously, so the first drawable is awaited and kept for
        // comparison.
        until(() -> head.getDrawable() != null);
        android.graphics.drawable.Drawable avatar = head.getDrawable();
        assertEquals(PictureSelectorActivity.class.getName(), gallery(edit.findViewById(R.id.flHead)));
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Arrays.asList(picture("picked.png"))));
        // The picked picture replaces the avatar once it loads: the drawable is a different
        // object.
        until(() -> head.getDrawable() != null && head.getDrawable() != avatar);
    }

    @Test
    public void accessibilityServiceIsDeclaredAndLogsEvents() throws Exception {
        // Reads the manifest entry for the service, with its metadata.
        ServiceInfo info = RuntimeEnvironment.getApplication().getPackageManager().getServiceInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), MyAccessibilityService.class), PackageManager.GET_META_DATA);
        assertEquals("android.permission.BIND_ACCESSIBILITY_SERVICE", info.permission);
        // The service's configuration is the accessibility_service_config XML, named under the
        // standard metadata key.
        assertEquals(R.xml.accessibility_service_config, info.metaData.getInt(AccessibilityService.SERVICE_META_DATA));

        // setupService creates the service so events can be fed to it directly.
        MyAccessibilityService service = Robolectric.setupService(MyAccessibilityService.class);
        // Two click events from com.tencent.mm that differ only in class name.
        for (String cls : new String[]{"android.widget.Button", "android.widget.TextView"}) {
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_CLICKED);
            event.setPackageName("com.tencent.mm");
            event.setClassName(cls);
            service.onAccessibilityEvent(event);
        }
        // an event without package and class name
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED));
        StringBuilder logged = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LoggerUtils")) logged.append(item.msg).append('\n');
        // A Button click is logged under LoggerUtils as package, ten dashes and class name. No log
        // line carries the TextView event's class.
        assertTrue(logged.toString().contains("com.tencent.mm----------android.widget.Button\n"));
        assertFalse(logged.toString().contains("android.widget.TextView"));
    }

    @Test
    public void refreshLayoutsGetTheAppHeaderAnimatingWhileRefreshing() {
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // No header is set on this layout, so the assertion checks the header it gets by default.
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        layout.addView(new FrameLayout(activity));
        // Attaching the layout as content lets it lay out and pick up its header during the idle
        // below.
        activity.setContentView(layout);
        idle();
        assertTrue(layout.getRefreshHeader() instanceof AppJRefreshHeader);
        ImageView ivRefresh = layout.getRefreshHeader().getView().findViewById(R.id.ivRefresh);

        layout.autoRefresh();
        // Two seconds of looper time cover the auto-refresh animation until the layout reaches
        // Refreshing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.Refreshing, layout.getState());
        // While refreshing, the header's ivRefresh background animation runs.
        assertTrue(((AnimationDrawable) ivRefresh.getBackground()).isRunning());

        layout.finishRefresh();
        // After finishRefresh and the same wait, the layout is back to None and the animation has
        // stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, layout.getState());
        assertFalse(((AnimationDrawable) ivRefresh.getBackground()).isRunning());
    }
}
