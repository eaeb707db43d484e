/*
 * Dialog fragment that shows the newcomer gift prompt; its one button closes the dialog and opens
 * HNewcomerGiftActivity. The base class gets the layout, style and theme from the three overrides
 * below.
 */
package com.galsalia.zh_mall.dialog;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;

import com.galsalia.go.common.dialog.BaseDialogFragment;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.mvp.view.activity.HNewcomerGiftActivity;

/**
 * 新人礼包弹窗
 */
public class NewcomerDialog extends BaseDialogFragment {


    private Button btnGotoGift;


    @Override
    protected void initView() {
        super.initView();
        btnGotoGift = findView(R.id.btn_goto_gift);
        // initData is called here, after btnGotoGift has been found, because it attaches the click
        // listener to that button.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        btnGotoGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the gift activity is started, so it is no longer
                // showing when the user returns.
                dismiss();
                startActivity(new Intent(getContext(), HNewcomerGiftActivity.class));
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_newcomer;
    }

    @Override
    protected int setDialogStyle() {
        return DialogFragment.STYLE_NO_TITLE;
    }

    @Override
    protected int setDialogTheme() {
        return R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert;
    }

}
