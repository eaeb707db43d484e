package com.galsalia.zh_mall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.galsalia.go.common.net.Http;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.entity.PayInfo;
import com.galsalia.zh_mall.entity.order.OrderDetailInfo;
import com.galsalia.zh_mall.entity.response.CategoryResponse;
import com.galsalia.zh_mall.entity.response.CreateOrderResponse;
import com.galsalia.zh_mall.entity.response.FillOrderResponse;
import com.galsalia.zh_mall.mvp.view.activity.*;
import com.galsalia.zh_mall.mvp.view.activity.after.*;
import com.galsalia.zh_mall.mvp.view.activity.pwd.*;
import com.galsalia.zh_mall.mvp.view.activity.register.*;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import mallserver.MallServer;

import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensShot extends MallTestBase {

    @Test
    public void shots() throws Exception {
        JsonObject user = loginDemoUser();
        user.addProperty("payPassword", "123456");
        user.addProperty("balance", 100000);
        IOrderApi api = Http.get().apiService(IOrderApi.class);
        long addressId = server.nextId();
        server.list("addresses").add(JsonParser.parseString("{id:" + addressId + ",userId:1,name:'张三',phone:'13800000001',"
                + "address:'广东省广州市天河区',detailAddress:'天河路100号',isDefault:1}"));
        api.addGoodsCart(101, 1).blockingFirst();
        api.addGoodsCart(201, 2).blockingFirst();
        JsonObject unpaid = order(api, addressId, 1);
        JsonObject shipped = order(api, addressId, 3);
        for (int i = 0; i < 4; i++) shot("Main" + i, MMainActivity.class, new Intent().putExtra("fragment_index", i));
        Class<?>[] plain = {LADPageActivity.class, ALoginActivity.class, ANewRegisterActivity.class, ARegisterActivity.class,
                AForgotPwdActivity.class, APayPwdActivity.class, AModifyPwdOneActivity.class, AModifyNicknameActivity.class,
                ASettingActivity.class, SHelpCenterActivity.class, SFeedbackActivity.class, ADistributionActivity.class,
                AUserInviteActivity.class, AUserInfoActivity.class, HMsgCenterActivity.class, HNewcomerGiftActivity.class,
                MMyCarActivity.class, PPaySuccessActivity.class, PPayFailedActivity.class, OAfterSaleListActivity.class,
                AEvaluationCenterActivity.class, ABalanceActivity.class, ABalanceDetailsActivity.class, ARechargeActivity.class,
                AWithdrawActivity.class, ABankCardListActivity.class, AAddBankCardActivity.class, ACouponCenterActivity.class,
                AMyCouponActivity.class, ACollectionActivity.class, AShippingAddressActivity.class, AddressSelectorActivity.class,
                FightActivity.class};
        for (Class<?> c : plain) shot(c.getSimpleName(), c, new Intent());
        Bundle tok = new Bundle();
        tok.putString("token", "t");
        tok.putString("phone", "13800000000");
        for (Class<?> c : new Class<?>[]{AegisterCodeActivity.class, AregisterInvitationCodeActivity.class, ASettingPwdActivity.class,
                ANewPwdActivity.class, ABindAccountActivity.class, ANewPayPwdActivity.class})
            shot(c.getSimpleName(), c, new Intent().putExtras(tok));
        shot("AWebViewActivity", AWebViewActivity.class, new Intent().putExtra("title", "用户协议").putExtra("url", "about:blank"));
        shot("AMyTeamActivity", AMyTeamActivity.class, new Intent().putExtra("user_id", 1));
        shot("PProductDetailsActivity", PProductDetailsActivity.class, new Intent().putExtra("goods_id", 1).putExtra("goods_type", 0));
        shot("PProductDetailsGroup", PProductDetailsActivity.class, new Intent().putExtra("goods_id", 5).putExtra("goods_type", 3));
        shot("PAllEvaluationActivity", PAllEvaluationActivity.class, new Intent().putExtra("goods_id", 1));
        shot("PFightListActivity", PFightListActivity.class, new Intent().putExtra("goods_id", 5));
        shot("PJoinFightActivity", PJoinFightActivity.class, new Intent().putExtra("team_id", 1));
        shot("PPaySuccessFightActivity", PPaySuccessFightActivity.class, new Intent().putExtra("team_id", 1));
        Bundle cat = new Bundle();
        cat.putParcelable("category", new Gson().fromJson("{id:3,name:'手机'}", CategoryResponse.ChildrenBean.class));
        shot("CCategoryActivity", CCategoryActivity.class, new Intent().putExtras(cat));
        shot("HSearchActivity", HSearchActivity.class, new Intent().putExtra("type", HSearchActivity.SEARCH));
        shot("HPanicBuying1", HPanicBuyingActivity.class, new Intent().putExtra("type", 1));
        shot("HPanicBuying2", HPanicBuyingActivity.class, new Intent().putExtra("type", 2));
        Activity cart = Robolectric.buildActivity(MMyCarActivity.class).setup().get();
        cart.findViewById(R.id.cb_settlement_layout).performClick();
        Intent settle = shadowOf(cart).getNextStartedActivity();
        if (settle != null) shot("OOrderSettlementActivity", OOrderSettlementActivity.class, settle);
        CreateOrderResponse c = new CreateOrderResponse(unpaid.get("orderNo").getAsString(), unpaid.get("orderMoney").getAsString(), unpaid.get("id").getAsInt(), unpaid.get("timeout").getAsLong());
        shot("OPayActivity", OPayActivity.class, new Intent().putExtra("order", c));
        PayInfo info = new PayInfo();
        info.setOrderType(2);
        info.setOrderId(unpaid.get("id").getAsInt());
        info.setPayResult(1);
        shot("PayResultActivity", PayResultActivity.class, new Intent().putExtra("pay_info", info));
        shot("OOrderManagerActivity", OOrderManagerActivity.class, new Intent().putExtra("position", 0));
        shot("OOrderDetailsUnpaid", OOrderDetailsActivity.class, new Intent().putExtra("order_info", new OrderDetailInfo("", unpaid.get("id").getAsInt(), 0)));
        shot("OOrderDetailsShipped", OOrderDetailsActivity.class, new Intent().putExtra("order_info", new OrderDetailInfo("", shipped.get("id").getAsInt(), 0)));
        shot("LookLogisticsInfoActivity", LookLogisticsInfoActivity.class, new Intent().putExtra("order_id", shipped.get("id").getAsInt()));
        shot("OOrderCommentActivity", OOrderCommentActivity.class, new Intent().putExtra("order_no", shipped.get("orderNo").getAsString()));
        Activity type = shot("AfterSaleTypeActivity", AfterSaleTypeActivity.class, new Intent().putExtra("flag", 3).putExtra("after_order_id", shipped.get("id").getAsString()));
        if (type != null) {
            type.findViewById(R.id.rl_only_refund).performClick();
            Intent next = shadowOf(type).getNextStartedActivity();
            if (next != null) shot("ApplyForAfterSaleActivity", ApplyForAfterSaleActivity.class, next);
        }
        shot("ShipActivity", ShipActivity.class, new Intent().putExtra("afterOrderId", "1"));
        JsonObject after = JsonParser.parseString("{id:" + server.nextId() + ",userId:1,orderId:" + shipped.get("id") + "}").getAsJsonObject();
        long afterId = after.get("id").getAsLong();
        shot("OAfterSaleDetailsActivity", OAfterSaleDetailsActivity.class, new Intent().putExtra("after_order_id", afterId));
        shot("ONegotiationHistoryActivity", ONegotiationHistoryActivity.class, new Intent().putExtra("after_order_id", afterId));
    }


    @Test
    public void probe() throws Exception {
        JsonObject user = loginDemoUser();
        IOrderApi api = Http.get().apiService(IOrderApi.class);
        api.addGoodsCart(101, 1).blockingFirst();
        api.addGoodsCart(201, 2).blockingFirst();
        user.addProperty("payPassword", "123456");
        user.addProperty("balance", 100000);
        long addressId = server.nextId();
        server.list("addresses").add(JsonParser.parseString("{id:" + addressId + ",userId:1,name:'张三',phone:'13800000001',"
                + "address:'广东省广州市天河区',detailAddress:'天河路100号',isDefault:1}"));
        order(api, addressId, 1);
        Activity a = shot("P_Main2", MMainActivity.class, new Intent().putExtra("fragment_index", 2));
        dump(a.getWindow().getDecorView().findViewById(R.id.srl_refresh_layout), "");
        a = shot("P_Main3", MMainActivity.class, new Intent().putExtra("fragment_index", 3));
        dump(a.getWindow().getDecorView().findViewById(R.id.rl_pay_layout), "");
        android.widget.TextView l = (android.widget.TextView) ((android.view.ViewGroup) a.findViewById(R.id.rl_pay_layout)).getChildAt(0);
        System.out.println("## L h=" + l.getHeight() + " mh=" + l.getMeasuredHeight() + " lh=" + l.getLayout().getHeight() + " tpt=" + l.getTotalPaddingTop() + " ept=" + l.getExtendedPaddingTop() + " g=" + l.getGravity() + " sy=" + l.getScrollY() + " lines=" + l.getLineCount());
    }

    private void inval(View v) {
        v.invalidate();
        v.requestLayout();
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) inval(((android.view.ViewGroup) v).getChildAt(i));
    }

    private void dump(View v, String ind) {
        if (v == null) return;
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println("## " + ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " [" + v.getLeft() + "," + v.getTop() + "," + v.getRight() + "," + v.getBottom() + "] scrollY=" + v.getScrollY() + " vis=" + v.getVisibility() + t);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount() && ind.length() < 20; i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    private JsonObject order(IOrderApi api, long addressId, int state) {
        FillOrderResponse f = api.fillOrder(null, 1, 1101L, null, 1).blockingFirst().getData();
        int id = api.createOrder(addressId, null, "", f.getTempOrderNo()).blockingFirst().getData().getId();
        if (state > 1) api.balancePay(id, "123456").blockingFirst();
        JsonObject o = MallServer.find(server.list("orders"), "id", id);
        if (state > 2) mallserver.OrderRoutes.ship(server, o);
        return o;
    }

    @SuppressWarnings("unchecked")
    private Activity shot(String name, Class<?> cls, Intent intent) {
        try {
            intent.setClass(RuntimeEnvironment.getApplication(), cls);
            Activity a = Robolectric.buildActivity((Class<Activity>) cls, intent).setup().visible().get();
            idle();
            View root = a.getWindow().getDecorView();
            System.out.println("== " + name + ": " + texts(root));
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            if (name.startsWith("P_")) { inval(root); root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1080, 1920); }
            if (name.startsWith("P_")) inval(root);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File("/tmp/shots", name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return a;
        } catch (Throwable t) {
            System.out.println("!! " + name + ": " + t);
            return null;
        }
    }
}
