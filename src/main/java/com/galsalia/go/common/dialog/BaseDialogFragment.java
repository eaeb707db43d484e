/*
 * Base for dialog fragments that applies a style and theme from two overridable hooks in onCreate.
 * The layout root is kept in a field so that findView can search under it.
 */
package com.galsalia.go.common.dialog;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates getLayoutResId and calls initView. initData is left to the subclass.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private View mRootView;

    protected abstract int getLayoutResId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected int setDialogStyle() {
        return STYLE_NORMAL;
    }

    protected int setDialogTheme() {
        // A theme of 0 lets DialogFragment pick its default theme for the chosen style.
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(setDialogStyle(), setDialogTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here; the returned view is what the fragment
        // shows.
        mRootView = inflater.inflate(getLayoutResId(), container, false);
        initView();
        return mRootView;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(@IdRes int id) {
        // Works only after onCreateView has set mRootView; an earlier call throws
        // NullPointerException.
        return (T) mRootView.findViewById(id);
    }
}
