/*
 * Binds an ACollectionActivity's views to its fields and wires the cancel-collection button to
 * onCancelCollection; unbind undoes both. The constructor looks up each view by id under a root
 * view and fails at once if a view is missing or has the wrong type. unbind may run only once, and
 * afterwards every view field it bound on the activity is null.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.SkidRecyclerView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class ACollectionActivity_ViewBinding implements Unbinder {
  private ACollectionActivity target;

  /**
   * Kept apart from target.tvCancelCollection so unbind can still remove the click listener after
   * the activity's field has been nulled.
   */
  private View tvCancelCollectionView;

  @UiThread
  public ACollectionActivity_ViewBinding(ACollectionActivity target) {
    // Searches the whole window through its decor view, so the activity's layout must already be
    // set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACollectionActivity_ViewBinding(final ACollectionActivity target, View source) {
    this.target = target;

    View view;
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_selected, "field 'cbAllSelect'", CheckBox.class);
    target.rvCollectionRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvCollectionRecyclerView'", SkidRecyclerView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'rlBottomLayout'", RelativeLayout.class);
    // Found untyped first because one view serves both the field cast below and the click
    // listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_cancel_collection, "field 'tvCancelCollection' and method 'onCancelCollection'");
    target.tvCancelCollection = Utils.castView(view, R.id.tv_cancel_collection, "field 'tvCancelCollection'", TextView.class);
    tvCancelCollectionView = view;
    // The debouncing listener ignores taps that follow the previous one within the same frame, so
    // one quick double tap runs onCancelCollection once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelCollection();
      }
    });
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ACollectionActivity target = this.target;
    // Because target is nulled right after this check, a second unbind fails loudly instead of
    // touching a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAllSelect = null;
    target.rvCollectionRecyclerView = null;
    target.tlToolbar = null;
    target.rlBottomLayout = null;
    target.tvCancelCollection = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the target.
    tvCancelCollectionView.setOnClickListener(null);
    tvCancelCollectionView = null;
  }
}
