package com.galsalia.zh_mall.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galsalia.zh_mall.MallTestBase;
import com.galsalia.zh_mall.mvp.view.activity.MMainActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import mallserver.MallServer;

import static org.robolectric.Shadows.shadowOf;

/** Helpers acting as the user on the account screens. */
abstract class AccountTestBase extends MallTestBase {

    static <A extends Activity> A open(Class<A> cls, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    static MMainActivity openMe() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MMainActivity.class).putExtra("fragment_index", 3);
        return Robolectric.buildActivity(MMainActivity.class, i).setup().get();
    }

    /** Starts the screen the activity opened last. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A follow(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        return (A) Robolectric.buildActivity((Class<A>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    /** Clicks the view showing exactly this text in the dialog shown last. */
    void clickInDialog(String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (((TextView) v).getText().toString().equals(text)) v.performClick();
        idle();
    }

    static String text(Activity a, int id) {
        return texts(a.findViewById(id)).replaceAll(" \\| $", "");
    }

    static String code(String phone, String type) {
        return server.smsCodes.get(phone + "/" + type);
    }

    static JsonObject user(String phone) {
        return MallServer.find(server.list("users"), "phone", phone);
    }

    /** A registered user (password 123456) invited by the demo user. */
    static JsonObject newUser(String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("id", server.nextId());
        u.addProperty("phone", phone);
        u.addProperty("password", "123456");
        u.addProperty("parentId", 1);
        server.list("users").add(u);
        return u;
    }
}
