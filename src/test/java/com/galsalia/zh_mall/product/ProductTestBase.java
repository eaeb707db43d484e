package com.galsalia.zh_mall.product;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsalia.zh_mall.MallTestBase;
import com.galsalia.zh_mall.mvp.view.activity.OOrderSettlementActivity;
import com.galsalia.zh_mall.mvp.view.activity.PProductDetailsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the product area's tests: the details screen, the checkout. */
abstract class ProductTestBase extends MallTestBase {
    static final int ADDRESS = 777;

    /** Gives the user pay password 123456 and the address ADDRESS, as the account screens would. */
    void readyToPay(JsonObject user) {
        user.addProperty("payPassword", "123456");
        JsonObject address = new JsonObject();
        address.addProperty("id", ADDRESS);
        address.add("userId", user.get("id"));
        for (String k : new String[]{"name", "phone", "address", "detailAddress"}) address.addProperty(k, "13800000000");
        server.list("addresses").add(address);
    }

    PProductDetailsActivity details(int goodsId, int goodsType) {
        return open(PProductDetailsActivity.class, new Intent().putExtra("goods_id", goodsId).putExtra("goods_type", goodsType));
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The pre-order the settlement screen was opened with, after checking its order type. */
    static JsonObject settlement(Activity a, int orderType) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(OOrderSettlementActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(orderType, i.getIntExtra("order_type", -1));
        return JsonParser.parseString(i.getStringExtra("fill_order")).getAsJsonObject();
    }

    static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }
}
