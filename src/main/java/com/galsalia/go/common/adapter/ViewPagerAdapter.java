/*
 * Pages a fixed list of fragments, with titles taken from a parallel list at the same index.
 * getItem stamps each fragment with its page index before the base class adds it. Pages are shown
 * and hidden through a separate fragment manager transaction, and destroyItem skips the base
 * class, so pages leaving the window are hidden rather than detached.
 */
package com.galsalia.go.common.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    private List<Fragment> mFragmentList;
    private List<String> mTitles;

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Needs at least as many titles as fragments.
        return mTitles.get(position);
    }

    /**
     * Starts with empty page and title lists; fragmentManager, not fm, runs the show and hide
     * transactions.
     */
    public ViewPagerAdapter(FragmentManager fm, FragmentManager fragmentManager) {
        super(fm);

        this.fragmentManager = fragmentManager;
        mFragmentList = new ArrayList<>();
        mTitles = new ArrayList<>();
    }

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm);
        fragmentManager = fm;
        mFragmentList = fragmentList;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = mFragmentList.get(position);
        Bundle bundle = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        // Each fragment gets its page index as the string argument "id", beside any earlier
        // arguments.
        bundle.putString("id", position + "");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commit();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Looks the fragment up by position in the list rather than using the passed object, and
        // does not call the base class.
        Fragment fragment = mFragmentList.get(position);
        fragmentManager.beginTransaction().hide(fragment).commit();
    }
}
