/*
 * Covers LoginActivity's WeChat login button, an auth response that arrives through the WeChat
 * SDK's channel, and the two agreement links. Every test stores its ActivityController in the
 * field, so destroyLogin can destroy the activity afterwards. The response test sends a SendAuth
 * response through MMessageActV2, then builds WXEntryActivity from the intent that send started,
 * so the response takes the route one from WeChat takes.
 */
package com.pelvebex.wsyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.leancloud.AVUser;

import com.base.common.view.CustomLoadingDialog;
import com.pelvebex.wsyt.app.constant.AppConstant;
import com.pelvebex.wsyt.mvp.ui.activity.LoginActivity;
import com.pelvebex.wsyt.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login button's branches, a refused WeChat code, the agreement links. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends TestServer {
    /**
     * Each test assigns this, and destroyLogin reads it after every test.
     */
    private ActivityController<LoginActivity> controller;

    /** A live LoginActivity stays registered on the EventBus and would take the next test's auth code too. */
    @After
    public void destroyLogin() {
        controller.destroy();
    }

    @Test
    public void loginButtonNeedsTickedAgreementAndWeChat() {
        LoginActivity login = (controller = Robolectric.buildActivity(LoginActivity.class).setup()).get();
        login.findViewById(R.id.btnWeChatLogin).performClick();
        // Runs the posted work, so the toast and dialog state are settled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast(login.getString(R.string.tip_agree_protocol)));
        // With the box unticked, no loading dialog is ever created.
        assertNull(ShadowDialog.getLatestDialog());

        ((CheckBox) login.findViewById(R.id.cbAgreement)).setChecked(true);
        login.findViewById(R.id.btnWeChatLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // no WeChat on this device: the code's toast, and the loading dialog shown before is hidden again
        assertTrue(ShadowToast.showedToast("请先安装微信客户端！"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomLoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Nothing was started, so the login stopped at the missing app.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void authCodeRefusedByWeChatEndsInToastAndNoLogin() throws Exception {
        LoginActivity login = (controller = Robolectric.buildActivity(LoginActivity.class).setup()).get();
        // WeChat's answer with a code its API refuses, sent through the SDK's channel as WeChat sends it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code_unknown";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.getPackageName();
        args.content = "weixin://sendresp?appid=" + AppConstant.WXConstant.APP_ID;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The send starts an activity from login; its intent is then the one WXEntryActivity is
        // built from.
        MMessageActV2.send(login, args);
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        // Up to 200 rounds of 25 ms, because the code is checked asynchronously and the toast
        // comes later.
        for (int i = 0; i < 200 && !ShadowToast.showedToast("微信授权失败"); i++, Thread.sleep(25)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowToast.showedToast("微信授权失败"));
        // A refused code leaves no current user and starts nothing.
        assertNull(AVUser.getCurrentUser());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void agreementSpansOpenTheirUrls() {
        LoginActivity login = (controller = Robolectric.buildActivity(LoginActivity.class).setup()).get();
        TextView tv = login.findViewById(R.id.tvAgreement);
        Spanned text = (Spanned) tv.getText();
        // Exactly two ClickableSpans, taken in text order to pair with expected.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        String[] expected = {"《用户协议》 http://www.agreement.example/service.html", "《隐私政策》 http://www.agreement.example/agree.html"};
        for (int i = 0; i < 2; i++) {
            // Calling onClick directly starts an ACTION_VIEW intent. The span's own text joined
            // with the intent's data then pairs each link label with its URL.
            spans[i].onClick(tv);
            Intent web = shadowOf(login).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            CharSequence linked = text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i]));
            assertEquals(expected[i], linked + " " + web.getDataString());
        }
    }
}
