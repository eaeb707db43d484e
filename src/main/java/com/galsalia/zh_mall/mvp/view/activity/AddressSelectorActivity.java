/*
 * Lets the user pick an area one level at a time. The list shows the areas of the current level,
 * and a horizontal row holds the chain picked so far. Picking an area adds it to the chain and
 * loads its children. Tapping a chain item removes it and the items after it, then loads that
 * item's level again. When a load returns no areas, the last chain item goes back to the caller as
 * "area" with RESULT_OK.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.AddressSelectorResult;
import com.galsalia.zh_mall.mvp.contract.order.AddressSelectorContract;
import com.galsalia.zh_mall.mvp.presenter.AddressSelectorPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectorActivity extends BaseMvpActivity<AddressSelectorPresenter> implements AddressSelectorContract.View {

    LinearLayout llContainer;
    RecyclerView recyclerView;
    RecyclerView recyclerViewAddress;


    private AddressSelectorAdapter addressSelectorAdapter;
    private ShowAddressAdapter showAddressAdapter;

    /**
     * Used as the Context for layout managers and adapters.
     */
    private AddressSelectorActivity self = this;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenHeight = metrics.heightPixels;
        if (llContainer != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) llContainer.getLayoutParams();
            // The top margin is a third of the screen height: on 1920 px, 1920 * 2 / 6 = 640.
            params.topMargin = screenHeight * 2 / 6;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        addressSelectorAdapter = new AddressSelectorAdapter(self, new ArrayList<>(), R.layout.item_address_selector);
        recyclerView.setAdapter(addressSelectorAdapter);

        recyclerViewAddress.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, false));
        showAddressAdapter = new ShowAddressAdapter(self, new ArrayList<>(), R.layout.item_address_show);
        recyclerViewAddress.setAdapter(showAddressAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // An empty id asks for the top level.
        mPresenter.getAreaList("");
    }

    @Override
    public void initListener() {
        super.initListener();
        addressSelectorAdapter.setOnItemClickListener((view, data, position) -> {
            AddressSelectorResult result = (AddressSelectorResult) data;
            // The chain grows before the load, so if the picked area has no children it is the
            // last item returned.
            showAddressAdapter.add(result);
            mPresenter.getAreaList(result.getId() + "");
        });

        showAddressAdapter.setOnItemClickListener((view, data, position) -> {
            AddressSelectorResult result = (AddressSelectorResult) data;
            showAddressAdapter.removeFrom(position);

            // A parentId of 0 marks a top-level area, which is loaded with the empty id.
            if (result.getParentId() == 0) {
                mPresenter.getAreaList("");
            } else {
                mPresenter.getAreaList(result.getParentId() + "");
            }
        });
    }

    /**
     * The empty body replaces the inherited showLoading, so area loads show no indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void getAreaListSuccess(List<AddressSelectorResult> list) {
        // A null or empty result means the last pick has no children, so the selection is
        // complete.
        if (list == null || list.isEmpty()) {
            if (showAddressAdapter != null) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The last chain item, at getItemCount() - 1, is the deepest area picked.
                bundle.putSerializable("area", showAddressAdapter.getItemData(showAddressAdapter.getItemCount() - 1));
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        } else {
            // Clearing first replaces the level rather than appending to it.
            addressSelectorAdapter.clear();
            addressSelectorAdapter.addAll(list);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every exit, including after a result is set, so each one plays the slide-out
        // animation.
        overridePendingTransition(R.anim.act_bottom_silent, R.anim.act_bottom_out);
    }

    @Override
    public AddressSelectorPresenter createPresenter() {
        return new AddressSelectorPresenter();
    }

    @Override
    public void failure(String msg) {
        toast(msg);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_address_selector;
    }

    private class AddressSelectorAdapter extends GoAdapter<AddressSelectorResult> {

        public AddressSelectorAdapter(Context context, List<AddressSelectorResult> mData, int resLayoutId) {
            super(context, mData, resLayoutId);
        }

        @Override
        public void convert(GoViewHolder holder, AddressSelectorResult data, int position) {
            if (data != null) {
                holder.setText(R.id.tv_address, data.getName());
            }
        }
    }

    private class ShowAddressAdapter extends GoAdapter<AddressSelectorResult> {

        public ShowAddressAdapter(Context context, List<AddressSelectorResult> mData, int resLayoutId) {
            super(context, mData, resLayoutId);
        }

        @Override
        public void convert(GoViewHolder holder, AddressSelectorResult data, int position) {
            if (data != null) {
                holder.setText(R.id.tv_address, data.getName());
            }
        }

        void removeFrom(int index) {
            if (index == 0) {
                mData.clear();
                notifyDataSetChanged();
            } else {
                // 从末尾向前删除 index 及其之后的所有项
                for (int i = mData.size() - 1; i >= index && i >= 0; i--) {
                    // Going from the end keeps lower indices valid. With 3 items and index 1, i
                    // takes the values 2 and 1, leaving only item 0.
                    mData.remove(i);
                }
                notifyDataSetChanged();
            }
        }
    }
}
