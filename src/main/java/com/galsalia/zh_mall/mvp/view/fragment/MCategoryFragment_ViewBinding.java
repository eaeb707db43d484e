/*
 * Binds the category fragment's two lists, two status views and search bar to its fields, and
 * routes taps on the search bar to gotoSearchView. The search bar view is also kept here because
 * unbind nulls the fragment's fields first and still has to remove that listener afterwards. Like
 * every unbinder, it works once and throws on a repeated call.
 */
package com.galsalia.zh_mall.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.zh_mall.R;

public class MCategoryFragment_ViewBinding implements Unbinder
{
    private MCategoryFragment target;

    private View searchLayoutClickView;

    public MCategoryFragment_ViewBinding(final MCategoryFragment target, View source)
    {
        this.target = target;

        View view;
        target.rvLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_left_recycler_view, "field 'rvLeftRecyclerView'", RecyclerView.class);
        target.rvRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_right_recycler_view, "field 'rvRightRecyclerView'", RecyclerView.class);
        // The lookup throws, naming the field, when the id is absent under source or the view is
        // not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_search_layout, "field 'rlSearchLayout' and method 'gotoSearchView'");
        target.rlSearchLayout = Utils.castView(view, R.id.ll_search_layout, "field 'rlSearchLayout'", LinearLayout.class);
        searchLayoutClickView = view;
        // This listener is debounced, so rapid repeated taps open the search screen once rather
        // than several times.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.gotoSearchView();
            }
        });
        target.msvLeftStatusView = Utils.findRequiredViewAsType(source, R.id.msv_left_status_view, "field 'msvLeftStatusView'", MultiStatusView.class);
        target.msvRightStatusView = Utils.findRequiredViewAsType(source, R.id.msv_right_status_view, "field 'msvRightStatusView'", MultiStatusView.class);
    }

    @Override
    public void unbind()
    {
        MCategoryFragment target = this.target;
        // target is cleared on the first call, so any later call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLeftRecyclerView = null;
        target.rvRightRecyclerView = null;
        target.rlSearchLayout = null;
        target.msvLeftStatusView = null;
        target.msvRightStatusView = null;

        // The listener captures the fragment, so it is removed and the saved view is forgotten.
        searchLayoutClickView.setOnClickListener(null);
        searchLayoutClickView = null;
    }
}
