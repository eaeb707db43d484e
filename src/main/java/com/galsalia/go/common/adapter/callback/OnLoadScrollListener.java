package com.galsalia.go.common.adapter.callback;

import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when the list, scrolled down, can scroll no further.
 */
public abstract class OnLoadScrollListener extends RecyclerView.OnScrollListener {

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            onLoadMore();
        }
    }
}
