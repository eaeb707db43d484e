package com.galsalia.zh_mall.aftersale;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.galsalia.zh_mall.MallTestBase;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.mvp.view.activity.OAfterSaleDetailsActivity;
import com.galsalia.zh_mall.mvp.view.activity.OAfterSaleListActivity;
import com.galsalia.zh_mall.mvp.view.activity.ONegotiationHistoryActivity;
import com.galsalia.zh_mall.mvp.view.activity.after.AfterSaleTypeActivity;
import com.galsalia.zh_mall.mvp.view.activity.after.ApplyForAfterSaleActivity;
import com.galsalia.zh_mall.mvp.view.activity.after.ShipActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import butterknife.internal.DebouncingOnClickListener;
import mallserver.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AfterSaleTest extends MallTestBase {

    @Test
    public void applyForRefundWithPictureThenOrderIsRefused() throws Exception {
        loginDemoUser();
        String orderId = order(3).get("id").getAsString();
        Intent typeIntent = new Intent().putExtra("flag", 3).putExtra("after_order_id", orderId);
        AfterSaleTypeActivity type = Robolectric.buildActivity(AfterSaleTypeActivity.class, typeIntent).setup().get();
        assertEquals(2, items(type, R.id.afterSaleGoodsListView).getAdapter().getItemCount());
        click(type, R.id.rl_only_refund);
        ApplyForAfterSaleActivity apply = Robolectric.buildActivity(ApplyForAfterSaleActivity.class, shadowOf(type).getNextStartedActivity()).setup().get();
        idle();
        assertTrue(texts(apply.getWindow().getDecorView()).contains("￥100.00"));
        pickReason(apply, 0);
        // a picture from the album, uploaded to the backend
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        items(apply, R.id.rv_image_recycler_view).findViewHolderForAdapterPosition(0).itemView.performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.sheet_ll_items)).getChildAt(1).performClick();
        File photo = File.createTempFile("proof", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        for (int i = 0; i < 100 && items(apply, R.id.rv_image_recycler_view).getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(20);
            idle();
        }
        ((EditText) apply.findViewById(R.id.et_refund_price)).setText("60.00");
        ((EditText) apply.findViewById(R.id.et_refund_desc)).setText("尺码不合适");
        click(apply, R.id.btn_submit);
        JsonObject after = MallServer.find(server.list("afterSales"), "orderId", orderId);
        assertEquals("不喜欢/不想要 60.00 尺码不合适 1 WaitBusinessHandle 1", after.get("reason").getAsString() + " " + after.get("afterPrice").getAsString() + " "
                + after.get("cause").getAsString() + " " + after.get("typeCode") + " " + after.get("status").getAsString() + " " + after.getAsJsonArray("images").size());
        assertTrue(apply.isFinishing());
        AfterSaleTypeActivity again = Robolectric.buildActivity(AfterSaleTypeActivity.class, typeIntent).setup().get();
        assertTrue(texts(again.getWindow().getDecorView()).contains("正在售后或售后成功"));
    }

    @Test
    public void listIsPagedAndOpensDetails() throws Exception {
        JsonObject user = loginDemoUser();
        long id = apply(user, order(3), "after/refund", "多拍/拍错/不想要", "20.00", "");
        OAfterSaleListActivity list = Robolectric.buildActivity(OAfterSaleListActivity.class).setup().get();
        idle();
        String rows = texts(list.findViewById(R.id.rv_recycler_view));
        assertTrue(rows, rows.contains("仅退款 待商家处理") && rows.contains("退款编号：SH") && rows.contains("星耀智能手机"));
        list.onLoadMore(null);
        assertEquals("后面没有了！", ShadowToast.getTextOfLatestToast());
        int row = 0;
        while (!texts(items(list, R.id.rv_recycler_view).getChildAt(row)).contains(String.valueOf(id))) row++;
        items(list, R.id.rv_recycler_view).getChildAt(row).performClick();
        assertEquals(id, shadowOf(list).getNextStartedActivity().getLongExtra("after_order_id", 0));
    }

    @Test
    public void detailsModifyThenCancel() throws Exception {
        JsonObject user = loginDemoUser();
        long id = apply(user, order(3), "after/refund", "其它", "30.00", "");
        OAfterSaleDetailsActivity details = details(id).get();
        assertTrue(texts(details.getWindow().getDecorView()).contains("仅退款  待商家处理 | "));
        click(details, R.id.tv_modify_application);
        Intent edit = shadowOf(details).getNextStartedActivity();
        assertEquals(1, edit.getIntExtra("type", 0));
        ApplyForAfterSaleActivity modify = Robolectric.buildActivity(ApplyForAfterSaleActivity.class, edit).setup().get();
        idle();
        assertEquals("50.00", ((EditText) modify.findViewById(R.id.et_refund_price)).getText().toString());
        pickReason(modify, 1);
        ((EditText) modify.findViewById(R.id.et_refund_price)).setText("40.00");
        click(modify, R.id.btn_submit);
        assertEquals("40.00 缺货", after(id).get("afterPrice").getAsString() + " " + after(id).get("reason").getAsString());
        details = details(id).get();
        idle();
        click(details, R.id.tv_application_canceled);
        assertEquals("撤销申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(details.getWindow().getDecorView()).contains("仅退款  退款关闭"));
        assertEquals(View.GONE, details.findViewById(R.id.tv_application_canceled).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.tv_modify_application).getVisibility());
    }

    @Test
    public void returnIsShippedAndHistoryShowsEverySteps() throws Exception {
        JsonObject user = loginDemoUser();
        long id = apply(user, order(4), "after/return", "质量问题", "50.00", "&images=" + server.baseUrl() + "upload/p1.jpg");
        expire(id);  // the merchant's deadline has passed: it agrees
        ActivityController<OAfterSaleDetailsActivity> controller = details(id);
        OAfterSaleDetailsActivity details = controller.get();
        assertTrue(texts(details.getWindow().getDecorView()).contains("退货退款  待买家退货"));
        click(details, R.id.tv_logistics);
        ShipActivity ship = Robolectric.buildActivity(ShipActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        controller.pause();
        click(ship, R.id.rl_select_layout);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = pop.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1000, content.getMeasuredHeight());
        ((RecyclerView) content.findViewById(R.id.rv_pop_recycler_view)).getChildAt(0).performClick();
        ((EditText) ship.findViewById(R.id.et_logistics_number)).setText("SF1234567");
        ((EditText) ship.findViewById(R.id.et_refund_desc)).setText("已用原包装");
        click(ship, R.id.tb_tv_right);
        JsonObject logistics = after(id).getAsJsonObject("logistics");
        assertEquals("WaitBusinessReceive 顺丰速运 SF1234567 已用原包装", after(id).get("status").getAsString() + " " + logistics.get("company").getAsString()
                + " " + logistics.get("number").getAsString() + " " + logistics.get("remark").getAsString());
        assertTrue(ship.isFinishing());
        controller.resume();
        assertTrue(texts(details.getWindow().getDecorView()).contains("退货退款  待商家收货"));
        assertEquals(View.GONE, details.findViewById(R.id.tv_logistics).getVisibility());
        ONegotiationHistoryActivity history = Robolectric.buildActivity(ONegotiationHistoryActivity.class, new Intent().putExtra("after_order_id", id)).setup().get();
        idle();
        String steps = texts(history.findViewById(R.id.rv_negotiate_history_v_recycler_view));
        assertTrue(steps, steps.startsWith("买家已退货") && steps.contains("商家同意了退货申请") && steps.contains("买家发起了退货退款申请"));
        items(history, R.id.rv_negotiate_history_h_recycler_view).getChildAt(0).performClick();
        assertTrue(shadowOf(history).getNextStartedActivity().getComponent().getClassName().endsWith("PictureLookActivity"));
    }

    @Test
    public void merchantRulesAndLimits() throws Exception {
        JsonObject user = loginDemoUser();
        JsonObject o = order(2);
        String line = o.getAsJsonArray("goods").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals("商品还未发货，请申请仅退款", call(user, "after/return", "ids=" + line + "&reason=缺货&amount=10").get("message").getAsString());
        assertEquals("退款金额不能超过￥50.00", call(user, "after/refund", "ids=" + line + "&reason=缺货&amount=50.01").get("message").getAsString());
        // a quality reason without pictures is refused by the merchant, and the buyer may agree
        long refused = apply(user, o, "after/refund", "质量问题", "10.00", "");
        expire(refused);
        assertEquals("WaitBuyerHandle", call(user, "after/detail", "id=" + refused).getAsJsonObject("data").get("status").getAsString());
        call(user, "after/refund-agree", "id=" + refused);
        assertEquals("RefundClose", after(refused).get("status").getAsString());
        // agreed refunds go back to the balance
        double balance = user.get("balance").getAsDouble();
        long paid = apply(user, o, "after/refund", "缺货", "12.50", "");
        expire(paid);
        assertEquals("余额", call(user, "after/detail", "id=" + paid).getAsJsonObject("data").get("payWayDesc").getAsString());
        assertEquals(balance + 12.5, user.get("balance").getAsDouble(), 0.001);
    }

    /** ButterKnife takes one click per main-loop turn, and a test may end before that turn. */
    @Before
    public void clicksEnabled() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private ActivityController<OAfterSaleDetailsActivity> details(long id) {
        ActivityController<OAfterSaleDetailsActivity> c = Robolectric.buildActivity(OAfterSaleDetailsActivity.class, new Intent().putExtra("after_order_id", id)).setup();
        idle();
        return c;
    }

    private void pickReason(Activity activity, int item) {
        click(activity, R.id.rl_refund_reason_layout);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radio_ll_items)).getChildAt(item).performClick();
        idle();
    }

    private static RecyclerView items(Activity activity, int id) {
        View v = activity.findViewById(id);
        return v instanceof RecyclerView ? (RecyclerView) v : v.findViewById(R.id.rv_recycler_view);
    }

    /** The deadline of the request's current step has just passed. */
    private static void expire(long id) {
        after(id).addProperty("timeout", System.currentTimeMillis() - 1000);
    }

    private static JsonObject after(long id) {
        return MallServer.find(server.list("afterSales"), "id", id);
    }

    /** A paid order of the demo user as the order area stores it: 2 x 25.00 and 1 x 50.00. */
    private static JsonObject order(int statusCode) {
        String[] states = {"", "WaitPay", "WaitLogistics", "WaitConfirm", "WaitComment"};
        JsonObject o = new JsonObject();
        o.addProperty("id", server.nextId());
        o.addProperty("orderNo", "2026" + o.get("id"));
        o.addProperty("userId", 1);
        o.addProperty("statusCode", statusCode);
        o.addProperty("status", states[statusCode]);
        o.addProperty("orderMoney", "100.00");
        o.addProperty("payModel", "Balance");
        o.addProperty("deleted", false);
        o.addProperty("timeout", 0);
        JsonArray goods = new JsonArray();
        for (String[] g : new String[][]{{"星耀智能手机", "25.00", "2"}, {"蓝牙耳机", "50.00", "1"}}) {
            JsonObject l = new JsonObject();
            l.addProperty("id", server.nextId());
            l.addProperty("goodsId", 1);
            l.addProperty("title", g[0]);
            l.addProperty("picture", server.baseUrl() + "upload/g1.jpg");
            l.addProperty("specification", "黑色");
            l.addProperty("unitPrice", g[1]);
            l.addProperty("amount", Integer.parseInt(g[2]));
            l.addProperty("afterStatus", "NoAfter");
            goods.add(l);
        }
        o.add("goods", goods);
        server.list("orders").add(o);
        return o;
    }

    /** A request on the order's first line, as the app sends it; its id. */
    private static long apply(JsonObject user, JsonObject o, String path, String reason, String amount, String more) throws Exception {
        String line = o.getAsJsonArray("goods").get(0).getAsJsonObject().get("id").getAsString();
        call(user, path, "ids=" + line + "&reason=" + reason + "&amount=" + amount + more);
        return MallServer.filter(server.list("afterSales"), "userId", 1).stream().mapToLong(a -> a.get("id").getAsLong()).max().getAsLong();
    }

    private static JsonObject call(JsonObject user, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("authentication", server.login(user));
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
    }
}
