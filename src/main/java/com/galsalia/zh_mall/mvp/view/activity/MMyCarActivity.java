/*
 * Hosts an MCarFragment created with newInstance(true), adding it to the fragment_container of
 * activity_mmycar once the base class has set up the view.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.os.Bundle;

import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.mvp.view.fragment.MCarFragment;

public class MMyCarActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_mmycar;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // commit() runs the transaction asynchronously, so the fragment attaches after initView
        // returns.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, MCarFragment.newInstance(true))
                .commit();
    }
}
