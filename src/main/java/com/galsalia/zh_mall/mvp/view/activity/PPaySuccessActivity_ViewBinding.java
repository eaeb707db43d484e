/*
 * Binds PPaySuccessActivity's toolbar and two buttons by id and sends taps on either button to the
 * same onViewClicked, passing the tapped view so the activity can tell the buttons apart by id.
 * Each button view is kept in its own field so unbind can remove its listener.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class PPaySuccessActivity_ViewBinding implements Unbinder {
  private PPaySuccessActivity target;

  private View btnViewOrderView;

  private View btnGotoHomeView;

  @UiThread
  public PPaySuccessActivity_ViewBinding(PPaySuccessActivity target) {
    // Uses the window's decor view as the root under which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PPaySuccessActivity_ViewBinding(final PPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_view_order, "field 'btnViewOrder' and method 'onViewClicked'");
    target.btnViewOrder = Utils.castView(view, R.id.btn_view_order, "field 'btnViewOrder'", Button.class);
    btnViewOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped button, whose id drives the switch in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goto_home, "field 'btnGotoHome' and method 'onViewClicked'");
    target.btnGotoHome = Utils.castView(view, R.id.btn_goto_home, "field 'btnGotoHome'", Button.class);
    btnGotoHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PPaySuccessActivity target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.btnViewOrder = null;
    target.btnGotoHome = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer hold
    // the activity.
    btnViewOrderView.setOnClickListener(null);
    btnViewOrderView = null;
    btnGotoHomeView.setOnClickListener(null);
    btnGotoHomeView = null;
  }
}
