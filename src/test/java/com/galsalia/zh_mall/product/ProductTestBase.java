package com.galsalia.zh_mall.product;

import android.app.Activity;
import android.content.Intent;

import com.galsalia.zh_mall.MallTestBase;
import com.galsalia.zh_mall.app.Constants;
import com.galsalia.zh_mall.mvp.view.activity.OOrderSettlementActivity;
import com.galsalia.zh_mall.mvp.view.activity.PProductDetailsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the product area's tests: the details screen, the checkout. */
abstract class ProductTestBase extends MallTestBase {

    /** Gives the user pay password 123456 and an address, as the account screens would; the address's id. */
    static long readyToPay(JsonObject user) {
        user.addProperty("payPassword", "123456");
        return addAddress(user);
    }

    /** Points the app at a closed port, as when the network is down; {@code Constants.BASE_URL = server.baseUrl()} undoes it. */
    static void networkDown() throws IOException {
        try (ServerSocket closed = new ServerSocket(0)) {
            Constants.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
    }

    PProductDetailsActivity details(int goodsId, int goodsType) {
        return open(PProductDetailsActivity.class, new Intent().putExtra("goods_id", goodsId).putExtra("goods_type", goodsType));
    }

    /** The pre-order the settlement screen was opened with, after checking its order type. */
    static JsonObject settlement(Activity a, int orderType) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(OOrderSettlementActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(orderType, i.getIntExtra("order_type", -1));
        return JsonParser.parseString(i.getStringExtra("fill_order")).getAsJsonObject();
    }
}
