/*
 * Base for fragments that loads data lazily. fetchData runs at most once per view lifetime,
 * triggered by whichever of onViewCreated and setUserVisibleHint satisfies the conditions last.
 * Loading, toasts and activity starts go through the host, and loading shows only when the host is
 * a BaseActivity.
 */
package com.galsalia.go.common.mvp.view.frg;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galsalia.go.common.mvp.view.act.BaseActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutResId, binds the committed ViewBinding, then runs initView, initData and
 * initListener. fetchData is called once the view exists and the fragment is visible to the user.
 */
public abstract class BaseFragment extends Fragment {

    protected int pageNumber = 1;
    protected int pageSize = 10;
    protected boolean isRefresh;
    private Unbinder mUnbinder;
    private boolean mFetched;

    public abstract int getLayoutResId();

    public abstract void fetchData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Bound against the inflated view, since a fragment has no content view of its own.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initData();
        initListener();
        // Covers fragments whose hint was already true before the view existed, including
        // fragments outside a ViewPager, whose hint defaults to true.
        lazyFetch();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can run before onCreateView; lazyFetch then waits until onViewCreated.
        lazyFetch();
    }

    private void lazyFetch() {
        // All three conditions must hold. For example, a pager page made visible before its view
        // exists fetches later, from onViewCreated.
        if (!mFetched && getView() != null && getUserVisibleHint()) {
            // Set before fetching, so later visibility changes skip the fetch.
            mFetched = true;
            fetchData();
        }
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        // Does nothing when the host is another kind of activity, or when the fragment is detached
        // and getActivity returns null.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void dismissLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        // Reset so that a recreated view, for example after coming back from the back stack,
        // fetches again.
        mFetched = false;
    }
}
