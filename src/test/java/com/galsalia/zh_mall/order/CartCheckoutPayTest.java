package com.galsalia.zh_mall.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galsalia.go.common.net.Http;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.api.IUserApi;
import com.galsalia.zh_mall.entity.PayInfo;
import com.galsalia.zh_mall.entity.response.CreateOrderResponse;
import com.galsalia.zh_mall.mvp.view.activity.*;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import mallserver.MallServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: cart, checkout, address, coupon, payment and the pay result against the backend replacement. */
public class CartCheckoutPayTest extends OrderTestBase {

    private int cartLines() {
        return MallServer.filter(server.list("cart"), "userId", user.get("id")).size();
    }

    private void noAddress() {
        server.list("addresses").remove(MallServer.find(server.list("addresses"), "id", addressId));
    }

    /** The cart's "结算" opens checkout with the ticked lines. */
    private OOrderSettlementActivity checkout() {
        Activity cart = Robolectric.buildActivity(MMyCarActivity.class).setup().get();
        click(cart.findViewById(R.id.cb_settlement_layout));
        return Robolectric.buildActivity(OOrderSettlementActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
    }

    private OPayActivity pay(JsonObject o) {
        CreateOrderResponse c = new CreateOrderResponse(o.get("orderNo").getAsString(), o.get("orderMoney").getAsString(), o.get("id").getAsInt(), o.get("timeout").getAsLong());
        return Robolectric.buildActivity(OPayActivity.class, new Intent().putExtra("order", c)).setup().get();
    }

    private void password(OPayActivity p, String digits) {
        click(p.findViewById(R.id.btnGoPay));
        for (char d : digits.toCharArray()) clickText(dialogView(), String.valueOf(d));
        idle();
    }

    @Test
    public void cartTotalsEditAndFailedGoods() {
        newUser("13922220001", 100);
        api().addGoodsCart(101, 1).blockingFirst();
        api().addGoodsCart(201, 2).blockingFirst();
        api().addGoodsCart(1201, 1).blockingFirst();
        MallServer.find(server.list("goods"), "id", 12).getAsJsonArray("skus").get(0).getAsJsonObject().addProperty("stock", 0);
        View root = Robolectric.buildActivity(MMyCarActivity.class).setup().get().getWindow().getDecorView();
        RecyclerView cart = root.findViewById(R.id.rv_cart_recycler_view);
        String t = texts(root);
        assertTrue(t, t.contains("购物车(2)") && t.contains("￥2397.00") && t.contains("结算(3)") && t.contains("失效商品"));
        click(row(cart, 1).findViewById(R.id.cb_checked));
        assertEquals("￥398.00", text(root, R.id.tv_total_price));
        click(row(cart, 0).findViewById(R.id.tv_amount_add));
        assertEquals("￥597.00", text(root, R.id.tv_total_price));
        click(root.findViewById(R.id.cb_accounts_all));
        assertEquals("￥2596.00", text(root, R.id.tv_total_price));
        assertEquals("结算(4)", text(root, R.id.cb_settlement_layout));
        click(root.findViewById(R.id.tv_clear_fail_product));
        assertEquals(2, cartLines());
        clickText(root, "编辑");
        click(root.findViewById(R.id.tv_move_collection));
        assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cartLines());
        assertEquals(2, MallServer.filter(server.list("collections"), "userId", user.get("id")).size());
        click(root.findViewById(R.id.tv_delete));
        click(root.findViewById(R.id.cb_move_all));
    }

    @Test
    public void checkoutFromCartWithoutAddress() {
        newUser("13922220002", 100);
        noAddress();
        api().addGoodsCart(102, 1).blockingFirst();
        OOrderSettlementActivity s = checkout();
        String t = texts(s.getWindow().getDecorView());
        assertTrue(t, t.contains("星耀智能手机 8G+128G") && t.contains("黑色 8G+256G") && t.contains("¥2009.00"));
        click(s.findViewById(R.id.btn_submit_order));
        assertEquals("你还没有选择收货地址哦！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chooseAddressAndCouponThenSubmit() {
        newUser("13922220003", 100);
        noAddress();
        JsonObject uc = new JsonObject();
        uc.addProperty("id", server.nextId());
        uc.add("userId", user.get("id"));
        uc.addProperty("couponId", 1);
        uc.addProperty("status", 0);
        server.list("userCoupons").add(uc);
        api().addGoodsCart(101, 1).blockingFirst();
        OOrderSettlementActivity s = checkout();
        View root = s.getWindow().getDecorView();
        click(s.findViewById(R.id.addAddressView));
        Intent pick = shadowOf(s).getNextStartedActivityForResult().intent;
        AShippingAddressActivity list = Robolectric.buildActivity(AShippingAddressActivity.class, pick).setup().get();
        click(list.findViewById(R.id.btn_add_address));
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AAddShippingAddressActivity.ADD, add.intent.getIntExtra("type", -1));
        Map<String, Object> a = new HashMap<>();
        a.put("name", "李四");
        a.put("phone", "13700000000");
        a.put("address", "广东省深圳市南山区");
        a.put("detailAddress", "科技园一路8号");
        Http.get().apiService(IUserApi.class).addAddress(a).blockingFirst();
        shadowOf(list).receiveResult(add.intent, 100, new Intent());
        click(row(list.findViewById(R.id.rv_recycler_view), 0));
        assertEquals(100, shadowOf(list).getResultCode());
        shadowOf(s).receiveResult(pick, 100, shadowOf(list).getResultIntent());
        assertTrue(texts(root).contains("李四 | 13700000000 | 广东省深圳市南山区科技园一路8号"));
        click(s.findViewById(R.id.rl_use_coupon_layout));
        View d = dialogView();
        click(row(d.findViewById(R.id.rv_recycler_view), 0));
        click(d.findViewById(R.id.btn_complete));
        assertEquals("-¥10.00", text(root, R.id.discountPrice));
        assertEquals("¥1989.00", text(root, R.id.subtotalPrice));
        click(s.findViewById(R.id.btn_submit_order));
        CreateOrderResponse c = shadowOf(s).getNextStartedActivity().getParcelableExtra("order");
        assertEquals("1989.00", c.getOrderMoney());
        assertEquals(0, cartLines());
        assertEquals(1, uc.get("status").getAsInt());
    }

    @Test
    public void payByBalance() {
        newUser("13922220004", 2500);
        JsonObject o = order(101);
        OPayActivity p = pay(o);
        assertEquals("¥1999.00", text(p.getWindow().getDecorView(), R.id.payAmount));
        password(p, "111111");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        password(p, "123456");
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(".mvp.view.activity.OOrderDetailsActivity", next(p));
        assertEquals("待发货", o.get("statusDesc").getAsString());
        assertEquals(501, user.get("balance").getAsDouble(), 0.001);
        p = pay(order(101));
        click(p.findViewById(R.id.btnGoPay));
        assertTrue(texts(dialogView()).contains("余额不足，去充值？"));
        user.add("payPassword", JsonNull.INSTANCE);
        p = pay(order(101));
        assertEquals("(未开启)", text(p.getWindow().getDecorView(), R.id.tv_balance_info));
    }

    @Test
    public void alipayWechatAndCardEndUnpaid() throws Exception {
        newUser("13922220005", 100);
        JsonObject o = order(201);
        OPayActivity p = pay(o);
        for (int way : new int[]{R.id.cb_alipay, R.id.cb_wechat_pay}) {
            click(p.findViewById(way));
            click(p.findViewById(R.id.btnGoPay));
            settle();
            Intent r = shadowOf(p).getNextStartedActivity();
            assertEquals(0, ((PayInfo) r.getParcelableExtra("pay_info")).getPayResult());
            Activity shown = Robolectric.buildActivity(PayResultActivity.class, r).setup().get();
            assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_pay_failed).getVisibility());
        }
        click(p.findViewById(R.id.cb_bank_pay));
        click(p.findViewById(R.id.btnGoPay));
        assertTrue(texts(dialogView()).contains("还没有绑定银行卡，去绑定？"));
        JsonObject card = new JsonObject();
        card.add("userId", user.get("id"));
        server.list("bankCards").add(card);
        p = pay(o);
        click(p.findViewById(R.id.cb_bank_pay));
        click(p.findViewById(R.id.btnGoPay));
        assertEquals(PayInfo.PAY_TYPE_UNIONPAY, ((PayInfo) shadowOf(p).getNextStartedActivity().getParcelableExtra("pay_info")).getPayType());
        assertEquals(1, o.get("statusCode").getAsInt());
    }

    @Test
    public void payResultPages() {
        PayInfo info = new PayInfo();
        info.setOrderType(2);
        info.setOrderId(7);
        info.setPayResult(1);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class).putExtra("pay_info", info);
        PayResultActivity r = Robolectric.buildActivity(PayResultActivity.class, i).setup().get();
        click(r.findViewById(R.id.btn_view_order));
        assertEquals(".mvp.view.activity.OOrderDetailsActivity", next(r));
        click(r.findViewById(R.id.btn_return_home));
        assertEquals(".mvp.view.activity.MMainActivity", next(r));
        info.setOrderType(1);
        info.setOrderId(0);
        r = Robolectric.buildActivity(PayResultActivity.class, i.putExtra("pay_info", info)).setup().get();
        assertEquals(View.VISIBLE, r.findViewById(R.id.ll_pay_success).getVisibility());
        assertEquals(View.GONE, r.findViewById(R.id.btn_view_order).getVisibility());
        Activity ok = Robolectric.buildActivity(PPaySuccessActivity.class).setup().get();
        click(ok.findViewById(R.id.btn_view_order));
        assertEquals(".mvp.view.activity.OOrderManagerActivity", next(ok));
        Robolectric.buildActivity(PPayFailedActivity.class).setup();
    }
}
