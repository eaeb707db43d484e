/*
 * Adds loading, empty and error layouts as extra children over the content from XML and shows one
 * state at a time by visibility. The three layouts are inflated in the constructor but attached
 * only in onFinishInflate, after the XML children, so they sit on top and start hidden. The text
 * and click helpers search all three layouts by view id.
 */
package com.galsalia.go.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galsalia.zh_mall.R;

/**
 * Shows either its XML children (content, the initial state) or one of the loading, empty and
 * error views laid over them. The state layouts can be replaced with app:msv_loadingLayout,
 * app:msv_emptyLayout and app:msv_errorLayout; the defaults hold msv_iv_empty / msv_tv_empty
 * (empty) and tv_error / tv_finish (error; tv_finish shows once it gets a listener).
 */
public class MultiStatusView extends FrameLayout {

    private final View mLoadingView;
    private final View mEmptyView;
    private final View mErrorView;
    private final View[] mStatusViews;

    public MultiStatusView(Context context) {
        this(context, null);
    }

    public MultiStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStatusView);
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, so these are not added yet; a missing attribute falls back to the
        // common_status layout.
        mLoadingView = inflater.inflate(a.getResourceId(R.styleable.MultiStatusView_msv_loadingLayout, R.layout.common_status_loading), this, false);
        mEmptyView = inflater.inflate(a.getResourceId(R.styleable.MultiStatusView_msv_emptyLayout, R.layout.common_status_empty), this, false);
        mErrorView = inflater.inflate(a.getResourceId(R.styleable.MultiStatusView_msv_errorLayout, R.layout.common_status_error), this, false);
        a.recycle();
        // Fixed order of loading, empty, error; onFinishInflate adds them and findStatusView
        // searches them in this order.
        mStatusViews = new View[]{mLoadingView, mEmptyView, mErrorView};
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only when the view comes from XML, so a MultiStatusView built in
        // code never gets the state views added.
        for (View view : mStatusViews) {
            view.setVisibility(GONE);
            addView(view);
        }
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showError() {
        show(mErrorView);
    }

    private void show(View status) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatus = child == mLoadingView || child == mEmptyView || child == mErrorView;
            // With null, every non-state child shows and the states hide; otherwise only the given
            // state shows and the content hides as well.
            child.setVisibility(child == status || (status == null && !isStatus) ? VISIBLE : GONE);
        }
    }

    public void setEmptyClickListener(OnClickListener listener) {
        // The listener goes on the root of the state layout, so a tap anywhere on it counts.
        mEmptyView.setOnClickListener(listener);
    }

    public void setErrorClickListener(OnClickListener listener) {
        mErrorView.setOnClickListener(listener);
    }

    /**
     * @param showImage whether the empty picture is shown above the text
     */
    public void setEmptyView(boolean showImage, String text) {
        View image = mEmptyView.findViewById(R.id.msv_iv_empty);
        // A custom empty layout may lack msv_iv_empty, in which case only the text is set.
        if (image != null) {
            image.setVisibility(showImage ? VISIBLE : GONE);
        }
        setViewText(R.id.msv_tv_empty, text);
    }

    public void setViewText(int viewId, String text) {
        View view = findStatusView(viewId);
        // Does nothing when no state layout holds viewId or the view is not a TextView.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void setViewOnClickListener(int viewId, OnClickListener listener) {
        View view = findStatusView(viewId);
        if (view != null) {
            // Made visible here because a view such as tv_finish starts hidden and should show
            // only once it has a listener.
            view.setVisibility(VISIBLE);
            view.setOnClickListener(listener);
        }
    }

    private View findStatusView(int viewId) {
        // Loading is searched first, then empty, then error, so an id present in several layouts
        // resolves to the first one.
        for (View status : mStatusViews) {
            View view = status.findViewById(viewId);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
