/*
 * Connects ABalanceActivity's fields to views in its layout and sends taps on four views to its
 * goto methods. The constructor looks up each view by id under the source view, which is the
 * window's decor view by default, and fills the typed fields. It also keeps every clickable view
 * in a field and attaches a DebouncingOnClickListener that calls the matching activity method.
 * unbind reverses all of this: it nulls the activity's fields, removes the four listeners and
 * drops its own references.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.widget.UserInfoView;

public class ABalanceActivity_ViewBinding implements Unbinder {
  private ABalanceActivity target;

  private View view2131297352;

  private View view2131297358;

  private View view2131296666;

  private View view2131297410;

  public ABalanceActivity_ViewBinding(ABalanceActivity target) {
    // Uses the whole window as the lookup root, so the activity's content view must already be set
    // when this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ABalanceActivity_ViewBinding(final ABalanceActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    // The view is found once and then cast, because it is both the uivRechargeView field and the
    // click source for gotoRechargeView.
    view = Utils.findRequiredView(source, R.id.uiv_recharge, "field 'uivRechargeView' and method 'gotoRechargeView'");
    target.uivRechargeView = Utils.castView(view, R.id.uiv_recharge, "field 'uivRechargeView'", UserInfoView.class);
    view2131297352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRechargeView();
      }
    });
    view = Utils.findRequiredView(source, R.id.uiv_withdraw, "field 'uivWithdrawView' and method 'gotoWithdrawView'");
    target.uivWithdrawView = Utils.castView(view, R.id.uiv_withdraw, "field 'uivWithdrawView'", UserInfoView.class);
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWithdrawView();
      }
    });
    target.tvUserBalance = Utils.findRequiredViewAsType(source, R.id.tv_user_balance, "field 'tvUserBalance'", TextView.class);
    // iv_goto_details and xgmm are only click sources and fill no activity field. Their views are
    // kept here so that unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.iv_goto_details, "method 'gotoDetailsView'");
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoDetailsView();
      }
    });
    view = Utils.findRequiredView(source, R.id.xgmm, "method 'gotoModify'");
    view2131297410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoModify();
      }
    });
  }

  @Override
  public void unbind() {
    ABalanceActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.uivRechargeView = null;
    target.uivWithdrawView = null;
    target.tvUserBalance = null;

    view2131297352.setOnClickListener(null);
    view2131297352 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131297410.setOnClickListener(null);
    view2131297410 = null;
  }
}
