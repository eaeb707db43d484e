package com.galsalia.zh_mall.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.galsalia.go.common.adapter.ViewPagerAdapter;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.order.OrderDetailInfo;
import com.galsalia.zh_mall.mvp.view.activity.*;
import com.galsalia.zh_mall.mvp.view.fragment.MeOrderListFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import mallserver.MallServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11: my orders, row actions, order details, logistics and comments against the backend replacement. */
public class MyOrdersTest extends OrderTestBase {

    private RecyclerView tab(OOrderManagerActivity m, int position) {
        ViewPager vp = m.findViewById(R.id.vp_view_pager);
        vp.setCurrentItem(position);
        idle();
        return ((ViewPagerAdapter) vp.getAdapter()).getItem(position).getView().findViewById(R.id.rv_recycler_view);
    }

    private OOrderManagerActivity orders() {
        return Robolectric.buildActivity(OOrderManagerActivity.class, new Intent().putExtra("position", 0)).setup().get();
    }

    /** Taps a row's menu button, then the confirm dialog's right button if one opened. */
    private void menu(View row, int button, boolean confirm) {
        click(row.findViewById(button));
        if (confirm) click(dialogView().findViewById(R.id.prompt_tv_right));
    }

    private Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    @Test
    public void tabsListTheirStatePagedAndRefreshReplaces() {
        newUser("13933330001", 100);
        JsonObject newest = null;
        for (int i = 0; i < 12; i++) newest = order(901);
        paid(1001);
        OOrderManagerActivity m = orders();
        RecyclerView unpaid = tab(m, 1);
        assertEquals(10, unpaid.getAdapter().getItemCount());
        MeOrderListFragment f = (MeOrderListFragment) ((ViewPagerAdapter) ((ViewPager) m.findViewById(R.id.vp_view_pager)).getAdapter()).getItem(1);
        f.onLoadMore(null);
        assertEquals(12, unpaid.getAdapter().getItemCount());
        assertEquals(1, tab(m, 2).getAdapter().getItemCount());
        menu(row(unpaid, 0), R.id.tv_cancel_order, true);
        assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(10, unpaid.getAdapter().getItemCount());
        assertEquals("已取消", newest.get("statusDesc").getAsString());
    }

    @Test
    public void rowActionsChangeTheOrder() {
        newUser("13933330002", 1000);
        JsonObject cancelled = order(901), shipped = shipped(902), paid = paid(1001), unpaid = order(1002);
        api().cancelOrder(cancelled.get("id").getAsInt(), "").blockingFirst();
        OOrderManagerActivity m = orders();
        RecyclerView all = tab(m, 0);
        menu(row(all, 0), R.id.tv_go_pay, false);
        assertEquals(".mvp.view.activity.OPayActivity", next(m));
        menu(row(all, 1), R.id.tv_remind_ship, false);
        assertEquals("提醒成功！", ShadowToast.getTextOfLatestToast());
        menu(row(all, 1), R.id.tv_after_sale, false);
        assertEquals(".mvp.view.activity.after.AfterSaleTypeActivity", next(m));
        menu(row(all, 2), R.id.tv_lock_logistics, false);
        assertEquals(".mvp.view.activity.LookLogisticsInfoActivity", next(m));
        menu(row(all, 2), R.id.tv_confirm_receipt, true);
        assertEquals("待评价", shipped.get("statusDesc").getAsString());
        assertTrue(texts(row(all, 2)).contains("待评价"));
        menu(row(all, 2), R.id.tv_comment_order, false);
        assertEquals(".mvp.view.activity.OOrderCommentActivity", next(m));
        menu(row(all, 3), R.id.tv_delete_order, true);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(3, all.getAdapter().getItemCount());
        assertTrue(cancelled.get("deleted").getAsBoolean());
        assertEquals("待发货", paid.get("statusDesc").getAsString());
        assertEquals(1, unpaid.get("statusCode").getAsInt());
    }

    @Test
    public void detailsShowTheOrderAndFollowAConfirm() {
        newUser("13933330003", 100);
        JsonObject o = shipped(1101);
        Intent i = intent(OOrderDetailsActivity.class).putExtra("order_info", new OrderDetailInfo("", o.get("id").getAsInt(), 0));
        OOrderDetailsActivity d = Robolectric.buildActivity(OOrderDetailsActivity.class, i).setup().get();
        View root = d.getWindow().getDecorView();
        String t = texts(root);
        assertTrue(t, t.contains("待收货") && t.contains("广东省广州市天河区天河路100号") && t.contains("红富士苹果 5斤") && t.contains("¥39.90"));
        assertTrue(text(root, R.id.tv_logistics).startsWith("【转运中心】"));
        menu(root, R.id.tv_confirm_receipt, true);
        assertEquals("待评价", text(root, R.id.tv_order_status));
        assertEquals(1, ((RecyclerView) d.findViewById(R.id.rv_recycler_view)).getAdapter().getItemCount());
        assertEquals(100, shadowOf(d).getResultCode());
    }

    @Test
    public void logisticsShowCompanyNumberAndProgress() {
        newUser("13933330004", 100);
        JsonObject o = shipped(1201);
        Activity l = Robolectric.buildActivity(LookLogisticsInfoActivity.class, intent(LookLogisticsInfoActivity.class)
                .putExtra("order_id", o.get("id").getAsInt())).setup().get();
        String t = texts(l.getWindow().getDecorView());
        JsonObject express = o.getAsJsonObject("express");
        assertTrue(t, t.contains("快递公司：" + express.get("company").getAsString()) && t.contains("运单编号：" + express.get("number").getAsString())
                && t.contains("卖家已发货") && t.contains("运输中"));
    }

    @Test
    public void commentWithAPictureCompletesTheOrder() throws Exception {
        newUser("13933330005", 100);
        System.out.println("T1 " + System.currentTimeMillis());
        JsonObject o = shipped(902);
        System.out.println("T2 " + System.currentTimeMillis());
        api().confirmOrder(o.get("id").getAsInt()).blockingFirst();
        System.out.println("T3 " + System.currentTimeMillis());
        OOrderCommentActivity c = Robolectric.buildActivity(OOrderCommentActivity.class, intent(OOrderCommentActivity.class)
                .putExtra("order_no", o.get("orderNo").getAsString())).setup().get();
        System.out.println("T4 " + System.currentTimeMillis());
        c.onPermissionsGranted(909, Collections.emptyList());
        System.out.println("T5 " + System.currentTimeMillis());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(c).getNextStartedActivity().getAction());
        System.out.println("T6 " + System.currentTimeMillis());
        c.onPermissionsGranted(188, Collections.emptyList());
        System.out.println("T7 " + System.currentTimeMillis());
        Intent album = shadowOf(c).getNextStartedActivityForResult().intent;
        System.out.println("T8 " + System.currentTimeMillis());
        File f = new File(c.getCacheDir(), "p.jpg");
        System.out.println("T9 " + System.currentTimeMillis());
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        System.out.println("T10 " + System.currentTimeMillis());
        }
        shadowOf(c).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        System.out.println("T11 " + System.currentTimeMillis());
        settle();
        System.out.println("T12 " + System.currentTimeMillis());
        assertEquals(2, ((RecyclerView) c.findViewById(R.id.rv_image_recycler_view)).getAdapter().getItemCount());
        System.out.println("T13 " + System.currentTimeMillis());
        ((RatingBar) c.findViewById(R.id.rb_star)).setRating(4);
        System.out.println("T14 " + System.currentTimeMillis());
        ((EditText) c.findViewById(R.id.et_input_evaluation)).setText("质量很好");
        System.out.println("T15 " + System.currentTimeMillis());
        clickText(c.getWindow().getDecorView(), "提交");
        System.out.println("T16 " + System.currentTimeMillis());
        idle();
        System.out.println("T17 " + System.currentTimeMillis());
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        System.out.println("T18 " + System.currentTimeMillis());
        assertEquals("已完成", o.get("statusDesc").getAsString());
        System.out.println("T19 " + System.currentTimeMillis());
        JsonObject comment = MallServer.find(server.list("comments"), "orderId", o.get("id"));
        System.out.println("T20 " + System.currentTimeMillis());
        assertEquals(4, comment.get("star").getAsInt());
        System.out.println("T21 " + System.currentTimeMillis());
        assertTrue(comment.getAsJsonArray("pics").get(0).getAsString().startsWith(server.baseUrl() + "upload/"));
        System.out.println("T22 " + System.currentTimeMillis());
    }
}
