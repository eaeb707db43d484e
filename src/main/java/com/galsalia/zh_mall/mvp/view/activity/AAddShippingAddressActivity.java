/*
 * Adds, edits or deletes one shipping address. toThisActivity starts the screen with a mode in
 * "type" and, for edits, the address in "address", and initView fills the form from that address.
 * The toolbar's right button runs submitAddress, which checks the form, builds a field map and
 * sends it to editAddress or addAddress; the delete view asks for confirmation first. Each
 * presenter success dismisses loading and returns result 100 to the caller through goBack.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.go.common.dialog.PromptDialog;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.AddressSelectorResult;
import com.galsalia.zh_mall.entity.response.UserAddressResponse;
import com.galsalia.zh_mall.mvp.contract.AAddShippingAddressContract;
import com.galsalia.zh_mall.mvp.presenter.AAddShippingAddressPresenter;

import java.util.Map;

public class AAddShippingAddressActivity extends BaseMvpActivity<AAddShippingAddressPresenter> implements
        AAddShippingAddressContract.View {

    /**
     * Mode values read from the "type" extra; only ADD hides the delete view.
     */
    public static final int ADD = 1;
    public static final int EDIT = 0;
    Switch sIsDefault;
    TextView tvDelete;
    Toolbar tlToolbar;
    TextView tvArea;
    EditText etRecipient;
    EditText etPhone;
    EditText etDetailsAddress;

    /**
     * Reference to the activity, used as the context of the delete dialog.
     */
    private AAddShippingAddressActivity self = this;
    /**
     * Defaults to EDIT, and bundle.getInt returns 0 for a missing "type", so a bundle without it
     * also means EDIT.
     */
    private int type = EDIT;
    /**
     * The address being edited. It stays null in ADD mode or when no address was passed; then
     * submit adds instead of editing, and confirming a delete does nothing.
     */
    private UserAddressResponse userAddressResponse;
    /**
     * Request fields, rebuilt on each submit.
     */
    private Map<String, Object> addressInfo;
    /**
     * Area chosen in the selector; once set, its id is sent as cityId instead of the stored one.
     */
    private AddressSelectorResult area;

    @Override
    public AAddShippingAddressPresenter createPresenter() {
        return new AAddShippingAddressPresenter();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_aadd_shipping_address;
    }


    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // initView sets the status and navigation bars itself: white, with dark status-bar text.
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).statusBarDarkFont(
                true).fitsSystemWindows(true).init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            // Only EDIT reads the address; any other type leaves the form empty.
            if (type == EDIT) {
                userAddressResponse = bundle.getParcelable("address");
                if (userAddressResponse != null) {
                    etRecipient.setText(userAddressResponse.getName());
                    etPhone.setText(userAddressResponse.getPhone());
                    etDetailsAddress.setText(userAddressResponse.getDetailAddress());
                    tvArea.setText(userAddressResponse.getAddress());
                    // The switch is on only when isDefault is exactly 1, matching the 1 or 0 that
                    // submitAddress sends.
                    sIsDefault.setChecked(userAddressResponse.getIsDefault() == 1);
                }
            }
        }
        // With no bundle or no type, type is EDIT and the delete view stays visible.
        tvDelete.setVisibility(type == ADD ? View.GONE :View.VISIBLE);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                AAddShippingAddressActivity.this.finish();
            }
        });

        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                submitAddress();
            }
        });
    }


    public void onAreaSelect(View v) {
        //选择地区
        startActivityForResult(AddressSelectorActivity.class, 1001);
        AAddShippingAddressActivity.this.overridePendingTransition(
                R.anim.act_bottom_in,
                R.anim.act_bottom_silent);
    }

    public void onDelAddress() {
        PromptDialog delDialog = new PromptDialog(self);
        delDialog.setTitle("确定删除该收货地址?");
        delDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View v) {
                delDialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                delDialog.dismiss();
                // In ADD mode there is no loaded address, so confirming only closes the dialog.
                if (userAddressResponse != null) {
                    showLoading();
                    mPresenter.deleteAddress(userAddressResponse.getId());
                }
            }
        });
        delDialog.show();
    }

    public static void toThisActivity(Activity activity, int type, UserAddressResponse address) {
        Intent i = new Intent(activity, AAddShippingAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        if (address != null)
            bundle.putParcelable("address", address);
        i.putExtras(bundle);
        // Opens with request code 100; goBack also returns result code 100.
        activity.startActivityForResult(i, 100);
    }

    private void submitAddress() {
        int isDefault;
        String name = etRecipient.getText().toString();
        String phone = etPhone.getText().toString();
        String address = tvArea.getText().toString().trim();
        String detailAddress = etDetailsAddress.getText().toString();
        isDefault = sIsDefault.isChecked() ? 1 : 0;

        // Checks run in this order and stop at the first failure: name, area, phone, detail
        // present, detail length from 5 to 120.
        if (TextUtils.isEmpty(name)) {
            toast("请填写联系人");
            return;
        }
        // The area text counts as unset while it equals "请选择" or is blank.
        if (address.equals("请选择") || TextUtils.isEmpty(address)) {
            toast("请选择地区");
            return;
        }
        if (!TextUtil.isMobileNO(phone)) {
            toast("请填写正确手机号码");
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            toast("请填写详细地址");
            return;
        }
        if (!TextUtil.isLengthRange(detailAddress, 5, 120)) {
            toast("请输入5-120个字");
            return;
        }
        // The keyboard is hidden and loading is shown only after every check passes.
        hideInputMethod();
        showLoading();
        addressInfo = new ArrayMap<>();
        addressInfo.put("name", name);
        addressInfo.put("phone", phone);
        // cityId is added only when an area was picked on this screen.
        if (area != null)
            addressInfo.put("cityId", area.getId());
        addressInfo.put("detailAddress", detailAddress);
        addressInfo.put("address", address);

        addressInfo.put("isDefault", isDefault);
        // In edit mode the stored address's cityId is kept unless an area was picked here. With no
        // loaded address, the map goes to addAddress even in EDIT mode.
        if (type == EDIT && userAddressResponse != null) {
            if (area == null)
                addressInfo.put("cityId", userAddressResponse.getCityId());
            addressInfo.put("id", userAddressResponse.getId());
            mPresenter.editAddress(addressInfo);
        } else
            mPresenter.addAddress(addressInfo);
    }


    private void goBack() {
        Intent i = new Intent();
        // Returns 100 rather than RESULT_OK, with an empty intent, for add, edit and delete alike.
        setResult(100, i);
        finish();
    }

    @Override
    public void addAddress() {
        dismissLoading();
        goBack();
    }

    @Override
    public void editAddress() {
        dismissLoading();
        goBack();
    }

    @Override
    public void deleteAddress() {
        dismissLoading();
        goBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK) {
                    // Only a RESULT_OK reply for 1001 updates area; its full name is shown and its
                    // id is later sent as cityId.
                    area = (AddressSelectorResult) data.getExtras().getSerializable("area");
                    tvArea.setText(area.getFullName());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) assigns the view fields and click handlers set up in
        // AAddShippingAddressActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
