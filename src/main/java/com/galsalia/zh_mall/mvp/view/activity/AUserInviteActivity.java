/*
 * Shows the user's invitation code with a QR image of it and lets the user share the code through
 * a four-item dialog. initData reads the code from EasySP preferences and builds the QR image URL
 * from it. onViewClicked runs as the invite button's handler, set by the binding class, and opens
 * the dialog. The chosen position picks which share utility is called with the code, that URL and,
 * for one item, the bitmap currently shown.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.go.common.dialog.ShareDialog;
import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.app.Constants;
import com.galsalia.zh_mall.util.qq.QQUtil;
import com.galsalia.zh_mall.util.sina.SinaUtil;
import com.galsalia.zh_mall.util.wxpay.WxPayUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.white.easysp.EasySP;

public class AUserInviteActivity extends BaseActivity {
    Toolbar tlToolbar;
    ImageView myQRCode;
    TextView myInvite;
    Button tvInviteBuddy;
     /**
      * Starts empty, so a share made before initData still passes a non-null string.
      */
     private String my_invitation_code = "" ;
     private String qrCodeUrl;

    /**
     * This activity, handed to the dialog and the share utilities from inside callbacks.
     */
    private AUserInviteActivity self = this;


    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(view ->{
            finish();
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Defaults to an empty string when nothing is saved under the key.
        my_invitation_code =  EasySP.init(this).getString("my_invitation_code","");
        // Built even when the code is empty, because the share items still use it; for code "AB12"
        // it becomes Constants.BASE_URL followed by "qr?text=AB12".
        qrCodeUrl = Constants.BASE_URL + "qr?text=" + my_invitation_code;
        // The text and the QR image are filled only when a code exists; otherwise the views keep
        // their layout defaults.
        if (!TextUtils.isEmpty(my_invitation_code)) {
            myInvite.setText(my_invitation_code);
            GlideUtil.load(this,qrCodeUrl,myQRCode);
        }

    }


    public void onViewClicked() {
        ShareDialog.newInstance(self)
                .setShareItem(R.drawable.b2_ic_wa_d , "微信")
                .setShareItem(R.drawable.b2_ic_friend_d , "朋友圈")
                .setShareItem(R.drawable.b2_ic_sina_d , "微博")
                .setShareItem(R.drawable.b2_ic_qq_d , "QQ")
                .setShareItemClickListener((dialog, position) -> {
                    dialog.dismiss();
                    // Positions follow the order the items were added, so 0 to 3 match the first
                    // to the fourth setShareItem call.
                    switch (position) {
                        case 0:
                            WxPayUtil.shareText(my_invitation_code , 0);
                            break;
                        case 1:
                            // Uses the QR image only once it is a BitmapDrawable, meaning it has
                            // loaded as a bitmap; otherwise null is passed.
                            Bitmap bitmap = myQRCode.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) myQRCode.getDrawable()).getBitmap() : null;
                            WxPayUtil.shareWeb(qrCodeUrl,my_invitation_code,my_invitation_code, bitmap , 1);
                            break;
                        case 2:
                            SinaUtil.create(self);
                            SinaUtil.shareText(my_invitation_code , my_invitation_code);
                            break;
                        case 3:
                            // An error and a cancel show the same toast; a completed share shows
                            // nothing.
                            QQUtil.shareQQ(self, my_invitation_code, "", qrCodeUrl, qrCodeUrl, new IUiListener() {
                                @Override
                                public void onError(UiError uiError) {
                                    toast("分享失败！");
                                }

                                @Override
                                public void onCancel() {
                                    toast("分享失败！");
                                }

                                @Override
                                public void onComplete(Object response) {

                                }
                            });
                            break;
                    }
                })
                .setOnCancelClickListener(Dialog::dismiss)
                .show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_invite;
    }
}
