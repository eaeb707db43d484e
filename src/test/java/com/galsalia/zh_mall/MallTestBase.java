package com.galsalia.zh_mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsalia.go.common.net.Http;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.app.App;
import com.galsalia.zh_mall.app.Constants;
import com.galsalia.zh_mall.entity.response.UserLoginResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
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
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // LocalBroadcastManager keeps the first test's application in a static: each test gets its own.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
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
        JsonObject user = user(phone);
        JsonObject session = new JsonObject();
        session.add("id", user.get("id"));
        session.addProperty("authentication", server.login(user));
        session.add("nickname", user.get("nickname"));
        session.add("avatar", user.get("avatar"));
        session.addProperty("bindPhone", 1);
        App.getInstance().getUserConfig().setUserInfo(new Gson().fromJson(session, UserLoginResponse.class));
        return user;
    }

    /** A copy of the demo user under a new id with the phone, the balance and pay password 123456, logged in. */
    protected JsonObject newPayer(String phone, Number balance) {
        JsonObject u = MallServer.find(server.list("users"), "id", 1).deepCopy();
        u.addProperty("id", server.nextId());
        u.addProperty("phone", phone);
        u.addProperty("balance", balance);
        u.addProperty("payPassword", "123456");
        server.list("users").add(u);
        return login(phone);
    }

    protected static JsonObject user(String phone) {
        return MallServer.find(server.list("users"), "phone", phone);
    }

    /** The SMS code the backend last sent to the phone for the type (Register, ForgetPassword...). */
    protected static String code(String phone, String type) {
        return server.smsCodes.get(phone + "/" + type);
    }

    /** Gives the user a default address, as the address screens would; its id. */
    protected static long addAddress(JsonObject user) {
        long id = server.nextId();
        server.list("addresses").add(JsonParser.parseString("{id:" + id + ",userId:" + user.get("id") + ",name:'张三',phone:'13800000001',"
                + "address:'广东省广州市天河区',detailAddress:'天河路100号',isDefault:1}"));
        return id;
    }

    /** Orders one of the SKU as checkout does (pre-order, then create at the address); the order's id. */
    protected static int placeOrder(long addressId, long skuId, Integer teamId, int orderType) {
        IOrderApi api = Http.get().apiService(IOrderApi.class);
        String temp = api.fillOrder(null, 1, skuId, teamId, orderType).blockingFirst().getData().getTempOrderNo();
        return api.createOrder(addressId, null, "", temp).blockingFirst().getData().getId();
    }

    /** The body the backend answers to a form POST sent with the token (if any) as the session. */
    protected static String postForm(String token, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) c.setRequestProperty("authentication", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** Builds the screen up to resumed, then runs the main looper. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    /** Starts the screen the activity opened last. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return open((Class<T>) ReflectionHelpers.loadClass(getClass().getClassLoader(), i.getComponent().getClassName()), i);
    }

    /** The simple class name of the screen the activity started last. */
    protected static String next(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** Clicks, then runs what the click posted (ButterKnife takes clicks again only after that). */
    protected void click(View v) {
        v.performClick();
        idle();
    }

    protected void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks the first shown view under root whose text is the given one and which takes the click. */
    protected static boolean clickText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root.performClick();
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    /** The window of the dialog shown last. */
    protected static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The row view at the position, after laying the list out. */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown texts of the view with the id (a compound view's joined), without the last " | ". */
    protected static String text(Activity a, int id) {
        return texts(a.findViewById(id)).replaceAll(" \\| $", "");
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for work on other threads (uploads, payment stand-ins), running the main looper meanwhile. */
    protected void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++, idle()) Thread.sleep(25);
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

    protected static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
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
