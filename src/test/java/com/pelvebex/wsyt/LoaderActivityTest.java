package com.pelvebex.wsyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.pelvebex.wsyt.mvp.ui.activity.LoaderActivity;
import com.pelvebex.wsyt.mvp.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoaderActivityTest {

    /** Waits for the screen that an activity starts, running the main looper meanwhile. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        fail("no activity started");
        return null;
    }

    @Test
    public void splashWithNobodyLoggedInOpensLogin() throws Exception {
        Activity loader = Robolectric.buildActivity(LoaderActivity.class).setup().get();
        Intent next = nextStarted(loader);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.btnWeChatLogin));
    }
}
