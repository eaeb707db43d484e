/*
 * Callback for a long press on a row; returns whether it was handled.
 */
package com.galsalia.go.common.adapter.callback;

import android.view.View;

public interface OnItemLongClickListener<T> {
    boolean onItemLongClick(View view, T data, int position);
}
