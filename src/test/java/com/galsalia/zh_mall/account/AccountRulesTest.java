/*
 * Calls the backend's account routes straight over HTTP, with no screen, and checks the message
 * each one returns.
 */
package com.galsalia.zh_mall.account;

import org.junit.Test;

import mallserver.AccountRoutes;

import static org.junit.Assert.*;

/** The backend rules the account jobs rest on. */
public class AccountRulesTest extends AccountTestBase {

    /** The envelope's message of a form POST. */
    static String post(String token, String path, String form) throws Exception {
        // When the body has no message field, replaceAll finds no match and returns the whole body
        // unchanged.
        return postForm(token, path, form).replaceAll(".*\"message\":\"([^\"]*)\".*", "$1");
    }

    @Test
    public void smsCodesAreCheckedPerPhoneAndTypeAndExpire() throws Exception {
        assertEquals("该手机号已注册", post(null, "user/sms", "phone=13800000000&type=Register"));
        assertEquals("该手机号未注册", post(null, "user/sms", "phone=13955550000&type=ForgetPassword"));
        assertEquals("成功", post(null, "user/sms", "phone=13955550000&type=Register"));
        // The lifetime is a static field of the server, so setting it to 0 expires the code just
        // sent. The finally puts back 300000 so later tests keep the normal lifetime.
        AccountRoutes.smsCodeTtlMs = 0;
        try {
            Thread.sleep(5);
            assertEquals("验证码已过期，请重新获取", post(null, "user/register/code", "phone=13955550000&code=" + code("13955550000", "Register")));
        } finally {
            AccountRoutes.smsCodeTtlMs = 300000;
        }
    }

    @Test
    public void payPasswordIsSixDigitsAndTeamsAreOnlyOwnDownline() throws Exception {
        String demo = server.login(user("13800000000"));
        assertEquals("支付密码须为6位数字", post(demo, "user/payPassword/set", "payPassword=12ab56"));
        assertEquals("成功", post(demo, "distribution/next", "userId=3"));
        assertEquals("该用户不是您的团队成员", post(server.login(user("13800000001")), "distribution/next", "userId=1"));
    }
}
