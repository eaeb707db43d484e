/*
 * Builds each pager page as a new ImageView loaded by Glide from the URI at that position. The
 * view itself is the page key, so isViewFromObject compares identity and destroyItem removes that
 * same view from the container.
 */
package com.luck.picture.lib.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class PictureLookAdapter extends PagerAdapter {

    private List<Uri> imageList;

    private Context mContext;

    public PictureLookAdapter(Context context, List<Uri> imageList) {
        mContext = context;
        this.imageList = imageList;
    }

    /**
     * 返回页卡数量
     */
    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never reached.
        return imageList != null ? imageList.size() : 0;
    }

    /**
     * 判断是否由对象生成界面
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 销毁position位置的界面
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
     */
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Uri imageUri = imageList.get(position);
        ImageView imageView = new ImageView(mContext);
        Glide.with(mContext)
                .load(imageUri)
                .into(imageView);
        Log.i("imageList", "" + imageUri);
        container.addView(imageView);
        // The ImageView is returned as the key that destroyItem later removes.
        return imageView;
    }
}
