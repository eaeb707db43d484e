/*
 * Assigns the distribution screen's list, toolbar, referrer label, user-share image and share icon
 * to its fields and routes user-share taps to onViewClicked. unbind nulls those fields and removes
 * the listener, and may run only once.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class ADistributionActivity_ViewBinding implements Unbinder {
  private ADistributionActivity target;

  /**
   * Held separately because unbind nulls target.ivUserShare before it clears the listener.
   */
  private View ivUserShareView;

  @UiThread
  public ADistributionActivity_ViewBinding(ADistributionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ADistributionActivity_ViewBinding(final ADistributionActivity target, View source) {
    this.target = target;

    View view;
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvInviteName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'tvInviteName'", TextView.class);
    // One lookup serves both the ivUserShare field and the click handler; castView fails if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_user_share, "field 'ivUserShare' and method 'onViewClicked'");
    target.ivUserShare = Utils.castView(view, R.id.iv_user_share, "field 'ivUserShare'", ImageView.class);
    ivUserShareView = view;
    // Debouncing ignores taps within the same frame, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivShareIcon = Utils.findRequiredViewAsType(source, R.id.iv_share_icon, "field 'ivShareIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ADistributionActivity target = this.target;
    // Throws on a second call because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.tlToolbar = null;
    target.tvInviteName = null;
    target.ivUserShare = null;
    target.ivShareIcon = null;

    // Drops the anonymous listener, which captures target.
    ivUserShareView.setOnClickListener(null);
    ivUserShareView = null;
  }
}
