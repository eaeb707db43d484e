/*
 * Calls `IGoodsApi` and `IOrderApi` directly and blocks on the first emission of each call. It
 * checks the server rules that the product screen tests depend on: SKU lookup by spec value ids,
 * price by goods type, activity order checks, and when a team is full.
 */
package com.galsalia.zh_mall.product;

import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.api.IGoodsApi;
import com.galsalia.zh_mall.api.IOrderApi;
import com.galsalia.zh_mall.entity.response.GoodsPriceResponse;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The backend rules the product jobs rest on: SKU pricing by spec values, activities, teams. */
public class ProductRulesTest extends ProductTestBase {

    @Test
    public void specValuesPickTheSkuAndTheTypeThePrice() {
        IGoodsApi api = Http.get().apiService(IGoodsApi.class);
        // Spec value ids 1002 and 1102 under type 1 pick SKU 104 at 2029.00.
        GoodsPriceResponse sku = api.getGoodsPrice(null, Arrays.asList(1002, 1102), 1).blockingFirst().getData();
        assertEquals(104, sku.getId());
        assertEquals("2029.00", sku.getPrice().toString());
        // The same spec value 5001 is priced 49.00 under type 7 and 69.00 under type 6.
        assertEquals("49.00", api.getGoodsPrice(null, Arrays.asList(5001), 7).blockingFirst().getData().getPrice().toString());
        assertEquals("69.00", api.getGoodsPrice(null, Arrays.asList(5001), 6).blockingFirst().getData().getPrice().toString());
        // A spec combination with no SKU is answered with a message.
        assertEquals("该规格暂无商品", api.getGoodsPrice(null, Arrays.asList(1001, 2001), 1).blockingFirst().getMessage());
        // a goods with no such activity is shown as a normal goods
        assertEquals(1, api.getGoodsDetail(1, 3).blockingFirst().getData().getType());
    }

    @Test
    public void activityOrdersNeedTheRunningActivity() {
        loginDemoUser();
        IOrderApi api = Http.get().apiService(IOrderApi.class);
        // The same call with 4 as its first argument succeeds at 39.00, and with 99 it is refused.
        assertEquals("活动已结束", api.fillOrder(99, 1, 401, null, 2).blockingFirst().getMessage());
        assertEquals("39.00", api.fillOrder(4, 1, 401, null, 2).blockingFirst().getData().getTotalPrice().toString());
    }

    @Test
    public void aTeamFillsWhenItsMembersHavePaid() {
        JsonObject user = loginDemoUser();
        long address = readyToPay(user);
        IOrderApi orders = Http.get().apiService(IOrderApi.class);
        IGoodsApi goods = Http.get().apiService(IGoodsApi.class);
        // Team 1 paired with 502 as the third argument is refused, while the same team with 501
        // can be joined below.
        assertEquals("拼团不存在", orders.fillOrder(null, 1, 502, 1, 4).blockingFirst().getMessage());
        int orderId = placeOrder(address, 501, 1, 4);
        // After the balance payment, team 1 is short of nobody and lists two avatars. It also no
        // longer appears in the team list of goods 5.
        assertEquals(1, orders.balancePay(orderId, "123456").blockingFirst().getData().getTeamId());
        assertEquals(0, goods.joinTeamInfo(1).blockingFirst().getData().getTeam().getShortOf());
        assertEquals(2, goods.joinTeamInfo(1).blockingFirst().getData().getTeam().getAvatars().size());
        assertTrue(goods.getTeamList(5).blockingFirst().getData().getTeamList().isEmpty());
        login("13800000002");
        // A second user asking to join the full team gets the ended-team message.
        HttpResult<?> late = orders.fillOrder(null, 1, 501, 1, 4).blockingFirst();
        assertEquals("该团已结束", late.getMessage());
    }
}
