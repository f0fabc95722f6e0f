/*
 * Starts LoaderActivity with nobody logged in and checks that it starts LoginActivity. It then
 * builds LoginActivity from that same intent and finds the WeChat login button on it.
 */
package com.pelvebex.wsyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.pelvebex.wsyt.mvp.ui.activity.LoaderActivity;
import com.pelvebex.wsyt.mvp.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoaderActivityTest extends TestServer {

    @Test
    public void splashWithNobodyLoggedInOpensLogin() throws Exception {
        Activity loader = Robolectric.buildActivity(LoaderActivity.class).setup().get();
        Intent next = nextStarted(loader);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The started intent is reused, so LoginActivity gets whatever extras the loader put in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.btnWeChatLogin));
    }
}
