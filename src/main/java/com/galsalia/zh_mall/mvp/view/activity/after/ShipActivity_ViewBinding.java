/*
 * Assigns the shipping screen's toolbar, company text and two inputs into ShipActivity's fields,
 * and makes the company-select row call onShowSelectPop through a debounced listener. unbind nulls
 * those fields, removes the listener from the kept row view, and throws if the binding was already
 * cleared.
 */
package com.galsalia.zh_mall.mvp.view.activity.after;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class ShipActivity_ViewBinding implements Unbinder {
  private ShipActivity target;

  private View rlSelectLayoutClickView;

  public ShipActivity_ViewBinding(ShipActivity target) {
    // Searches from the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ShipActivity_ViewBinding(final ShipActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvSelectLogistics = Utils.findRequiredViewAsType(source, R.id.tv_select_logistics, "field 'tvSelectLogistics'", TextView.class);
    target.etLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.et_logistics_number, "field 'etLogisticsNumber'", EditText.class);
    target.etRefundDesc = Utils.findRequiredViewAsType(source, R.id.et_refund_desc, "field 'etRefundDesc'", EditText.class);
    // The select row is only a click target; it is held here so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_select_layout, "method 'onShowSelectPop'");
    rlSelectLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowSelectPop();
      }
    });
  }

  @Override
  public void unbind() {
    ShipActivity target = this.target;
    // target is nulled before the fields are, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.tvSelectLogistics = null;
    target.etLogisticsNumber = null;
    target.etRefundDesc = null;

    rlSelectLayoutClickView.setOnClickListener(null);
    rlSelectLayoutClickView = null;
  }
}
