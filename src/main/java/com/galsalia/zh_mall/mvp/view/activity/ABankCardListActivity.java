/*
 * Lists the user's bank cards with pull-to-refresh, an empty or error status view, and an edit
 * mode for deleting several cards at once. Every load goes through initData, which sets isRefresh
 * from the inherited pageNumber and then asks the presenter for the cards. getBanksSuccess and
 * complete use isRefresh to replace or append rows and to stop the matching indicator. Edit mode
 * swaps the editor bar for the delete bar, and a confirmed delete sends the selected ids.
 * deleteBanksSuccess then leaves edit mode and reloads from page 1, and a successful return from
 * the add-card screen also reloads from page 1.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.go.common.dialog.PromptDialog;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.BankCardListAdapter;
import com.galsalia.zh_mall.entity.bank.BankResponse;
import com.galsalia.zh_mall.mvp.contract.ABankCardListContract;
import com.galsalia.zh_mall.mvp.presenter.ABankCardListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ABankCardListActivity extends BaseMvpActivity<ABankCardListPresenter>
        implements ABankCardListContract.View, OnRefreshListener, OnLoadMoreListener {

    Toolbar tlToolbar;
    MultiStatusView msvStatusView;
    SmartRefreshLayout srlRefreshLayout;
    RecyclerView rvRecyclerView;
    LinearLayout llEditorView;
    LinearLayout llDeleteView;
    TextView tvEdit;
    TextView tvDelete;
    TextView tvSave;
    TextView tvAdd;

    private BankCardListAdapter bankCardListAdapter;
    /**
     * Refers to the activity itself, so the anonymous listeners and the dialog can reach it
     * without qualifying this.
     */
    private ABankCardListActivity self = this;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        msvStatusView.setEmptyView(false, "您还没有添加银行卡");
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        bankCardListAdapter = new BankCardListAdapter(self, new ArrayList<>(), R.layout.item_bank_card_list);
        rvRecyclerView.setAdapter(bankCardListAdapter);
        srlRefreshLayout.setOnRefreshListener(self);
        // The card list comes whole, not in pages, so no load-more listener is set.
        // Tapping the empty or error view reloads using the current pageNumber.
        msvStatusView.setEmptyClickListener(view -> initData());
        msvStatusView.setErrorClickListener(view -> initData());
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public ABankCardListPresenter createPresenter() {
        return new ABankCardListPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_abank_card_list;
    }

    @Override
    public void failure(String error) {
        dismissLoading();
        toast(error);
    }

    /**
     * Leaves edit mode: it brings back the editor bar, hides the delete bar, turns off selection
     * in the adapter and clears whatever was selected.
     */
    public void onSave() {
        llEditorView.setVisibility(View.VISIBLE);
        llDeleteView.setVisibility(View.GONE);
        bankCardListAdapter.openEditMode(false);
        bankCardListAdapter.cancelAllSelected();
    }

    public void onDelete() {
        // With nothing selected no dialog appears, and the screen just leaves edit mode through
        // onSave.
        List<BankResponse> selectedItem = bankCardListAdapter.getSelectedItem();

        if (selectedItem.size() > 0) {
            PromptDialog delDialog = new PromptDialog(self);

            delDialog.setTitle("确定删除选中银行卡?");
            delDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
                @Override
                public void onLeftClick(View v) {
                    delDialog.dismiss();
                }

                @Override
                public void onRightClick(View v) {
                    delDialog.dismiss();
                    // Ids are collected as Integer objects in selection order. For example,
                    // selected cards with ids 12 and 7 give [12, 7].
                    List<Integer> list = new ArrayList<>();
                    for (BankResponse item : selectedItem) {
                        list.add(Integer.valueOf(item.getId()));
                    }
                    mPresenter.deleteBanks(list);
                }
            });
            delDialog.show();
        } else {
            onSave();
        }

    }

    public void onEdit() {
        llEditorView.setVisibility(View.GONE);
        llDeleteView.setVisibility(View.VISIBLE);
        bankCardListAdapter.openEditMode(true);
    }

    public void onAdd() {
        // Request code 100 is the value onActivityResult checks before it reloads.
        startActivityForResult(AAddBankCardActivity.class, 100);
    }

    @Override
    public void initData() {
        // pageNumber 1 marks a full reload, and any other value makes the reply an append. The
        // presenter call itself takes no page number.
        if (pageNumber == 1) isRefresh = true;
        else isRefresh = false;
        mPresenter.getBanks();
        super.initData();
    }

    @Override
    public void getBanksSuccess(List<BankResponse> list) {
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        // showContent runs first, so that a following showEmpty takes over when a refresh returns
        // no cards.
        msvStatusView.showContent();
        if (list != null) {
            // A refresh with cards replaces the adapter data, and a refresh with none shows the
            // empty view. A later page with cards is appended after the current last row; for
            // example, 3 existing rows and 2 new ones put the new ones at positions 3 and 4. A
            // later page with no cards only shows a toast. A null list changes nothing beyond the
            // indicators and the status view.
            if (isRefresh) {
                if (list.size() == 0){
                    msvStatusView.showEmpty();
                }else {
                    bankCardListAdapter.setData(list);
                }
            } else {
                if (list.size() == 0) {
                    toast("后面没有了！");
                } else {
                    bankCardListAdapter.addAllAt(bankCardListAdapter.getItemCount(), list);
                }
            }
        }
    }

    @Override
    public void deleteBanksSuccess() {
        toast("删除成功！");
        // The selection is kept by position, so it is cleared before the rows change.
        onSave();
        // Resetting to 1 before initData makes isRefresh true, so the reply replaces the rows
        // instead of appending them.
        pageNumber = 1;
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advancing the page makes initData treat the reply as an append.
        pageNumber++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNumber = 1;
        initData();
    }

    @Override
    public void complete() {
        // Stops only the indicator that matches the kind of load chosen in initData.
        if (isRefresh) srlRefreshLayout.finishRefresh();
        else srlRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when the add screen returns RESULT_OK for request 100.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            pageNumber = 1;
            initData();
        }
    }
}
