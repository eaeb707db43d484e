/*
 * Row holder for a RecyclerView that finds each child view by id on first request and serves later
 * requests from a per-row cache. setText, setChecked and setImageLoader all fetch through getView
 * and return the holder, so calls chain.
 */
package com.galsalia.go.common.adapter;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder of one row: looks views up once and caches them; the setters chain.
 */
public class GoViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public GoViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int id) {
        // The cache lives as long as the holder, so a recycled row reuses its earlier lookups.
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        // Unchecked cast: the caller's target type must match the view's real class, or the
        // assignment throws ClassCastException.
        return (T) view;
    }

    public GoViewHolder setText(@IdRes int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public GoViewHolder setChecked(@IdRes int id, boolean checked) {
        CompoundButton view = getView(id);
        view.setChecked(checked);
        return this;
    }

    public GoViewHolder setImageLoader(@IdRes int id, ImageLoader loader) {
        ImageView view = getView(id);
        // How the image is loaded is left entirely to the caller's loader, which receives the
        // cached ImageView.
        loader.loadImage(view);
        return this;
    }

    public interface ImageLoader {
        void loadImage(ImageView imageView);
    }
}
