/*
 * Shared setup for the Robolectric tests. One StubServer runs per JVM, and its base URL goes into
 * the wsyt.server property. Before each test, its data and the LeanCloud session are reset.
 * Polling helpers wait for results that arrive through the main looper. Robolectric runs each test
 * on the main looper's thread, so nothing posted there runs unless the helpers call idle(). await
 * and nextStarted therefore alternate idle() with 25 ms sleeps until a result appears or they time
 * out.
 */
package com.pelvebex.wsyt;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.leancloud.AVUser;

import com.pelvebex.wsyt.app.utils.ConvertUtils;
import com.pelvebex.wsyt.mvp.model.kt.LoginKtModel;
import com.pelvebex.wsyt.stub.StubServer;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base of the tests on the local replacement server (stubs/server): started once per test JVM and
 * the app pointed at it (wsyt.server) before the Application is created; every test starts from the
 * seed with nobody logged in.
 */
public abstract class TestServer {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("wsyt.server", server.base());
        }
    }

    @Before
    public void resetServer() {
        // Resets both the seed data and the session before every test, so results do not depend on
        // which test ran before.
        server.reset();
        LoginKtModel.INSTANCE.loginOut();
    }

    /** LeanCloud keeps its current user across tests: none is left for the next test. */
    @After
    public void logOut() {
        LoginKtModel.INSTANCE.loginOut();
    }

    /** Logs in the WeChat user of this openid (seed: oAlice is user "alice") through the server's login, as LoginKtModel does. */
    public static AVUser login(String openid) throws InterruptedException {
        Map<String, Object> authData = new HashMap<>();
        authData.put("openid", openid);
        authData.put("access_token", "test");
        authData.put("expires_in", 7200L);
        // Logs in through the server's login for the weixin platform, with the auth data built
        // above. The openid alone picks the seeded user.
        AVUser user = await(AVUser.loginWithAuthData(authData, "weixin"));
        ConvertUtils.INSTANCE.loginUser(user);
        return user;
    }

    /** The first item of an observable that answers on the main looper (as LeanCloud's do), running the looper meanwhile. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Observable<T> observable) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // take(1) keeps only the first item. onNext and onError store into the same reference, and
        // a Throwable in it is read as failure.
        observable.take(1).subscribe(result::set, result::set);
        // 400 passes of 25 ms give the observable about 10 s.
        for (int i = 0; i < 400 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        if (result.get() == null || result.get() instanceof Throwable) {
            // On a timeout, the reference is null, so the AssertionError has no cause. On an
            // error, the Throwable becomes the cause.
            throw new AssertionError("no result", (Throwable) result.get());
        }
        return (T) result.get();
    }

    /** Waits for the screen that an activity starts, running the main looper meanwhile. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        // About 5 s at most (200 passes of 25 ms). getNextStartedActivity removes the intent it
        // returns, so a second call gives the following one.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        fail("no activity started");
        // fail always throws; the return only satisfies the compiler.
        return null;
    }
}
