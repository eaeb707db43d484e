package com.galsalia.go.common.adapter.callback;

import android.support.annotation.LayoutRes;

/**
 * The layout of a row; GoAdapter uses it as the view type as well.
 */
public interface MultipleItemType<T> {
    @LayoutRes
    int getLayoutId(T item, int position);
}
