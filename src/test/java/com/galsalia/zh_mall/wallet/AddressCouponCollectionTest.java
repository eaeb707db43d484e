/*
 * Drives the address form, region picker, coupon center, my-coupons and collection screens with
 * `buildActivity` against the shared MallServer, checking on-screen text and the server's JSON
 * lists. `pickRegion` builds the picker by hand from the intent the form started and passes its
 * result back. Load failures come from stopping the server or emptying its session tokens, and
 * recovery is a tap on the error text's parent view. The coupon-center test swaps the static
 * `server` for new ones and ends by starting a fresh default one.
 */
package com.galsalia.zh_mall.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.app.Constants;
import com.galsalia.zh_mall.entity.AddressSelectorResult;
import com.galsalia.zh_mall.entity.response.UserAddressResponse;
import com.galsalia.zh_mall.mvp.view.activity.*;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import mallserver.MallServer;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

/** Issue 15: addresses, region picker, coupons and collection against the backend replacement. */
public class AddressCouponCollectionTest extends WalletTestBase {

    /** Opens the region picker from the form, taps the names in turn and hands its result back. */
    private void pickRegion(Activity form, String... names) {
        click(form.findViewById(R.id.ll_area_layout));
        // Robolectric only records a started activity, so the picker is built from that intent and
        // its result is fed back to the form.
        Intent open = shadowOf(form).getNextStartedActivity();
        AddressSelectorActivity picker = buildActivity(AddressSelectorActivity.class, open).setup().get();
        for (String name : names) clickRow(picker.findViewById(R.id.rv_recycler_view), name);
        shadowOf(form).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private Activity form(int type, UserAddressResponse address) {
        Intent i = new Intent(RuntimeEnvironment.application, AAddShippingAddressActivity.class);
        // `type` selects add or edit; the add form gets a null address.
        return buildActivity(AAddShippingAddressActivity.class, i.putExtra("type", type).putExtra("address", address)).setup().get();
    }

    @Test
    public void addThenEditAnAddressWithANewRegion() {
        JsonObject u = newUser("13922220001");
        Activity add = form(AAddShippingAddressActivity.ADD, null);
        type(add, R.id.et_recipient, "李四");
        type(add, R.id.et_phone, "13922220001");
        type(add, R.id.et_details_address, "体育西路100号");
        pickRegion(add, "广东省", "广州市", "天河区");
        assertEquals("广东省广州市天河区", text(add, R.id.tv_area));
        click(add.findViewById(R.id.tb_tv_right));
        // The form reports a save with result code 100.
        assertEquals(100, shadowOf(add).getResultCode());
        JsonObject saved = MallServer.filter(server.list("addresses"), "userId", u.get("id")).get(0);
        // The first address of a new user is saved as the default.
        assertEquals(1, saved.get("isDefault").getAsInt());

        Activity edit = form(AAddShippingAddressActivity.EDIT, new Gson().fromJson(saved, UserAddressResponse.class));
        assertEquals("李四", text(edit, R.id.et_recipient));
        pickRegion(edit, "广东省", "深圳市", "南山区");
        click(edit.findViewById(R.id.tb_tv_right));
        // Reads the same JsonObject fetched before the edit, so it holds only if the server
        // updates the stored record in place.
        assertEquals("440305 广东省深圳市南山区", saved.get("cityId") + " " + saved.get("address").getAsString());
    }

    @Test
    public void regionPickerGoesBackALevelAndReturnsTheArea() {
        AddressSelectorActivity picker = buildActivity(AddressSelectorActivity.class).setup().get();
        RecyclerView choices = picker.findViewById(R.id.rv_recycler_view);
        clickRow(choices, "广东省");
        // Tapping a province replaces the choices with its cities.
        assertEquals("广州市 | 深圳市 | ", rows(choices));
        // Tapping the province in the path above the list goes back to the province choices.
        clickRow(picker.findViewById(R.id.rv_recycler_view_address), "广东省");
        assertEquals("北京市 | 广东省 | ", rows(choices));
        // 北京市 is tapped first as the province and then as the city, so the full name does not
        // repeat it.
        for (String name : Arrays.asList("北京市", "北京市", "东城区")) clickRow(choices, name);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        AddressSelectorResult area = (AddressSelectorResult) shadowOf(picker).getResultIntent().getSerializableExtra("area");
        assertEquals("北京市东城区", area.getFullName());
    }

    @Test
    public void claimACouponThenUseItFromMyCoupons() {
        newUser("13922220002");
        ACouponCenterActivity center = buildActivity(ACouponCenterActivity.class).setup().get();
        RecyclerView rv = center.findViewById(R.id.rv_recycler_view);
        // The center offers two coupons to start with.
        assertEquals(2, rv.getAdapter().getItemCount());
        click(row(rv, 0).findViewById(R.id.tv_right));
        assertEquals("领取成功！", toast());
        TextView claimed = row(rv, 0).findViewById(R.id.tv_right);
        // A claimed coupon's button reads 已领取 and is disabled.
        assertEquals("已领取 false", claimed.getText() + " " + claimed.isEnabled());
        assertEquals("您已领取过该优惠券", api().receiveCoupon(1).blockingFirst().getMessage());

        click(center.findViewById(R.id.iv_goto_my_coupon));
        AMyCouponActivity mine = follow(center);
        RecyclerView myRv = mine.findViewById(R.id.rv_recycler_view);
        assertTrue(rows(myRv).contains("满100减10"));
        click(row(myRv, 0).findViewById(R.id.tv_right));
        Intent main = shadowOf(mine).getNextStartedActivity();
        assertEquals(MMainActivity.class.getName(), main.getComponent().getClassName());
        // Using a coupon opens the main screen on fragment index 1.
        assertEquals(1, main.getIntExtra("fragment_index", -1));
    }

    /** A fresh backend in place of the stopped one, offering 11 coupons. */
    private static void restartWithElevenCoupons() throws Exception {
        // Port 0 lets the server take any free port, which is why the base URL must be reset.
        server = MallServer.start(0);
        Constants.BASE_URL = server.baseUrl();
        // Nine copies of the first coupon with fresh ids plus the two seeded give 11, one more
        // than a page of 10.
        for (int i = 0; i < 9; i++) {
            JsonObject c = server.list("coupons").get(0).getAsJsonObject().deepCopy();
            c.addProperty("id", server.nextId());
            server.list("coupons").add(c);
        }
    }

    @Test
    public void couponCenterShowsAFailedLoadAndMissesNoPageAfterOne() throws Exception {
        // The server is stopped before the center opens, so its first load fails.
        server.stop();
        ACouponCenterActivity center = buildActivity(ACouponCenterActivity.class).setup().get();
        assertTrue(texts(center.findViewById(R.id.msv_status_view)).contains("加载失败"));
        restartWithElevenCoupons();
        click((View) center.findViewById(R.id.tv_error).getParent());
        RecyclerView rv = center.findViewById(R.id.rv_recycler_view);
        assertEquals(10, rv.getAdapter().getItemCount());
        SmartRefreshLayout more = center.findViewById(R.id.srl_refresh_layout);
        server.stop();
        // This load-more fails. The next one against the restarted server must ask for page 2
        // again, so the total becomes 11.
        more.autoLoadMore();
        restartWithElevenCoupons();
        more.autoLoadMore();
        assertEquals(11, rv.getAdapter().getItemCount());
        // Leaves a running server with the default data for the tests that follow.
        server.stop();
        server = MallServer.start(0);
    }

    @Test
    public void myCouponsShowAFailedLoadAndRetry() {
        newUser("13922220004");
        api().receiveCoupon(1).blockingFirst();
        // Saves a copy of the sessions and clears the live map, so the my-coupons request fails
        // for an unknown session; they are restored before the retry.
        Map<String, Long> sessions = new HashMap<>(server.tokens);
        server.tokens.clear();
        AMyCouponActivity mine = buildActivity(AMyCouponActivity.class).setup().get();
        assertTrue(texts(mine.findViewById(R.id.msv_status_view)).contains("加载失败"));
        server.tokens.putAll(sessions);
        click((View) mine.findViewById(R.id.tv_error).getParent());
        assertTrue(rows(mine.findViewById(R.id.rv_recycler_view)).contains("满100减10"));
    }

    @Test
    public void collectionOpensGoodsAndCancelsWithoutDuplicates() {
        JsonObject u = newUser("13922220003");
        api().addCollect(Arrays.asList("1", "2", "3")).blockingFirst();
        ACollectionActivity a = buildActivity(ACollectionActivity.class).setup().get();
        click(row(a.findViewById(R.id.rv_recycler_view), 0));
        // The first row is goods 3, the last one collected, and opening it also finishes the
        // collection screen.
        assertEquals(3, shadowOf(a).getNextStartedActivity().getIntExtra("goods_id", 0));
        assertTrue(a.isFinishing());

        a = buildActivity(ACollectionActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_recycler_view);
        ((SmartRefreshLayout) a.findViewById(R.id.srl_refresh_layout)).autoLoadMore();
        click(row(rv, 0).findViewById(R.id.tv_delete));
        assertEquals(2, rv.getAdapter().getItemCount());
        click(a.findViewById(R.id.tb_tv_right));
        click(a.findViewById(R.id.cb_all_selected));
        click(a.findViewById(R.id.tv_cancel_collection));
        // Confirming the dialog cancels every selected collection, leaves edit mode and empties
        // the server's list for this user.
        click(dialog().findViewById(R.id.prompt_tv_right));
        assertEquals("编辑", text(a, R.id.tb_tv_right));
        assertTrue(MallServer.filter(server.list("collections"), "userId", u.get("id")).isEmpty());
    }
}
