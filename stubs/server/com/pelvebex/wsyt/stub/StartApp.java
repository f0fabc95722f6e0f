// The start of the app on this host, with the local stand-in for its servers: StubServer on loopback
// (port -Dwsyt.port, default a free one), the app pointed at it (wsyt.server), LoaderActivity
// launched under Robolectric and followed to the screen it lands on, whose activity and visible
// texts are printed. Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package com.pelvebex.wsyt.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvebex.wsyt.mvp.ui.activity.LoaderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.start(Integer.getInteger("wsyt.port", 0));
        System.setProperty("wsyt.server", server.base());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        System.out.println("Server: " + server.base());
        Activity screen = Robolectric.buildActivity(LoaderActivity.class).setup().get();
        // Landed when no screen has been started for 5 s (longer than the splash countdown).
        for (int quiet = 0; quiet < 200; quiet++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<?> type = Class.forName(next.getComponent().getClassName());
                screen = Robolectric.buildActivity((Class<? extends Activity>) type, next).setup().get();
                quiet = 0;
            }
            Thread.sleep(25);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
        server.stop();
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
