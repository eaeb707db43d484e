package com.galsalia.zh_mall.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsalia.go.common.net.Http;
import com.galsalia.zh_mall.MallTestBase;
import com.galsalia.zh_mall.api.IUserApi;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import mallserver.MallServer;

/** Helpers for the wallet area's tests: a fresh user per test, list rows, dialogs. */
abstract class WalletTestBase extends MallTestBase {

    /** A new user with 100.00 balance and pay password 123456, logged in. */
    JsonObject newUser(String phone) {
        JsonObject u = MallServer.find(server.list("users"), "id", 1).deepCopy();
        u.addProperty("id", server.nextId());
        u.addProperty("phone", phone);
        u.addProperty("balance", 100);
        u.addProperty("payPassword", "123456");
        server.list("users").add(u);
        return login(phone);
    }

    JsonObject addCard(JsonObject user, String bank, String account) {
        JsonObject c = new JsonObject();
        c.addProperty("id", server.nextId());
        c.add("userId", user.get("id"));
        c.addProperty("bank", bank);
        c.addProperty("bankAccount", account);
        server.list("bankCards").add(c);
        return c;
    }

    static IUserApi api() {
        return Http.get().apiService(IUserApi.class);
    }

    /** The row view at the position, after laying the list out. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of every row of the list, one "| "-joined group a row. */
    static String rows(RecyclerView rv) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.append(texts(row(rv, i)));
        return out.toString();
    }

    /** Taps the row whose only text is the name. */
    void clickRow(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            if (texts(row(rv, i)).equals(name + " | ")) {
                click(row(rv, i));
                return;
            }
        throw new AssertionError("no row " + name + " in " + rows(rv));
    }

    static View dialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /** Clicks the first shown view under root whose text is the given one. */
    static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root.performClick();
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    /** Clicks, then runs the main looper (ButterKnife's clicks are debounced until then). */
    void click(View v) {
        v.performClick();
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Waits for work a stand-in does on its own thread, then runs the main looper. */
    void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            idle();
        }
    }
}
