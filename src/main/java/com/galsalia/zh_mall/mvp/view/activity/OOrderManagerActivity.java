/*
 * Shows the user's orders as five swipeable tabs and opens on the tab whose index the caller
 * passes. Each tab is a MeOrderListFragment created with its own status string. toThisActivity
 * stores the index in the intent extras under "position", and initView reads it back. initView
 * then builds matching fragment and title lists, gives them to a ViewPagerAdapter, links the
 * SlidingTabLayout to the pager and selects the tab. Presenter failures close the loading
 * indicator and show the message as a toast.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.galsalia.go.common.adapter.ViewPagerAdapter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.entity.response.OrderListResponse;
import com.galsalia.zh_mall.mvp.contract.OOrderManagerContract;
import com.galsalia.zh_mall.mvp.presenter.OOrderManagerPresenter;
import com.galsalia.zh_mall.mvp.view.fragment.MeOrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class OOrderManagerActivity extends BaseMvpActivity<OOrderManagerPresenter> implements OOrderManagerContract.View {
    private static final String TAG = OOrderManagerActivity.class.getSimpleName();

    /**
     * Package-private so OOrderManagerActivity_ViewBinding, in the same package, can assign the
     * three view fields.
     */
    SlidingTabLayout ctlTabLayout;
    Toolbar tlToolbar;
    ViewPager vpViewPager;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * fragments and titles are parallel lists: titles[i] labels fragments[i], so both must be
     * filled in the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Index of the tab to open; stays 0 (the first tab) when the intent has no extras, and
     * Bundle.getInt also gives 0 when the key is missing.
     */
    private int position = 0;

    @Override
    public OOrderManagerPresenter createPresenter() {
        return new OOrderManagerPresenter();
    }

    @Override
    public void getOrderListSuccess(List<OrderListResponse> orderListResponse) {

    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_oorder_manager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
        }
        // Clearing first keeps a repeat call from appending a second set of five tabs.
        fragments.clear();
        titles.clear();
        // The first tab, titled "全部", passes an empty status string; the other four pass a status
        // key each.
        fragments.add(MeOrderListFragment.newInstance(""));
        fragments.add(MeOrderListFragment.newInstance("WaitPay"));
        fragments.add(MeOrderListFragment.newInstance("WaitLogistics"));
        fragments.add(MeOrderListFragment.newInstance("WaitConfirm"));
        fragments.add(MeOrderListFragment.newInstance("WaitComment"));

        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("待评价");
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // The pager needs its adapter before setViewPager, because the tab layout builds its tabs
        // from the pager's adapter; e.g. position 2 then selects the third tab, the
        // "WaitLogistics" list.
        vpViewPager.setAdapter(viewPagerAdapter);
        ctlTabLayout.setViewPager(vpViewPager);
        ctlTabLayout.setCurrentTab(position);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * position is the tab index read by initView, from 0 to 4 for the five tabs built there.
     */
    public static void toThisActivity(Activity activity, int position) {
        Intent intent = new Intent(activity, OOrderManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
