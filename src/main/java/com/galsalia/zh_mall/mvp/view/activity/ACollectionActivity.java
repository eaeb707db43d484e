/*
 * Shows the user's saved products in a paged, pull-to-refresh list with an edit mode for removing
 * several at once. Every load goes through mPresenter.getCollection with pageNumber and pageSize.
 * The isRefresh flag records whether the reply should replace the list (page 1) or be appended to
 * it, and complete() reads the same flag to end the matching refresh or load-more animation. The
 * toolbar's right-hand text doubles as the mode flag: the "editor" text means browse mode,
 * anything else means edit mode with the bottom bar shown. Removal by an item's own delete action
 * or by the confirm dialog both call cancelCollection, and success reloads page 1.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.go.common.dialog.PromptDialog;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.logs.Logger;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.SkidRecyclerView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.MyCollectionAdapter;
import com.galsalia.zh_mall.entity.MyCollectionResult;
import com.galsalia.zh_mall.mvp.contract.ACollectionContract;
import com.galsalia.zh_mall.mvp.presenter.ACollectionPresenter;

import java.util.ArrayList;
import java.util.List;

public class ACollectionActivity extends BaseMvpActivity<ACollectionPresenter> implements ACollectionContract.View, OnLoadMoreListener, OnRefreshListener {
    Toolbar tlToolbar;
    SmartRefreshLayout srlRefreshLayout;
    SkidRecyclerView rvCollectionRecyclerView;
    CheckBox cbAllSelect;
    TextView tvCancelCollection;
    RelativeLayout rlBottomLayout;
    MultiStatusView msvStatusView;

    private MyCollectionAdapter myCollectionAdapter;
    /**
     * Alias for this, used as the context inside anonymous listeners.
     */
    private ACollectionActivity self = this;
    /**
     * Set just before every getCollection call and read by getCollectionListSuccess and
     * complete(), so each reply is handled by the kind of request that produced it.
     */
    private boolean isRefresh;
    /**
     * 1-based page index; every refresh path resets it with the expression pageNumber = 1, which
     * both stores and passes 1.
     */
    private int pageNumber = 1;
    private int pageSize = 10;


    @Override
    public ACollectionPresenter createPresenter() {
        return new ACollectionPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
        // Any failure, including a failed load-more, switches to the error view, and its retry
        // handler reloads from page 1.
        msvStatusView.showError();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_acollection;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Sets the text that the empty state shows when page 1 comes back with no items.
        msvStatusView.setEmptyView(false, "您还没有收藏商品");
        initCollectionRecyclerView();
    }

    /**
     * 初始化商品收藏数据列表
     */
    private void initCollectionRecyclerView() {
        rvCollectionRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        myCollectionAdapter = new MyCollectionAdapter(self, new ArrayList<>(),
                R.layout.item_my_collection);
        rvCollectionRecyclerView.setAdapter(myCollectionAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        msvStatusView.showLoading();
        isRefresh = true;
        // Reloads page 1 each time the screen comes back to the foreground, so changes made on
        // other screens show up without a manual refresh.
        mPresenter.getCollection(pageNumber = 1, pageSize);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                onReturnHandler();
            }
        });
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                // With no items, edit mode cannot be entered; the toast is shown and the mode
                // stays unchanged.
                if (myCollectionAdapter.getItemCount() <= 0) {
                    toast("没有收藏的商品");
                    return;
                }
                rvCollectionRecyclerView.closeMenu();
                // The current right-hand text decides the direction: "editor" switches into edit
                // mode and changes the text to "complete", and the other branch switches back.
                if (tlToolbar.getRightText().equals(getResources().getString(R.string.editor))) {
                    tlToolbar.setRightText(getResources().getString(R.string.complete));
                    rlBottomLayout.setVisibility(View.VISIBLE);
                    myCollectionAdapter.openEditMode(true);
                } else {
                    tlToolbar.setRightText(getResources().getString(R.string.editor));
                    rlBottomLayout.setVisibility(View.GONE);
                    myCollectionAdapter.openEditMode(false);
                    // Leaving edit mode clears every selection and the select-all box, so
                    // reopening edit mode starts with nothing selected.
                    myCollectionAdapter.cancelAllSelected();
                    cbAllSelect.setChecked(false);
                }
            }
        });
        cbAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox has already toggled when onClick runs, so isChecked() is the new
                // state the user just chose.
                if (cbAllSelect.isChecked()) {
                    myCollectionAdapter.checkedAll();
                } else {
                    myCollectionAdapter.cancelAllSelected();
                }
            }
        });

        myCollectionAdapter.setOnIsAllSelectedListener(new MyCollectionAdapter.OnIsAllSelectedListener() {
            @Override
            public void onAllSelected(boolean isAllSelected) {
                // Keeps the select-all box in step when items are selected or cleared one at a
                // time in the adapter.
                cbAllSelect.setChecked(isAllSelected);
            }
        });
        myCollectionAdapter.setOnDeleteListener(new MyCollectionAdapter.OnDeleteListener() {
            @Override
            public void onDelete(View v, int position, String value) {
                List<String> list = new ArrayList<>();
                list.add(value);
                // A single-item removal sends a one-element list together with the item's adapter
                // position.
                mPresenter.cancelCollection(list, position);
            }
        });

        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getCollection(pageNumber = 1, pageSize);
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getCollection(pageNumber = 1, pageSize);
            }
        });
        myCollectionAdapter.setOnItemClickListener((v, item, position) -> {
            MyCollectionResult result = myCollectionAdapter.getItemData(position);
            // The -1 is passed as given; this screen then finishes, so returning from the details
            // screen does not come back to this list.
            PProductDetailsActivity.toThisActivity(self, result.getGoodsId(),-1);
            self.finish();
        });
    }

    /**
     * 返回事件的处理
     */
    private void onReturnHandler() {
        // In browse mode Back leaves the screen; in edit mode it only returns to browse mode and
        // clears the selection, so two presses are needed to leave.
        if (tlToolbar.getRightText().equals(getResources().getString(R.string.editor))) {
            super.onBackPressed();
        } else {
            tlToolbar.setRightText(getResources().getString(R.string.editor));
            rlBottomLayout.setVisibility(View.GONE);
            myCollectionAdapter.openEditMode(false);
            myCollectionAdapter.cancelAllSelected();
            cbAllSelect.setChecked(false);
        }
    }

    /**
     * 删除弹出框
     */
    private void showCancelCollectionDialog() {
        PromptDialog delDialog = new PromptDialog(self);
        delDialog.setTitle("确定取消收藏该商品吗?");
        delDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View v) {
                delDialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                List<String> list = myCollectionAdapter.getSelectedAll();
                // The selected ids are joined only for the log line, each followed by a comma, so
                // ["a","b"] logs "a,b,".
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    sb.append(list.get(i) + ",");
                }
                Logger.get().d(sb.toString());
                // -1 marks a multi-item removal, as opposed to the single-item path that passes a
                // real position.
                mPresenter.cancelCollection(list, -1);
                delDialog.dismiss();
            }
        });
        if (delDialog.isShowing()) {
            delDialog.dismiss();
        } else {
            delDialog.show();
        }
    }

    public void onCancelCollection() {
        showCancelCollectionDialog();
    }

    @Override
    public void onBackPressed() {
        onReturnHandler();
    }

    @Override
    public void getCollectionListSuccess(List<MyCollectionResult> list) {
        if (isRefresh) {
            // A refresh that returns items replaces the adapter's contents; a null or empty
            // refresh shows the empty view instead.
            if (list != null && !list.isEmpty()) {
                msvStatusView.showContent();
                myCollectionAdapter.clear();
                myCollectionAdapter.addAll(list);
            } else
                msvStatusView.showEmpty();
        } else {
            msvStatusView.showContent();
            // Load-more results are appended after the current last item, so earlier pages stay in
            // place.
            myCollectionAdapter.addAllAt(myCollectionAdapter.getItemCount(), list);
        }

    }

    @Override
    public void complete() {
        // Relies on isRefresh still holding the value set for the request that just completed.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void cancelCollectionSuccess(int position) {
        toast("取消收藏成功");
        // Leaves edit mode, then replaces the list with page 1; the position is not used.
        if (!tlToolbar.getRightText().equals(getResources().getString(R.string.editor))) onReturnHandler();
        isRefresh = true;
        mPresenter.getCollection(pageNumber = 1, pageSize);
    }

    @Override
    public void cancelCollectionFailed(String msg) {
        // Only shows the message; the list and edit mode are left as they are.
        toast(msg);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        mPresenter.getCollection(pageNumber = 1, pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up before the request, so after page 1 the first load-more asks for
        // page 2 with 10 items.
        isRefresh = false;
        pageNumber++;
        mPresenter.getCollection(pageNumber, pageSize);
    }
}
