/*
 * Shows one banner image, loading the URL that newInstance stored in the arguments Bundle with
 * GlideUtil. A click listener passed to setOnClickListener is attached to the image in initView.
 * It therefore has to be set before the view is created, and a listener set after initView has run
 * is not applied to the current image.
 */
package com.galsalia.zh_mall.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.galsalia.go.common.mvp.view.frg.BaseFragment;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.zh_mall.R;

public class PProductBannerFragment extends BaseFragment {

    @BindView(R.id.iv_banner_image)
    ImageView ivBannerImage;

    private String imageUrl;

    private View.OnClickListener onClickListener;


    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pproduct_banner;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, no image is loaded and no listener is attached.
        if (arguments != null) {
            imageUrl = arguments.getString("image_url");
            GlideUtil.load(getContext(), imageUrl, ivBannerImage);
            ivBannerImage.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void fetchData() {

    }


    public static PProductBannerFragment newInstance(String imageUrl) {
        PProductBannerFragment fragment = new PProductBannerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("image_url", imageUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

}
