package com.galsalia.zh_mall.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.dialog.PromptDialog;
import com.galsalia.zh_mall.MallTestBase;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.PanicBuyingTimeAdapter;
import com.galsalia.zh_mall.mvp.view.activity.HMsgCenterActivity;
import com.galsalia.zh_mall.mvp.view.activity.HNewcomerGiftActivity;
import com.galsalia.zh_mall.mvp.view.activity.HPanicBuyingActivity;
import com.galsalia.zh_mall.mvp.view.activity.LADPageActivity;
import com.galsalia.zh_mall.mvp.view.activity.MMainActivity;
import com.galsalia.zh_mall.mvp.view.activity.PProductDetailsActivity;
import com.galsalia.zh_mall.mvp.view.fragment.MCategoryLinkageFragment;
import com.galsalia.zh_mall.mvp.view.fragment.MHomeFragment;
import com.galsalia.zh_mall.mvp.view.fragment.MMeFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import mallserver.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: launch, main tabs, home, messages, newcomer gift, panic buying. */
public class HomeJobsTest extends MallTestBase {

    @Test
    public void launchGreetsAndOpensMainEvenWithoutStoredUser() {
        Activity splash = Robolectric.buildActivity(LADPageActivity.class).setup().get();
        advance(2);
        assertTrue(texts(splash.findViewById(R.id.content)).contains("欢迎回来"));
        advance(2);
        assertEquals(MMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        loginDemoUser();
        splash = Robolectric.buildActivity(LADPageActivity.class).setup().get();
        advance(2);
        assertEquals("演示用户", ((TextView) splash.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void mainOpensOnTheAskedTabAlsoWhenRunning() {
        ActivityController<MMainActivity> c = Robolectric.buildActivity(MMainActivity.class,
                new Intent().putExtra("fragment_index", 1)).setup();
        assertTrue(shown(c.get(), 1) instanceof MCategoryLinkageFragment);
        assertTrue(c.get().findViewById(R.id.tv_tab_category).isSelected());
        c.newIntent(new Intent().putExtra("fragment_index", 3));
        assertTrue(shown(c.get(), 3) instanceof MMeFragment);
        assertTrue(c.get().getSupportFragmentManager().findFragmentByTag("main_tab_1").isHidden());
        c.newIntent(new Intent());
        assertTrue(shown(c.get(), 0) instanceof MHomeFragment);
        c.get().findViewById(R.id.tv_tab_cart).performClick();
        idle();
        assertNotNull(shown(c.get(), 2));
    }

    private static Fragment shown(MMainActivity a, int index) {
        a.getSupportFragmentManager().executePendingTransactions();
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("main_tab_" + index);
        assertFalse(f.isHidden());
        return f;
    }

    @Test
    public void homeShowsCardsGoodsGiftAndUpdateOnce() throws Exception {
        loginDemoUser().remove("giftReceived");
        MMainActivity main = Robolectric.buildActivity(MMainActivity.class).setup().visible().get();
        idle();
        MHomeFragment home = (MHomeFragment) shown(main, 0);
        assertEquals(12, ((RecyclerView) main.findViewById(R.id.rv_recycler_view)).getAdapter().getItemCount());
        assertTrue(texts(main.findViewById(R.id.scdv_seckill)).startsWith("限时秒杀 | 距结束"));
        assertTrue(texts(main.findViewById(R.id.scdv_buy)).startsWith("超值抢购"));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("new_comer"));
        int dialogs = ShadowDialog.getShownDialogs().size();
        home.onRefresh(null);
        home.onLoadMore(null);
        assertEquals("后面没有了！", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner1)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(1, goods.getIntExtra("goods_id", 0));

        for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs()))
            if (d instanceof PromptDialog) d.findViewById(R.id.prompt_tv_right).performClick();
        Intent install = null;
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            idle();
            install = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void messageCenterListsTheUsersMessages() {
        loginDemoUser();
        HMsgCenterActivity a = Robolectric.buildActivity(HMsgCenterActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_recycler_view);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(texts(a.getWindow().getDecorView()).contains("新人礼包"));
    }

    @Test
    public void newcomerGiftIsClaimedOnce() {
        JsonObject user = loginDemoUser();
        user.remove("giftReceived");
        HNewcomerGiftActivity a = Robolectric.buildActivity(HNewcomerGiftActivity.class).setup().visible().get();
        idle();
        assertTrue(texts(a.getWindow().getDecorView()).contains("新人满50减10"));
        a.findViewById(R.id.btn_get_gift).performClick();
        idle();
        assertEquals("领取成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(a.getWindow().getDecorView()).contains("已领取"));
        assertEquals(2, MallServer.filter(server.list("userCoupons"), "userId", user.get("id")).size());
        a.findViewById(R.id.btn_get_gift).performClick();
        idle();
        assertEquals("您已领取过新人礼包", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void panicBuyingOffersOnlyRunningSlots() {
        HPanicBuyingActivity a = Robolectric.buildActivity(HPanicBuyingActivity.class,
                new Intent().putExtra("type", 1)).setup().visible().get();
        idle();
        RecyclerView slots = a.findViewById(R.id.rv_time_recycler_view);
        PanicBuyingTimeAdapter times = (PanicBuyingTimeAdapter) slots.getAdapter();
        assertEquals(3, times.getItemCount());
        assertEquals(2, times.getItemData(times.getCurrentSelect()).getStatusCode());
        TextView buy = firstRow(a).findViewById(R.id.goodsBuy);
        assertTrue(buy.isEnabled());
        buy.performClick();
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("goods_type", 0));

        int other = times.getCurrentSelect() == 0 ? 1 : 0;
        slots.findViewHolderForAdapterPosition(other).itemView.performClick();
        idle();
        buy = firstRow(a).findViewById(R.id.goodsBuy);
        assertFalse(buy.isEnabled());
        assertEquals(times.getItemData(other).getStatusCode() == 1 ? "即将开始" : "已结束", buy.getText().toString());

        a = Robolectric.buildActivity(HPanicBuyingActivity.class, new Intent().putExtra("type", 2)).setup().visible().get();
        idle();
        assertTrue(texts(firstRow(a)).contains("快充充电器 20W"));
    }

    private View firstRow(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_recycler_view);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertTrue(((GoAdapter<?>) rv.getAdapter()).getItemCount() > 0);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }
}
