/*
 * Hosts four tab fragments in one container and switches between them. initView first takes back
 * any fragment the fragment manager already holds under its tag. selectTab then shows the wanted
 * fragment, creating it on first use, and hides the rest. The extra, a tab click and a new intent
 * all go through selectTab, which also marks the matching tab view as selected.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.mvp.view.fragment.MCarFragment;
import com.galsalia.zh_mall.mvp.view.fragment.MCategoryLinkageFragment;
import com.galsalia.zh_mall.mvp.view.fragment.MHomeFragment;
import com.galsalia.zh_mall.mvp.view.fragment.MMeFragment;

/**
 * 主页：首页 / 分类 / 购物车 / 我的. The extra "fragment_index" (0 to 3, in that order) picks the
 * tab, also when the screen is already running (singleTask: onNewIntent). Each tab is made when
 * first shown and then only hidden, so it keeps its state.
 */
public class MMainActivity extends BaseActivity {
    public static final String FRAGMENT_INDEX = "fragment_index";

    TextView[] tabViews;

    private final Fragment[] fragments = new Fragment[4];

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mmain;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < fragments.length; i++) {
            // Picks up fragments kept across a recreation, so selectTab shows them instead of
            // adding duplicates to the container.
            fragments[i] = fm.findFragmentByTag(tag(i));
        }
        selectTab(getIntent().getIntExtra(FRAGMENT_INDEX, 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras.
        setIntent(intent);
        selectTab(intent.getIntExtra(FRAGMENT_INDEX, 0));
    }

    public void onTabClick(View view) {
        for (int i = 0; i < tabViews.length; i++) {
            // Matches by identity; a tab's position in tabViews is its fragment index.
            if (tabViews[i] == view) selectTab(i);
        }
    }

    public void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i] != null) transaction.hide(fragments[i]);
        }
        // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException here.
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            // The tag is what lets initView find this fragment again after a recreation.
            transaction.add(R.id.fragment_container, fragments[index], tag(index));
        } else {
            transaction.show(fragments[index]);
        }
        // Allows the switch after the state has been saved, such as from onNewIntent, at the cost
        // of losing the change if the activity is restored.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
        }
    }

    private static String tag(int index) {
        return "main_tab_" + index;
    }

    private static Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return MHomeFragment.newInstance();
            case 1:
                return MCategoryLinkageFragment.newInstance();
            case 2:
                return MCarFragment.newInstance(false);
            default:
                return MMeFragment.newInstance();
        }
    }
}
