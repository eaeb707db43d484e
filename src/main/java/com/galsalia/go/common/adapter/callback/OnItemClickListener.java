/*
 * Callback for a click on a list row, with its item and position.
 */
package com.galsalia.go.common.adapter.callback;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, T data, int position);
}
