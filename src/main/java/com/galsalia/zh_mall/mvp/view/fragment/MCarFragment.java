/*
 * Runs the shopping cart screen: goodsList asks the presenter for the cart, and the reply fills
 * the normal list, a separate section of unavailable items, the title count and the totals. Each
 * change made on the screen, such as checking a line, changing an amount, selecting all or
 * removing lines, goes to the presenter. Its reply passes a TotalBean to changeTotal, which keeps
 * both select-all boxes, the settle button and the price in step. The toolbar's right button swaps
 * the pay bar for an edit bar with move-to-collection and delete, and removals are followed by a
 * fresh goodsList.
 */
package com.galsalia.zh_mall.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.CartProductAdapter;
import com.galsalia.zh_mall.adapter.FailProductAdapter;
import com.galsalia.zh_mall.entity.response.FillOrderResponse;
import com.galsalia.zh_mall.entity.response.GoodsCartListResponse;
import com.galsalia.zh_mall.mvp.contract.MCarContract;
import com.galsalia.zh_mall.mvp.presenter.MCarPresenter;
import com.galsalia.zh_mall.mvp.view.activity.OOrderSettlementActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 购物车
 */
public class MCarFragment extends BaseMvpFragment<MCarPresenter> implements MCarContract.View, CartProductAdapter.CartProductAdapterIf, OnRefreshListener, OnLoadMoreListener {

    Toolbar tlToolbar;
    LinearLayout llManagerCartLayout;
    LinearLayout llAccountsLayout;
    RecyclerView rvCartRecyclerView;
    MultiStatusView msvStatusView;
    RecyclerView rvFailRecyclerView;
    RelativeLayout rlFailProductLayout;
    TextView tvClearFailProduct;
    CheckBox cbAccountsAll;
    TextView tvTotalPrice;
    CheckBox cbSettlementLayout;
    CheckBox cbMoveAll;
    TextView tvMoveCollection;
    TextView tvDeleteCart;
    SmartRefreshLayout srlRefreshLayout;
    private CartProductAdapter cartProductAdapter;
    private FailProductAdapter failProductAdapter;
    private GoodsCartListResponse goodsCartListResponse;
    /**
     * Whether the toolbar shows a back button that finishes the activity; read from the arguments
     * and false without them.
     */
    private boolean isBack = false;

    @Override
    protected MCarPresenter createPresenter() {
        return new MCarPresenter();
    }

    /**
     * A failed request shows the error view and resets the bar to zero with settling disabled, so
     * onViewClicked will not start an order on stale totals.
     */
    @Override
    public void failure(String message) {
        dismissLoading();
        msvStatusView.showError();
        cbSettlementLayout.setText(String.format("结算(%s)", "0"));
        cbSettlementLayout.setEnabled(false);
        tvTotalPrice.setText(String.format("￥%s", "0.00"));
        toast(message);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            isBack = getArguments().getBoolean("isBack", false);
        }
        initCartRecyclerView();
        initFailRecyclerView();
        // initData comes after both adapters exist, because the goodsList reply writes into them.
        initData();

        tlToolbar.setShowLeft(isBack);
        // Shows 0 until goodsList counts the lines.
        tlToolbar.setTitle(String.format("购物车(%s)", "0"));
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                // A hidden edit bar means the pay bar is showing: switch to editing and label the
                // button 完成; otherwise switch back and label it 编辑.
                if (llManagerCartLayout.getVisibility() == View.GONE) {
                    llAccountsLayout.setVisibility(View.GONE);
                    llManagerCartLayout.setVisibility(View.VISIBLE);
                    tlToolbar.setRightText("完成");
                } else {
                    llManagerCartLayout.setVisibility(View.GONE);
                    llAccountsLayout.setVisibility(View.VISIBLE);
                    tlToolbar.setRightText("编辑");
                }
            }
        });
        // requireNonNull throws if the fragment is no longer attached to an activity.
        tlToolbar.setOnLeftClickListener(v -> Objects.requireNonNull(getActivity()).finish());

        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        msvStatusView.setEmptyClickListener(v -> initData());
        msvStatusView.setErrorClickListener(v -> initData());
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.goodsList();
    }

    private void initCartRecyclerView() {
        rvCartRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The cart adapter starts empty so the edit bar works on an empty cart; the failed list
        // starts with null data. Both are filled by goodsList.
        cartProductAdapter = new CartProductAdapter(getContext(), new ArrayList<>(), R.layout.item_c_car_product);
        rvCartRecyclerView.setAdapter(cartProductAdapter);
        cartProductAdapter.setCartProductAdapterIf(this);
    }

    private void initFailRecyclerView() {
        rvFailRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        failProductAdapter = new FailProductAdapter(getContext(), null, R.layout.item_c_car_product_fail);
        rvFailRecyclerView.setAdapter(failProductAdapter);
    }

    /**
     * Once the collect succeeds, the selected lines leave the cart: they are removed from the
     * adapter at once and from the server through removeGoods, whose reply reloads the list.
     * Collecting used getSelectGoodsIds, while removal uses getSelectIds.
     */
    @Override
    public void addCollect(HttpResult result) {
        List<String> goodsIds = cartProductAdapter.getSelectIds();
        cartProductAdapter.removeSelectIds();
        mPresenter.removeGoods(goodsIds);
        toast("收藏成功！");
    }

    @Override
    public void addGoods(HttpResult result) {
    }

    @Override
    public void checkedGoods(GoodsCartListResponse.TotalBean totalBean) {
        changeTotal(totalBean);
    }

    @Override
    public void checkedAllGoods(GoodsCartListResponse.TotalBean totalBean) {
        changeTotal(totalBean);
    }

    /**
     * Totals update from the reply first, then the whole cart is fetched again so both lists match
     * the server.
     */
    @Override
    public void removeGoods(GoodsCartListResponse.TotalBean totalBean) {
        changeTotal(totalBean);
        mPresenter.goodsList();
    }

    @Override
    public void goodsList(GoodsCartListResponse goodsCartListResponse) {
        // The count covers only the normal list, e.g. 3 lines and 2 unavailable items give 购物车(3);
        // a null list counts as 0.
        tlToolbar.setTitle(String.format("购物车(%s)", goodsCartListResponse.getList() == null ? 0 : goodsCartListResponse.getList().size()));
        if (goodsCartListResponse.getList() != null && goodsCartListResponse.getList().size() > 0) {
            msvStatusView.showContent();
            this.goodsCartListResponse = goodsCartListResponse;
            cartProductAdapter.setData(goodsCartListResponse.getList());
            changeTotal(goodsCartListResponse.getTotal());
        } else {
            // An empty reply clears the adapter and still passes its totals to changeTotal, so the
            // bar resets.
            cartProductAdapter.setData(new ArrayList<>());
            changeTotal(goodsCartListResponse.getTotal());
        }

        // Unavailable items go into their own section. This is the only place it is made visible;
        // a reload without them hides it.
        if (goodsCartListResponse.getDisableList() != null && goodsCartListResponse.getDisableList().size() > 0) {
            msvStatusView.showContent();
            failProductAdapter.setData(goodsCartListResponse.getDisableList());
            rlFailProductLayout.setVisibility(View.VISIBLE);
        } else {
            rlFailProductLayout.setVisibility(View.GONE);
        }

        // The empty view is shown only when both lists are empty; if just the normal list is
        // empty, the unavailable section keeps the content view.
        if ((goodsCartListResponse.getList() == null || goodsCartListResponse.getList().size() == 0)
                && (goodsCartListResponse.getDisableList() == null || goodsCartListResponse.getDisableList().size() == 0)) {
            msvStatusView.showEmpty();
        }
    }

    @Override
    public void setGoodsAmount(GoodsCartListResponse.TotalBean totalBean) {
        changeTotal(totalBean);
    }

    /**
     * Closes the spinner matching isRefresh, which onRefresh and onLoadMore set, and always hides
     * the loading dialog.
     */
    @Override
    public void complete() {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
        dismissLoading();
    }

    @Override
    public void carFillOrder(FillOrderResponse fillOrderResponse) {
        // A null order response shows an error toast instead of opening settlement.
        if (fillOrderResponse != null) {
            OOrderSettlementActivity.toOOrderSettlementActivity(getActivity(), fillOrderResponse, 0);
        } else {
            toast("出错了！");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mcar;
    }

    public static MCarFragment newInstance(boolean isBack) {
        MCarFragment mCarFragment = new MCarFragment();
        Bundle args = new Bundle();
        args.putBoolean("isBack", isBack);
        mCarFragment.setArguments(args);
        return mCarFragment;
    }

    @Override
    public void fetchData() {

    }

    /**
     * Both select-all boxes follow totalChecked from the reply. Settling is enabled only for a
     * price above zero, with the count taken from the adapter and the price from the reply. For
     * example, a price of 12.50 and an adapter amount of 2 give 结算(2) and ￥12.50, while a price of
     * 0 gives 结算(0), ￥0.00 and a disabled button. compareTo treats 0.00 and 0 alike, which
     * BigDecimal equals would not.
     */
    private void changeTotal(GoodsCartListResponse.TotalBean totalBean) {
        cbAccountsAll.setChecked(totalBean.isTotalChecked());
        cbMoveAll.setChecked(totalBean.isTotalChecked());
        if (totalBean.getTotalPrice().compareTo(new BigDecimal("0")) > 0) {
            cbSettlementLayout.setEnabled(true);
            cbSettlementLayout.setText(String.format("结算(%s)", cartProductAdapter.getSelectAllProductAmount()));
            tvTotalPrice.setText(String.format("￥%s", totalBean.getTotalPrice()));
        } else {
            cbSettlementLayout.setText(String.format("结算(%s)", "0"));
            cbSettlementLayout.setEnabled(false);
            tvTotalPrice.setText(String.format("￥%s", "0.00"));
        }
    }

    /**
     * Adapter callback: a line's check state, sent as an int, goes to the presenter, whose reply
     * comes back through checkedGoods.
     */
    @Override
    public void productCheckedChange(int id, int checked) {
        mPresenter.checkedGoods(id, checked);
    }

    /**
     * Amount changes are sent the same way and come back through setGoodsAmount.
     */
    @Override
    public void productAmountChange(int id, int amount) {
        mPresenter.setGoodsAmount(id, amount);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_accounts_all:
            case R.id.cb_move_all:
                // Select-all does nothing on an empty cart; otherwise the adapter is updated at
                // once and the presenter gets 1 for all selected or 0 for none.
                if (cartProductAdapter.getItemCount() > 0) {
                    showLoading();
                    // the clicked select-all box carries the new state
                    boolean selectAll = ((CheckBox) view).isChecked();
                    cartProductAdapter.isSelectAll(selectAll);
                    int checked = selectAll ? 1 : 0;
                    mPresenter.checkedAllGoods(checked);
                }
                break;
            case R.id.cb_settlement_layout:
                // The enabled state set by changeTotal guards settling, so a zero total starts no
                // order.
                if (cbSettlementLayout.isEnabled()) {
                    showLoading();
                    mPresenter.carFillOrder();
                }
                break;
            case R.id.tv_clear_fail_product:
                List<String> goodsIds = failProductAdapter.getSelectIds();
                // Clearing unavailable items runs only when some are selected. The section is
                // hidden and emptied before the server answers, and the reload after removeGoods
                // shows it again if any remain.
                if (goodsIds.size() > 0) {
                    showLoading();
                    rlFailProductLayout.setVisibility(View.GONE);
                    failProductAdapter.clear();
                    mPresenter.removeGoods(goodsIds);
                }
                break;
            case R.id.tv_move_collection:
                // Moving to the collection is two steps: addCollect sends the selected goods, and
                // its success reply removes those lines from the cart.
                showLoading();
                List<String> collectIds = cartProductAdapter.getSelectGoodsIds();
                mPresenter.addCollect(collectIds);
                break;
            case R.id.tv_delete:
                showLoading();
                List<String> deleteIds = cartProductAdapter.getSelectIds();
                // Lines leave the adapter before the server confirms; the removeGoods reply then
                // reloads the cart.
                cartProductAdapter.removeSelectIds();
                mPresenter.removeGoods(deleteIds);
                break;
            default:
                break;
        }
    }

    /**
     * The cart is not paged here: load-more only raises the page and closes the spinner, with no
     * request.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNumber++;
        srlRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh mode makes complete close the refresh spinner after the reload.
        isRefresh = true;
        pageNumber = 1;
        initData();
    }
}
