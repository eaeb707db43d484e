/*
 * CardView that measures with its width spec in place of the height spec, so it is as tall as it
 * is wide.
 */
package com.galsalia.go.common.widget;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

/**
 * CardView whose height follows its width.
 */
public class SquareCardView extends CardView {

    public SquareCardView(Context context) {
        this(context, null);
    }

    public SquareCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a width spec of exactly 300px yields 300 by 300; the given height spec is
        // ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
