package com.galsalia.zh_mall.wallet;

import android.support.v7.widget.RecyclerView;

import com.galsalia.go.common.net.Http;
import com.galsalia.zh_mall.MallTestBase;
import com.galsalia.zh_mall.api.IUserApi;
import com.google.gson.JsonObject;

/** Helpers for the wallet area's tests: a fresh user per test, bank cards, list rows. */
abstract class WalletTestBase extends MallTestBase {

    /** A new user with 100.00 balance and pay password 123456, logged in. */
    JsonObject newUser(String phone) {
        return newPayer(phone, 100);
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
}
