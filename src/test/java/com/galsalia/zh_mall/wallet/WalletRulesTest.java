/*
 * Tests the server-side rules behind the wallet by calling IUserApi directly. Each call goes
 * through answer, which blocks for the reply and turns it into "ok" or the server's message. Each
 * test varies one input at a time against a fresh user, so the order in which the server's checks
 * fire is pinned down.
 */
package com.galsalia.zh_mall.wallet;

import com.galsalia.go.common.net.HttpResult;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import mallserver.MallServer;

import static org.junit.Assert.assertEquals;

/** The backend rules the wallet jobs rest on. */
public class WalletRulesTest extends WalletTestBase {

    private static String answer(Observable<? extends HttpResult> call) {
        HttpResult r = call.blockingFirst();
        // Code 200 becomes "ok"; any other code gives the message, so tests compare the server's
        // own wording.
        return r.getCode() == 200 ? "ok" : r.getMessage();
    }

    @Test
    public void withdrawChecksPasswordLimitsAndDestination() {
        JsonObject u = newUser("13933330001");
        long card = addCard(u, "招商银行", "6225880137001237").get("id").getAsLong();
        // The amount of 1 is well inside the limits, so the wrong password is the only check that
        // can fail.
        assertEquals("支付密码错误", answer(api().withdraw(1, BigDecimal.ONE, "000000", card)));
        assertEquals("每次提现不低于0.10元", answer(api().withdraw(1, new BigDecimal("0.09"), "123456", card)));
        // 100.01 is one cent above newUser's 100.
        assertEquals("可提现余额不足", answer(api().withdraw(1, new BigDecimal("100.01"), "123456", card)));
        // Type 0 with no card id asks for the Alipay destination, which this user has not bound.
        assertEquals("请先绑定支付宝", answer(api().withdraw(0, BigDecimal.ONE, "123456", 0)));
        assertEquals("ok", answer(api().withdraw(1, new BigDecimal("100"), "123456", card)));
        // Withdrawing exactly the whole 100 passes the balance check and leaves 0.00.
        assertEquals("0.00", u.get("balance").getAsString());
    }

    @Test
    public void aCardNeedsItsSmsCodeAKnownBankAndIsAddedOnce() {
        String phone = "13933330002";
        newUser(phone);
        answer(api().sendBankCode("Register", phone));
        assertEquals("验证码错误", answer(api().addBank("招商银行", "6225880137001237", "张三", "深圳分行", phone, "000000")));
        // The unknown bank fails even with the same wrong code, so the bank is checked before the
        // code.
        assertEquals("暂不支持该银行", answer(api().addBank("火星银行", "6225880137001237", "张三", "深圳分行", phone, "000000")));
        assertEquals("ok", answer(api().addBank("招商银行", "6225880137001237", "张三", "深圳分行", phone, code(phone, "Register"))));
        // A fresh code is sent before the repeat add, so only the duplicate check can fail.
        answer(api().sendBankCode("Register", phone));
        assertEquals("该银行卡已添加", answer(api().addBank("招商银行", "6225880137001237", "张三", "深圳分行", phone, code(phone, "Register"))));
    }

    @Test
    public void oneDefaultAddressAndDeletingItPassesItOn() {
        JsonObject u = newUser("13933330003");
        Map<String, Object> a = new HashMap<>();
        a.put("name", "王五");
        a.put("phone", "13933330003");
        a.put("cityId", 110101);
        a.put("detailAddress", "东长安街1号");
        // Both addresses ask not to be the default.
        a.put("isDefault", 0);
        answer(api().addAddress(a));
        answer(api().addAddress(a));
        long first = api().getAddressList().blockingFirst().getData().get(0).getId();
        // The first address is still made the default, since the user had none.
        assertEquals(1, api().getAddressList().blockingFirst().getData().get(0).getIsDefault());
        // The second address is taken from the server's list, which keeps insertion order.
        long second = MallServer.filter(server.list("addresses"), "userId", u.get("id")).get(1).get("id").getAsLong();
        answer(api().setDefaultAddress(second));
        // The new default comes first in the list.
        assertEquals(second, api().getAddressList().blockingFirst().getData().get(0).getId());
        answer(api().deleteAddress(second));
        // Deleting the default passes it on to the remaining address.
        assertEquals(first, api().getAddressList().blockingFirst().getData().get(0).getId());
        assertEquals(1, api().getAddressList().blockingFirst().getData().get(0).getIsDefault());
    }
}
