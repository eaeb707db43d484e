package com.galsalia.zh_mall.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.galsalia.zh_mall.MallTestBase;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mallserver.MallServer;

import static org.robolectric.Shadows.shadowOf;

/** Helpers acting as the user on the account screens. */
abstract class AccountTestBase extends MallTestBase {

    /** LocalBroadcastManager keeps the first test's application as a static: each test gets its own. */
    @org.junit.Before
    public void freshLocalBroadcasts() throws Exception {
        java.lang.reflect.Field f = android.support.v4.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    static <A extends Activity> A open(Class<A> cls, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** The main screen on its Me tab. */
    static com.galsalia.zh_mall.mvp.view.activity.MMainActivity openMe() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.galsalia.zh_mall.mvp.view.activity.MMainActivity.class);
        return Robolectric.buildActivity(com.galsalia.zh_mall.mvp.view.activity.MMainActivity.class, i.putExtra("fragment_index", 3)).setup().get();
    }

    /** Starts the screen the activity opened last. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A follow(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            return (A) Robolectric.buildActivity((Class<A>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String next(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks, then runs what the click posted (ButterKnife takes clicks again only after that). */
    void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Clicks the view with this text in the dialog shown last. */
    static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String code(String phone, String type) {
        return server.smsCodes.get(phone + "/" + type);
    }

    static JsonObject user(String phone) {
        return MallServer.find(server.list("users"), "phone", phone);
    }

    /** A registered user of the backend (invited by the demo user). */
    static JsonObject newUser(String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("id", server.nextId());
        u.addProperty("phone", phone);
        u.addProperty("password", "123456");
        u.addProperty("nickname", "用户" + phone.substring(7));
        u.addProperty("inviteCode", "U" + phone.substring(5));
        u.addProperty("parentId", 1);
        server.list("users").add(u);
        return u;
    }
}
