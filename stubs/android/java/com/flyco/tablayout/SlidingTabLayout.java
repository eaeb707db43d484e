// Stand-in for the FlycoTabLayout library (not served): a scrollable row of tabs, one per page of
// the ViewPager (titles from the adapter's getPageTitle); follows the pager, and a click or
// setCurrentTab turns the pager.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * No indicator is drawn and tab colours are fixed by CommonTabLayout.mark, unlike the library's
 * SlidingTabLayout, which styles tabs from its layout attributes.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout row;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * A null pager or adapter fails with NullPointerException here, where the library throws
     * IllegalStateException.
     */
    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        row.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < vp.getAdapter().getCount(); i++) {
            CharSequence title = vp.getAdapter().getPageTitle(i);
            TextView tv = CommonTabLayout.newTab(getContext(), title == null ? "" : title.toString());
            tv.setPadding(pad, 0, pad, 0);
            final int position = i;
            tv.setOnClickListener(v -> viewPager.setCurrentItem(position));
            row.addView(tv, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(vp.getCurrentItem());
    }

    private void select(int position) {
        CommonTabLayout.mark(row, position);
        if (position < row.getChildCount()) {
            TextView tv = (TextView) row.getChildAt(position);
            smoothScrollTo(tv.getLeft() - (getWidth() - tv.getWidth()) / 2, 0);
        }
    }

    public void setCurrentTab(int currentTab) {
        viewPager.setCurrentItem(currentTab);
        select(currentTab);
    }

    public int getCurrentTab() {
        return viewPager.getCurrentItem();
    }

    public int getTabCount() {
        return row.getChildCount();
    }
}
