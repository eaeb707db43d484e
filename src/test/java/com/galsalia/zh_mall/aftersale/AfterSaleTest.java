/*
 * Walks the after-sale flow on real screens and on the backend: a refund with a picture, the paged
 * list, details with modify and cancel, shipping a return with its negotiation history, and the
 * merchant's rules at each deadline. order seeds a paid order straight into the backend's orders
 * list, while apply and call post forms as the app would. after reads a request back by id, and
 * expire moves a request's deadline into the past so the merchant's answer at that deadline takes
 * effect. Tests share the backend's lists, so one that adds many requests removes them again.
 */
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

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.zh_mall.MallTestBase;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.after.AfterSaleGoodsResult;
import com.galsalia.zh_mall.entity.after.NegotiateHistoryResult;
import com.galsalia.zh_mall.mvp.view.activity.OAfterSaleDetailsActivity;
import com.galsalia.zh_mall.mvp.view.activity.OAfterSaleListActivity;
import com.galsalia.zh_mall.mvp.view.activity.ONegotiationHistoryActivity;
import com.galsalia.zh_mall.mvp.view.activity.after.AfterSaleGoodsSelectActivity;
import com.galsalia.zh_mall.mvp.view.activity.after.AfterSaleTypeActivity;
import com.galsalia.zh_mall.mvp.view.activity.after.ApplyForAfterSaleActivity;
import com.galsalia.zh_mall.mvp.view.activity.after.ShipActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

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
        AfterSaleTypeActivity type = open(AfterSaleTypeActivity.class, typeIntent);
        // order(3) has two lines, and both are offered for after-sale.
        assertEquals(2, items(type, R.id.afterSaleGoodsListView).getAdapter().getItemCount());
        click(type, R.id.rl_only_refund);
        ApplyForAfterSaleActivity apply = follow(type);
        // The starting cap covers both lines: 2 x 25.00 + 1 x 50.00 = 100.00.
        assertTrue(texts(apply).contains("￥100.00"));
        // 编辑: one line kept, then both again; the amount is the new, higher cap
        click(apply, R.id.tv_goods_edit);
        // The edit screen is given the current selection, which is then sent back twice as if the
        // user had picked.
        Intent edit = shadowOf(apply).getNextStartedActivityForResult().intent;
        ArrayList<AfterSaleGoodsResult> both = edit.getParcelableArrayListExtra(AfterSaleGoodsSelectActivity.GOODS_SELECT_REQUEST_LIST);
        // First only line one (2 x 25.00 = 50.00) comes back, then both; the amount field must
        // follow the latest pick.
        shadowOf(apply).receiveResult(edit, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(AfterSaleGoodsSelectActivity.GOODS_SELECT_REQUEST_LIST, new ArrayList<>(both.subList(0, 1))));
        shadowOf(apply).receiveResult(edit, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(AfterSaleGoodsSelectActivity.GOODS_SELECT_REQUEST_LIST, both));
        assertEquals("100.00", ((EditText) apply.findViewById(R.id.et_refund_price)).getText().toString());
        pickReason(apply, 0);
        // a picture from the album, uploaded to the backend
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Cell 0 of the image list opens the picture sheet; its second item is the album.
        items(apply, R.id.rv_image_recycler_view).findViewHolderForAdapterPosition(0).itemView.performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.sheet_ll_items)).getChildAt(1).performClick();
        File photo = File.createTempFile("proof", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload ends on its own schedule. This polls up to 100 times at 20 ms until the image
        // list holds at least two cells.
        for (int i = 0; i < 100 && items(apply, R.id.rv_image_recycler_view).getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(20);
            idle();
        }
        type(apply, R.id.et_refund_price, "60.00");
        type(apply, R.id.et_refund_desc, "尺码不合适");
        click(apply, R.id.btn_submit);
        JsonObject after = MallServer.find(server.list("afterSales"), "orderId", orderId);
        // Reason, amount, description, type code, status and picture count are checked in one
        // line. typeCode is printed as raw JSON, so the 1 here is a number, the code for refund
        // only.
        assertEquals("不喜欢/不想要 60.00 尺码不合适 1 WaitBusinessHandle 1", after.get("reason").getAsString() + " " + after.get("afterPrice").getAsString() + " "
                + after.get("cause").getAsString() + " " + after.get("typeCode") + " " + after.get("status").getAsString() + " " + after.getAsJsonArray("images").size());
        assertTrue(apply.isFinishing());
        // Reopened with the same intent, the type screen must now report the order as already in
        // after-sale.
        AfterSaleTypeActivity again = open(AfterSaleTypeActivity.class, typeIntent);
        assertTrue(texts(again).contains("正在售后或售后成功"));
    }

    @Test
    public void listIsPagedAndOpensDetails() throws Exception {
        JsonObject user = loginDemoUser();
        long id = apply(user, order(3), "after/refund", "多拍/拍错/不想要", "20.00", "");
        OAfterSaleListActivity list = open(OAfterSaleListActivity.class, null);
        String rows = texts(list.findViewById(R.id.rv_recycler_view));
        assertTrue(rows, rows.contains("仅退款 待商家处理") && rows.contains("退款编号：SH") && rows.contains("星耀智能手机"));
        // Loading more past the last page must say so with a toast.
        list.onLoadMore(null);
        assertEquals("后面没有了！", toast());
        // Rows are searched for the new request's id, since older requests can sit above it.
        int row = 0;
        while (!texts(items(list, R.id.rv_recycler_view).getChildAt(row)).contains(String.valueOf(id))) row++;
        items(list, R.id.rv_recycler_view).getChildAt(row).performClick();
        // The details screen is started with the request id as a long extra.
        assertEquals(id, shadowOf(list).getNextStartedActivity().getLongExtra("after_order_id", 0));
    }

    @Test
    public void loadMoreAsksAgainForAFailedPage() throws Exception {
        JsonObject user = loginDemoUser();
        JsonArray afters = server.list("afterSales");
        int before = afters.size();
        // Whatever the outcome, the finally strips the requests appended here from the shared
        // afterSales list, so later tests see its old size.
        try {
            // Eleven more requests give user 1 enough rows to need further pages.
            for (int i = 0; i < 11; i++) apply(user, order(3), "after/refund", "其它", "10.00", "");
            int all = MallServer.filter(afters, "userId", 1).size();
            OAfterSaleListActivity list = open(OAfterSaleListActivity.class, null);
            // the first load more fails (the session is gone), the next one is answered
            Map<String, Long> sessions = new HashMap<>(server.tokens);
            // The sessions copied just above let the exact same tokens be put back after clearing.
            server.tokens.clear();
            list.onLoadMore(null);
            server.tokens.putAll(sessions);
            list.onLoadMore(null);
            // The open loads one page, the failed call adds none, and the retry must fetch the
            // page that failed. The list then holds two pages' worth, capped at all.
            assertEquals(Math.min(all, 20), items(list, R.id.rv_recycler_view).getAdapter().getItemCount());
        } finally {
            while (afters.size() > before) afters.remove(before);
        }
    }

    @Test
    public void detailsModifyThenCancel() throws Exception {
        JsonObject user = loginDemoUser();
        long id = apply(user, order(3), "after/refund", "其它", "30.00", "");
        OAfterSaleDetailsActivity details = details(id).get();
        assertTrue(texts(details).contains("仅退款  待商家处理 | "));
        click(details, R.id.tv_modify_application);
        Intent edit = shadowOf(details).getNextStartedActivity();
        // A type extra of 1 opens the form in refund-only mode.
        assertEquals(1, edit.getIntExtra("type", 0));
        ApplyForAfterSaleActivity modify = open(ApplyForAfterSaleActivity.class, edit);
        // The form shows 50.00, the cap of the first line at 2 x 25.00, not the 30.00 asked for.
        assertEquals("50.00", ((EditText) modify.findViewById(R.id.et_refund_price)).getText().toString());
        pickReason(modify, 1);
        type(modify, R.id.et_refund_price, "40.00");
        click(modify, R.id.btn_submit);
        // Reason item 1 (缺货) and the new amount replace the old ones on the same request.
        assertEquals("40.00 缺货", after(id).get("afterPrice").getAsString() + " " + after(id).get("reason").getAsString());
        details = details(id).get();
        idle();
        click(details, R.id.tv_application_canceled);
        assertEquals("撤销申请成功", toast());
        assertTrue(texts(details).contains("仅退款  退款关闭"));
        // Once the refund is closed, neither cancel nor modify is offered.
        assertEquals(View.GONE, details.findViewById(R.id.tv_application_canceled).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.tv_modify_application).getVisibility());
    }

    @Test
    public void returnIsShippedAndHistoryShowsEverySteps() throws Exception {
        JsonObject user = loginDemoUser();
        // order(4) is in WaitComment, so a return is allowed; the images parameter attaches one
        // picture.
        long id = apply(user, order(4), "after/return", "质量问题", "50.00", "&images=" + server.baseUrl() + "upload/p1.jpg");
        expire(id);  // the merchant's deadline has passed: it agrees
        ActivityController<OAfterSaleDetailsActivity> controller = details(id);
        OAfterSaleDetailsActivity details = controller.get();
        assertTrue(texts(details).contains("退货退款  待买家退货"));
        click(details, R.id.tv_logistics);
        ShipActivity ship = follow(details);
        // The details screen is paused while the ship screen is in front; resuming it below must
        // reload the new status.
        controller.pause();
        click(ship, R.id.rl_select_layout);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = pop.getContentView();
        // The popup's content is measured and laid out by hand so the list inside has rows to
        // click; its first row is then picked.
        content.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1000, content.getMeasuredHeight());
        ((RecyclerView) content.findViewById(R.id.rv_pop_recycler_view)).getChildAt(0).performClick();
        type(ship, R.id.et_logistics_number, "SF1234567");
        type(ship, R.id.et_refund_desc, "已用原包装");
        click(ship, R.id.tb_tv_right);
        JsonObject logistics = after(id).getAsJsonObject("logistics");
        // Shipping moves the request to WaitBusinessReceive and stores the company, tracking
        // number and remark on it.
        assertEquals("WaitBusinessReceive 顺丰速运 SF1234567 已用原包装", after(id).get("status").getAsString() + " " + logistics.get("company").getAsString()
                + " " + logistics.get("number").getAsString() + " " + logistics.get("remark").getAsString());
        assertTrue(ship.isFinishing());
        controller.resume();
        assertTrue(texts(details).contains("退货退款  待商家收货"));
        // After shipping, the logistics action is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.tv_logistics).getVisibility());
        ONegotiationHistoryActivity history = open(ONegotiationHistoryActivity.class, new Intent().putExtra("after_order_id", id));
        GoAdapter<NegotiateHistoryResult.ProListBean> steps = (GoAdapter) items(history, R.id.rv_negotiate_history_v_recycler_view).getAdapter();
        String titles = "";
        for (NegotiateHistoryResult.ProListBean step : steps.getDataAll()) titles += step.getTitle() + ";";
        // Steps come newest first: the buyer's shipment, the merchant's consent, then the buyer's
        // application.
        assertEquals("买家已退货;商家同意了退货申请;买家发起了退货退款申请;", titles);
        // A width over 100 px shows the first picture was really sized, not left at zero.
        assertTrue(row(items(history, R.id.rv_negotiate_history_h_recycler_view), 0).findViewById(R.id.iv_image).getWidth() > 100);
        items(history, R.id.rv_negotiate_history_h_recycler_view).getChildAt(0).performClick();
        assertTrue(shadowOf(history).getNextStartedActivity().getComponent().getClassName().endsWith("PictureLookActivity"));
    }

    @Test
    public void merchantRulesAndLimits() throws Exception {
        // order(2) is in WaitLogistics, so it has not shipped yet.
        JsonObject user = loginDemoUser(), o = order(2);
        // The line id is concatenated as a JSON element; being a number, it prints without quotes.
        String line = "ids=" + o.getAsJsonArray("goods").get(0).getAsJsonObject().get("id") + "&reason=缺货&amount=";
        assertEquals("商品还未发货，请申请仅退款", call(user, "after/return", line + "10").get("message").getAsString());
        // The first line is worth 2 x 25.00 = 50.00, so 50.01 is one cent over.
        assertEquals("退款金额不能超过￥50.00", call(user, "after/refund", line + "50.01").get("message").getAsString());
        // at its deadline the merchant refuses a quality reason without pictures; the buyer agrees
        long refused = apply(user, o, "after/refund", "质量问题", "10.00", "");
        expire(refused);
        // At that deadline the request moves to WaitBuyerHandle, and the buyer's agreement then
        // closes it.
        assertEquals("WaitBuyerHandle", call(user, "after/detail", "id=" + refused).getAsJsonObject("data").get("status").getAsString());
        call(user, "after/refund-agree", "id=" + refused);
        assertEquals("RefundClose", after(refused).get("status").getAsString());
        // otherwise it agrees, and a refund goes back to the balance
        double balance = user.get("balance").getAsDouble();
        long paid = apply(user, o, "after/refund", "缺货", "12.50", "");
        expire(paid);
        assertEquals("余额", call(user, "after/detail", "id=" + paid).getAsJsonObject("data").get("payWayDesc").getAsString());
        // user is read again after the refund, and its balance must have grown by exactly the
        // 12.50 refunded, within 0.001.
        assertEquals(balance + 12.5, user.get("balance").getAsDouble(), 0.001);
    }

    private static String shown(Activity activity) {
        return texts(activity);
    }

    private ActivityController<OAfterSaleDetailsActivity> details(long id) {
        // Idles after setup so the details request has been answered before the caller reads the
        // screen. The controller is returned so a test can pause and resume the activity.
        ActivityController<OAfterSaleDetailsActivity> c = Robolectric.buildActivity(OAfterSaleDetailsActivity.class, new Intent().putExtra("after_order_id", id)).setup();
        idle();
        return c;
    }

    private void pickReason(Activity activity, int item) {
        click(activity, R.id.rl_refund_reason_layout);
        // Clicks the item-th radio row of the reason dialog: item 0 stores 不喜欢/不想要 and item 1
        // stores 缺货 in these tests.
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radio_ll_items)).getChildAt(item));
    }

    private static RecyclerView items(Activity activity, int id) {
        View v = activity.findViewById(id);
        // A view that is not itself a RecyclerView is taken as a wrapper holding one with id
        // rv_recycler_view.
        return v instanceof RecyclerView ? (RecyclerView) v : v.findViewById(R.id.rv_recycler_view);
    }

    /** The deadline of the request's current step has just passed. */
    private static void expire(long id) {
        // One second before now, so the deadline is already past by the time the backend next
        // reads it.
        after(id).addProperty("timeout", System.currentTimeMillis() - 1000);
    }

    private static JsonObject after(long id) {
        return MallServer.find(server.list("afterSales"), "id", id);
    }

    /** A paid order of the demo user as the order area stores it: 2 x 25.00 and 1 x 50.00. */
    private static JsonObject order(int code) {
        // Unquoted keys and single quotes are accepted because JsonParser parses leniently.
        String line = "{id:%d,goodsId:1,title:'%s',picture:'upload/g1.jpg',specification:'黑色',unitPrice:'%s',amount:%d,afterStatus:'NoAfter'}";
        // The status string is picked from the array by code: 2 is WaitLogistics, 3 WaitConfirm, 4
        // WaitComment, and 0 or 1 give an empty string. nextId is called once for the order and
        // once for each line, in argument order.
        JsonObject o = JsonParser.parseString(String.format("{id:%d,orderNo:'2026',userId:1,statusCode:%d,status:'%s',orderMoney:'100.00',payModel:'Balance',deleted:false,timeout:0,goods:["
                + line + "," + line + "]}", server.nextId(), code, new String[]{"", "", "WaitLogistics", "WaitConfirm", "WaitComment"}[code],
                server.nextId(), "星耀智能手机", "25.00", 2, server.nextId(), "蓝牙耳机", "50.00", 1)).getAsJsonObject();
        server.list("orders").add(o);
        return o;
    }

    /** A request on the order's first line, as the app sends it; its id. */
    private static long apply(JsonObject user, JsonObject o, String path, String reason, String amount, String more) throws Exception {
        String line = o.getAsJsonArray("goods").get(0).getAsJsonObject().get("id").getAsString();
        call(user, path, "ids=" + line + "&reason=" + reason + "&amount=" + amount + more);
        // The new request's id is taken as the largest id among user 1's requests, which relies on
        // the newest request having the largest id.
        return MallServer.filter(server.list("afterSales"), "userId", 1).stream().mapToLong(a -> a.get("id").getAsLong()).max().getAsLong();
    }

    private static JsonObject call(JsonObject user, String path, String form) throws Exception {
        // Each call logs the user in afresh and parses the whole response envelope, so callers can
        // read message, data or other fields.
        return JsonParser.parseString(postForm(server.login(user), path, form)).getAsJsonObject();
    }
}
