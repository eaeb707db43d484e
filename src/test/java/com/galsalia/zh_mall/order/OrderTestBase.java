package com.galsalia.zh_mall.order;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsalia.go.common.net.Http;
import com.galsalia.zh_mall.MallTestBase;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.entity.response.FillOrderResponse;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import mallserver.MallServer;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the order area's tests: a fresh user, orders made as checkout makes them, views. */
abstract class OrderTestBase extends MallTestBase {
    JsonObject user;
    long addressId;

    /** A new user with the given balance, pay password 123456 and one default address, logged in. */
    JsonObject newUser(String phone, double balance) {
        JsonObject u = MallServer.find(server.list("users"), "id", 1).deepCopy();
        u.addProperty("id", server.nextId());
        u.addProperty("phone", phone);
        u.addProperty("balance", balance);
        u.addProperty("payPassword", "123456");
        server.list("users").add(u);
        user = login(phone);
        JsonObject a = new JsonObject();
        addressId = server.nextId();
        a.addProperty("id", addressId);
        a.add("userId", u.get("id"));
        a.addProperty("name", "张三");
        a.addProperty("phone", "13800000001");
        a.addProperty("address", "广东省广州市天河区");
        a.addProperty("detailAddress", "天河路100号");
        a.addProperty("isDefault", 1);
        server.list("addresses").add(a);
        return user;
    }

    static IOrderApi api() {
        return Http.get().apiService(IOrderApi.class);
    }

    /** An unpaid order of one SKU, pre-ordered and created as checkout does it; its server record. */
    JsonObject order(long skuId) {
        FillOrderResponse f = api().fillOrder(null, 1, skuId, null, 1).blockingFirst().getData();
        int id = api().createOrder(addressId, null, "", f.getTempOrderNo()).blockingFirst().getData().getId();
        return MallServer.find(server.list("orders"), "id", id);
    }

    JsonObject paid(long skuId) {
        JsonObject o = order(skuId);
        api().balancePay(o.get("id").getAsLong(), "123456").blockingFirst();
        return o;
    }

    JsonObject shipped(long skuId) {
        JsonObject o = paid(skuId);
        mallserver.OrderRoutes.ship(server, o);
        return o;
    }

    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName();
    }

    /**
     * The row at the position, bound by the list's adapter as the list binds it (some rows fill the
     * list's height, so a laid-out list shows only one). It is attached to the window, as ButterKnife's
     * click debouncing needs.
     */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        ((ViewGroup) rv.getRootView()).addView(holder.itemView, 0);
        return holder.itemView;
    }

    static View dialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /** Clicks the first shown view under root whose text is the given one. */
    static boolean clickText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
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

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for work done on another thread (uploads, the Alipay stand-in), then runs the main looper. */
    void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            idle();
        }
    }
}
