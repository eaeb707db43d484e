/*
 * Drives the product screens against the in-process MallServer held in `server`, and checks both
 * the on-screen text and the server's JSON lists. The screens covered are details, spec dialog,
 * reviews, group-buy list, team list, join page and paid-team page. `details(goodsId, goodsType)`
 * opens the details screen, and `settlement(activity, orderType)` returns the pre-order JSON
 * handed to the settlement screen after checking its order type. Outages come from `networkDown`,
 * which points `Constants.BASE_URL` at a freed local port; the failure cases restore
 * `server.baseUrl()` before retrying, so the retry reaches the real server.
 */
package com.galsalia.zh_mall.product;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.net.Http;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.ProductAllEvaluationAdapter;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.app.Constants;
import com.galsalia.zh_mall.mvp.view.activity.FightActivity;
import com.galsalia.zh_mall.mvp.view.activity.PAllEvaluationActivity;
import com.galsalia.zh_mall.mvp.view.activity.PFightListActivity;
import com.galsalia.zh_mall.mvp.view.activity.PJoinFightActivity;
import com.galsalia.zh_mall.mvp.view.activity.PPaySuccessFightActivity;
import com.galsalia.zh_mall.mvp.view.activity.PProductDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureLookActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import mallserver.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per job of issue 9, each driving the real screens against the backend replacement. */
public class ProductJobsTest extends ProductTestBase {

    @Test
    public void detailsShowActivityGoodsAndBannerOpensViewer() {
        // Goods 4 is opened with goods_type 2, the limited-time kind according to the comment in
        // the buy-now test below.
        PProductDetailsActivity a = details(4, 2);
        String shown = texts(a);
        // The whole screen text is the failure message. "1/2" is the banner indicator on the first
        // of two images, and 39.00 is the activity price that the buy-now test later expects at
        // checkout.
        assertTrue(shown, shown.contains("快充充电器 20W") && shown.contains("39.00") && shown.contains("仅剩100件") && shown.contains("1/2"));
        advance(1);
        // The pattern needs a nonzero day count before 天, so the activity must end at least a day
        // after the test clock.
        assertTrue(text(a, R.id.spikeLastCountdown).matches("[1-9]\\d*天\\d{2}:\\d{2}:\\d{2}"));
        a.findViewById(R.id.iv_banner_image).performClick();
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(PictureLookActivity.class.getName(), viewer.getComponent().getClassName());
        // Both banner images are handed to the viewer, matching the "1/2" total above.
        assertEquals(2, viewer.getParcelableArrayListExtra("IMAGE_URI_LIST").size());
        // The viewer returns index 1, the second image, and the indicator then shows it counted
        // from one as "2/2".
        shadowOf(a).receiveResult(viewer, Activity.RESULT_OK, new Intent().putExtra(PictureLookActivity.PICTURE_IMAGE_INDEX, 1));
        assertTrue(texts(a.findViewById(R.id.pbv_banner_view)).contains("2/2"));
    }

    @Test
    public void specDialogPricesTheChosenSkuAndAddsItToTheCart() {
        JsonObject user = loginDemoUser();
        // Goods 1 is opened with goods_type -1, unlike the limited-time opening in the first test.
        PProductDetailsActivity a = details(1, -1);
        click(a.findViewById(R.id.ll_product_choose_params));
        View dialog = dialog();
        clickText(dialog, "白色");
        // Runs the work started by the spec tap before the amount is raised, so the price shown is
        // for the new SKU.
        idle();
        click(dialog.findViewById(R.id.tv_amount_add));
        // The amount went from 1 to 2, so ¥4038.00 is twice a unit price of 2019.00 for the white
        // SKU.
        assertEquals("¥4038.00", text(dialog, R.id.tv_product_price));
        assertEquals("已选：白色 8G+128G", text(dialog, R.id.tv_product_specification));
        click(dialog.findViewById(R.id.generalAddShoppingCar));
        assertEquals("添加成功！", toast());
        // `loginDemoUser` returns the user's JSON, and its id picks that user's cart line out of
        // the server list.
        JsonObject line = MallServer.filter(server.list("cart"), "userId", user.get("id")).get(0);
        assertEquals(103, line.get("skuId").getAsInt());
        assertEquals(2, line.get("amount").getAsInt());
    }

    @Test
    public void buyNowPreOrdersTheSkuAndConfirmKeepsTheChosenAction() {
        loginDemoUser();
        PProductDetailsActivity a = details(2, -1);
        click(a.findViewById(R.id.btn_direct_buy));
        click(dialog().findViewById(R.id.generalAddShoppingBuy));
        // Order type 1 is what this plain buy-now sends to the settlement screen.
        JsonObject order = settlement(a, 1);
        assertEquals("红色", order.getAsJsonArray("goods").get(0).getAsJsonObject().get("specification").getAsString());
        assertEquals(199.0, order.get("totalPrice").getAsDouble(), 0);
        // limited-time goods: "确定" after 立即购买 buys at the activity price (G1)
        PProductDetailsActivity limited = details(4, 2);
        click(limited.findViewById(R.id.btn_direct_buy));
        click(dialog().findViewById(R.id.btnComplete));
        // The limited-time buy goes out as order type 2 at the activity price of 39.00 shown on
        // the details screen, not at a normal price.
        assertEquals(39.0, settlement(limited, 2).get("totalPrice").getAsDouble(), 0);
    }

    @Test
    public void collectAndUncollectFromTheBottomBar() {
        JsonObject user = loginDemoUser();
        PProductDetailsActivity a = details(6, -1);
        click(a.findViewById(R.id.generalCollect));
        assertEquals("已收藏", text(a, R.id.generalCollectText));
        // Only the first collection row of this user is checked; the second tap must leave that
        // user with none.
        assertEquals(6, MallServer.filter(server.list("collections"), "userId", user.get("id")).get(0).get("goodsId").getAsInt());
        click(a.findViewById(R.id.generalCollect));
        assertEquals("收藏", text(a, R.id.generalCollectText));
        assertTrue(MallServer.filter(server.list("collections"), "userId", user.get("id")).isEmpty());
    }

    @Test
    public void allReviewsArePagedNewestFirst() throws Exception {
        // Seeds 12 reviews of goods 7. Their createTime minutes run from 01 to 12, so review n is
        // newer as n grows, and only review 12 has a picture.
        for (int n = 1; n <= 12; n++) {
            JsonObject c = new JsonObject();
            c.addProperty("userId", 2);
            c.addProperty("goodsId", 7);
            c.addProperty("content", "评价" + n);
            c.add("pics", new JsonArray());
            if (n == 12) c.getAsJsonArray("pics").add("upload/g1.jpg");
            c.addProperty("createTime", String.format("2026-12-01 10:%02d:00", n));
            server.list("comments").add(c);
        }
        PProductDetailsActivity d = details(7, -1);
        click(d.findViewById(R.id.goodsAllComment));
        PAllEvaluationActivity a = follow(d);
        // a load-more that fails is asked for again by the next one
        networkDown();
        a.onLoadMore(null);
        Constants.BASE_URL = server.baseUrl();
        a.onLoadMore(null);
        RecyclerView rv = a.findViewById(R.id.rv_recycler_view);
        ProductAllEvaluationAdapter list = (ProductAllEvaluationAdapter) rv.getAdapter();
        // 12 rows are a first page of 10 (see the reloaded list at the end) plus the two fetched
        // on retry.
        assertEquals(12, list.getItemCount());
        assertEquals("评价12", list.getItemData(0).getContent());
        assertEquals("评价1", list.getItemData(11).getContent());
        // the row of the review with a picture, rebound to one without, shows none
        GoViewHolder recycled = (GoViewHolder) rv.getChildViewHolder(row(rv, 0));
        assertEquals(1, ((RecyclerView) recycled.getView(R.id.rv_recycler_view)).getAdapter().getItemCount());
        // Rebinding that holder to review 11, which has no pictures, must drop the nested adapter,
        // or the old picture would stay in the reused row.
        list.bindViewHolder(recycled, 1);
        assertNull(((RecyclerView) recycled.getView(R.id.rv_recycler_view)).getAdapter());
        // Goods 2 has no seeded reviews, so the empty view's text is expected.
        PAllEvaluationActivity none = open(PAllEvaluationActivity.class, new Intent().putExtra("goods_id", 2));
        assertTrue(texts(none).contains("暂无评价"));
        // a first page that fails shows the error view, whose tap loads it again
        networkDown();
        PAllEvaluationActivity failed = open(PAllEvaluationActivity.class, new Intent().putExtra("goods_id", 7));
        assertTrue(texts(failed).contains("加载失败"));
        Constants.BASE_URL = server.baseUrl();
        // The retry is a tap on the error text's parent view; it must fetch the first page of 10
        // of the 12 seeded reviews.
        click((View) failed.findViewById(R.id.tv_error).getParent());
        assertEquals(10, ((RecyclerView) failed.findViewById(R.id.rv_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void groupBuyGoodsOpenTheirDetailsWhereBothBuysPreOrder() {
        loginDemoUser();
        FightActivity f = open(FightActivity.class, new Intent());
        RecyclerView list = f.findViewById(R.id.recyclerView);
        // The first group-buy row is a two-person team offer.
        assertTrue(texts(row(list, 0)).contains("2人团"));
        row(list, 0).performClick();
        PProductDetailsActivity a = follow(f);
        click(a.findViewById(R.id.ll_alone_buy));
        click(dialog().findViewById(R.id.generalAddShoppingBuy));
        // Buying alone goes out as order type 1 at 69.00. Buying as a group goes out as order type
        // 3 at 49.00. These match the two prices the rules test gets for spec 5001 under types 6
        // and 7.
        assertEquals(69.0, settlement(a, 1).get("totalPrice").getAsDouble(), 0);
        click(a.findViewById(R.id.ll_fight_buy));
        click(dialog().findViewById(R.id.generalAddShoppingBuy));
        assertEquals(49.0, settlement(a, 3).get("totalPrice").getAsDouble(), 0);
    }

    @Test
    public void groupBuyLoadMoreThatFailsStopsItsSpinnerAndIsAskedAgain() throws Exception {
        JsonArray buys = server.list("groupBuys");
        int seeded = buys.size();
        // Adds 11 group-buys at price 9 for goods 1 to 12, skipping goods 5. Together with those
        // already seeded, this fills more than one page of 10.
        for (int id = 1; id <= 12; id++) if (id != 5) buys.add(JsonParser.parseString("{goodsId:" + id + ",price:9,people:2,hours:24}"));
        try {
            FightActivity f = open(FightActivity.class, new Intent());
            SmartRefreshLayout srl = f.findViewById(R.id.srl_refresh_layout);
            networkDown();
            srl.autoLoadMore();
            // A load-more that fails must end the loading state. Otherwise the second
            // `autoLoadMore` would not start a new request.
            assertFalse(srl.isLoading());
            Constants.BASE_URL = server.baseUrl();
            srl.autoLoadMore();
            // More than 10 rows means the retried load-more fetched the second page.
            assertTrue(((RecyclerView) f.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 10);
        } finally {
            while (buys.size() > seeded) buys.remove(seeded);
        }
    }

    /**
     * Counts list redraws over one tick after a refresh. A refresh that started a second countdown
     * timer without stopping the first would redraw twice per tick.
     */
    @Test
    public void teamListRefreshKeepsOneCountdownTimer() {
        PFightListActivity list = open(PFightListActivity.class, new Intent().putExtra("goods_id", 5));
        list.onRefresh(null);
        advance(1);
        int[] redraws = {0};
        ((RecyclerView) list.findViewById(R.id.rv_recycler_view)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });
        advance(1);
        // Exactly one `onChanged` in one tick means a single timer is running.
        assertEquals(1, redraws[0]);
    }

    @Test
    public void teamRowsOpenTheJoinPageWhichJoinsThroughCheckoutThenPaidTeamShowsWhoIsMissing() {
        JsonObject user = loginDemoUser();
        PFightListActivity list = open(PFightListActivity.class, new Intent().putExtra("goods_id", 5));
        RecyclerView teams = list.findViewById(R.id.rv_recycler_view);
        // The team list for goods 5 shows the offer summary, and its first row shows the leader
        // still short of one member.
        assertTrue(texts(list).contains("2人团（已团1件） | ￥49.00 | 1人正在拼团"));
        assertTrue(texts(row(teams, 0)).contains("小明 | 还差1人"));
        row(teams, 0).findViewById(R.id.btn_fight_join).performClick();
        PJoinFightActivity join = follow(list);
        assertEquals("还差1人", text(join, R.id.tv_people));
        // The join page lists two entries for a two-person team that is short one.
        assertEquals(2, ((RecyclerView) join.findViewById(R.id.rv_recycler_view)).getAdapter().getItemCount());
        click(join.findViewById(R.id.btn_join_fight));
        // Joining goes through the checkout as order type 4 at the group price of 49.00.
        assertEquals(49.0, settlement(join, 4).get("totalPrice").getAsDouble(), 0);
        // start a team of one's own and pay it by balance, as the checkout does
        int orderId = placeOrder(readyToPay(user), 502, null, 3);
        // The balance payment's response carries the id of the team the paid order started, and
        // the paid-team screen is opened with it.
        int teamId = Http.get().apiService(IOrderApi.class).balancePay(orderId, "123456").blockingFirst().getData().getTeamId();
        PPaySuccessFightActivity paid = open(PPaySuccessFightActivity.class, new Intent().putExtra("team_id", teamId));
        assertEquals("还差1人", text(paid, R.id.tv_people));
        assertEquals(2, ((RecyclerView) paid.findViewById(R.id.rv_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void shareAndCustomerServiceReportTheServiceUnavailable() {
        PProductDetailsActivity a = details(1, -1);
        click(a.findViewById(R.id.iv_share));
        // Runs the share channel's work before reading the toast.
        clickText(dialog(), "微信");
        idle();
        assertEquals("服务不可用", toast());
        click(a.findViewById(R.id.generalCustomerService));
        assertEquals("服务不可用", toast());
    }
}
