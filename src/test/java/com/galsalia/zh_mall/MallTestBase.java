package com.galsalia.zh_mall;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsalia.zh_mall.app.App;
import com.galsalia.zh_mall.app.Constants;
import com.galsalia.zh_mall.entity.response.UserLoginResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import mallserver.MallServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend replacement on a free loopback port for each test class and points the app
 * at it. Requests run synchronously (io and main-thread schedulers are trampolines); timers run
 * on {@link #clock}, which tests advance.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MallTestBase {
    protected static MallServer server;
    protected final TestScheduler clock = new TestScheduler();

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallServer.start(0);
        System.setProperty("mall.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() throws Exception {
        // ButterKnife re-enables clicks from a main-looper post that a test may never run.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        Constants.BASE_URL = server.baseUrl();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Logs the demo user (13800000000) in as the login screen would, and returns its server record. */
    protected JsonObject loginDemoUser() {
        return login("13800000000");
    }

    protected JsonObject login(String phone) {
        JsonObject user = MallServer.find(server.list("users"), "phone", phone);
        JsonObject session = new JsonObject();
        session.add("id", user.get("id"));
        session.addProperty("authentication", server.login(user));
        session.add("nickname", user.get("nickname"));
        session.add("avatar", user.get("avatar"));
        session.addProperty("bindPhone", 1);
        App.getInstance().getUserConfig().setUserInfo(new Gson().fromJson(session, UserLoginResponse.class));
        return user;
    }

    /** Runs what is posted to the main looper. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets timers run for the given seconds, then the main looper. */
    protected void advance(long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
    }

    /** The texts of every shown TextView under the view, joined by " | ". */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
