/*
 * Shows the signed-in user's profile and lets the user change avatar, nickname, sex and birthday,
 * or open the address, phone, password and bank-card screens. Profile data arrives through
 * getUserInfo and getUserInfoSuccess. A successful edit broadcasts USER_INFO_CHANGE, and this
 * page's own receiver turns that broadcast into a fresh getUserInfo. An avatar change runs in
 * order: pick or shoot with crop, fetch a token, upload through Qiniu, then save the uploaded URL
 * with editUserInfo. showLoading is raised before each edit and cleared by complete or failure.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.galsalia.go.common.dialog.BottomSheetListDialog;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.PictureUtils;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.QiniuTokenResult;
import com.galsalia.zh_mall.entity.user.UserDetailInfoResult;
import com.galsalia.zh_mall.mvp.contract.AUserInfoContract;
import com.galsalia.zh_mall.mvp.presenter.AUserInfoPresenter;
import com.galsalia.zh_mall.util.Qiniu;
import com.galsalia.zh_mall.widget.UserInfoView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 个人信息: avatar, nickname, sex and birthday are saved by the backend; the other rows open
 * their screens. Any USER_INFO_CHANGE broadcast reloads the page.
 */
public class AUserInfoActivity extends BaseMvpActivity<AUserInfoPresenter> implements AUserInfoContract.View {

    Toolbar tlToolbar;
    UserInfoView uivSexView;
    UserInfoView uivBirthday;
    CircleImageView civAvatar;
    RelativeLayout rlAvatarLayout;
    UserInfoView uivNickname;
    UserInfoView uivShippingAddress;
    UserInfoView uivBindPhone;
    UserInfoView uivModifyPwd;
    UserInfoView uivBankCard;

    /**
     * An alias for this, used wherever the activity is needed as a Context, including inside
     * lambdas and listeners.
     */
    private AUserInfoActivity self = this;
    /**
     * The last loaded birthday, in year-month-day form split by '-'; the date picker opens on it.
     */
    private String birthday;
    /**
     * Registered in initView and unregistered in onDestroy. These two calls must stay paired.
     */
    private BroadcastReceiver userInfoChangeReceiver;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auser_info;
    }

    @Override
    public AUserInfoPresenter createPresenter() {
        return new AUserInfoPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        userInfoChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Edits made on this page reach the display only through this reload, because
                // editUserInfoSuccess broadcasts instead of updating the views.
                mPresenter.getUserInfo();
            }
        };
        LocalBroadcastManager.getInstance(self).registerReceiver(userInfoChangeReceiver, new IntentFilter("USER_INFO_CHANGE"));
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getUserInfo();
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(v -> finish());
    }

    @Override
    public void getUserInfoSuccess(UserDetailInfoResult info) {
        // An empty avatar leaves whatever image the view already shows.
        if (!TextUtils.isEmpty(info.getAvatar())) {
            GlideUtil.loadAvatar(self, info.getAvatar(), civAvatar);
        }
        birthday = info.getBirthday();
        uivNickname.setValue(info.getNickname());
        uivSexView.setValue(info.getGender());
        uivBirthday.setValue(birthday);
        uivBindPhone.setValue(info.getPhone());
    }

    public void onChooseSexDialog() {
        final BottomSheetListDialog dialog = new BottomSheetListDialog(self);
        dialog.setItem("男", "女");
        dialog.setItemClickListener((view, o, position) -> {
            dialog.dismiss();
            showLoading();
            // 1 男, 2 女
            mPresenter.editUserInfo(null, null, String.valueOf(position + 1), null);
        });
        dialog.show();
    }

    public void onChooseBirthdayDialog() {
        Calendar calendar = Calendar.getInstance();
        // The stored birthday must have three numeric parts, or parseInt or the indexing throws.
        // For example, "1990-05-07" sets year 1990, month index 4 and day 7. With no birthday, the
        // picker opens on today.
        if (!TextUtils.isEmpty(birthday)) {
            String[] ymd = birthday.split("-");
            calendar.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        }
        new DatePickerDialog(self, (view, year, month, day) -> {
            showLoading();
            // The picker's month is 0-based, so year 1990, month 4, day 7 formats as "1990-05-07".
            // The fixed locale keeps the format independent of the device's locale.
            mPresenter.editUserInfo(null, null, null, String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void onChooseAvatarDialog() {
        final BottomSheetListDialog dialog = new BottomSheetListDialog(self);
        dialog.setItem("拍照", "从相册选择");
        dialog.setItemClickListener((view, o, position) -> {
            dialog.dismiss();
            if (position == 0) {
                // Camera results come back with request code 909 and album results with 188;
                // onActivityResult accepts exactly these two codes.
                PictureUtils.openCameraAndCrap(self, 909);
            } else {
                PictureUtils.openAlbumOneAndCrap(self, 188);
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == 188 || requestCode == 909)) {
            // Only the first picked item is used, and an empty or missing selection does nothing,
            // not even showLoading.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && !selectList.isEmpty()) {
                showLoading();
                mPresenter.getToken(selectList.get(0));
            }
        }
    }

    @Override
    public void getTokenSuccess(QiniuTokenResult token, LocalMedia media) {
        // The upload prefers the cropped file, then the compressed copy, then the original path.
        String path = media.isCut() ? media.getCutPath() : media.isCompressed() ? media.getCompressPath() : media.getPath();
        Qiniu.get().upload(path, token.getToken()).setUploadListener(new Qiniu.OnUploadListener() {
            @Override
            public void failed(String msg) {
                // An upload failure reuses failure, which closes the loading raised before
                // getToken.
                failure(msg);
            }

            @Override
            public void success(String key) {
                // Only the second argument, the token's domain with the key appended, is filled
                // in. The loading stays up until the edit returns.
                mPresenter.editUserInfo(null, token.getDomain() + key, null, null);
            }
        });
    }

    @Override
    public void editUserInfoSuccess() {
        toast("修改成功");
        // This broadcast also reaches this page's own receiver, which reloads the profile so the
        // new values appear.
        LocalBroadcastManager.getInstance(self).sendBroadcast(new Intent("USER_INFO_CHANGE"));
    }

    @Override
    public void complete() {
        dismissLoading();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    public void onModifyNickname() {
        startActivity(AModifyNicknameActivity.class);
    }

    public void gotoAddressView() {
        startActivity(AShippingAddressActivity.class);
    }

    /**
     * A new phone is bound with its SMS code, as after a third-party login.
     */
    public void gotoModifyPhoneView() {
        Bundle bundle = new Bundle();
        // The current login token travels to the bind screen under the key "token".
        bundle.putString("token", UserSP.get().getToken());
        startActivity(ABindAccountActivity.class, bundle);
    }

    /**
     * The login password is changed through the forgot-password flow (SMS code, new password).
     */
    public void gotoModifyPwdView() {
        startActivity(AForgotPwdActivity.class);
    }

    public void gotoBankCardListView() {
        startActivity(ABankCardListActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops later broadcasts from calling the presenter
        // of a finished page.
        LocalBroadcastManager.getInstance(self).unregisterReceiver(userInfoChangeReceiver);
        super.onDestroy();
    }
}
