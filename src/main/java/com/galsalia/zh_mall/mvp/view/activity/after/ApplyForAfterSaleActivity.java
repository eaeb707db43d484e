/*
 * Lets a user apply for, or modify, an after-sale request for order goods, either refund only or
 * return with refund. toThisActivity puts the type, the edit mode and an id into the intent
 * extras, and initView reads them back. initData then has the presenter load either the
 * purchasable goods or the existing after-sale record. Presenter callbacks fill the goods list,
 * the maximum refund and the order status, and that status decides which refund reasons are
 * offered. Each photo is picked, given an upload token and uploaded to Qiniu, and its resulting
 * URL is collected. onSubmit sends those URLs with the reason, amount and description through one
 * of four presenter calls, chosen by type and edit mode.
 */
package com.galsalia.zh_mall.mvp.view.activity.after;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.dialog.BottomSheetListDialog;
import com.galsalia.go.common.dialog.RadioListBottomSheetDialog;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.PermissionUtil;
import com.galsalia.go.common.utils.PictureUtils;
import com.galsalia.go.common.utils.logs.Logger;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.FeedbackImageAdapter;
import com.galsalia.zh_mall.entity.QiniuTokenResult;
import com.galsalia.zh_mall.entity.after.AfterOrderInfoResult;
import com.galsalia.zh_mall.entity.after.AfterSaleDetailsResult;
import com.galsalia.zh_mall.entity.after.AfterSaleGoodsResult;
import com.galsalia.zh_mall.entity.response.GoodsBeanResult;
import com.galsalia.zh_mall.entity.response.OrderDetailResponse;
import com.galsalia.zh_mall.mvp.contract.after.ApplyForAfterSaleContract;
import com.galsalia.zh_mall.mvp.presenter.after.ApplyForAfterSalePresenter;
import com.galsalia.zh_mall.util.BaseUtils;
import com.galsalia.zh_mall.util.CashierInputFilter;
import com.galsalia.zh_mall.util.Enums;
import com.galsalia.zh_mall.util.Qiniu;
import com.galsalia.zh_mall.widget.AfterSaleGoodsListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 申请售后页面
 */
public class ApplyForAfterSaleActivity extends BaseMvpActivity<ApplyForAfterSalePresenter> implements ApplyForAfterSaleContract.View, EasyPermissions.PermissionCallbacks, AfterSaleGoodsListView.AfterSaleGoodsListViewIf {
    /**
     * Alias of the activity so that anonymous listeners can pass it as the Context or Activity
     * argument.
     */
    private ApplyForAfterSaleActivity self = this;
    @BindView(R.id.tlToolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tvRefundReason)
    TextView tvRefundReason;
    @BindView(R.id.etRefundDesc)
    EditText etRefundDesc;
    @BindView(R.id.tvRefundMostPrice)
    TextView tvRefundMostPrice;
    @BindView(R.id.etRefundPrice)
    EditText etRefundPrice;
    @BindView(R.id.rvImageRecyclerView)
    RecyclerView rvImageRecyclerView;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.msvStatusView)
    MultiStatusView msvStatusView;
    @BindView(R.id.afterSaleGoodsListView)
    AfterSaleGoodsListView afterSaleGoodsListView;
    /**
     * Bundle keys written by toThisActivity and read back in initView; both sides must use the
     * same constants.
     */
    private static final String TYPE = "type";
    private static final String EDIT = "edit";
    private static final String AFTER_ORDER_ID = "after_order_id";
    /**
     * type holds an Enums.AfterSaleType value and edit an Enums.AfterEdit value; both stay 0 when
     * the intent has no extras.
     */
    private int type;
    private int edit;
    /**
     * 售后意见反馈图片适配器
     */
    private FeedbackImageAdapter feedbackImageAdapter;
    /**
     * 意见反馈图片列表
     */
    private List<String> feedbackImages = new ArrayList<>();
    @BindView(R.id.tvGoodsEdit)
    TextView tvGoodsEdit;
    /**
     * The goods list from getAfterOrderInfoSuccess, kept so goAfterSaleGoodsSelectActivity can
     * hand it to the selection screen.
     */
    private List<AfterSaleGoodsResult> afterSaleGoodsResults;
    /**
     * Kept as a string; the modify submits and the order-detail lookup parse it with
     * Long.parseLong.
     */
    private String afterOrderId;

    /**
     * Callbacks append goods ids here, but onSubmit replaces the whole list with the ids held by
     * the goods list view before sending.
     */
    private List<Long> afterOrderIds;
    /**
     * Order status that drives the reason dialogs. It is null until getOrderDetailsSuccess sets it
     * or the first goods item reports status code 4.
     */
    private String status;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Without extras, afterOrderId stays null and both loaders are called with null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt(TYPE);
            edit = bundle.getInt(EDIT);
            afterOrderId = bundle.getString(AFTER_ORDER_ID);
        }
        afterSaleGoodsListView.setAfterSaleGoodsListViewIf(this);

        // initListener attaches listeners to feedbackImageAdapter, so the adapter has to be
        // created here first.
        initViewImageRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();
        // A fresh list on every load, so ids from an earlier load are not sent again.
        afterOrderIds = new ArrayList<>();
        // The loading state stays until a presenter callback dismisses it or swaps the status
        // view.
        msvStatusView.showLoading();
        // Application mode loads goods through queryProduct; every other edit value loads the
        // existing record through getAfterOrderInfo. Both retry listeners below repeat this
        // branch.
        if (edit == Enums.AfterEdit.APPLICATION.getEdit()) {
            mPresenter.queryProduct(afterOrderId);
        } else {
            mPresenter.getAfterOrderInfo(afterOrderId);
        }
    }

    /**
     * 初始化意见反馈显示图片框
     */
    private void initViewImageRecyclerView() {
        // Three image cells per row.
        rvImageRecyclerView.setLayoutManager(new GridLayoutManager(self, 3));
        feedbackImageAdapter = new FeedbackImageAdapter(self, new ArrayList<>());
        rvImageRecyclerView.setAdapter(feedbackImageAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        feedbackImageAdapter.setOnItemClickListener(new FeedbackImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping the last cell opens the camera/album picker, unless that position equals
                // FeedbackImageAdapter.MAX_COUNT; any other cell previews the adapter's images
                // from that index.
                if (position == feedbackImageAdapter.getItemCount() - 1) {
                    if (position != FeedbackImageAdapter.MAX_COUNT) {
                        showSelectPhotoDialog();
                    }
                } else {
                    PictureUtils.photoPreview(self, position, feedbackImageAdapter.getData());
                }
            }
        });

        feedbackImageAdapter.setOnRemoveClickListener(new FeedbackImageAdapter.OnRemoveClickListener() {
            @Override
            public void onRemove(int position) {
                // Removes the uploaded URL at the index the adapter reports, which assumes
                // feedbackImages holds the images in the same order as the adapter.
                feedbackImages.remove(position);
            }
        });

        // The empty and error states both retry the same load that initData started.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                if (edit == Enums.AfterEdit.APPLICATION.getEdit()) {
                    mPresenter.queryProduct(afterOrderId);
                } else {
                    mPresenter.getAfterOrderInfo(afterOrderId);
                }
            }
        });

        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                if (edit == Enums.AfterEdit.APPLICATION.getEdit()) {
                    mPresenter.queryProduct(afterOrderId);
                } else {
                    mPresenter.getAfterOrderInfo(afterOrderId);
                }
            }
        });
    }

    /**
     * 获取图片拍照还有相册选择
     */
    private void showSelectPhotoDialog() {
        BottomSheetListDialog dialog = new BottomSheetListDialog(self);
        // Item position 0 is the camera and any other position is the album.
        dialog.setItem("拍照", "从相册选择");
        dialog.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                if (position == 0) {
                    // Request code 909 marks the camera and 188 the album; onPermissionsGranted
                    // and onActivityResult switch on the same two numbers.
                    if (PermissionUtil.checkPermission(self, new String[]{"android.permission.CAMERA"})) {
                        PictureUtils.openCameraAndCrap(self, 909);
                    } else {
                        PermissionUtil.requestPermission(self, "打开相机需要使用相机权限", 909, new String[]{"android.permission.CAMERA"});
                    }
                } else {
                    if (PermissionUtil.checkPermission(self, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                        PictureUtils.openAlbumOneAndCrap(self, 188);
                    } else {
                        PermissionUtil.requestPermission(self, "打开相册需要使用读写权限", 188, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                    }
                }
                // The sheet closes after either choice, whether the picker opened or a permission
                // request was made.
                dialog.dismiss();
            }
        });
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将结果转发给 EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, self);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // After a grant, the picker the user first asked for is reopened using the same request
        // code.
        if (requestCode == 188) {
            PictureUtils.openAlbumOneAndCrap(self, 188);
        } else if (requestCode == 909) {
            PictureUtils.openCameraAndCrap(self, 909);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the app-settings dialog; an ordinary denial does
        // nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so no upload starts and no goods change.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera and album results go through the same upload path.
                case 909:  // 拍照
                    uploadImage(data);
                    break;
                case 188:  // 相册
                    uploadImage(data);
                    break;
                case AfterSaleGoodsSelectActivity.GOODS_SELECT_REQUEST_CODE:  // 售后商品选择
                    // An empty or missing selection leaves the current goods list unchanged;
                    // otherwise the returned list replaces it.
                    List<AfterSaleGoodsResult> afterSaleGoodsResultList = data.getParcelableArrayListExtra(AfterSaleGoodsSelectActivity.GOODS_SELECT_REQUEST_LIST);
                    if (afterSaleGoodsResultList != null && afterSaleGoodsResultList.size() > 0) {
                        afterSaleGoodsListView.setList(afterSaleGoodsResultList);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void uploadImage(Intent data) {
        List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
        // Only the first picked item is uploaded. The loading state shown here is cleared by the
        // Qiniu upload callback or by error.
        if (localMediaList != null && !localMediaList.isEmpty()) {
            showLoading();
            // Starts the chain getToken, then getTokenSuccess, then upload.
            mPresenter.getToken(localMediaList.get(0));
        }
    }

    @OnClick(R.id.tvRefundReason)
    public void onRefundReason() {
        // In application mode the dialog is chosen by type and status together. Refund only with
        // WAIT_LOGISTICS gives the to-be-delivered list, with WAIT_CONFIRM the pending-receipt
        // list, and with WAIT_COMMENT or COMPLETE the completed list. Return with WAIT_CONFIRM
        // gives the pending-receipt list, and with WAIT_COMMENT or COMPLETE the return-complete
        // list. Any other pair is only logged.
        if (edit == Enums.AfterEdit.APPLICATION.getEdit()) {
            if (TextUtils.isEmpty(status)) {
                toast("没有退款原因");
                return;
            }

            if (type == Enums.AfterSaleType.ONLY_REFUND.getType() && status.equals(Enums.OrderStatus.WAIT_LOGISTICS.getStatus())) {
                showOnlyToBeDeliveredDialog();
            } else if (type == Enums.AfterSaleType.ONLY_REFUND.getType() && status.equals(Enums.OrderStatus.WAIT_CONFIRM.getStatus())) {
                showOnlyPendingReceiptDialog();
            } else if (type == Enums.AfterSaleType.ONLY_REFUND.getType() && (status.equals(Enums.OrderStatus.WAIT_COMMENT.getStatus()) || status.equals(Enums.OrderStatus.COMPLETE.getStatus()))) {
                showOnlyCompleteDialog();
            } else if (type == Enums.AfterSaleType.RETURN_OF_GOODS.getType() && status.equals(Enums.OrderStatus.WAIT_CONFIRM.getStatus())) {
                showOnlyPendingReceiptDialog();
            } else if (type == Enums.AfterSaleType.RETURN_OF_GOODS.getType() && (status.equals(Enums.OrderStatus.WAIT_COMMENT.getStatus()) || status.equals(Enums.OrderStatus.COMPLETE.getStatus()))) {
                showRefundCompleteDialog();
            } else {
                Logger.get().d(type + ":" + status);
            }
        } else {
            // In other modes status is not checked and the first matching branch wins: refund only
            // always gets the to-be-delivered list and return always gets the pending-receipt
            // list.
            if (type == Enums.AfterSaleType.ONLY_REFUND.getType()) {
                showOnlyToBeDeliveredDialog();
            } else if (type == Enums.AfterSaleType.ONLY_REFUND.getType()) {
                showOnlyPendingReceiptDialog();
            } else if (type == Enums.AfterSaleType.ONLY_REFUND.getType()) {
                showOnlyCompleteDialog();
            } else if (type == Enums.AfterSaleType.RETURN_OF_GOODS.getType()) {
                showOnlyPendingReceiptDialog();
            } else if (type == Enums.AfterSaleType.RETURN_OF_GOODS.getType()) {
                showRefundCompleteDialog();
            } else {
                Logger.get().d(type + ":" + status);
            }
        }
    }

    /**
     * 显示仅退款待发货选项
     */
    private void showOnlyToBeDeliveredDialog() {
        // Each reason dialog writes the chosen text into tvRefundReason, where onSubmit reads it;
        // the close callback does nothing more.
        RadioListBottomSheetDialog.getInstance(self)
                .setItems("多拍/拍错/不想要", "缺货", "其它")
                .setTitle("退款原因")
                .setCheckButton(R.drawable.check_box_all_selected)
                .setOnRadioListClickListener(new RadioListBottomSheetDialog.OnRadioListClickListener() {
                    @Override
                    public void onClick(String text, int position) {
                        tvRefundReason.setText(text);
                    }
                })
                .setBottomText("关闭")
                .setOnRadioCloseClickListener(new RadioListBottomSheetDialog.OnRadioCloseClickListener() {
                    @Override
                    public void onCloseClick(View view) {
                    }
                })
                .show();
    }

    /**
     * 显示待收货选项
     */
    private void showOnlyPendingReceiptDialog() {
        RadioListBottomSheetDialog.getInstance(self)
                .setItems("不喜欢/不想要", "空包裹", "快递/物流一直未送到", "快递/物流无跟踪记录", "货物破损已拒签", "其它")
                .setTitle("退款原因")
                .setCheckButton(R.drawable.check_box_all_selected)
                .setOnRadioListClickListener(new RadioListBottomSheetDialog.OnRadioListClickListener() {
                    @Override
                    public void onClick(String text, int position) {
                        tvRefundReason.setText(text);
                    }
                })
                .setBottomText("关闭")
                .setOnRadioCloseClickListener(new RadioListBottomSheetDialog.OnRadioCloseClickListener() {
                    @Override
                    public void onCloseClick(View view) {
                    }
                })
                .show();
    }

    /**
     * 显示仅退款已完成选项
     */
    private void showOnlyCompleteDialog() {
        RadioListBottomSheetDialog.getInstance(self)
                .setItems("7天无理由退货", "退运费", "质量问题", "少件/漏发", "假冒品牌", "卖家发错货")
                .setTitle("退款原因")
                .setCheckButton(R.drawable.check_box_all_selected)
                .setOnRadioListClickListener(new RadioListBottomSheetDialog.OnRadioListClickListener() {
                    @Override
                    public void onClick(String text, int position) {
                        tvRefundReason.setText(text);
                    }
                })
                .setBottomText("关闭")
                .setOnRadioCloseClickListener(new RadioListBottomSheetDialog.OnRadioCloseClickListener() {
                    @Override
                    public void onCloseClick(View view) {

                    }
                })
                .show();
    }

    /**
     * 显示退货退款已完成选项
     */
    private void showRefundCompleteDialog() {
        RadioListBottomSheetDialog.getInstance(self)
                .setItems("7天无理由退货", "质量问题", "假冒品牌", "卖家发错货", "其它")
                .setTitle("退款原因")
                .setCheckButton(R.drawable.check_box_all_selected)
                .setOnRadioListClickListener(new RadioListBottomSheetDialog.OnRadioListClickListener() {
                    @Override
                    public void onClick(String text, int position) {
                        tvRefundReason.setText(text);
                    }
                })
                .setBottomText("关闭")
                .setOnRadioCloseClickListener(new RadioListBottomSheetDialog.OnRadioCloseClickListener() {
                    @Override
                    public void onCloseClick(View view) {

                    }
                })
                .show();
    }

    /**
     * 提交
     */
    @OnClick(R.id.btnSubmit)
    public void onSubmit() {
        String reason = tvRefundReason.getText().toString().trim();
        // The literal text 请选择 counts as no reason chosen and blocks submission.
        if (reason.equals("请选择")) {
            toast("请选择退款原因");
            return;
        }

        // The ids sent come from the goods list view as it stands now, including any change made
        // on the selection screen.
        afterOrderIds = afterSaleGoodsListView.getIds();
        String refundDesc = etRefundDesc.getText().toString();
        String refundPrice = etRefundPrice.getText().toString();

        // Four separate checks, at most one of which matches a given type and edit pair; if none
        // matches, nothing is sent and no loading is shown. onlyRefund takes the price before the
        // description, while the other three take the description first.
        if (type == Enums.AfterSaleType.ONLY_REFUND.getType() && edit == Enums.AfterEdit.APPLICATION.getEdit()) {
            showLoading();
            mPresenter.onlyRefund(afterOrderIds, reason, refundPrice, refundDesc, feedbackImages);
        }
        if (type == Enums.AfterSaleType.ONLY_REFUND.getType() && edit == Enums.AfterEdit.MODIFY.getEdit()) {
            showLoading();
            // Modify mode also sends the after-sale record id parsed from afterOrderId.
            mPresenter.refundModify(Long.parseLong(afterOrderId), afterOrderIds, reason, refundDesc, refundPrice, feedbackImages);
        }
        if (type == Enums.AfterSaleType.RETURN_OF_GOODS.getType() && edit == Enums.AfterEdit.APPLICATION.getEdit()) {
            showLoading();
            mPresenter.saleReturn(afterOrderIds, reason, refundDesc, refundPrice, feedbackImages);

        }
        if (type == Enums.AfterSaleType.RETURN_OF_GOODS.getType() && edit == Enums.AfterEdit.MODIFY.getEdit()) {
            showLoading();
            mPresenter.saleReturnModify(Long.parseLong(afterOrderId), afterOrderIds, reason, refundDesc, refundPrice, feedbackImages);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_apply_for_after_sale;
    }

    @Override
    public ApplyForAfterSalePresenter createPresenter() {
        return new ApplyForAfterSalePresenter();
    }

    @Override
    public void failure(String msg) {
        // failure switches to the error state, whose retry reloads the data. error only logs and
        // toasts, so the filled form stays.
        dismissLoading();
        msvStatusView.showError();
        toast(msg);
    }

    @Override
    public void submitSuccess(String msg) {
        dismissLoading();
        toast(msg);
        finish();
    }

    @Override
    public void error(String msg) {
        Logger.get().e(msg);
        dismissLoading();
        toast(msg);
    }

    @Override
    public void modifySuccess(String msg) {
        dismissLoading();
        toast(msg);
        finish();
    }

    @Override
    public void getAfterOrderInfoSuccess(AfterOrderInfoResult result) {
        dismissLoading();
        // A null result shows the empty state, whose click retries the load.
        if (result == null) {
            msvStatusView.showEmpty();
        } else {
            msvStatusView.showContent();
            // The list view receives the record's maximum after-sale amount.
            afterSaleGoodsListView.setMaxMoney(result.getMaxAfterMoney());
            if (result.getList() != null) {
                afterSaleGoodsResults = result.getList();
                afterSaleGoodsListView.setList(result.getList());
                // The goods edit link appears only when the record holds more than one goods item.
                if (result.getList().size() > 1) {
                    tvGoodsEdit.setVisibility(View.VISIBLE);
                }
            }

            if (result.getList() != null && result.getList().size() > 0) {
                // When the first item's afterStatus is NoAfter, every item id is added and the
                // order detail is fetched to learn status. If afterOrderId is not numeric, the
                // lookup is skipped and status stays unset.
                if (result.getList().get(0).getAfterStatus().equals("NoAfter")) {
                    for (AfterSaleGoodsResult data : result.getList()) {
                        afterOrderIds.add(Long.valueOf(data.getId()));
                    }
                    try {
                        mPresenter.getOrderDetail(Long.parseLong(afterOrderId));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Status code 4 sets status to WAIT_COMMENT. getOrderDetailsSuccess also assigns
                // status, and whichever runs last decides the reason dialog.
                if (result.getList().get(0).getAfterStatusCode() == 4) {
                    status = Enums.OrderStatus.WAIT_COMMENT.getStatus();
                }
            }
        }
    }

    @Override
    public void getAfterOrderDetailsSuccess(AfterSaleDetailsResult result) {
        dismissLoading();
        if (result == null) {
            msvStatusView.showEmpty();
        } else {

            // The record id is handed to the goods list view before the content is shown.
            afterSaleGoodsListView.setId(result.getId());

            msvStatusView.showContent();
            if (result.getGoods() != null && result.getGoods().size() > 0) {
                if (result.getGoods().get(0).getAfterStatus().equals("NoAfter")) {
                    for (GoodsBeanResult data : result.getGoods()) {
                        afterOrderIds.add(Long.valueOf(data.getId()));
                    }
                    try {
                        mPresenter.getOrderDetail(Long.parseLong(afterOrderId));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 显示最多退款金额
     *
     * @param mostPrice 最多退款金额
     */
    @Override
    public void setRefundMostPrice(double mostPrice) {
        // The same formatted string is shown as the cap label and prefilled as the refund amount.
        String price = BaseUtils.get2DecimalStr(mostPrice);
        tvRefundMostPrice.setText(String.format("￥%s", price));
        // The filter is set before the suggested amount is written, so an earlier, lower cap does
        // not reject it. The filter then caps later input at mostPrice.
        etRefundPrice.setFilters(new InputFilter[]{new CashierInputFilter(mostPrice)});
        etRefundPrice.setText(price);
    }

    @Override
    public void getTokenSuccess(QiniuTokenResult token, LocalMedia localMedia) {
        String imagePath;
        // The compressed file is uploaded when there is one; otherwise the original path is used.
        if (localMedia.isCompressed()) {
            imagePath = localMedia.getCompressPath();
        } else {
            imagePath = localMedia.getPath();
        }
        upload(imagePath, token, localMedia);
    }

    private void upload(String imagePath, QiniuTokenResult token, LocalMedia localMedia) {
        // A failed upload only logs and hides loading, adding nothing. A successful one adds the
        // LocalMedia to the adapter and the URL to feedbackImages, so both lists grow together;
        // for example domain D and key K give the URL DK.
        Qiniu.get().upload(imagePath, token.getToken())
                .setUploadListener(new Qiniu.OnUploadListener() {
                    @Override
                    public void failed(String error) {
                        Logger.get().e(error);
                        dismissLoading();
                    }

                    @Override
                    public void success(String key) {
                        dismissLoading();
                        feedbackImageAdapter.addData(localMedia);
                        feedbackImages.add(token.getDomain() + key);
                    }
                });
    }


    public void goAfterSaleGoodsSelectActivity(View view) {
        // onActivityResult handles the returned selection under GOODS_SELECT_REQUEST_CODE.
        AfterSaleGoodsSelectActivity.toThisActivity(this, afterSaleGoodsResults);
    }

    @Override
    public void getOrderDetailsSuccess(OrderDetailResponse orderDetailResponse) {
        // This status feeds the reason-dialog choice in onRefundReason and may replace the
        // WAIT_COMMENT value set from status code 4.
        status = orderDetailResponse.getStatus();
    }


    /**
     * Starts the screen with plain startActivity, so no result comes back to the caller. The id
     * string becomes afterOrderId and is passed to whichever loader the edit mode picks.
     */
    public static void toThisActivity(Activity activity, Enums.AfterEdit edit, Enums.AfterSaleType type, String id) {
        Intent intent = new Intent(activity, ApplyForAfterSaleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type.getType());
        bundle.putInt(EDIT, edit.getEdit());
        bundle.putString(AFTER_ORDER_ID, id);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
