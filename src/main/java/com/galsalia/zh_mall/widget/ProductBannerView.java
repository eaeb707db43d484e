/*
 * Pages through a goods item's pictures in a ViewPager and keeps a "position/total" label in step
 * with the page shown. initBannerPager builds one fragment per picture and installs the adapter.
 * Every fragment's tap opens the whole URI list at the page currently shown. The page-change
 * listener and setIndex both write the label from the shared count.
 */
package com.galsalia.zh_mall.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.GoodsDetailResponse;
import com.galsalia.zh_mall.mvp.view.fragment.PProductBannerFragment;
import com.luck.picture.lib.PictureLookActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods picture pager with an "i/N" label; tapping a picture opens PictureLookActivity on it.
 */
public class ProductBannerView extends FrameLayout {

    private ViewPager viewPager;
    private TextView tvIndex;
    /**
     * The total shown in the label; it stays 0 until initBannerPager runs.
     */
    private int count;

    public ProductBannerView(Context context) {
        this(context, null);
    }

    public ProductBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_product_banner_view, this);
        viewPager = findViewById(R.id.vp_banner_pager);
        tvIndex = findViewById(R.id.tv_banner_index);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so position 0 of 4 shows "1/4".
                tvIndex.setText((position + 1) + "/" + count);
            }
        });
    }

    public void initBannerPager(FragmentManager fm, List<GoodsDetailResponse.PicListBean> pics, int startIndex) {
        // One list is shared by every picture's click lambda, so any tap opens all the pictures.
        final ArrayList<Uri> uris = new ArrayList<>();
        final List<PProductBannerFragment> fragments = new ArrayList<>();
        for (GoodsDetailResponse.PicListBean pic : pics) {
            uris.add(Uri.parse(pic.getPicture()));
            PProductBannerFragment fragment = PProductBannerFragment.newInstance(pic.getPicture());
            // set before the fragment's view exists: the fragment attaches it in initView
            fragment.setOnClickListener(v -> PictureLookActivity.toThis((Activity) getContext(), uris, viewPager.getCurrentItem()));
            fragments.add(fragment);
        }
        // Set before setIndex runs, so the first label already shows the right total.
        count = fragments.size();
        viewPager.setAdapter(new FragmentStatePagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built above, which already carry their click listeners.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Sets the starting page and writes the label directly, without waiting for the
        // page-change listener.
        setIndex(startIndex);
    }

    public void setIndex(int index) {
        viewPager.setCurrentItem(index);
        // With no pictures the label is blank; index 2 of 5 shows "3/5".
        tvIndex.setText(count == 0 ? "" : (index + 1) + "/" + count);
    }
}
