/*
 * On every scroll change, computes an alpha from the vertical offset and hands it, with the
 * offset, to the title-bar listener, and the alpha alone to the video listener; either listener
 * may be unset.
 */
package com.galsalia.go.common.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * Reports its scroll offset, and an alpha from 0 (top) to 1 (scrolled half its width down), to
 * fade title bars over a square picture.
 */
public class MyNestedScrollView extends NestedScrollView {

    private TranslucentListener mListener;
    private TranslucentVideoListener mVideoListener;

    public MyNestedScrollView(Context context) {
        this(context, null);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(TranslucentListener listener) {
        mListener = listener;
    }

    public void setTranslucentVideoListener(TranslucentVideoListener listener) {
        mVideoListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Full opacity is reached at half the view's width: width 1080 and t 270 give 0.5, and t
        // 540 or more gives 1; a negative t counts as 0, and width 0 gives 1.
        float alpha = getWidth() == 0 ? 1 : Math.min(1f, Math.max(0, t) / (getWidth() / 2f));
        if (mListener != null) {
            mListener.onTransparent(alpha);
            mListener.onScroller(t);
        }
        if (mVideoListener != null) {
            mVideoListener.onTransparentVideo(alpha);
        }
    }

    public interface TranslucentListener {
        void onTransparent(float alpha);

        void onScroller(int scrollY);
    }

    public interface TranslucentVideoListener {
        void onTransparentVideo(float alpha);
    }
}
