/*
 * Lets the user choose between refund-only and refund-with-return for an after-sale order, after
 * loading that order's goods. The type flag in the launch intent decides which of the two options
 * are visible. initData shows a loading state and asks the presenter for the order info by id. The
 * presenter answers through success or failure, which switch the status view to content or to
 * error; a click on the error view repeats the same request. Picking an option opens
 * ApplyForAfterSaleActivity in application mode with that type and the same order id, then closes
 * this screen.
 */
package com.galsalia.zh_mall.mvp.view.activity.after;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsalia.go.common.dialog.PromptDialog;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.after.AfterOrderInfoResult;
import com.galsalia.zh_mall.mvp.contract.after.AfterSaleTypeContract;
import com.galsalia.zh_mall.mvp.presenter.after.AfterSaleTypePresenter;
import com.galsalia.zh_mall.util.Enums;
import com.galsalia.zh_mall.widget.AfterSaleGoodsListView;

public class AfterSaleTypeActivity extends BaseMvpActivity<AfterSaleTypePresenter> implements AfterSaleTypeContract.View, AfterSaleGoodsListView.AfterSaleGoodsListViewIf {
    private AfterSaleTypeActivity self = this;
    private static final String FLAG = "flag";
    private int afterSaleType;
    private static final String AFTER_ORDER_ID = "after_order_id";
    private String afterOrderId;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.rl_only_refund)
    RelativeLayout rlOnlyRefundLayout;
    @BindView(R.id.rl_refund_return_of_goods)
    RelativeLayout rlRefundReturnOfGoodsLayout;
    @BindView(R.id.afterSaleGoodsListView)
    AfterSaleGoodsListView afterSaleGoodsListView;

    /**
     * The screen is started without a result. The type is stored as its int value and compared
     * against the enum values again in initView.
     */
    public static void toThisActivity(Activity from, Enums.AfterSaleType afterSaleType, String afterOrderId) {
        Intent intent = new Intent(from, AfterSaleTypeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG, afterSaleType.getType());
        bundle.putString(AFTER_ORDER_ID, afterOrderId);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without extras, afterSaleType stays 0 and afterOrderId stays null.
        if (bundle != null) {
            afterSaleType = bundle.getInt(FLAG);
            afterOrderId = bundle.getString(AFTER_ORDER_ID);
        }

        // The refund-only type shows only the first option and the return type shows only the
        // second. Any value that matches neither, such as a missing flag, shows both.
        if (afterSaleType == Enums.AfterSaleType.ONLY_REFUND.getType()) {
            rlOnlyRefundLayout.setVisibility(View.VISIBLE);
            rlRefundReturnOfGoodsLayout.setVisibility(View.GONE);
        } else if (afterSaleType == Enums.AfterSaleType.RETURN_OF_GOODS.getType()) {
            rlOnlyRefundLayout.setVisibility(View.GONE);
            rlRefundReturnOfGoodsLayout.setVisibility(View.VISIBLE);
        } else {
            rlOnlyRefundLayout.setVisibility(View.VISIBLE);
            rlRefundReturnOfGoodsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        // afterOrderId is passed on as read from the extras, so it is null when no extras were
        // given.
        mPresenter.afterOrderInfo(afterOrderId);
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
        // The view with id tv_finish inside the status view closes the screen.
        msvStatusView.setViewOnClickListener(R.id.tv_finish, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry puts the view back into loading and repeats the same request with the same
                // id.
                msvStatusView.showLoading();
                mPresenter.afterOrderInfo(afterOrderId);
            }
        });
    }

    @OnClick(R.id.rl_only_refund)
    public void onGotoOnlyRefundView() {
        ApplyForAfterSaleActivity.toThisActivity(self, Enums.AfterEdit.APPLICATION, Enums.AfterSaleType.ONLY_REFUND, afterOrderId);
        // Because this screen finishes here, backing out of the application screen skips this
        // chooser.
        finish();
    }

    @OnClick(R.id.rl_refund_return_of_goods)
    public void onGotoRefundReturnOfGoodsView() {
        ApplyForAfterSaleActivity.toThisActivity(self, Enums.AfterEdit.APPLICATION, Enums.AfterSaleType.RETURN_OF_GOODS, afterOrderId);
        finish();
    }

    @Override
    public AfterSaleTypePresenter createPresenter() {
        return new AfterSaleTypePresenter();
    }

    @Override
    public void failure(String result) {
        // result must not be null, since it is trimmed. Only this exact message text replaces the
        // error view's text; any other message is shown as a toast. The error state is shown in
        // both cases.
        if (result.trim().equals("正在售后或售后成功")) {//显示提示
            msvStatusView.setViewText(R.id.tv_error, result);
        } else {//显示toast
            toast(result);
        }
        msvStatusView.showError();
    }

    @Override
    public void success(AfterOrderInfoResult result) {
        // A null result counts as an error, with no message.
        if (result == null) {
            msvStatusView.showError();
            return;
        }
        msvStatusView.showContent();
        // Content is shown even when the list is null or empty. In that case a single-button
        // dialog is raised instead of listing goods.
        if (result.getList() != null && result.getList().size() > 0) {
            afterSaleGoodsListView.setList(result.getList());
        } else {//提示框
            showConfirmOrderDialog();
        }

    }

    @Override
    public void setRefundMostPrice(double price) {

    }

    private void showConfirmOrderDialog() {
        PromptDialog dialog = new PromptDialog(this);
        dialog.setShowSingle(true);
        dialog.setTitle("没有可发起的纠纷类型");
        // The right button also closes the screen, while the left one only dismisses the dialog.
        // The listener can capture dialog because the local variable is never reassigned.
        dialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the two @OnClick handlers to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_after_sale_type;
    }

}
