/*
 * Drives the cart, checkout, payment, order list, order detail, logistics and comment screens
 * against the test server. Most tests run as a freshly registered user with a phone number of
 * their own. Setup uses the same API the app calls: newUser keeps the user and a default address
 * in fields, and order places one order, then pays and ships it as asked. Tests open activities
 * and compare what they show with the server's JSON records, which the server changes in place, so
 * a record fetched once reflects later changes. After each tap, toasts, started intents, dialogs
 * and result codes are read. row builds list rows directly, so rows that were never laid out can
 * be tapped too.
 */
package com.galsalia.zh_mall.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import com.galsalia.go.common.adapter.ViewPagerAdapter;
import com.galsalia.go.common.net.Http;
import com.galsalia.zh_mall.MallTestBase;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.entity.PayInfo;
import com.galsalia.zh_mall.entity.order.OrderDetailInfo;
import com.galsalia.zh_mall.entity.response.CreateOrderResponse;
import com.galsalia.zh_mall.mvp.view.activity.*;
import com.galsalia.zh_mall.mvp.view.fragment.MeOrderListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import mallserver.MallServer;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issues 10 and 11: cart, checkout, payment, my orders, details, logistics and comments against the backend replacement. */
public class OrderJobsTest extends MallTestBase {
    /**
     * Set by newUser; cartLines and the per-user server lookups use its id, so every test calls
     * newUser first.
     */
    JsonObject user;
    /**
     * The default address created by newUser; order places orders with it and noAddress removes
     * it.
     */
    long addressId;

    /** A new user with the balance, pay password 123456 and a default address, logged in. */
    JsonObject newUser(String phone, double balance) {
        user = newPayer(phone, balance);
        addressId = addAddress(user);
        return user;
    }

    static IOrderApi api() {
        // The order API from the app's Http singleton; its calls run as whichever user is logged
        // in.
        return Http.get().apiService(IOrderApi.class);
    }

    /** An order of one SKU made as checkout makes it, then paid (state 2) and shipped (3); its server record. */
    JsonObject order(long skuId, int state) {
        // State 1 leaves the order unpaid, 2 also pays it by balance with the password newPayer
        // set, and 3 also ships it through the server's route. blockingFirst waits for the pay
        // reply before the record is read.
        int id = placeOrder(addressId, skuId, null, 1);
        if (state > 1) api().balancePay(id, "123456").blockingFirst();
        // This is the server's own record rather than a copy of a reply, so later status and field
        // changes are visible through it.
        JsonObject o = MallServer.find(server.list("orders"), "id", id);
        if (state > 2) mallserver.OrderRoutes.ship(server, o);
        return o;
    }

    /** The row at the position as its adapter binds it (some rows fill the list's height), attached for ButterKnife's clicks. */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        // A fresh holder is created and bound instead of reading a laid-out child, so any position
        // works even if the list never showed it. Each call builds a new view, which is why tests
        // call row again after the data changes.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        ((ViewGroup) rv.getRootView()).addView(holder.itemView, 0);
        return holder.itemView;
    }

    private int cartLines() {
        // Counts the cart lines the server holds for the current user.
        return MallServer.filter(server.list("cart"), "userId", user.get("id")).size();
    }

    private void noAddress() {
        // Removes the default address on the server, so checkout starts with no address chosen.
        server.list("addresses").remove(MallServer.find(server.list("addresses"), "id", addressId));
    }

    private OOrderSettlementActivity checkout() {
        // The settlement button is tapped with the cart's default selection; follow returns the
        // settlement page that tap started.
        Activity cart = Robolectric.buildActivity(MMyCarActivity.class).setup().get();
        click(cart.findViewById(R.id.cb_settlement_layout));
        return follow(cart);
    }

    private OPayActivity pay(JsonObject o) {
        // Builds the parcel the pay page expects from the record's order number, money, id and
        // timeout.
        CreateOrderResponse c = new CreateOrderResponse(o.get("orderNo").getAsString(), o.get("orderMoney").getAsString(), o.get("id").getAsInt(), o.get("timeout").getAsLong());
        return Robolectric.buildActivity(OPayActivity.class, new Intent().putExtra("order", c)).setup().get();
    }

    private void password(OPayActivity p, String digits) {
        // Tapping pay opens a keypad dialog; each digit is tapped by its label, and idle then lets
        // the pay request's reply run.
        click(p.findViewById(R.id.btnGoPay));
        for (char d : digits.toCharArray()) clickText(dialog(), String.valueOf(d));
        idle();
    }

    @Test
    public void cartTotalsEditAndFailedGoods() {
        newUser("13922220001", 100);
        api().addGoodsCart(101, 1).blockingFirst();
        api().addGoodsCart(201, 2).blockingFirst();
        api().addGoodsCart(1201, 1).blockingFirst();
        // Setting the first SKU of goods 12 to zero stock turns the 1201 line into a failed line.
        MallServer.find(server.list("goods"), "id", 12).getAsJsonArray("skus").get(0).getAsJsonObject().addProperty("stock", 0);
        View root = Robolectric.buildActivity(MMyCarActivity.class).setup().get().getWindow().getDecorView();
        RecyclerView cart = root.findViewById(R.id.rv_cart_recycler_view);
        String t = texts(root);
        // Valid lines are 101 at 1999 and 201 twice; 1999 + 2 × 199 = 2397 for three pieces, and
        // the failed line counts in neither.
        assertTrue(t, t.contains("购物车(2)") && t.contains("￥2397.00") && t.contains("结算(3)") && t.contains("失效商品"));
        // Unchecking row 1 leaves 2 × 199 = 398, so row 1 is the phone line and row 0 is SKU 201.
        click(row(cart, 1).findViewById(R.id.cb_checked));
        assertEquals("￥398.00", text(root, R.id.tv_total_price));
        // Adding one to row 0 gives 3 × 199 = 597.
        click(row(cart, 0).findViewById(R.id.tv_amount_add));
        assertEquals("￥597.00", text(root, R.id.tv_total_price));
        click(root.findViewById(R.id.cb_accounts_all));
        // Select all gives 1999 + 597 = 2596 over four pieces.
        assertEquals("￥2596.00", text(root, R.id.tv_total_price));
        assertEquals("结算(4)", text(root, R.id.cb_settlement_layout));
        click(root.findViewById(R.id.tv_clear_fail_product));
        assertEquals(2, cartLines());
        clickText(root, "编辑");
        // In edit mode, moving to collections takes both valid lines off the server cart and
        // stores two collections.
        click(root.findViewById(R.id.tv_move_collection));
        assertEquals("收藏成功！", toast());
        assertEquals(0, cartLines());
        assertTrue(texts(root).contains("购物车(0)"));
        assertEquals(2, MallServer.filter(server.list("collections"), "userId", user.get("id")).size());
        // Delete and check-all are tapped on the now empty cart; the test passes as long as
        // neither throws.
        click(root.findViewById(R.id.tv_delete));
        click(root.findViewById(R.id.cb_move_all));
    }

    @Test
    public void cartRefreshShowsWhatIsLeft() {
        newUser("13922220002", 100);
        api().addGoodsCart(101, 1).blockingFirst();
        api().addGoodsCart(1201, 1).blockingFirst();
        JsonObject sku = MallServer.find(server.list("goods"), "id", 12).getAsJsonArray("skus").get(0).getAsJsonObject();
        // The original stock is kept so it can be put back, since the goods list is shared server
        // state.
        int stock = sku.get("stock").getAsInt();
        sku.addProperty("stock", 0);
        View root = Robolectric.buildActivity(MMyCarActivity.class).setup().get().getWindow().getDecorView();
        SmartRefreshLayout refresh = root.findViewById(R.id.srl_refresh_layout);
        // the phone line is bought elsewhere, then the sold-out line is back in stock
        server.list("cart").remove(MallServer.find(server.list("cart"), "skuId", 101));
        refresh.autoRefresh();
        // After the refresh the valid list is empty and the total drops to zero, while the
        // sold-out line is still held apart.
        assertEquals(0, ((RecyclerView) root.findViewById(R.id.rv_cart_recycler_view)).getAdapter().getItemCount());
        assertEquals("￥0.00", text(root, R.id.tv_total_price));
        sku.addProperty("stock", stock);
        refresh.autoRefresh();
        // With stock restored, the next refresh hides the failed-goods block.
        assertEquals(View.GONE, root.findViewById(R.id.rl_fail_product_layout).getVisibility());
    }

    @Test
    public void chooseAddressAndCouponThenSubmit() {
        newUser("13922220003", 100);
        noAddress();
        // A user coupon of coupon 1 with status 0 is put straight into the server list, and status
        // 1 is read at the end.
        JsonObject uc = JsonParser.parseString("{id:" + server.nextId() + ",userId:" + user.get("id") + ",couponId:1,status:0}").getAsJsonObject();
        server.list("userCoupons").add(uc);
        api().addGoodsCart(101, 1).blockingFirst();
        OOrderSettlementActivity s = checkout();
        View root = s.getWindow().getDecorView();
        assertTrue(texts(root).contains("星耀智能手机 8G+128G | 黑色 8G+128G | ￥1999.00 | X1"));
        click(s.findViewById(R.id.btn_submit_order));
        assertEquals("你还没有选择收货地址哦！", toast());
        click(s.findViewById(R.id.addAddressView));
        // The address list is opened for a result, so its intent is taken from the
        // started-for-result record and used to build that screen.
        Intent pick = shadowOf(s).getNextStartedActivityForResult().intent;
        AShippingAddressActivity list = Robolectric.buildActivity(AShippingAddressActivity.class, pick).setup().get();
        click(list.findViewById(R.id.btn_add_address));
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AAddShippingAddressActivity.ADD, add.intent.getIntExtra("type", -1));
        Map<String, Object> a = new HashMap<>();
        // Splits the "key=value" pairs on commas, then each pair on "=".
        for (String kv : "name=李四,phone=13700000000,address=广东省深圳市南山区,detailAddress=科技园一路8号".split(",")) a.put(kv.split("=")[0], kv.split("=")[1]);
        // The address is added through the API instead of filling the form; result 100 then makes
        // the list reload.
        Http.get().apiService(IUserApi.class).addAddress(a).blockingFirst();
        shadowOf(list).receiveResult(add.intent, 100, new Intent());
        click(row(list.findViewById(R.id.rv_recycler_view), 0));
        assertEquals(100, shadowOf(list).getResultCode());
        // Result 100 with the list's result intent hands the chosen address back to the settlement
        // page.
        shadowOf(s).receiveResult(pick, 100, shadowOf(list).getResultIntent());
        assertTrue(texts(root).contains("李四 | 13700000000 | 广东省深圳市南山区科技园一路8号"));
        click(s.findViewById(R.id.rl_use_coupon_layout));
        View d = dialog();
        click(row(d.findViewById(R.id.rv_recycler_view), 0));
        click(d.findViewById(R.id.btn_complete));
        // The chosen coupon takes 10 off, so 1999 − 10 = 1989.
        assertEquals("-¥10.00", text(root, R.id.discountPrice));
        assertEquals("¥1989.00", text(root, R.id.subtotalPrice));
        click(s.findViewById(R.id.btn_submit_order));
        CreateOrderResponse c = shadowOf(s).getNextStartedActivity().getParcelableExtra("order");
        assertEquals("1989.00", c.getOrderMoney());
        assertEquals(0, cartLines());
        // Submitting empties the server cart and marks the user coupon used.
        assertEquals(1, uc.get("status").getAsInt());
    }

    @Test
    public void payByBalance() {
        newUser("13922220004", 2500);
        JsonObject o = order(101, 1);
        OPayActivity p = pay(o);
        assertEquals("¥1999.00", text(p, R.id.payAmount));
        password(p, "111111");
        assertEquals("支付密码错误", toast());
        password(p, "123456");
        assertEquals("支付成功！", toast());
        assertEquals("OOrderDetailsActivity", next(p));
        assertEquals("待发货", o.get("statusDesc").getAsString());
        // 2500 − 1999 = 501 remains on the balance.
        assertEquals(501, user.get("balance").getAsDouble(), 0.001);
        p = pay(order(101, 1));
        click(p.findViewById(R.id.btnGoPay));
        // 501 no longer covers another 1999 order, so the page offers a top-up instead of the
        // keypad.
        assertTrue(texts(dialog()).contains("余额不足，去充值？"));
        // the user info failed as the page opened (the session was gone): a tap asks for it again
        JsonObject unpaid = order(101, 1);
        // Sessions are emptied only while this pay page opens, so its user-info request fails.
        // They are put back before the tap, which then requests the info again.
        Map<String, Long> sessions = new HashMap<>(server.tokens);
        server.tokens.clear();
        p = pay(unpaid);
        server.tokens.putAll(sessions);
        click(p.findViewById(R.id.btnGoPay));
        assertEquals("(501.00)", text(p, R.id.tv_balance_info));
        // With no pay password the balance option reports it as not enabled.
        user.add("payPassword", JsonNull.INSTANCE);
        p = pay(order(101, 1));
        assertEquals("(未开启)", text(p, R.id.tv_balance_info));
    }

    @Test
    public void alipayWechatAndCardEndUnpaid() throws Exception {
        newUser("13922220005", 100);
        JsonObject o = order(201, 1);
        OPayActivity p = pay(o);
        Intent r = null;
        // Alipay and then WeChat Pay are tried on the same page, and each ends with payResult 0 in
        // the started intent.
        for (int way : new int[]{R.id.cb_alipay, R.id.cb_wechat_pay}) {
            click(p.findViewById(way));
            click(p.findViewById(R.id.btnGoPay));
            settle();
            r = shadowOf(p).getNextStartedActivity();
            assertEquals(0, ((PayInfo) r.getParcelableExtra("pay_info")).getPayResult());
        }
        Activity shown = Robolectric.buildActivity(PayResultActivity.class, r).setup().get();
        // The result page built from the last of those intents shows the failed block.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_pay_failed).getVisibility());
        click(p.findViewById(R.id.cb_bank_pay));
        click(p.findViewById(R.id.btnGoPay));
        assertTrue(texts(dialog()).contains("还没有绑定银行卡，去绑定？"));
        // A bank card record with just this user's id is enough for a new pay page to start the
        // UnionPay flow.
        server.list("bankCards").add(JsonParser.parseString("{userId:" + user.get("id") + "}"));
        p = pay(o);
        click(p.findViewById(R.id.cb_bank_pay));
        click(p.findViewById(R.id.btnGoPay));
        assertEquals(PayInfo.PAY_TYPE_UNIONPAY, ((PayInfo) shadowOf(p).getNextStartedActivity().getParcelableExtra("pay_info")).getPayType());
        // None of the ways paid, so the order stays in status 1.
        assertEquals(1, o.get("statusCode").getAsInt());
    }

    @Test
    public void payResultPages() {
        PayInfo info = new PayInfo();
        info.setOrderType(2);
        info.setOrderId(7);
        // payResult 1 with order type 2 and order id 7 shows the view-order button, which opens
        // the details.
        info.setPayResult(1);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class).putExtra("pay_info", info);
        PayResultActivity r = Robolectric.buildActivity(PayResultActivity.class, i).setup().get();
        click(r.findViewById(R.id.btn_view_order));
        assertEquals("OOrderDetailsActivity", next(r));
        click(r.findViewById(R.id.btn_return_home));
        assertEquals("MMainActivity", next(r));
        info.setOrderType(1);
        info.setOrderId(0);
        // The same PayInfo was changed, so it is put again to replace the extra; order type 1 with
        // id 0 hides view-order.
        r = Robolectric.buildActivity(PayResultActivity.class, i.putExtra("pay_info", info)).setup().get();
        assertEquals(View.VISIBLE, r.findViewById(R.id.ll_pay_success).getVisibility());
        assertEquals(View.GONE, r.findViewById(R.id.btn_view_order).getVisibility());
        Activity ok = Robolectric.buildActivity(PPaySuccessActivity.class).setup().get();
        click(ok.findViewById(R.id.btn_view_order));
        assertEquals("OOrderManagerActivity", next(ok));
        Robolectric.buildActivity(PPayFailedActivity.class).setup();
    }

    private RecyclerView tab(OOrderManagerActivity m, int position) {
        ViewPager vp = m.findViewById(R.id.vp_view_pager);
        // idle lets the selected tab's fragment create its view and load before its list is read.
        vp.setCurrentItem(position);
        idle();
        return ((ViewPagerAdapter) vp.getAdapter()).getItem(position).getView().findViewById(R.id.rv_recycler_view);
    }

    private OOrderManagerActivity orders() {
        // Position 0 opens the manager on the all-orders tab.
        return Robolectric.buildActivity(OOrderManagerActivity.class, new Intent().putExtra("position", 0)).setup().get();
    }

    /** Taps a row's menu button, then the confirm dialog's right button if one opened. */
    private void menu(View row, int button, boolean confirm) {
        click(row.findViewById(button));
        if (confirm) click(dialog().findViewById(R.id.prompt_tv_right));
    }

    private Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    @Test
    public void tabsListTheirStatePagedAndRefreshReplaces() {
        newUser("13933330001", 100);
        JsonObject newest = null;
        // Twelve unpaid orders plus one paid; newest keeps the last unpaid one placed.
        for (int i = 0; i < 12; i++) newest = order(901, 1);
        order(1001, 2);
        OOrderManagerActivity m = orders();
        RecyclerView unpaid = tab(m, 1);
        assertEquals(10, unpaid.getAdapter().getItemCount());
        MeOrderListFragment f = (MeOrderListFragment) ((ViewPagerAdapter) ((ViewPager) m.findViewById(R.id.vp_view_pager)).getAdapter()).getItem(1);
        // Load more on the unpaid tab's fragment brings the list from 10 to all 12.
        f.onLoadMore(null);
        assertEquals(12, unpaid.getAdapter().getItemCount());
        assertEquals(1, tab(m, 2).getAdapter().getItemCount());
        // Row 0 is the newest order; after cancelling it the list reloads page one, giving 10
        // rather than 11 rows.
        menu(row(unpaid, 0), R.id.tv_cancel_order, true);
        assertEquals("取消成功！", toast());
        assertEquals(10, unpaid.getAdapter().getItemCount());
        assertEquals("已取消", newest.get("statusDesc").getAsString());
    }

    @Test
    public void tabKeepsItsStatusWhenRecreated() {
        newUser("13933330004", 100);
        order(901, 1);
        order(1001, 2);
        ActivityController<OOrderManagerActivity> c = Robolectric.buildActivity(OOrderManagerActivity.class, new Intent().putExtra("position", 1)).setup();
        // recreate rebuilds the activity and its fragments; the restored tab must still list only
        // the one unpaid order, not both orders.
        c.recreate();
        idle();
        // "android:switcher:" plus the pager id and position is the tag the pager adapter gives
        // its fragments.
        View tab = c.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_view_pager + ":1").getView();
        assertEquals(1, ((RecyclerView) tab.findViewById(R.id.rv_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void rowActionsChangeTheOrder() {
        newUser("13933330002", 1000);
        JsonObject cancelled = order(901, 1), shipped = order(902, 3), paid = order(1001, 2), unpaid = order(1002, 1);
        // This order is cancelled through the API, so its row offers delete.
        api().cancelOrder(cancelled.get("id").getAsInt(), "").blockingFirst();
        OOrderManagerActivity m = orders();
        RecyclerView all = tab(m, 0);
        // Newest first: row 0 is unpaid, row 1 paid, row 2 shipped and row 3 the cancelled order.
        menu(row(all, 0), R.id.tv_go_pay, false);
        assertEquals("OPayActivity", next(m));
        menu(row(all, 1), R.id.tv_remind_ship, false);
        assertEquals("提醒成功！", toast());
        menu(row(all, 1), R.id.tv_after_sale, false);
        assertEquals("AfterSaleTypeActivity", next(m));
        menu(row(all, 2), R.id.tv_lock_logistics, false);
        assertEquals("LookLogisticsInfoActivity", next(m));
        menu(row(all, 2), R.id.tv_confirm_receipt, true);
        assertEquals("待评价", shipped.get("statusDesc").getAsString());
        // The row is built again because the earlier one was bound to the data before the confirm.
        assertTrue(texts(row(all, 2)).contains("待评价"));
        menu(row(all, 2), R.id.tv_comment_order, false);
        assertEquals("OOrderCommentActivity", next(m));
        menu(row(all, 3), R.id.tv_delete_order, true);
        assertEquals("删除成功！", toast());
        // The delete leaves three rows and sets the deleted flag on the server record.
        assertEquals(3, all.getAdapter().getItemCount());
        assertTrue(cancelled.get("deleted").getAsBoolean());
        assertEquals("待发货", paid.get("statusDesc").getAsString());
        assertEquals(1, unpaid.get("statusCode").getAsInt());
    }

    @Test
    public void detailsAndLogisticsFollowAConfirm() {
        newUser("13933330003", 100);
        JsonObject o = order(1101, 3);
        // The order id is the second argument of OrderDetailInfo; the details and the logistics
        // shown are read from the server for that order.
        Intent i = intent(OOrderDetailsActivity.class).putExtra("order_info", new OrderDetailInfo("", o.get("id").getAsInt(), 0));
        OOrderDetailsActivity d = Robolectric.buildActivity(OOrderDetailsActivity.class, i).setup().get();
        View root = d.getWindow().getDecorView();
        String t = texts(root);
        assertTrue(t, t.contains("待收货") && t.contains("广东省广州市天河区天河路100号") && t.contains("红富士苹果 5斤") && t.contains("¥39.90"));
        assertTrue(text(root, R.id.tv_logistics).startsWith("【转运中心】"));
        click(d.findViewById(R.id.order_logistics_info));
        LookLogisticsInfoActivity l = follow(d);
        JsonObject express = o.getAsJsonObject("express");
        t = texts(l);
        assertTrue(t, t.contains("快递公司：" + express.get("company").getAsString()) && t.contains("运单编号：" + express.get("number").getAsString())
                && t.contains("卖家已发货") && t.contains("运输中"));
        menu(root, R.id.tv_confirm_receipt, true);
        assertEquals("待评价", text(root, R.id.tv_order_status));
        assertEquals(1, ((RecyclerView) d.findViewById(R.id.rv_recycler_view)).getAdapter().getItemCount());
        // After the confirm the details page sets result code 100 for whichever screen opened it.
        assertEquals(100, shadowOf(d).getResultCode());
    }

    @Test
    public void commentWithAPictureCompletesTheOrder() throws Exception {
        newUser("13933330005", 100);
        JsonObject o = order(902, 3);
        // The order is confirmed first, so the comment screen has goods to rate.
        api().confirmOrder(o.get("id").getAsInt()).blockingFirst();
        Intent open = intent(OOrderCommentActivity.class).putExtra("order_no", o.get("orderNo").getAsString());
        OOrderCommentActivity c = Robolectric.buildActivity(OOrderCommentActivity.class, open).setup().get();
        // Request code 909 opens the camera and 188 opens the album for a result; the permission
        // callback is called directly.
        c.onPermissionsGranted(909, Collections.emptyList());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(c).getNextStartedActivity().getAction());
        c.onPermissionsGranted(188, Collections.emptyList());
        Intent album = shadowOf(c).getNextStartedActivityForResult().intent;
        File f = new File(c.getCacheDir(), "p.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        // A three-byte file is returned as the album's pick.
        shadowOf(c).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        settle();
        // After one picture is picked the image list holds two items.
        assertEquals(2, ((RecyclerView) c.findViewById(R.id.rv_image_recycler_view)).getAdapter().getItemCount());
        ((RatingBar) c.findViewById(R.id.rb_star)).setRating(4);
        ((EditText) c.findViewById(R.id.et_input_evaluation)).setText("质量很好");
        clickText(c.getWindow().getDecorView(), "提交");
        idle();
        assertEquals("评论成功", toast());
        assertEquals("已完成", o.get("statusDesc").getAsString());
        JsonObject comment = MallServer.find(server.list("comments"), "orderId", o.get("id"));
        assertEquals(4, comment.get("star").getAsInt());
        // The stored picture URL points at the server's upload path, so the picture was uploaded
        // before the comment was saved.
        assertTrue(comment.getAsJsonArray("pics").get(0).getAsString().startsWith(server.baseUrl() + "upload/"));
        // opened again for the done order, the screen has nothing to send
        c = Robolectric.buildActivity(OOrderCommentActivity.class, open).setup().get();
        clickText(c.getWindow().getDecorView(), "提交");
        assertEquals("暂无可评价的商品", toast());
    }

    @Test
    public void backendKeepsOrderRules() {
        newUser("13944440001", 10);
        JsonObject o = order(901, 1), sku = MallServer.find(server.list("goods"), "id", 9).getAsJsonArray("skus").get(0).getAsJsonObject();
        int id = o.get("id").getAsInt(), stock = sku.get("stock").getAsInt();
        // An unpaid order cannot be confirmed or deleted, and a balance of 10 cannot pay it.
        assertEquals("订单状态已改变，请刷新", api().confirmOrder(id).blockingFirst().getMessage());
        assertEquals("该订单不能删除", api().deleteOrder(id).blockingFirst().getMessage());
        assertEquals("余额不足", api().balancePay(id, "123456").blockingFirst().getMessage());
        // Changing fillOrder's second argument from 1 to 999 turns the reply into the stock
        // message.
        assertEquals("库存不足", api().fillOrder(null, 999, 901, null, 1).blockingFirst().getMessage());
        String temp = api().fillOrder(null, 1, 901, null, 1).blockingFirst().getData().getTempOrderNo();
        api().createOrder(addressId, null, "", temp).blockingFirst();
        // A temporary order number can be turned into an order only once; the second createOrder
        // is refused.
        assertEquals("订单已失效，请重新下单", api().createOrder(addressId, null, "", temp).blockingFirst().getMessage());
        // A zero timeout makes the next detail request report the order as closed.
        o.addProperty("timeout", 0);
        assertEquals("已关闭", api().getOrderDetail(id).blockingFirst().getData().getStatusDesc());
        // Stock is compared with its value read right after o was placed. Since then a second
        // order was created and o was closed, and those two changes must leave the count where it
        // was.
        assertEquals(stock, sku.get("stock").getAsInt());
    }
}
