/*
 * Screen where the buyer enters return shipping for an after-sale order: a logistics company, a
 * tracking number and an optional note. The order id arrives in the start intent built by
 * toThisActivity and is read in initView. Tapping the company row calls onShowSelectPop, which
 * asks the presenter for the companies. The getLogisticsCompanySuccess callback then opens a popup
 * list, and an item click there stores the company code in logisticsCode and shows the company
 * name. The toolbar's right button checks the inputs and sends them through saleReturnBuyer; on
 * success it shows the message and closes, and on failure it only shows the message.
 */
package com.galsalia.zh_mall.mvp.view.activity.after;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.Dimens;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.after.LogisticsCompanyResult;
import com.galsalia.zh_mall.mvp.contract.after.ShipContract;
import com.galsalia.zh_mall.mvp.presenter.after.ShipPresenter;

import java.util.List;

/**
 * 填写物流单号界面
 */
public class ShipActivity extends BaseMvpActivity<ShipPresenter> implements ShipContract.View{

    /**
     * Extras key shared by toThisActivity, which writes the order id, and initView, which reads
     * it.
     */
    private static final String AFTER_ORDER_ID = "afterOrderId";

    /**
     * Package-visible so the binding class in this package can assign these views once the layout
     * is set.
     */
    Toolbar tlToolbar;
    TextView tvSelectLogistics;
    EditText etLogisticsNumber;
    EditText etRefundDesc;
    private ShipActivity self = this;
    /**
     * Code of the last company picked in the popup; null until a pick is made.
     */
    private String logisticsCode;
    private String afterOrderId;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // With no extras, afterOrderId stays null and is passed as null on submit.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            afterOrderId = bundle.getString(AFTER_ORDER_ID);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ship;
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

        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                // Only the company name is trimmed; the tracking number and the note are sent as
                // typed.
                String companyName = tvSelectLogistics.getText().toString().trim();
                String logisticsNumber = etLogisticsNumber.getText().toString();
                String desc = etRefundDesc.getText().toString();
                // If the row text still reads '请选择', no company has been picked yet; an empty text
                // is treated the same way.
                if (companyName.equals("请选择") || TextUtils.isEmpty(companyName)){
                    toast("请选择物流公司");
                    return;
                }
                if (TextUtils.isEmpty(logisticsNumber)){
                    toast("请填写物流单号");
                    return;
                }
                // The company goes by the code picked in the popup; there is no phone to send.
                mPresenter.saleReturnBuyer(afterOrderId, logisticsNumber, logisticsCode, desc, "");
            }
        });
    }

    /**
     * 跳转当前页面
     * @param activity 当前activity
     * @param orderId 售后订单Id
     */
    public static void toThisActivity(Activity activity, String orderId) {
        Intent intent = new Intent(activity, ShipActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(AFTER_ORDER_ID, orderId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public ShipPresenter createPresenter() {
        return new ShipPresenter();
    }

    @Override
    public void failure(String msg) {
        toast(msg);
    }

    @Override
    public void getLogisticsCompanySuccess(List<LogisticsCompanyResult> data) {
        showLogisticsPopWindow(data);
    }

    @Override
    public void saleReturnBuyerSuccess(String msg) {
        toast(msg);
        finish();
    }

    /**
     * 显示物流公司选择框
     */
    public void onShowSelectPop() {
        // The list is fetched on every tap, and each successful fetch builds a fresh popup.
        mPresenter.getLogisticsCompany();
    }

    /** 物流公司弹出窗口 */
    private void showLogisticsPopWindow(List<LogisticsCompanyResult> list ) {
        // Inflated with no parent because the PopupWindow becomes the view's container.
        View view = LayoutInflater.from(self).inflate(R.layout.dialog_logistics_pop, null);
        RecyclerView rvPopRecyclerView = view.findViewById(R.id.rv_pop_recycler_view);
        rvPopRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        LogisticsAdapter logisticsAdapter = new LogisticsAdapter(self, list);
        rvPopRecyclerView.setAdapter(logisticsAdapter);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Making the popup outside-touchable and focusable lets a tap outside it or the back key
        // dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Places the popup's top-left corner at the company row's x, and at the row's y plus
            // an offset built from dp_54 through the Dimens helpers, so the list starts that far
            // below the row's top.
            int[] location = new int[2];
            tvSelectLogistics.getLocationInWindow(location);// 获取控件在窗口中的位置
            int anchorLoc = Dimens.getDp(self, R.dimen.dp_54);
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + Dimens.dp2px(anchorLoc));
        }
        // A pick updates both the code sent on submit and the row text that the submit check
        // reads, then closes the popup.
        logisticsAdapter.setOnItemClickListener(new OnItemClickListener<LogisticsCompanyResult>() {
            @Override
            public void onItemClick(View v, LogisticsCompanyResult logisticsCompanyResult, int pos) {
                logisticsCode = logisticsCompanyResult.getCode();
                tvSelectLogistics.setText(logisticsCompanyResult.getName());
                popupWindow.dismiss();
            }
        });
    }

    /** 物流公司列表适配器 */
    private class LogisticsAdapter extends GoAdapter<LogisticsCompanyResult>{

        public LogisticsAdapter(Context context, List<LogisticsCompanyResult> data) {
            super(context, data, R.layout.item_logistics_pop);
        }

        @Override
        public void convert(GoViewHolder holder, LogisticsCompanyResult logisticsCompanyResult, int position) {
            // A null entry is skipped, and its row's title is not set.
            if (logisticsCompanyResult != null){
                holder.setText(R.id.tv_title, logisticsCompanyResult.getName());
            }
        }
    }
}
