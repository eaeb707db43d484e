package com.galsalia.zh_mall.account;

import android.app.Activity;
import android.content.Intent;

import com.galsalia.zh_mall.MallTestBase;
import com.galsalia.zh_mall.mvp.view.activity.MMainActivity;
import com.google.gson.JsonObject;

/** Helpers acting as the user on the account screens. */
abstract class AccountTestBase extends MallTestBase {

    <A extends Activity> A open(Class<A> cls, String... extras) {
        Intent i = new Intent();
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return open(cls, i);
    }

    MMainActivity openMe() {
        return open(MMainActivity.class, new Intent().putExtra("fragment_index", 3));
    }

    /** Clicks the view showing exactly this text in the dialog shown last. */
    void clickInDialog(String text) {
        clickText(dialog(), text);
        idle();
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
