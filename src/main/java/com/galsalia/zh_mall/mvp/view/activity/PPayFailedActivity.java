/*
 * Payment-failed screen that only supplies its layout; everything else comes from the base
 * activity.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.zh_mall.R;

/**
 * 类描述：支付失败
 */
public class PPayFailedActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ppay_failed;
    }

}
