/*
 * Payment-success screen. The toolbar back arrow and the home button both just close it, while the
 * view-order button opens the order manager first.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;
import android.widget.Button;

import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

/**
 * 类描述：支付成功
 */
public class PPaySuccessActivity extends BaseActivity {

    Toolbar tlToolbar;
    Button btnViewOrder;
    Button btnGotoHome;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ppay_success;
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(v -> finish());
    }

    /**
     * Dispatches on the tapped view's id, and any other id does nothing; the order manager is
     * started with argument 0 before this screen finishes.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_view_order:
                OOrderManagerActivity.toThisActivity(this, 0);
                finish();
                break;
            case R.id.btn_goto_home:
                finish();
                break;
        }
    }
}
