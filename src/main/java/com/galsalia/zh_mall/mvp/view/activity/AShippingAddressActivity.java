/*
 * Shows the user's shipping addresses in a list, with status views for loading, empty and error.
 * Taps either return an address to the caller or open the add/edit screen. initData fetches the
 * list through the presenter. It reruns on an error retry and whenever the add/edit screen reports
 * a change, and that change also sets the flag onBackPressed reads. In pick mode the result intent
 * carries the chosen address and the current list size.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.UserAddressResponse;
import com.galsalia.zh_mall.mvp.contract.AShippingAddressContract;
import com.galsalia.zh_mall.mvp.presenter.AShippingAddressPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址. Type 1 picks an address for checkout: a tapped address goes back as result 100 with
 * "select_address" and "address_size". Other types only manage the list.
 */
public class AShippingAddressActivity extends BaseMvpActivity<AShippingAddressPresenter> implements AShippingAddressContract.View {
    /**
     * This type value switches the screen into pick mode. Any other value, including the default 0
     * when no extra is given, means manage mode.
     */
    public static final int CHOOSE = 1;

    Toolbar tlToolbar;
    MultiStatusView msvStatusView;
    RecyclerView rvRecyclerView;

    /**
     * Read once in initView from the "type" extra; it decides both tap handling and back handling.
     */
    private int type;
    /**
     * Set once an address was added, edited or deleted here; leaving then tells checkout.
     */
    private boolean changed;
    private AddressAdapter addressAdapter;

    public static void toThisActivity(Activity activity, int type) {
        // Starts the screen for a result with request code 101, so the caller sees 101 together
        // with the result 100 that goBack sets.
        Intent intent = new Intent(activity, AShippingAddressActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public AShippingAddressPresenter createPresenter() {
        return new AShippingAddressPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ashipping_address;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        // The empty text is set up front, so a later showEmpty from getAddressListSuccess displays
        // it.
        msvStatusView.setEmptyView(false, "您还没有收货地址");
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new AddressAdapter();
        rvRecyclerView.setAdapter(addressAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Loading is shown before every fetch, including error retries and reloads after an edit.
        msvStatusView.showLoading();
        mPresenter.getAddressList();
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(v -> onBackPressed());
        msvStatusView.setErrorClickListener(v -> initData());
        // In pick mode a tap returns that address at once. Otherwise it opens the address for
        // editing, the same as the row's edit button.
        addressAdapter.setOnItemClickListener((view, data, position) -> {
            if (type == CHOOSE) {
                goBack(addressAdapter.getItemData(position));
            } else {
                AAddShippingAddressActivity.toThisActivity(this, AAddShippingAddressActivity.EDIT, addressAdapter.getItemData(position));
            }
        });
    }

    @Override
    public void failure(String msg) {
        // Any fetch failure swaps the list for the error view, whose click reruns initData.
        dismissLoading();
        msvStatusView.showError();
        toast(msg);
    }

    @Override
    public void getAddressListSuccess(List<UserAddressResponse> addresses) {
        // The adapter takes the new list before the status view changes, so a reload after a
        // delete drops stale rows even when the list is now empty.
        addressAdapter.setData(addresses);
        if (addresses.isEmpty()) {
            msvStatusView.showEmpty();
        } else {
            msvStatusView.showContent();
        }
    }

    public void onAddAddress() {
        AAddShippingAddressActivity.toThisActivity(this, AAddShippingAddressActivity.ADD, null);
    }

    /**
     * Back from a changed list in pick mode hands checkout the default (first) address, or none
     * when the list is now empty.
     */
    @Override
    public void onBackPressed() {
        if (type == CHOOSE && changed) {
            // For example, after the only address is deleted, getItemCount() is 0. No address is
            // put, and address_size 0 goes back.
            goBack(addressAdapter.getItemCount() > 0 ? addressAdapter.getItemData(0) : null);
        } else {
            // When nothing changed, or outside pick mode, no result is set before finishing.
            finish();
        }
    }

    private void goBack(UserAddressResponse address) {
        Intent intent = new Intent();
        if (address != null)
            intent.putExtra("select_address", address);
        // address_size is put in every case, whether or not an address was attached.
        intent.putExtra("address_size", addressAdapter.getItemCount());
        setResult(100, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AAddShippingAddressActivity answers 100 after an add, edit or delete.
        if (requestCode == 100 && resultCode == 100) {
            changed = true;
            initData();
        }
    }

    class AddressAdapter extends GoAdapter<UserAddressResponse> {
        AddressAdapter() {
            super(AShippingAddressActivity.this, new ArrayList<>(), R.layout.item_shipping_address);
        }

        @Override
        public void convert(GoViewHolder holder, UserAddressResponse item, int position) {
            // The address line joins the region text and the detail with no separator between
            // them.
            holder.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_phone, item.getPhone())
                    .setText(R.id.tv_address, item.getAddress() + item.getDetailAddress());
            // The default badge shows only when isDefault is exactly 1; any other value hides it.
            holder.getView(R.id.tv_default).setVisibility(item.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
            // The edit button always opens the editor, even in pick mode where tapping the row
            // returns the address instead.
            holder.getView(R.id.tv_edit).setOnClickListener(v -> AAddShippingAddressActivity.toThisActivity(
                    AShippingAddressActivity.this, AAddShippingAddressActivity.EDIT, item));
        }
    }
}
