/*
 * Runs the WeChat login from end to end. It makes a package named like WeChat appear installed,
 * ticks the agreement box and clicks the login button. It then builds WeChat's authorisation
 * answer for code_bob and sends it through the SDK's message channel. The intent that this starts
 * is used to create WXEntryActivity by hand. The checks expect the server login to make
 * weixin_oBob, named Bob, the current user, and MainActivity to be the next screen started.
 */
package com.pelvebex.wsyt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.CheckBox;

import cn.leancloud.AVUser;

import com.pelvebex.wsyt.app.constant.AppConstant;
import com.pelvebex.wsyt.mvp.ui.activity.LoginActivity;
import com.pelvebex.wsyt.mvp.ui.activity.MainActivity;
import com.pelvebex.wsyt.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest extends TestServer {

    @Test
    public void weChatAnswerLogsInThroughServerAndOpensMain() throws Exception {
        // WeChat installed (not signed as WeChat, so the SDK's sendReq hands it nothing).
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((CheckBox) login.get().findViewById(R.id.cbAgreement)).setChecked(true);
        login.get().findViewById(R.id.btnWeChatLogin).performClick();

        // WeChat's answer, sent through the SDK's own channel as the WeChat app sends it.
        SendAuth.Resp resp = new SendAuth.Resp();
        // The seed links this code to openid oBob, as the username weixin_oBob and nickname Bob
        // asserted below show.
        resp.code = "code_bob";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.get().getPackageName();
        args.content = "weixin://sendresp?appid=" + AppConstant.WXConstant.APP_ID;
        args.bundle = new Bundle();
        // toBundle writes the response's fields, including the code, into the bundle that travels
        // with the answer.
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(login.get(), args);
        // Robolectric records started activities instead of launching them, so the intent that
        // send produced is taken here.
        Intent answer = shadowOf(login.get()).getNextStartedActivity();
        // Creating WXEntryActivity from that intent stands in for the launch Robolectric skipped.
        // This is where the answer reaches the app's login code.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();

        // Waits while the server login runs, then reads the next screen that was started.
        assertEquals(MainActivity.class.getName(), nextStarted(login.get()).getComponent().getClassName());
        assertEquals("weixin_oBob", AVUser.getCurrentUser().getUsername());
        assertEquals("Bob", AVUser.getCurrentUser().getString("nickName"));
        login.destroy();
    }
}
