package com.galsalia.zh_mall.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.zh_mall.MallTestBase;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.CategoryRightResult;
import com.galsalia.zh_mall.entity.response.CategoryResponse;
import com.galsalia.zh_mall.entity.response.GoodsResponse;
import com.galsalia.zh_mall.mvp.view.activity.CCategoryActivity;
import com.galsalia.zh_mall.mvp.view.activity.HSearchActivity;
import com.galsalia.zh_mall.mvp.view.activity.MMainActivity;
import com.galsalia.zh_mall.mvp.view.fragment.MCategoryFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import mallserver.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: the category tab (both versions), category goods, search. */
public class CategorySearchTest extends MallTestBase {

    @Test
    public void categoryTabShowsTheChosenRootsChildren() {
        MMainActivity main = Robolectric.buildActivity(MMainActivity.class, new Intent().putExtra("fragment_index", 1)).setup().visible().get();
        idle();
        GoAdapter<?> sections = adapter(main.findViewById(R.id.rv_right_recycler_view));
        assertEquals(3, sections.getItemCount());
        for (int i = 0; i < 3; i++) assertEquals(i, ((CategoryRightResult) sections.getItemData(i)).getId());
        assertEquals("数码配件", ((CategoryRightResult) sections.getItemData(0)).getResponseList().get(1).getName());
        View section = row(row(main.findViewById(R.id.rv_right_recycler_view), 0).findViewById(R.id.rv_root_category), 0);
        row(section.findViewById(R.id.rv_category_recycler_view_rv), 0).performClick();
        CategoryResponse.ChildrenBean level3 = shadowOf(main).getNextStartedActivity().getParcelableExtra("category");
        assertEquals("智能手机", level3.getName());
        main.findViewById(R.id.ll_search_layout).performClick();
        idle();
        assertEquals(HSearchActivity.SEARCH, shadowOf(main).getNextStartedActivity().getExtras().getInt("type"));

        MCategoryFragment plain = MCategoryFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, plain).commitNow();
        row(plain.getView().findViewById(R.id.rv_left_recycler_view), 2).performClick();
        GoAdapter<?> right = adapter(plain.getView().findViewById(R.id.rv_right_recycler_view));
        assertEquals("零食", ((CategoryResponse) right.getItemData(0)).getName());
    }

    @Test
    public void categoryGoodsSortFilterAndOpen() {
        Bundle extras = new Bundle();
        extras.putParcelable("category", new Gson().fromJson("{id:1,name:'手机数码'}", CategoryResponse.ChildrenBean.class));
        CCategoryActivity a = Robolectric.buildActivity(CCategoryActivity.class, new Intent().putExtras(extras)).setup().visible().get();
        RecyclerView goods = a.findViewById(R.id.rv_product_recycler_view);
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
        click(a, R.id.btn_determine);
        assertEquals("不能比最低价小哦！", ShadowToast.getTextOfLatestToast());
        assertEquals("", high.getText().toString());
        row(a.findViewById(R.id.rv_brand_recycler_view), 1).performClick();
        low.setText("100");
        click(a, R.id.btn_determine);
        assertEquals("3", ids(goods));
        click(a, R.id.btn_reset);
        assertEquals("3 4 1 2", ids(goods));
        row(goods, 0).performClick();
        assertEquals(3, shadowOf(a).getNextStartedActivity().getIntExtra("goods_id", 0));
    }

    @Test
    public void searchByHotKeywordOrTypedNameAndShowFailure() throws Exception {
        HSearchActivity a = Robolectric.buildActivity(HSearchActivity.class, new Intent().putExtra("type", HSearchActivity.SEARCH)).setup().visible().get();
        RecyclerView hot = a.findViewById(R.id.rv_hot_recycler_view), found = a.findViewById(R.id.rv_search_result_recycler_view);
        assertEquals(8, adapter(hot).getItemCount());
        row(hot, 1).performClick();
        assertEquals("3", ids(found));
        row(found, 0).performClick();
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("goods_type", 0));
        EditText search = a.findViewById(R.id.et_search);
        search.setText("裙");
        assertEquals("8 7", ids(found));

        server.stop();
        search.setText("苹果");
        assertTrue(texts(a.findViewById(R.id.msv_status_view)).contains("加载失败"));
        server = MallServer.start(0);
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static GoAdapter<?> adapter(RecyclerView rv) {
        return (GoAdapter<?>) rv.getAdapter();
    }

    private static String ids(RecyclerView rv) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter(rv).getItemCount(); i++) out.append(i > 0 ? " " : "").append(((GoodsResponse) adapter(rv).getItemData(i)).getId());
        return out.toString();
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
