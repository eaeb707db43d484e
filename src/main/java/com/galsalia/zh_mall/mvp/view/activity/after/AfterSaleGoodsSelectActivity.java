/*
 * Lets the user pick which goods of an order go into an after-sale request, and reports the picks
 * back to the screen that opened it. toThisActivity packs the goods list into the intent and
 * starts this screen for a result. initView unpacks the list and, only when it holds items, builds
 * the adapter, preselects every item and wires the controls. Each selection change, from the
 * adapter callback or the select-all box, runs checkedChange to refresh the total and the finish
 * button. The finish button returns the adapter's selected items under the same extra key with
 * RESULT_OK.
 */
package com.galsalia.zh_mall.mvp.view.activity.after;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.AfterSaleGoodsSelectAdapter;
import com.galsalia.zh_mall.entity.after.AfterSaleGoodsResult;
import com.galsalia.zh_mall.util.BaseUtils;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleGoodsSelectActivity extends BaseActivity {
    public static final int GOODS_SELECT_REQUEST_CODE = 100;
    public static final String GOODS_SELECT_REQUEST_LIST = "GOODS_SELECT_REQUEST_LIST";

    private AfterSaleGoodsSelectAdapter afterSaleGoodsAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cb_accounts_all)
    CheckBox cbAccountsAll;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.cb_settlement_layout)
    CheckBox cbSettlementLayout;
    private List<AfterSaleGoodsResult> afterSaleGoodsResultList;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;

    /**
     * The list must be an ArrayList of Parcelable items, because it is cast before it goes into
     * the bundle; any other List type throws ClassCastException. The caller gets the answer in
     * onActivityResult under GOODS_SELECT_REQUEST_CODE.
     */
    public static void toThisActivity(Activity from, List<AfterSaleGoodsResult> afterSaleGoodsResultList) {
        Intent intent = new Intent(from, AfterSaleGoodsSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(GOODS_SELECT_REQUEST_LIST, (ArrayList<? extends Parcelable>) afterSaleGoodsResultList);
        intent.putExtras(bundle);
        from.startActivityForResult(intent, GOODS_SELECT_REQUEST_CODE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        afterSaleGoodsResultList = getIntent().getParcelableArrayListExtra(GOODS_SELECT_REQUEST_LIST);
        // With a null or empty list no adapter is built and no selection listeners are set, so
        // only the toolbar back button does anything.
        if (afterSaleGoodsResultList != null && afterSaleGoodsResultList.size() > 0) {
            initAdapter();
        }
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        afterSaleGoodsAdapter = new AfterSaleGoodsSelectAdapter(this, afterSaleGoodsResultList, R.layout.item_after_sale_goods_select);
        recyclerView.setAdapter(afterSaleGoodsAdapter);

        // Position and type are ignored, so any item change recomputes the totals from the whole
        // adapter.
        afterSaleGoodsAdapter.setCartProductAdapterIf((pos, type) -> checkedChange());

        // This is a click listener, not a checked-change listener, so the setChecked call below
        // does not fire it.
        cbAccountsAll.setOnClickListener(v -> {//全选or全不选
            afterSaleGoodsAdapter.isSelectAll(cbAccountsAll.isChecked());
            checkedChange();
        });

        //选择 商品
        afterSaleGoodsAdapter.isSelectAll(true);
        cbAccountsAll.setChecked(true);
        checkedChange();

        //完成选择
        cbSettlementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The same cast rule as in toThisActivity applies. The result key matches the
                // request key, so the caller reads both with one constant.
                bundle.putParcelableArrayList(GOODS_SELECT_REQUEST_LIST, (ArrayList<? extends Parcelable>) afterSaleGoodsAdapter.getSelectItemList());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void checkedChange() {
        String refundPrice = BaseUtils.get2DecimalStr(afterSaleGoodsAdapter.getRefundMostPrice());
        tvTotalPrice.setText(String.format("￥%s", refundPrice));
        // For example, two selected ids give the label 完成(2) and an enabled button. Zero selected
        // gives 完成(0) and a disabled button, so an empty selection can never be returned.
        cbSettlementLayout.setText(String.format("完成(%s)", afterSaleGoodsAdapter.getSelectIds().size()));
        cbSettlementLayout.setEnabled(afterSaleGoodsAdapter.getSelectIds().size() > 0);
    }

    @Override
    public void initListener() {
        super.initListener();

        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving without setResult gives the caller RESULT_CANCELED.
                finish();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_after_sale_goods_select;
    }
}
