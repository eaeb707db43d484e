/*
 * Lets the user rate the first commentable item of an order, write a review and attach pictures.
 * initData reads the order number and asks the presenter which items can be commented;
 * canCommentsSuccess keeps the first one and shows its picture. A picked picture travels from
 * onActivityResult through uploadImage, a presenter token request and getTokenSuccess to a Qiniu
 * upload. Its success callback adds the picture to the grid and its URL to imageList. Submitting
 * builds JSON from the text, item id, whole-star rating and imageList for releaseComment, and
 * commentSuccess closes the page.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.dialog.BottomSheetListDialog;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.PermissionUtil;
import com.galsalia.go.common.utils.PictureUtils;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.go.common.utils.logs.Logger;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.adapter.FeedbackImageAdapter;
import com.galsalia.zh_mall.entity.QiniuTokenResult;
import com.galsalia.zh_mall.entity.response.OrderCommentResponse;
import com.galsalia.zh_mall.mvp.contract.order.OOrderCommentContract;
import com.galsalia.zh_mall.mvp.presenter.order.OOrderCommentPresenter;
import com.galsalia.zh_mall.util.BaseUtils;
import com.galsalia.zh_mall.util.CommentUtil;
import com.galsalia.zh_mall.util.Qiniu;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 评论页面
 */
public class OOrderCommentActivity extends BaseMvpActivity<OOrderCommentPresenter>
        implements OOrderCommentContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Filled by the constructor of OOrderCommentActivity_ViewBinding and set back to null by its
     * unbind.
     */
    Toolbar tlToolbar;
    ImageView ivProductImage;
    TextView tvEvaluation;
    RatingBar rbStar;
    TextView tvLevel;
    EditText etInputEvaluation;
    TextView tvCurrentNumber;
    RecyclerView rvImageRecyclerView;

    private OOrderCommentActivity self = this;

    private String orderNo;
    /**
     * Null until canCommentsSuccess receives a non-empty list; the submit guard depends on that.
     */
    private OrderCommentResponse orderCommentResponse;
    private FeedbackImageAdapter feedbackImageAdapter;

    /**
     * Uploaded picture URLs, kept index-aligned with the grid: both grow together in the upload
     * success callback and shrink at the same position in onRemove.
     */
    private List<String> imageList = new ArrayList<>();

    @Override
    public OOrderCommentPresenter createPresenter() {
        return new OOrderCommentPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_release_comment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initFeedbackImageRecyclerView();
        tlToolbar.setRightText("提交");
    }

    @Override
    public void initListener() {
        // Uses feedbackImageAdapter, so initView must already have created it.
        super.initListener();
        tlToolbar.setOnLeftClickListener(view -> finish());

        rbStar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // The star value is turned into a level label by BaseUtils.
            String level = BaseUtils.getRatingLevel(rating);
            tvLevel.setText(level);
        });

        etInputEvaluation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counter text only, e.g. 37 characters shows "37/100"; the limit is not enforced
                // here.
                tvCurrentNumber.setText(editable.length() + "/100");
            }
        });

        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                String content = etInputEvaluation.getText().toString();
                // Without a commentable entry (none left, not answered yet, or no order) there is
                // nothing to send.
                if (orderCommentResponse == null) {
                    toast("暂无可评价的商品");
                    return;
                }

                hideInputMethod();

                showLoading();
                // The cast drops the fraction of the rating, e.g. 4.5 stars is sent as 4.
                String json = CommentUtil.toJson(content, orderCommentResponse.getId() + "",
                        (int) rbStar.getRating(), imageList);
                Logger.get().d(json);
                mPresenter.releaseComment(json);
            }
        });

        feedbackImageAdapter.setOnItemClickListener(new FeedbackImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the last cell opens the picker, and not when its position equals MAX_COUNT;
                // e.g. with three cells, position 2 opens the picker and positions 0 and 1 open
                // the preview.
                if (position == feedbackImageAdapter.getItemCount() - 1) {
                    if (position != FeedbackImageAdapter.MAX_COUNT) {
                        showSelectPhotoDialog();
                    }
                } else {
                    // preview
                    PictureUtils.photoPreview(self, position, feedbackImageAdapter.getData());
                }
            }
        });

        feedbackImageAdapter.setOnRemoveClickListener(new FeedbackImageAdapter.OnRemoveClickListener() {
            @Override
            public void onRemove(int position) {
                // Removes the URL at the same index as the removed grid cell.
                imageList.remove(position);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key must match the one written in toThisActivity.
            orderNo = bundle.getString("order_no");
            // A missing or empty order number closes the page; without any extras the page stays
            // open and nothing is requested.
            if (orderNo != null && orderNo.length() > 0) {
                mPresenter.canComments(orderNo);
            } else {
                finish();
            }
        }
    }

    /**
     * 初始化 图片列表
     */
    private void initFeedbackImageRecyclerView() {
        // Four pictures per row.
        rvImageRecyclerView.setLayoutManager(new GridLayoutManager(self, 4));
        feedbackImageAdapter = new FeedbackImageAdapter(self, new ArrayList<LocalMedia>());
        rvImageRecyclerView.setAdapter(feedbackImageAdapter);
    }

    @Override
    public void canCommentsSuccess(List<OrderCommentResponse> data) {
        // Only the first entry is used; a null or empty list leaves orderCommentResponse null.
        if (data != null && data.size() > 0) {
            orderCommentResponse = data.get(0);
            GlideUtil.load(self, orderCommentResponse.getGoodsPicture(), ivProductImage);
        }
    }

    @Override
    public void complete() {
        dismissLoading();
    }

    @Override
    public void failure(String message) {
        Logger.get().e(message);
        dismissLoading();
        toast(message);
    }

    /**
     * 跳转评价页面
     *
     * @param context 上下文
     * @param orderNo 订单编号
     */
    public static void toThisActivity(Activity context, String orderNo) {
        Intent intent = new Intent(context, OOrderCommentActivity.class);
        Bundle bundle = new Bundle();
        // Read back in initData under the same key.
        bundle.putString("order_no", orderNo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 选择 图库 或者  相机
     */
    private void showSelectPhotoDialog() {
        final BottomSheetListDialog listDialog = new BottomSheetListDialog(self);
        listDialog.setItem("拍照", "从相册选择");
        listDialog.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                // Row 0 is the camera; the other row is the album. Request code 909 is the camera
                // and 188 the album, and onPermissionsGranted and onActivityResult use the same
                // codes.
                if (position == 0) {
                    if (PermissionUtil.checkPermission(self, new String[]{Manifest.permission.CAMERA})) {
                        // 打开相机
                        PictureUtils.openCamera(self, 909);
                    } else {
                        PermissionUtil.requestPermission(self, "打开相机需要使用相机权限", 909,
                                new String[]{Manifest.permission.CAMERA});
                    }
                } else {
                    if (PermissionUtil.checkPermission(self, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        // 打开相册
                        PictureUtils.openAlbumOne(self, 188);
                    } else {
                        PermissionUtil.requestPermission(self, "打开相册需要使用读写权限", 188,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                    }
                }
                // Closes the dialog after either choice, also when only a permission request was
                // started.
                listDialog.dismiss();
            }
        });
        if (listDialog.isShowing()) {
            listDialog.dismiss();
        } else {
            listDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, self);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 188) {
            // After album permission is granted, this opens the album for one new image, as the
            // direct path does.
            PictureUtils.openAlbumOne(self, 188);
        } else if (requestCode == 909) {
            // Opens the camera once camera permission is granted, with the same request code as
            // the direct path.
            PictureUtils.openCamera(self, 909);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when a permission is permanently denied; a plain denial
        // does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setRationale("没有该权限，此应用程序可能无法正常工作")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picture library's cache when the page is destroyed.
        PictureUtils.clearCache(self);
    }

    @Override
    public void getTokenSuccess(QiniuTokenResult token, final LocalMedia media) {
        // Uploads the compressed file when there is one, otherwise the original file.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        upload(path, token, media);
    }

    @Override
    public void commentSuccess() {
        dismissLoading();
        toast("评论成功");
        finish();
    }

    /**
     * 上传图片
     *
     * @param filePath 上传文件路径
     * @param result   上传 token
     * @param media    图片
     */
    private void upload(String filePath, final QiniuTokenResult result, final LocalMedia media) {
        // The token is used for this one upload; the listener either drops the picture or adds it.
        Qiniu.get().upload(filePath, result.getToken())
                .setUploadListener(new Qiniu.OnUploadListener() {
                    @Override
                    public void failed(String message) {
                        Logger.get().e(message);
                        // On failure the picture is added to neither the grid nor imageList.
                        dismissLoading();
                    }

                    @Override
                    public void success(String key) {
                        dismissLoading();
                        feedbackImageAdapter.addData(media);
                        // The stored URL is the token's domain followed by the returned key, e.g.
                        // domain "d/" and key "k1" give "d/k1".
                        imageList.add(result.getDomain() + key);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; both request codes lead to the same upload path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                case 909:
                    // 上传图片
                    uploadImage(data);
                    break;
            }
        }
    }

    private void uploadImage(Intent data) {
        // Only the first selected picture is uploaded.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList != null && !selectList.isEmpty()) {
            // Loading stays up until the upload callbacks or failure dismiss it.
            showLoading();
            mPresenter.getToken(selectList.get(0));
        }
    }
}
