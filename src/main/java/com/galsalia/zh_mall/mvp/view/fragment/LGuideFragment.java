/*
 * Shows one guide image: newInstance puts a drawable resource id in the arguments, onCreate copies
 * it into resId, and initData sets it on the bound image view.
 */
package com.galsalia.zh_mall.mvp.view.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import com.galsalia.go.common.mvp.view.frg.BaseFragment;
import com.galsalia.zh_mall.R;

public class LGuideFragment extends BaseFragment {

    private static final String RES_ID = "res_id";

    ImageView ivGuideImage;

    /**
     * Image resource id read from the arguments under RES_ID.
     */
    private int resId;

    public static LGuideFragment newInstance(int resId) {
        LGuideFragment lGuideFragment = new LGuideFragment();
        Bundle args = new Bundle();
        args.putInt(RES_ID, resId);
        lGuideFragment.setArguments(args);
        return lGuideFragment;
    }

    @Override
    public void initData() {
        super.initData();
        ivGuideImage.setImageResource(resId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments resId keeps its default of 0.
        if (getArguments() != null) {
            resId = getArguments().getInt(RES_ID);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_lguide;
    }

    @Override
    public void fetchData() {

    }

}
