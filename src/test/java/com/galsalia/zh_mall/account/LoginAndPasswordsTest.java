/*
 * Acts as the user on the login, third-party login, phone binding, four-screen registration,
 * forgotten-password and pay-password screens. Each test types into fields and clicks, then checks
 * the toast shown, the screen started next, and the user records or session map the backend keeps.
 * The private login helper opens a fresh login screen for each try, so earlier input never carries
 * over.
 */
package com.galsalia.zh_mall.account;

import android.app.Activity;

import com.galsalia.go.common.utils.UserSP;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.UserLoginResponse;
import com.galsalia.zh_mall.mvp.view.activity.*;
import com.galsalia.zh_mall.mvp.view.activity.pwd.*;
import com.galsalia.zh_mall.mvp.view.activity.register.ANewRegisterActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: login, third-party login, bind phone, registration, forgot password, pay password. */
public class LoginAndPasswordsTest extends AccountTestBase {

    /**
     * Returns the login screen so a caller can read which activity it started, if any.
     */
    private ALoginActivity login(String phone, String pwd) {
        ALoginActivity a = open(ALoginActivity.class);
        type(a, R.id.cet_input_phone, phone);
        type(a, R.id.cet_input_pwd, pwd);
        click(a, R.id.btn_login);
        return a;
    }

    @Test
    public void passwordLogin() {
        // A seven-digit phone fails the phone check, so no screen is started.
        assertNull(shadowOf(login("1380000", "123456")).getNextStartedActivity());
        assertEquals("请输入正确的手机号", toast());
        // Five characters, one below the six-character minimum the toast names.
        login("13800000000", "12345");
        assertEquals("请输入6-16位密码", toast());
        login("13800000000", "654321");
        assertEquals("密码错误", toast());
        assertEquals("MMainActivity", next(login("13800000000", "123456")));
        // The token the app saved must map to user id 1 in the backend's session map, so a login
        // both stores and registers the session.
        assertEquals(1L, (long) server.tokens.get(UserSP.get().getToken()));
    }

    @Test
    public void thirdPartyLoginSaysUnavailableAndAnAccountWithoutPhoneGoesToBind() {
        ALoginActivity a = open(ALoginActivity.class);
        click(a, R.id.ll_sina_login);
        assertEquals("暂不支持支付宝登录", toast());
        click(a, R.id.ll_wechat_login);
        assertEquals("授权失败！", toast());
        // Bypasses the third-party SDK by feeding loginSuccess a response with bindPhone 0. The
        // bind screen it then starts must get the response's authentication value as its token
        // extra.
        a.loginSuccess(new Gson().fromJson("{id:9,bindPhone:0,authentication:'t9'}", UserLoginResponse.class));
        assertEquals("t9", shadowOf(a).getNextStartedActivity().getStringExtra("token"));
    }

    @Test
    public void bindPhoneSavesTheSessionAndOpensMain() {
        JsonObject u = newUser("13911110000");
        // Removing the phone leaves this account with no phone bound yet.
        u.remove("phone");
        String token = server.login(u);
        ABindAccountActivity a = open(ABindAccountActivity.class, "token", token);
        type(a, R.id.cet_input_phone, "13911110001");
        click(a, R.id.cdtv_send_code);
        // code reads what the backend issued for this phone and type, so it works only after the
        // send click above.
        type(a, R.id.cet_input_code, code("13911110001", "BindNewPhone"));
        type(a, R.id.cet_input_invitation_code, "DEMO01");
        click(a, R.id.tb_tv_right);
        assertEquals("MMainActivity", next(a));
        // u is the very object newUser added to the backend's users list, so the bound phone shows
        // on it directly.
        assertEquals("13911110001", u.get("phone").getAsString());
        assertEquals(token, UserSP.get().getToken());
    }

    @Test
    public void registerInFourStepsThenLogIn() throws Exception {
        Activity r = open(ANewRegisterActivity.class);
        type(r, R.id.cet_input_phone, "13922220000");
        click(r, R.id.btn_register);
        assertEquals("请同意服务和隐私条例", toast());
        click(r, R.id.cb_agree);
        click(r, R.id.btn_register);
        Activity c = follow(r);
        // The first code is kept so it can be tried after a second one has been sent.
        String first = code("13922220000", "Register");
        // Lets the resend countdown run out so the get-code view takes a click again and issues a
        // new code.
        advance(61);
        click(c, R.id.cdtv_get_code);
        // The code screen reuses the phone field's id for its code field. The stale first code is
        // refused, so a new send replaces the old one.
        type(c, R.id.cet_input_phone, first);
        click(c, R.id.btn_register);
        assertEquals("验证码错误", toast());
        type(c, R.id.cet_input_phone, code("13922220000", "Register"));
        click(c, R.id.btn_register);
        Activity i = follow(c);
        type(i, R.id.cet_input_phone, "NOPE");
        click(i, R.id.btn_register);
        assertEquals("邀请码无效", toast());
        type(i, R.id.cet_input_phone, "DEMO01");
        click(i, R.id.btn_register);
        assertEquals("邀请码有效，邀请人：演示用户", toast());
        Activity p = follow(i);
        type(p, R.id.cet_input_pwd, "abc123");
        type(p, R.id.cet_input_again_pwd, "abc123");
        click(p, R.id.tb_tv_right);
        assertEquals("注册成功", toast());
        // parentId 1 links the new user to the owner of invite code DEMO01.
        assertEquals(1, user("13922220000").get("parentId").getAsInt());
        assertEquals("MMainActivity", next(login("13922220000", "abc123")));
    }

    @Test
    public void forgotPasswordFillsThePhoneAndOnlyTheNewPasswordLogsIn() throws Exception {
        newUser("13933330000");
        // The login screen is opened first and left behind the others, so it can later be checked
        // for the phone the reset filled into it.
        ALoginActivity l = open(ALoginActivity.class);
        AForgotPwdActivity f = open(AForgotPwdActivity.class);
        type(f, R.id.cet_input_phone, "13933330000");
        click(f, R.id.cdtv_send_code);
        type(f, R.id.cet_input_code, code("13933330000", "ForgetPassword"));
        click(f, R.id.tb_tv_right);
        ANewPwdActivity n = follow(f);
        type(n, R.id.cet_input_pwd, "newpass1");
        type(n, R.id.cet_input_again_pwd, "newpass1");
        click(n, R.id.tb_tv_right);
        assertEquals("密码设置成功！", toast());
        assertEquals("13933330000", text(l, R.id.cet_input_phone));
        login("13933330000", "123456");
        assertEquals("密码错误", toast());
        assertEquals("MMainActivity", next(login("13933330000", "newpass1")));
    }

    @Test
    public void setThenChangeThePayPassword() throws Exception {
        JsonObject u = newUser("13944440000");
        // A fresh user has no pay password, so the balance row first opens the pay-password
        // screen. Once the password is set, the same row opens the balance.
        login("13944440000");
        MMainActivity main = openMe();
        click(main, R.id.ll_balance);
        APayPwdActivity p = follow(main);
        type(p, R.id.cet_pwd, "123456");
        type(p, R.id.cet_pwd_again, "123457");
        click(p, R.id.btn_complete);
        assertEquals("两次密码不一致", toast());
        type(p, R.id.cet_pwd_again, "123456");
        click(p, R.id.btn_complete);
        assertEquals("ABalanceActivity", next(p));
        click(main, R.id.ll_balance);
        assertEquals("ABalanceActivity", next(main));
        AModifyPwdOneActivity m = open(AModifyPwdOneActivity.class);
        type(m, R.id.cet_input_phone, "13944440000");
        click(m, R.id.cdtv_get_code);
        // Changing the pay password requires a code of type ValidOldPhone for the account's own
        // phone.
        type(m, R.id.cet_input_code, code("13944440000", "ValidOldPhone"));
        click(m, R.id.tb_tv_right);
        ANewPayPwdActivity n = follow(m);
        type(n, R.id.cet_pwd, "654321");
        type(n, R.id.cet_pwd_again, "654321");
        click(n, R.id.btn_complete);
        assertEquals("654321", u.get("payPassword").getAsString());
    }
}
