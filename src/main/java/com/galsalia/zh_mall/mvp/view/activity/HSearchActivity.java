/*
 * A search screen that shows hot keywords in a wrapping flex list and paged product results in a
 * two-column grid, switching between the two panels. The "type" extra chosen at launch picks the
 * start: SEARCH loads hot keywords through the presenter, and any other value loads goods sorted
 * by Time at once. Sort choices, typed text and refresh or load-more gestures all write into one
 * shared filterMap and set pageNumber before getGoodsList hands the map to the presenter. The
 * presenter answers through getGoodsSuccess or failure, and both read the inherited isRefresh flag
 * to decide whether to replace or append results and which spinner to stop.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.FlexSearchAdapter;
import com.galsalia.zh_mall.adapter.SearchResultAdapter;
import com.galsalia.zh_mall.entity.response.GoodsResponse;
import com.galsalia.zh_mall.entity.response.SearchKeyWordsResponse;
import com.galsalia.zh_mall.mvp.contract.HSearchContract;
import com.galsalia.zh_mall.mvp.presenter.HSearchPresenter;
import com.galsalia.zh_mall.widget.ProductClassificationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HSearchActivity extends BaseMvpActivity<HSearchPresenter> implements HSearchContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_hot_recycler_view)//热门推荐展示
    RecyclerView rvHotRecyclerView;

    @BindView(R.id.rv_search_result_recycler_view)//搜索结果列表
    RecyclerView rvResultRecyclerView;

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    @BindView(R.id.pcv_product_category) //商品分类
    ProductClassificationView pcvProductCategoryView;

    @BindView(R.id.et_search)
    ClearEditText etSearch;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.ll_hot_search_layout)
    LinearLayout llHotSearchLayout;

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;

    @BindView(R.id.ll_search_root_view)
    LinearLayout llSearchRootView;

    @BindView(R.id.ll_goods_root_view)
    LinearLayout llGoodsRootView;

    /**
     * Alias for this, so the anonymous listeners and adapters can get the activity as a Context
     * without writing HSearchActivity.this.
     */
    private HSearchActivity self = this;
    public static final int SEARCH = 1;
    public static final int FIGHT = 2;
    /**
     * Read from the "type" extra; it stays 0 when no extras arrive, and initData treats any value
     * other than SEARCH, 0 included, as the goods path.
     */
    private int type;   //SEARCH 或 FIGHT

    /**
     * Request parameters shared by every goods query, so keys persist between calls: a namelike
     * typed earlier is still sent when the sort changes, and each sort option overwrites only sort
     * and dir.
     */
    private Map<String, Object> filterMap;          //筛选器
    private FlexSearchAdapter flexSearchAdapter;    //热门关键字
    private SearchResultAdapter searchResultAdapter;//搜索结果

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // White status and navigation bars need a dark status font so the icons stay readable
        // against them.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        // Only the panel for the chosen mode is made visible here; with no extras neither panel is
        // touched.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            if (type == SEARCH) {
                llSearchRootView.setVisibility(View.VISIBLE);
            } else {
                llGoodsRootView.setVisibility(View.VISIBLE);
            }
        }

        // pageSize is set once because nothing here changes it, while pageNumber is rewritten
        // before every request in getGoodsList.
        filterMap = new ArrayMap<>();
        filterMap.put("pageSize", pageSize);

        initRecyclerView();
    }


    /**
     * Both adapters start with empty lists and are filled only by the presenter's success
     * callbacks.
     */
    private void initRecyclerView() {
        //热门搜索
        FlexboxLayoutManager manager = new FlexboxLayoutManager(self);
        /** 设置主轴排列方式
         * flexDirection 有4个取值:
         * row
         * row_reverse
         * column
         * column_reverse
         */
        manager.setFlexDirection(FlexDirection.ROW);
        /** 设置是否换行
         * flexWrap 有3个取值:
         * nowrap 不换行
         * wrap 换行
         * wrap_reverse 换行并且将次轴反方向排列
         */
        manager.setFlexWrap(FlexWrap.WRAP);
        /** 设置项目在主轴上的对齐方式
         *  justifyContent 有5个取值:
         *  flex_start
         *  flex_end
         *  center
         *  space_between
         *  space_around
         */
        manager.setJustifyContent(JustifyContent.FLEX_START);

        rvHotRecyclerView.setLayoutManager(manager);

        //热门搜索
        flexSearchAdapter = new FlexSearchAdapter(self, new ArrayList<>(), R.layout.item_home_search_flex);
        rvHotRecyclerView.setAdapter(flexSearchAdapter);

        // Results are laid out two products per row.
        rvResultRecyclerView.setLayoutManager(new GridLayoutManager(self, 2));
        searchResultAdapter = new SearchResultAdapter(self, new ArrayList<>(), R.layout.item_search_result_product);
        rvResultRecyclerView.setAdapter(searchResultAdapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hsearch;
    }


    /**
     * Depends on type and filterMap being set in initView. In goods mode it marks a refresh, so
     * the first response replaces the list instead of appending to it.
     */
    @Override
    public void initData() {
        super.initData();
        if (type == SEARCH) {
            mPresenter.getHotSearch();
        } else {
            filterMap.put("sort", "Time");
            isRefresh = true;
            getGoodsList();
        }
    }


    /**
     * The full-screen loading state is shown only for page 1; later pages rely on the load-more
     * footer. The empty and error retry buttons also call this method, reusing the current page
     * and filters.
     */
    private void getGoodsList() {
        if (pageNumber == 1) msvStatusView.showLoading();
        filterMap.put("pageNumber", pageNumber);
        mPresenter.getGoods(filterMap);
    }


    @Override
    public HSearchPresenter createPresenter() {
        return new HSearchPresenter();
    }

    /**
     * complete() stops whichever spinner the failed request started. A failed refresh shows the
     * error view, and a failed load-more undoes the increment: if a page-3 request fails,
     * pageNumber goes back to 2, so the next load-more asks for page 3 again.
     */
    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
        complete();
        if (isRefresh) msvStatusView.showError();
        else pageNumber--;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every sort choice marks a refresh and restarts at page 1, so the new order replaces the
        // list. complex goes back to Time with an empty dir, and sales and price map desc to
        // "DESC" or "ASC".
        pcvProductCategoryView.setOnSelectorListener(new ProductClassificationView.OnSelectorListener() {
            @Override
            public void complex() {
                isRefresh = true;
                filterMap.put("sort", "Time");
                filterMap.put("dir", "");
                msvStatusView.showContent();
                pageNumber = 1;
                getGoodsList();
            }

            @Override
            public void sales(boolean desc) {
                isRefresh = true;
                filterMap.put("sort", "SaleAmount");
                filterMap.put("dir", desc ? "DESC" : "ASC");
                pageNumber = 1;
                getGoodsList();
                msvStatusView.showContent();
            }

            @Override
            public void price(boolean desc) {
                isRefresh = true;
                filterMap.put("sort", "Price");
                filterMap.put("dir", desc ? "DESC" : "ASC");
                pageNumber = 1;
                getGoodsList();
                msvStatusView.showContent();
            }
        });

        // Each edit sends a new page-1 search with the whole current text as namelike. Clearing
        // the field brings back the keyword panel and fetches hot keywords only while that adapter
        // is still empty.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    isRefresh = true;
                    filterMap.put("namelike", s.toString());
                    pageNumber = 1;
                    getGoodsList();

                    llSearchRootView.setVisibility(View.GONE);
                    llGoodsRootView.setVisibility(View.VISIBLE);

                } else {
                    if (flexSearchAdapter.getItemCount() == 0) {
                        mPresenter.getHotSearch();
                    }
                    llGoodsRootView.setVisibility(View.GONE);
                    llSearchRootView.setVisibility(View.VISIBLE);
                }
            }
        });

        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // A retry re-sends the current page and filters and leaves isRefresh as it was.
        msvStatusView.setEmptyClickListener(v -> getGoodsList());
        msvStatusView.setErrorClickListener(v -> getGoodsList());

        flexSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Setting the text fires afterTextChanged, which runs the search and switches
                // panels; the cursor is then moved to the end of the keyword.
                etSearch.setText(flexSearchAdapter.getItemData(position).getKeyword());
                etSearch.setSelection(etSearch.getText().length());
            }
        });

        searchResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Opens the detail screen with the id and type of the product that was tapped.
                PProductDetailsActivity.toThisActivity(self, searchResultAdapter.getItemData(position).getId(), searchResultAdapter.getItemData(position).getType());

            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void cancelView() {
        finish();
    }

    /**
     * 跳转搜索
     *
     * @param activity 上下文
     */
    public static void toThisActivity(Activity activity, int type) {
        // The int is stored as the "type" extra that initView reads back, so callers pass SEARCH
        // or FIGHT.
        Intent intent = new Intent(activity, HSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    /**
     * addAll appends; the text watcher fetches again only when the list is empty, so that path
     * cannot add duplicates.
     */
    @Override
    public void getHotSearchSuccess(List<SearchKeyWordsResponse> searchKeyWords) {
        flexSearchAdapter.addAll(searchKeyWords);
    }

    /**
     * Both spinners are finished whatever kind of request this was. On a refresh, an empty list
     * shows the empty view and a non-empty one replaces the data. On a load-more, an empty list
     * shows a toast and a non-empty one is appended at the end. A null list changes nothing.
     */
    @Override
    public void getGoodsSuccess(List<GoodsResponse> goods) {
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        msvStatusView.showContent();

        if (goods != null) {
            if (isRefresh) {
                if (goods.size() == 0) {
                    msvStatusView.showEmpty();
                } else {
                    searchResultAdapter.setData(goods);
                }
            } else {
                if (goods.size() == 0) {
                    toast("后面没有了！");
                } else {
                    searchResultAdapter.addAllAt(searchResultAdapter.getItemCount(), goods);
                }
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNumber advances before the request, and failure() rolls it back.
        isRefresh = false;
        pageNumber++;
        getGoodsList();
    }

    /**
     * Pull-to-refresh restarts at page 1 and keeps the current filters.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        getGoodsList();
    }

    /**
     * Stops only the indicator that belongs to the request that just ended.
     */
    public void complete() {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }
}
