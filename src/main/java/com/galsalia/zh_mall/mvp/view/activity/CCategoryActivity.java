/*
 * Shows a two-column grid of goods for the category passed in the launching intent. The goods can
 * be sorted by time, sales or price, and a side drawer filters them by brand and price range.
 * Every goods request goes through getGoodsList, which copies the current brand choice, price
 * inputs and page number into the shared filterMap before handing it to the presenter. Sort keys
 * set by the classification bar stay in that map until they are replaced. The presenter answers
 * through getGoodsSuccess, getBrandSuccess or failure, and the inherited isRefresh flag, set
 * before each request, decides whether a result replaces the list or is appended.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.FilterBrandAdapter;
import com.galsalia.zh_mall.adapter.SearchResultAdapter;
import com.galsalia.zh_mall.entity.response.BrandResponse;
import com.galsalia.zh_mall.entity.response.CategoryResponse;
import com.galsalia.zh_mall.entity.response.GoodsResponse;
import com.galsalia.zh_mall.mvp.contract.CCategoryContract;
import com.galsalia.zh_mall.mvp.presenter.CCategoryPresenter;
import com.galsalia.zh_mall.widget.ProductClassificationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品种类（所有商品所属的分类 ）
 */

public class CCategoryActivity extends BaseMvpActivity<CCategoryPresenter> implements CCategoryContract.View, OnRefreshListener, OnLoadMoreListener {
    private CCategoryActivity self = this;

    /** 页面的Toolbar工具 */
    Toolbar tlToolbar;
    /** 控制商品筛选界面的显示与隐藏 */
    DrawerLayout dlDrawerLayout;
    /** 商品品牌集合 */
    RecyclerView rvBrandRecyclerView;
    /** 自定义价格区间的输入框（最低价） */
    EditText etLowestPrice;
    /** 自定义价格区间的输入框（最高价） */
    EditText etMostPrice;
    /** 商品列表 */
    RecyclerView rvCategoryRecyclerView;
    /** 多种状态的View。加载中、加载完成、加载失败等 */
    MultiStatusView msvStatusView;
    /** 刷新控件，有上拉加载下拉刷新功能 */
    SmartRefreshLayout srlRefreshLayout;
    /** 高级筛选控件 */
    ProductClassificationView pcvProductCategory;

    /** 上一个页面传过来的分类数据 */
    private CategoryResponse.ChildrenBean childrenBean;
    /** 数据集合 */
    private SearchResultAdapter searchResultAdapter;
    /** 品牌过滤的Adapter */
    private FilterBrandAdapter filterBrandAdapter;
    /** 存储提交筛选数据的对象 */
    private Map<String, Object> filterMap;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ccategory;
    }

    @Override
    public CCategoryPresenter createPresenter() {
        return new CCategoryPresenter();
    }

    @Override
    public void failure(String message) {
        // Ends the loading dialog and whichever gesture is running, and complete picks that
        // gesture from isRefresh, so isRefresh must still hold the value of the request that
        // failed.
        dismissLoading();
        toast(message);
        complete();
        // A failed load more is not counted, so the next one asks for the same page again.
        if (isRefresh) msvStatusView.showError(); else pageNumber--;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // 商品搜索结果列表展示
        rvCategoryRecyclerView.setLayoutManager(new GridLayoutManager(self, 2));
        // Both adapters start with empty lists; setData from the presenter callbacks fills them
        // later.
        searchResultAdapter = new SearchResultAdapter(self, new ArrayList<>(), R.layout.item_search_result_product);
        rvCategoryRecyclerView.setAdapter(searchResultAdapter);
        // 品牌集合展示
        rvBrandRecyclerView.setLayoutManager(new GridLayoutManager(self, 3));
        filterBrandAdapter = new FilterBrandAdapter(self, new ArrayList<>(), R.layout.item_fliter_brand);
        rvBrandRecyclerView.setAdapter(filterBrandAdapter);
    }

    @Override
    public void initData() {
        super.initData();

        // 设置过滤条件数据默认值
        filterMap = new ArrayMap<>();
        // filterMap is created here, so initData must run before any listener can reach
        // getGoodsList; pageSize is put once, while categoryId is added only when the intent
        // carries a category.
        filterMap.put("pageSize", pageSize);

        // 获取上一个页面的数据
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // The key matches the one toThisActivity writes; with no bundle or no category, goods
            // are requested without a categoryId and no toolbar title is set here.
            childrenBean = bundle.getParcelable("category");
            if (null != childrenBean) {
                tlToolbar.setTitle(childrenBean.getName());
                filterMap.put("categoryId", childrenBean.getId());
            }
        }

        // 从最上边开始（刷新列表）
        isRefresh = true;

        // 获取品牌数据
        mPresenter.getBrand();
        // 获取商品数据
        getGoodsList();
    }

    @Override
    public void initListener() {
        super.initListener();

        // 点击标题栏左侧返回按钮触发的方法
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 刷新控件上拉下拉监听
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);

        // 品牌选择监听
        filterBrandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Tapping the checked brand again clears the choice (index -1), and tapping
                // another moves the check; no request is sent until reset, confirm or a refresh
                // calls getGoodsList.
                if (position == filterBrandAdapter.getCurrentIndex()) {
                    filterBrandAdapter.setItemChecked(-1);
                } else {
                    filterBrandAdapter.setItemChecked(position);
                }
            }
        });

        // 作综合筛选时监听
        pcvProductCategory.setOnSelectorListener(new ProductClassificationView.OnSelectorListener() {
            @Override
            public void complex() {
                // Sorts by Time with an empty direction and goes back to page one, so the result
                // replaces the list.
                isRefresh = true;

                filterMap.put("sort", "Time");
                filterMap.put("dir", "");

                msvStatusView.showContent();
                pageNumber = 1;
                getGoodsList();
            }

            @Override
            public void sales(boolean sort) {
                // true sends DESC and false sends ASC; pageNumber goes back to 1, so the new order
                // replaces the list rather than being appended.
                isRefresh = true;

                filterMap.put("sort", "SaleAmount");
                filterMap.put("dir", sort ? "DESC" : "ASC");

                pageNumber = 1;
                getGoodsList();

                msvStatusView.showContent();
            }

            @Override
            public void price(boolean sort) {
                isRefresh = true;

                filterMap.put("sort", "Price");
                filterMap.put("dir", sort ? "DESC" : "ASC");

                pageNumber = 1;
                getGoodsList();

                msvStatusView.showContent();
            }
        });

        // 商品列表点击监听
        searchResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Passes -1 as the third argument, where the group-buy list passes 3; what it
                // selects is decided inside PProductDetailsActivity.
                PProductDetailsActivity.toThisActivity(CCategoryActivity.this, searchResultAdapter.getItemData(position).getId(), -1);
            }
        });
    }

    public void onOpenFilterView() {
        // Reached from the filter icon click wired in CCategoryActivity_ViewBinding; the drawer
        // opens from the end edge.
        dlDrawerLayout.openDrawer(Gravity.END);
    }

    public void onReset() {
        // Clears the brand and both price inputs and reloads page one; the sort chosen in the
        // classification bar stays in filterMap, and the drawer is not closed here.
        filterBrandAdapter.setItemChecked(-1);
        etLowestPrice.setText("");
        etMostPrice.setText("");

        isRefresh = true;
        pageNumber = 1;
        getGoodsList();
    }

    public void onDetermine() {
        // Only a price range that passes priceCheck closes the drawer and reloads page one;
        // otherwise the drawer stays open with the highest price cleared.
        if (priceCheck()) {
            dlDrawerLayout.closeDrawers();

            isRefresh = true;
            pageNumber = 1;
            getGoodsList();
        }
    }

    /** 价格验证 */
    private boolean priceCheck() {
        // Compares the two prices as ints only when both fields are filled: low 50 with high 30
        // fails and clears the high field, while low 30 with an empty high passes, so a one-sided
        // range is sent as typed.
        String lowestPrice = etLowestPrice.getText().toString();
        String mostPrice = etMostPrice.getText().toString();

        if (!TextUtils.isEmpty(lowestPrice) && !TextUtils.isEmpty(mostPrice)) {
            if (Integer.parseInt(lowestPrice) > Integer.parseInt(mostPrice)) {
                toast("不能比最低价小哦！");
                etMostPrice.setText("");
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /** 获取商品数据 */
    private void getGoodsList() {
        // The full loading state is shown only for page one; later pages rely on the refresh
        // layout's footer.
        if (pageNumber == 1) {
            msvStatusView.showLoading();
        }

        // brandId, startPrice and endPrice are rewritten on every call, so a cleared control is
        // sent as an empty string and no longer narrows the next request.
        if (filterBrandAdapter.getCurrentIndex() > -1) {
            BrandResponse brandResponse = filterBrandAdapter.getCurrentItemData();
            filterMap.put("brandId", brandResponse.getId());
        } else {
            filterMap.put("brandId", "");
        }
        filterMap.put("startPrice", etLowestPrice.getText().toString());
        filterMap.put("endPrice", etMostPrice.getText().toString());
        // Callers set pageNumber and isRefresh before calling, since this only copies the current
        // page into the request.
        filterMap.put("pageNumber", pageNumber);
        mPresenter.getGoods(filterMap);
    }

    @Override
    public void getGoodsSuccess(List<GoodsResponse> goodsResponseList) {
        // 不管数据是否有值，都隐藏刷新控件
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        msvStatusView.showContent();

        // A null list leaves the current items and the content view. On a refresh an empty list
        // switches to the empty state. On a load more it only shows a toast, and pageNumber stays
        // advanced, so the next load more asks for the page after it.
        if (null != goodsResponseList) {
            if (isRefresh) {
                if (goodsResponseList.size() == 0) {
                    msvStatusView.showEmpty();
                } else {
                    searchResultAdapter.setData(goodsResponseList);
                }
            } else {
                if (goodsResponseList.size() == 0) {
                    toast("后面没有了！");
                } else {
                    // Appends after the last shown item: with 20 items shown, the new page starts
                    // at index 20.
                    searchResultAdapter.addAllAt(searchResultAdapter.getItemCount(), goodsResponseList);
                }
            }
        }
    }

    @Override
    public void getBrandSuccess(List<BrandResponse> brandResponseList) {
        filterBrandAdapter.setData(brandResponseList);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Marks the request as an append before stepping the page, so failure and complete treat
        // its outcome as a load more.
        isRefresh = false;
        pageNumber++;
        getGoodsList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        pageNumber = 1;
        getGoodsList();
    }

    @Override
    public void complete() {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    /** 页面启动入口 */
    public static void toThisActivity(Activity activity, CategoryResponse.ChildrenBean category) {
        // Stores the category under the "category" key that initData reads back.
        Intent intent = new Intent(activity, CCategoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("category", category);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
