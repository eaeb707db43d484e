/*
 * Drives the Me tab and the screens it reaches: user info and its edits, settings and logout, the
 * web page screen, help center, feedback, and the distribution team and invite screens. Tests log
 * in, open a screen and act on it, then check the texts shown, the activity started next, or what
 * the backend stored. Web pages are checked by fetching the started URL from the backend with
 * page.
 */
package com.galsalia.zh_mall.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.galsalia.go.common.utils.UserSP;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.mvp.view.activity.*;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 13: Me tab, user info, settings, web page, help, feedback, distribution and invite. */
public class MeAndSettingsTest extends AccountTestBase {

    /** The page an opened web view shows, fetched from the backend. */
    static String page(String url) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + url.replaceAll("^http://[^/]*/", "")).openStream()) {
            // The \A delimiter makes next() return the whole body as one token. An empty body
            // makes next() throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void meTabShowsTheUserAndOpensEachRow() {
        login("13800000001");
        // This is an order of user 2 waiting for confirmation, which the wait-receipt count on the
        // Me tab must show as 1.
        JsonObject order = new JsonObject();
        order.addProperty("userId", 2);
        order.addProperty("status", "WaitConfirm");
        server.list("orders").add(order);
        MMainActivity main = openMe();
        assertTrue(texts(main).contains("小明 | VIP1"));
        assertEquals("1", text(main, R.id.ttv_wait_receipt));
        // rows and screens are read in pairs by index, so both arrays must keep the same length
        // and order.
        int[] rows = {R.id.ll_user_info_layout, R.id.rl_user_info, R.id.tv_setting, R.id.ll_balance, R.id.ll_comment, R.id.rl_after_sale_layout};
        String[] screens = {"ADistributionActivity", "AUserInfoActivity", "ASettingActivity", "APayPwdActivity", "AEvaluationCenterActivity", "OAfterSaleListActivity"};
        for (int k = 0; k < rows.length; k++) {
            click(main, rows[k]);
            assertEquals(screens[k], next(main));
        }
        // With every session gone the refresh request fails; the check is that the refresh still
        // ends instead of staying open.
        server.tokens.clear();
        SmartRefreshLayout refresh = main.findViewById(R.id.srl_refresh_layout);
        refresh.autoRefresh();
        idle();
        assertFalse(refresh.isRefreshing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the start's mode: the avatar is decoded and cropped for real
    public void userInfoEditsAreSavedAndShownAgain() throws Exception {
        JsonObject me = loginDemoUser();
        AUserInfoActivity a = open(AUserInfoActivity.class);
        assertEquals("绑定手机 | 13800000000 |  >", text(a, R.id.uiv_bind_phone));
        click(a, R.id.uiv_nickname);
        Activity nick = follow(a);
        type(nick, R.id.et_nickname, "新名字");
        click(nick, R.id.tb_tv_right);
        click(a, R.id.uiv_sex);
        clickInDialog("女");
        click(a, R.id.uiv_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based here, so 2000, 4, 6 shows as 2000-05-06 below.
        date.updateDate(2000, 4, 6);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("昵称 | 新名字 |  >性别 | 女 |  >生日 | 2000-05-06 |  >", text(a, R.id.uiv_nickname) + text(a, R.id.uiv_sex) + text(a, R.id.uiv_birthday));
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.png");
        // The qr route's PNG is copied into the cache to serve as the picture picked from the
        // album.
        try (InputStream in = new URL(server.baseUrl() + "qr?text=x").openStream()) {
            Files.copy(in, png.toPath());
        }
        click(a, R.id.rl_avatar_layout);
        clickInDialog("从相册选择");
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The upload completes on its own schedule. This polls up to 50 times at 100 ms, about
        // five seconds, until the stored avatar becomes a URL.
        for (int i = 0; i < 50 && !me.get("avatar").getAsString().startsWith("http"); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(me.get("avatar").getAsString().startsWith(server.baseUrl() + "upload/"));
        click(a, R.id.uiv_modify_pwd);
        assertEquals("AForgotPwdActivity", next(a));
        click(a, R.id.uiv_shipping_address);
        assertEquals("AShippingAddressActivity", next(a));
    }

    @Test
    public void settingsPagesAndLogout() throws Exception {
        loginDemoUser();
        // A 4096-byte file makes the cache size show in KB before clearing.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.bin").toPath(), new byte[4096]);
        ASettingActivity s = open(ASettingActivity.class);
        assertTrue(text(s, R.id.uiv_clear_cache).contains("KB"));
        click(s, R.id.uiv_clear_cache);
        clickInDialog("确定");
        assertFalse(text(s, R.id.uiv_clear_cache).contains("KB"));
        click(s, R.id.uiv_reward_rules);
        assertTrue(page(shadowOf(s).getNextStartedActivity().getStringExtra("url")).contains("<title>奖励规则</title>"));
        click(s, R.id.uiv_help_call_customer);
        assertEquals("服务不可用", toast());
        click(s, R.id.btn_logout);
        clickInDialog("确定");
        assertEquals("", UserSP.get().getToken());
        assertEquals("ALoginActivity", next(s));
        // The launch screen must still open once the session is gone.
        open(LADPageActivity.class);
    }

    @Test
    public void webPageSendsTheTokenAndSurvivesNoUrl() {
        loginDemoUser();
        AWebViewActivity w = open(AWebViewActivity.class, "title", "关于我们", "url", server.baseUrl() + "page/article?code=aboutUs");
        WebView web = w.findViewById(R.id.wv_web_view);
        // The web view's load must carry the saved token in an authentication header.
        assertEquals(UserSP.get().getToken(), shadowOf(web).getLastAdditionalHttpHeaders().get("authentication"));
        // Opened with no url extra at all; the test only needs creation not to throw.
        open(AWebViewActivity.class, "title", "");
    }

    @Test
    public void helpCenterListsArticlesAndOpensOne() throws Exception {
        SHelpCenterActivity h = open(SHelpCenterActivity.class);
        RecyclerView rv = h.findViewById(R.id.rv_recycler_view);
        assertTrue(texts(rv).startsWith("如何下单 | 如何申请售后 | 余额如何提现"));
        // The second row, the after-sale article, must open the web screen with its title and a
        // page whose text matches.
        rv.getChildAt(1).performClick();
        Intent i = shadowOf(h).getNextStartedActivity();
        assertEquals("如何申请售后", i.getStringExtra("title"));
        assertTrue(page(i.getStringExtra("url")).contains("选择类型与原因后提交"));
    }

    @Test
    public void feedbackIsRequiredThenStored() {
        loginDemoUser();
        SFeedbackActivity f = open(SFeedbackActivity.class);
        click(f, R.id.tb_tv_right);
        assertEquals("请输入反馈意见", toast());
        type(f, R.id.et_feedback, "希望多上新品");
        click(f, R.id.tb_tv_right);
        assertEquals("提交反馈意见成功", toast());
        // Reads element 0, so the feedbacks list must be empty before this test.
        assertEquals("希望多上新品", server.list("feedbacks").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void distributionTeamAndInvite() throws Exception {
        loginDemoUser();
        ADistributionActivity d = open(ADistributionActivity.class);
        assertEquals("我的推荐人：无", text(d, R.id.tv_invite_name));
        RecyclerView rv = d.findViewById(R.id.rv_recycler_view);
        assertTrue(texts(rv).startsWith("小明 | 注册日期：2026-02-01 | 收益：5.00"));
        rv.getChildAt(0).performClick();
        AMyTeamActivity t = follow(d);
        // Keeps the first member's row by cutting everything before that name and everything from
        // the second member's registration date on.
        assertEquals("小明 | 注册日期：2026-02-01 | 5.00 | 推广收益 | 推广数量：1 | 小红", texts(t).replaceAll("^.*?小明", "小明").replaceAll(" \\| 注册日期：2026-03-01.*", ""));
        click(t, R.id.iv_user_share);
        AUserInviteActivity inv = follow(t);
        assertEquals("DEMO01", text(inv, R.id.myInvite));
        // A PNG starts with byte 0x89 followed by PNG. Read as UTF-8, that first byte is invalid
        // and decodes to U+FFFD.
        assertTrue(page(server.baseUrl() + "qr?text=DEMO01").startsWith("\uFFFDPNG"));
        click(inv, R.id.tv_invite_buddy);
        clickInDialog("朋友圈");
    }
}
