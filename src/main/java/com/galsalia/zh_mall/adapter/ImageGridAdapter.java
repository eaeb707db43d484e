/*
 * Shows a grid of pictures from a list of URL strings, each loaded by Glide into iv_image.
 * getImageUrls turns the same list into Uri objects in the same order, so grid position i matches
 * Uri i.
 */
package com.galsalia.zh_mall.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.zh_mall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid of image URLs; getImageUrls feeds PictureLookActivity.
 */
public class ImageGridAdapter extends GoAdapter<String> {

    public ImageGridAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, String url, int position) {
        holder.setImageLoader(R.id.iv_image, new GoViewHolder.ImageLoader() {
            @Override
            public void loadImage(ImageView imageView) {
                GlideUtil.load(mContext, url, imageView);
            }
        });
    }

    public List<Uri> getImageUrls() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String url : mData) {
            // Uri.parse does not validate the string, so a malformed URL still yields a Uri.
            uris.add(Uri.parse(url));
        }
        return uris;
    }
}
