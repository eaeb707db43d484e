/*
 * Robolectric tests that drive the wallet screens against the in-process MallServer held in the
 * inherited server field. Each test starts from a fresh logged-in user from newUser, or from the
 * demo user. A test builds an activity, then clicks or types into its views. It then checks what
 * is shown, which screen is started next, or the records the server keeps in its server.list
 * collections, filtered by user or phone with MallServer.filter. Some backend state, such as bank
 * cards and balance-log rows, is put on the server directly, so a screen must be built after that
 * state exists for it to be loaded.
 */
package com.galsalia.zh_mall.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.BalanceDetailsListAdapter;
import com.galsalia.zh_mall.adapter.BankCardListAdapter;
import com.galsalia.zh_mall.entity.PayInfo;
import com.galsalia.zh_mall.mvp.view.activity.*;
import com.galsalia.zh_mall.mvp.view.fragment.ABalanceDetailsFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mallserver.MallServer;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

/** Issue 14: balance, balance log, recharge, withdraw and bank cards against the backend replacement. */
public class WalletJobsTest extends WalletTestBase {

    /**
     * Needs the tab's view to exist, since Fragment.getView is null before the view is created,
     * and reads the first row's description through the tab's BalanceDetailsListAdapter.
     */
    private static String firstDesc(Fragment tab) {
        RecyclerView rv = tab.getView().findViewById(R.id.rv_recycler_view);
        return ((BalanceDetailsListAdapter) rv.getAdapter()).getItemData(0).getDesc();
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call reads the
     * oldest started screen not yet read, here the one started by the click just before.
     */
    private static PayInfo payInfo(Activity a) {
        return shadowOf(a).getNextStartedActivity().getParcelableExtra("pay_info");
    }

    @Test
    public void balanceShowsAndOpensItsScreens() {
        newUser("13911110001");
        ABalanceActivity a = buildActivity(ABalanceActivity.class).setup().get();
        // 100.00 is newUser's balance of 100 shown with two decimals.
        assertEquals("100.00", text(a, R.id.tv_user_balance));
        click(a.findViewById(R.id.uiv_recharge));
        assertEquals("ARechargeActivity", next(a));
        click(a.findViewById(R.id.uiv_withdraw));
        assertEquals("AWithdrawActivity", next(a));
        click(a.findViewById(R.id.iv_goto_details));
        assertEquals("ABalanceDetailsActivity", next(a));
    }

    @Test
    public void balanceLogByTypeSurvivesRecreationAndOpensAnEntry() {
        loginDemoUser();
        ActivityController<ABalanceDetailsActivity> c = buildActivity(ABalanceDetailsActivity.class).setup();
        // The demo user's recharge entry shows its type, time and signed amount on the first
        // screen.
        assertTrue(texts(c.get()).contains("充值 | 2026-12-01 10:00:00 | +90.00"));
        // recreate destroys and rebuilds the activity, so the tabs read next are the ones restored
        // from saved state, and each must still hold its own type of entries.
        c.recreate();
        List<Fragment> tabs = c.get().getSupportFragmentManager().getFragments();
        assertEquals("充值", firstDesc(tabs.get(0)));
        assertEquals("佣金收入", firstDesc(tabs.get(1)));
        // Tab index 3 is opened here, and its first row is expected to be the same +90.00
        // recharge.
        click(row((RecyclerView) tabs.get(3).getView().findViewById(R.id.rv_recycler_view), 0));
        ABalanceDetailActivity detail = follow(c.get());
        assertEquals("充值+90.00", text(detail, R.id.tv_type) + text(detail, R.id.tv_amount_change));
    }

    @Test
    public void balanceLogLoadMoreAsksAgainForAFailedPage() {
        JsonObject u = newUser("13911110009");
        // Eleven rows go straight into the server's balanceLogs, and Gson's parseString reads the
        // unquoted keys and single-quoted strings leniently.
        for (int i = 0; i < 11; i++)
            server.list("balanceLogs").add(JsonParser.parseString("{id:" + server.nextId() + ",userId:" + u.get("id")
                    + ",type:0,desc:'充值',money:'+1.00',time:'2026-12-01 10:00:00'}"));
        ABalanceDetailsFragment tab = (ABalanceDetailsFragment) buildActivity(ABalanceDetailsActivity.class).setup().get()
                .getSupportFragmentManager().getFragments().get(0);
        // The sessions are copied so they can be put back after the failing call.
        Map<String, Long> sessions = new HashMap<>(server.tokens);
        // With no tokens the server knows no session, so the first load-more request fails.
        server.tokens.clear();
        tab.onLoadMore(null);
        server.tokens.putAll(sessions);
        tab.onLoadMore(null);
        // 11 is reached only if the second load-more asks for the page that failed rather than the
        // page after it.
        assertEquals(11, ((RecyclerView) tab.getView().findViewById(R.id.rv_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void rechargeEachWayEndsUnpaid() throws Exception {
        JsonObject u = newUser("13911110002");
        ARechargeActivity a = buildActivity(ARechargeActivity.class).setup().get();
        click(a.findViewById(R.id.btn_pay));
        settle();
        // The first payment uses the method selected by default and ends unpaid, with pay result
        // 0.
        assertEquals(0, payInfo(a).getPayResult());
        click(a.findViewById(R.id.cb_wechat_pay));
        click(a.findViewById(R.id.btn_pay));
        assertEquals(2, payInfo(a).getPayType());
        click(a.findViewById(R.id.cb_bank_pay));
        click(a.findViewById(R.id.btn_pay));
        // With no card bound, bank payment opens a prompt offering to bind one instead of paying.
        assertTrue(texts(dialog()).contains("还没有绑定银行卡，去绑定？"));

        addCard(u, "招商银行", "6225880137001237");
        // A new activity is built so that it finds the card just put on the server.
        a = buildActivity(ARechargeActivity.class).setup().get();
        click(a.findViewById(R.id.cb_bank_pay));
        click(a.findViewById(R.id.btn_pay));
        PayInfo bank = payInfo(a);
        assertEquals("3/0", bank.getPayType() + "/" + bank.getPayResult());
        // Three orders come from the default method, the cb_wechat_pay option and the bank with a
        // card; the bank attempt without a card made none.
        assertEquals(3, MallServer.filter(server.list("rechargeOrders"), "userId", u.get("id")).size());
        // None of the unpaid orders changed the balance newUser set.
        assertEquals("100", u.get("balance").getAsString());
    }

    @Test
    public void withdrawToACardWithThePayPassword() throws Exception {
        JsonObject u = newUser("13911110003");
        addCard(u, "招商银行", "6225880137001237");
        // The balance screen is built before the withdrawal so the test can later check that it
        // shows the new balance without being rebuilt.
        ABalanceActivity balance = buildActivity(ABalanceActivity.class).setup().get();
        AWithdrawActivity a = buildActivity(AWithdrawActivity.class).setup().get();
        // 0.09 is under the 0.10 minimum, so the confirm button stays off; 10 turns it on, and an
        // empty field turns it off again.
        type(a, R.id.cet_amount, "0.09");
        assertFalse(a.findViewById(R.id.btn_ok).isEnabled());
        type(a, R.id.cet_amount, "10");
        assertTrue(a.findViewById(R.id.btn_ok).isEnabled());
        type(a, R.id.cet_amount, "");
        assertFalse(a.findViewById(R.id.btn_ok).isEnabled());
        type(a, R.id.cet_amount, "10");
        // Row 1 of the destination dialog is tried first, and its binding fails with the toast
        // read below, since AuthTask here answers with resultStatus 4000; row 0 then picks the
        // card.
        click(a.findViewById(R.id.tv_choose_arrive));
        click(row((RecyclerView) dialog().findViewById(R.id.rv_recycler_view), 1));
        click(dialog().findViewById(R.id.btn_close));
        click(a.findViewById(R.id.tv_choose_arrive));
        click(row((RecyclerView) dialog().findViewById(R.id.rv_recycler_view), 0));
        click(dialog().findViewById(R.id.btn_close));
        settle();
        assertEquals("支付宝绑定失败", toast());
        // The card is shown by its bank name and the last four digits of 6225880137001237.
        assertEquals("招商银行(1237)", text(a, R.id.tv_choose_arrive));
        click(a.findViewById(R.id.btn_ok));
        View keypad = dialog();
        // Since Java 8, "123456".split("") gives the six keys 1 to 6 with no leading empty string.
        for (String k : "123456".split("")) clickText(keypad, k);
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_withdrawing_layout).getVisibility());
        // 100.00 minus the 10 withdrawn is 90.00, so the 0.10 fee checked below is not taken from
        // the balance on top of that.
        assertEquals("90.00", u.get("balance").getAsString());
        // The balance screen built earlier has picked up the change.
        assertEquals("90.00", text(balance, R.id.tv_user_balance));
        JsonObject w = MallServer.filter(server.list("withdrawals"), "userId", u.get("id")).get(0);
        // Type 1 is the card destination, as in WalletRulesTest, and 0.10 is the fee kept on the
        // withdrawal record.
        assertEquals("1 0.10", w.get("type") + " " + w.get("fee").getAsString());
    }

    @Test
    public void addACardWithTheSmsCodeThenDeleteIt() {
        newUser("13911110004");
        ABankCardListActivity list = buildActivity(ABankCardListActivity.class).setup().get();
        click(list.findViewById(R.id.tv_add));
        Intent open = shadowOf(list).getNextStartedActivity();
        // The add screen is built from the intent the list started, so it gets that intent's
        // extras.
        AAddBankCardActivity add = buildActivity(AAddBankCardActivity.class, open).setup().get();
        type(add, R.id.et_name, "张三");
        // The number is typed with spaces, and the list below shows only its last four digits,
        // 1237.
        type(add, R.id.et_bank_card_number, "6225 8801 3700 1237");
        type(add, R.id.et_bank_name, "招商银行");
        type(add, R.id.et_child_bank_name, "深圳分行");
        type(add, R.id.et_phone, "13911110004");
        click(add.findViewById(R.id.cdtv_send_code));
        // The code is read back for this phone under the type Register, the same type
        // WalletRulesTest sends for bank cards.
        type(add, R.id.et_code, code("13911110004", "Register"));
        click(add.findViewById(R.id.btn_complete));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Robolectric does not deliver the result to the list by itself, so it is passed in by
        // hand for the list to reload.
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, null);
        RecyclerView rv = list.findViewById(R.id.rv_recycler_view);
        assertEquals("招商银行 | **** **** **** 1237 | ", rows(rv));

        click(list.findViewById(R.id.tv_edit));
        click(row(rv, 0).findViewById(R.id.cb_checked));
        click(list.findViewById(R.id.tv_delete));
        // The prompt's right button confirms the deletion.
        click(dialog().findViewById(R.id.prompt_tv_right));
        assertEquals("删除成功！", toast());
        // After the deletion the edit bar stays open and the removed row's check is cleared.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_editor).getVisibility());
        assertFalse(((BankCardListAdapter) rv.getAdapter()).isItemChecked(0));
        // The card added through the screen is stored with its phone, so none left for that phone
        // means it is gone from the server.
        assertTrue(MallServer.filter(server.list("bankCards"), "phone", "13911110004").isEmpty());
    }
}
