/*
 * Runs the launch, main-tab, home, message, newcomer-gift, panic-buying, category and search
 * screens under Robolectric against the test server kept by the base class. Each test builds an
 * activity and lets queued work run with idle or advance. It then reads rows, toasts, dialogs and
 * started intents to check what the screen showed or asked for. Several tests break shared state
 * to force a failure, either by stopping the server or by pointing Constants.BASE_URL at a dead
 * port. They restore it before the next request, which must then succeed without losing a page.
 * Two helpers turn a goods list into its adapter and into a space-separated id string, so that
 * order can be checked exactly.
 */
package com.galsalia.zh_mall.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.dialog.PromptDialog;
import com.galsalia.zh_mall.MallTestBase;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.app.App;
import com.galsalia.zh_mall.app.Constants;
import com.galsalia.zh_mall.adapter.CategoryLeftAdapter;
import com.galsalia.zh_mall.adapter.PanicBuyingTimeAdapter;
import com.galsalia.zh_mall.entity.CategoryRightResult;
import com.galsalia.zh_mall.entity.response.CategoryResponse;
import com.galsalia.zh_mall.entity.response.GoodsResponse;
import com.galsalia.zh_mall.mvp.view.activity.CCategoryActivity;
import com.galsalia.zh_mall.mvp.view.activity.HMsgCenterActivity;
import com.galsalia.zh_mall.mvp.view.activity.HNewcomerGiftActivity;
import com.galsalia.zh_mall.mvp.view.activity.HPanicBuyingActivity;
import com.galsalia.zh_mall.mvp.view.activity.HSearchActivity;
import com.galsalia.zh_mall.mvp.view.activity.LADPageActivity;
import com.galsalia.zh_mall.mvp.view.activity.MMainActivity;
import com.galsalia.zh_mall.mvp.view.fragment.MCategoryFragment;
import com.galsalia.zh_mall.mvp.view.fragment.MCategoryLinkageFragment;
import com.galsalia.zh_mall.mvp.view.fragment.MHomeFragment;
import com.galsalia.zh_mall.mvp.view.fragment.MMeFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import mallserver.MallServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6 (launch, main tabs, home, messages, newcomer gift, panic buying) and issue 7 (category tab, category goods, search). */
public class HomeJobsTest extends MallTestBase {

    @Test
    public void launchGreetsAndOpensMainEvenWithoutStoredUser() {
        // setup runs the splash through create, start and resume. The greeting is read after the
        // first two advance steps and the main screen is followed after two more, so the page
        // changes on the clock rather than at once.
        Activity splash = Robolectric.buildActivity(LADPageActivity.class).setup().get();
        advance(2);
        assertTrue(texts(splash.findViewById(R.id.content)).contains("欢迎回来"));
        advance(2);
        // a visitor lands on Home, offered the newcomer gift; claiming it asks for the login
        MMainActivity main = follow(splash);
        // Nothing was started from the application context, so a visitor is not pushed to the
        // login just by landing on Home.
        assertNull(shadowOf(App.getInstance()).getNextStartedActivity());
        // The newcomer prompt is a DialogFragment tagged "new_comer", so its button is found
        // through that fragment's Dialog, not through the activity's views.
        click(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("new_comer")).getDialog().findViewById(R.id.btn_goto_gift));
        HNewcomerGiftActivity gift = follow(main);
        click(gift, R.id.btn_get_gift);
        // Claiming the gift without a session starts the login screen, checked only by the class
        // name's ending.
        assertTrue(shadowOf(App.getInstance()).getNextStartedActivity().getComponent().getClassName().endsWith("ALoginActivity"));

        // With a stored user the same splash shows the nickname instead of only the greeting.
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
        // newIntent delivers to the activity that is already running; the earlier tab is only
        // hidden, so it can still be found by its tag.
        c.newIntent(new Intent().putExtra("fragment_index", 3));
        assertTrue(shown(c.get(), 3) instanceof MMeFragment);
        assertTrue(c.get().getSupportFragmentManager().findFragmentByTag("main_tab_1").isHidden());
        // An intent without the extra falls back to tab 0.
        c.newIntent(new Intent());
        assertTrue(shown(c.get(), 0) instanceof MHomeFragment);
        click(c.get(), R.id.tv_tab_cart);
        assertNotNull(shown(c.get(), 2));
    }

    private static Fragment shown(MMainActivity a, int index) {
        // Tab switches may be committed asynchronously, so pending transactions are flushed before
        // the tag lookup and the hidden flag are read.
        a.getSupportFragmentManager().executePendingTransactions();
        // Tabs are tagged "main_tab_" plus their index, e.g. "main_tab_3" for the me tab.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("main_tab_" + index);
        assertFalse(f.isHidden());
        return f;
    }

    @Test
    public void homeShowsCardsGoodsGiftAndUpdateOnce() throws Exception {
        // loginDemoUser returns the server's user record; removing giftReceived makes the home
        // screen offer the newcomer dialog.
        loginDemoUser().remove("giftReceived");
        // visible() attaches the window so lists and the banner are laid out and their child views
        // exist.
        MMainActivity main = Robolectric.buildActivity(MMainActivity.class).setup().visible().get();
        idle();
        MHomeFragment home = (MHomeFragment) shown(main, 0);
        assertEquals(12, ((RecyclerView) main.findViewById(R.id.rv_recycler_view)).getAdapter().getItemCount());
        assertTrue(texts(main.findViewById(R.id.scdv_seckill)).startsWith("限时秒杀 | 距结束"));
        assertTrue(texts(main.findViewById(R.id.scdv_buy)).startsWith("超值抢购"));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("new_comer"));
        // Refresh and load more must add no dialog, so the prompts shown on first load are not
        // opened a second time.
        int dialogs = ShadowDialog.getShownDialogs().size();
        home.onRefresh(null);
        home.onLoadMore(null);
        assertEquals("后面没有了！", toast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // banner1's first child is its pager, and that pager's first child is the first page;
        // tapping it opens goods 1.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner1)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(1, goods.getIntExtra("goods_id", 0));

        // The loop walks a copy, so a dialog that closes during the click cannot change the list
        // being iterated. Only PromptDialogs get their right button tapped.
        for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs()))
            if (d instanceof PromptDialog) d.findViewById(R.id.prompt_tv_right).performClick();
        Intent install = null;
        // The download runs off the main thread, so the test polls up to 100 times at 50 ms each,
        // about five seconds. idle runs what was posted back, and the loop stops as soon as a
        // started intent appears.
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            idle();
            install = shadowOf(main).getNextStartedActivity();
        }
        // The install intent is recognised by the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void messageCenterListsTheUsersMessages() {
        loginDemoUser();
        HMsgCenterActivity a = Robolectric.buildActivity(HMsgCenterActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_recycler_view);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(texts(a).contains("新人礼包"));
    }

    @Test
    public void newcomerGiftIsClaimedOnce() {
        JsonObject user = loginDemoUser();
        // With giftReceived cleared, the first claim is the one that succeeds.
        user.remove("giftReceived");
        HNewcomerGiftActivity a = Robolectric.buildActivity(HNewcomerGiftActivity.class).setup().visible().get();
        idle();
        assertTrue(texts(a).contains("新人满50减10"));
        click(a, R.id.btn_get_gift);
        assertEquals("领取成功！", toast());
        assertTrue(texts(a).contains("已领取"));
        // One claim stores two coupon records for this user on the server.
        assertEquals(2, MallServer.filter(server.list("userCoupons"), "userId", user.get("id")).size());
        // The second tap reaches the server again and is refused, so the refusal comes from stored
        // state, not only from the screen.
        click(a, R.id.btn_get_gift);
        assertEquals("您已领取过新人礼包", toast());
    }

    @Test
    public void panicBuyingOffersOnlyRunningSlots() {
        HPanicBuyingActivity a = Robolectric.buildActivity(HPanicBuyingActivity.class,
                new Intent().putExtra("type", 1)).setup().visible().get();
        idle();
        RecyclerView slots = a.findViewById(R.id.rv_time_recycler_view);
        PanicBuyingTimeAdapter times = (PanicBuyingTimeAdapter) slots.getAdapter();
        assertEquals(3, times.getItemCount());
        // The preselected slot has status code 2; in that slot the first goods' buy button is
        // enabled and opens the goods page with goods_type 2.
        assertEquals(2, times.getItemData(times.getCurrentSelect()).getStatusCode());
        TextView buy = row(a.findViewById(R.id.rv_recycler_view), 0).findViewById(R.id.goodsBuy);
        assertTrue(buy.isEnabled());
        buy.performClick();
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("goods_type", 0));

        // Picks whichever slot is not selected: 1 when the current one is 0, otherwise 0.
        int other = times.getCurrentSelect() == 0 ? 1 : 0;
        // The row is found again after the tap, because the goods list is rebound for the new
        // slot.
        click(slots.findViewHolderForAdapterPosition(other).itemView);
        buy = row(a.findViewById(R.id.rv_recycler_view), 0).findViewById(R.id.goodsBuy);
        assertFalse(buy.isEnabled());
        // Status 1 gives the not-yet-started label and any other status the ended one; either way
        // the button is disabled.
        assertEquals(times.getItemData(other).getStatusCode() == 1 ? "即将开始" : "已结束", buy.getText().toString());

        // Type 2 opens a different goods list, checked by its first row's name.
        a = Robolectric.buildActivity(HPanicBuyingActivity.class, new Intent().putExtra("type", 2)).setup().visible().get();
        idle();
        assertTrue(texts(row(a.findViewById(R.id.rv_recycler_view), 0)).contains("快充充电器 20W"));
    }

    @Test
    public void categoryTabShowsTheChosenRootsChildren() {
        MMainActivity main = Robolectric.buildActivity(MMainActivity.class, new Intent().putExtra("fragment_index", 1)).setup().visible().get();
        idle();
        GoAdapter<?> sections = adapter(main.findViewById(R.id.rv_right_recycler_view));
        assertEquals(3, sections.getItemCount());
        // The three right-hand sections carry ids 0, 1 and 2 in list order.
        for (int i = 0; i < 3; i++) assertEquals(i, ((CategoryRightResult) sections.getItemData(i)).getId());
        assertEquals("数码配件", ((CategoryRightResult) sections.getItemData(0)).getResponseList().get(1).getName());
        // Nested rows: the first section, then its root-category list's first entry, then that
        // entry's third-level list, whose first row is tapped.
        View section = row(row(main.findViewById(R.id.rv_right_recycler_view), 0).findViewById(R.id.rv_root_category), 0);
        row(section.findViewById(R.id.rv_category_recycler_view_rv), 0).performClick();
        // The goods list is opened with the tapped third-level ChildrenBean as the parcelable
        // "category".
        CategoryResponse.ChildrenBean level3 = shadowOf(main).getNextStartedActivity().getParcelableExtra("category");
        assertEquals("智能手机", level3.getName());
        click(main, R.id.ll_search_layout);
        assertEquals(HSearchActivity.SEARCH, shadowOf(main).getNextStartedActivity().getExtras().getInt("type"));

        // commitNow adds the plain category fragment at once, so its view and lists exist for the
        // taps that follow.
        MCategoryFragment plain = MCategoryFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, plain).commitNow();
        // Tapping left row 2 loads that root's children into the right list.
        row(plain.getView().findViewById(R.id.rv_left_recycler_view), 2).performClick();
        GoAdapter<?> right = adapter(plain.getView().findViewById(R.id.rv_right_recycler_view));
        assertEquals("零食", ((CategoryResponse) right.getItemData(0)).getName());
    }

    @Test
    public void leftTapKeepsItsCategoryWhileTheRightListScrolls() {
        MMainActivity main = Robolectric.buildActivity(MMainActivity.class, new Intent().putExtra("fragment_index", 1)).setup().visible().get();
        idle();
        RecyclerView left = main.findViewById(R.id.rv_left_recycler_view), right = main.findViewById(R.id.rv_right_recycler_view);
        CategoryLeftAdapter roots = (CategoryLeftAdapter) left.getAdapter();
        StringBuilder selected = new StringBuilder();
        // Each full data change of the left adapter records the selected name, so any reselection
        // caused by scrolling would show up as an extra entry.
        roots.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                selected.append(roots.getSelected().getName()).append(" ");
            }
        });
        // the user drags the right list a little, then taps the third category on the left
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}})
            right.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0));
        left.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        // Exactly one entry, naming the tapped row, means the right list's scroll did not move the
        // left selection before or after the tap.
        assertEquals(roots.getItemData(2).getName() + " ", selected.toString());
    }

    @Test
    public void categoryGoodsSortFilterAndOpen() {
        Bundle extras = new Bundle();
        // Gson reads the unquoted names and single quotes leniently.
        extras.putParcelable("category", new Gson().fromJson("{id:1,name:'手机数码'}", CategoryResponse.ChildrenBean.class));
        CCategoryActivity a = Robolectric.buildActivity(CCategoryActivity.class, new Intent().putExtras(extras)).setup().visible().get();
        RecyclerView goods = a.findViewById(R.id.rv_product_recycler_view);
        // Default order is 4 3 2 1. The first price tap sorts ascending and the second flips it
        // back to descending, and sales gives 3 4 1 2.
        assertEquals("4 3 2 1", ids(goods));
        a.findViewById(R.id.tv_sort_price).performClick();
        assertEquals("1 2 3 4", ids(goods));
        a.findViewById(R.id.tv_sort_price).performClick();
        assertEquals("4 3 2 1", ids(goods));
        a.findViewById(R.id.tv_sort_sales).performClick();
        assertEquals("3 4 1 2", ids(goods));

        EditText low = a.findViewById(R.id.et_lowest_price), high = a.findViewById(R.id.et_most_price);
        assertEquals(InputType.TYPE_CLASS_NUMBER, low.getInputType());
        low.setText("300");
        high.setText("100");
        // A lowest price of 300 against a highest of 100 is refused, and the highest field is
        // cleared.
        click(a, R.id.btn_determine);
        assertEquals("不能比最低价小哦！", toast());
        assertEquals("", high.getText().toString());
        // With brand row 1 chosen and only a lowest price of 100, just goods 3 remains.
        row(a.findViewById(R.id.rv_brand_recycler_view), 1).performClick();
        low.setText("100");
        click(a, R.id.btn_determine);
        assertEquals("3", ids(goods));
        // After reset the sales order comes back, so reset clears the filters but keeps the chosen
        // sort.
        click(a, R.id.btn_reset);
        assertEquals("3 4 1 2", ids(goods));
        row(goods, 0).performClick();
        assertEquals(3, shadowOf(a).getNextStartedActivity().getIntExtra("goods_id", 0));
    }

    @Test
    public void categoryLoadMoreAsksAgainForAFailedPage() throws Exception {
        JsonArray goods = server.list("goods");
        List<JsonObject> more = new ArrayList<>();
        // Seven copies of goods 1 with fresh ids bring the category to eleven goods: a page of ten
        // plus one.
        for (int i = 0; i < 7; i++) {
            more.add(MallServer.find(goods, "id", 1).deepCopy());
            more.get(i).addProperty("id", server.nextId());
            goods.add(more.get(i));
        }
        try {
            Bundle extras = new Bundle();
            extras.putParcelable("category", new Gson().fromJson("{id:1,name:'手机数码'}", CategoryResponse.ChildrenBean.class));
            CCategoryActivity a = Robolectric.buildActivity(CCategoryActivity.class, new Intent().putExtras(extras)).setup().visible().get();
            RecyclerView list = a.findViewById(R.id.rv_product_recycler_view);
            assertEquals(10, adapter(list).getItemCount());
            // the first load more fails (the network is down), the next one is answered
            try (ServerSocket closed = new ServerSocket(0)) {
                Constants.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
            }
            a.onLoadMore(null);
            Constants.BASE_URL = server.baseUrl();
            a.onLoadMore(null);
            // Eleven shows the retried load more asked again for the page that failed instead of
            // skipping it.
            assertEquals(11, adapter(list).getItemCount());
        } finally {
            // The copies are removed in finally, so later tests against the same server see only
            // the seeded goods.
            for (JsonObject g : more) goods.remove(g);
        }
    }

    @Test
    public void searchByHotKeywordOrTypedNameAndShowFailure() throws Exception {
        HSearchActivity a = Robolectric.buildActivity(HSearchActivity.class, new Intent().putExtra("type", HSearchActivity.SEARCH)).setup().visible().get();
        RecyclerView hot = a.findViewById(R.id.rv_hot_recycler_view), found = a.findViewById(R.id.rv_search_result_recycler_view);
        // Hot keyword row 1 finds only goods 3, and its row opens the goods page with goods_type
        // 2.
        assertEquals(8, adapter(hot).getItemCount());
        row(hot, 1).performClick();
        assertEquals("3", ids(found));
        row(found, 0).performClick();
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("goods_type", 0));
        EditText search = a.findViewById(R.id.et_search);
        search.setText("裙");
        // Typing alone runs the search, with no button tap; the result is goods 8 then 7.
        assertEquals("8 7", ids(found));

        // With the server stopped, the next typed search fails and the status view shows the
        // failure text.
        server.stop();
        search.setText("苹果");
        assertTrue(texts(a.findViewById(R.id.msv_status_view)).contains("加载失败"));
        // A new server is started so that the base class and later tests have one running.
        server = MallServer.start(0);
    }

    @Test
    public void goodsLoadMoreAfterAFailureMissesNoPage() throws Exception {
        HSearchActivity a = Robolectric.buildActivity(HSearchActivity.class, new Intent().putExtra("type", HSearchActivity.FIGHT)).setup().get();
        RecyclerView found = a.findViewById(R.id.rv_search_result_recycler_view);
        SmartRefreshLayout more = a.findViewById(R.id.srl_refresh_layout);
        assertEquals(10, adapter(found).getItemCount());
        // The load more while stopped fails; the restarted server listens on a new port, so
        // BASE_URL is pointed at it before the second load more.
        server.stop();
        more.autoLoadMore();
        server = MallServer.start(0);
        Constants.BASE_URL = server.baseUrl();
        more.autoLoadMore();
        // Twelve after the retry means the failed page was requested again and appended, not
        // skipped.
        assertEquals(12, adapter(found).getItemCount());
    }

    private static GoAdapter<?> adapter(RecyclerView rv) {
        return (GoAdapter<?>) rv.getAdapter();
    }

    /**
     * Builds e.g. "4 3 2 1" from the adapter's goods ids in row order, with single spaces and no
     * trailing space.
     */
    private static String ids(RecyclerView rv) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter(rv).getItemCount(); i++) out.append(i > 0 ? " " : "").append(((GoodsResponse) adapter(rv).getItemData(i)).getId());
        return out.toString();
    }
}
