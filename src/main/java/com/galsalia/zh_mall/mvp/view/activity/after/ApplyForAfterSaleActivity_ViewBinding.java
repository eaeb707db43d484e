/*
 * Binds the apply-for-after-sale screen's views into the activity's fields, wires two click
 * handlers, and undoes all of it in unbind. The constructor looks up each id under the root view,
 * casts the view to the field's type and stores it. The submit button and the refund-reason row
 * get debounced listeners that call onSubmit and onRefundReason on the activity. Both clicked
 * views are kept here so that unbind, after nulling the activity's fields, can detach their
 * listeners. unbind may run once per binding; a second call throws.
 */
package com.galsalia.zh_mall.mvp.view.activity.after;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.widget.AfterSaleGoodsListView;

public class ApplyForAfterSaleActivity_ViewBinding implements Unbinder {
  private ApplyForAfterSaleActivity target;

  private View btnSubmitClickView;

  private View rlRefundReasonClickView;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content layout can be
   * found; the activity must already have set its content view.
   */
  public ApplyForAfterSaleActivity_ViewBinding(ApplyForAfterSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForAfterSaleActivity_ViewBinding(final ApplyForAfterSaleActivity target,
      View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_image_recycler_view, "field 'rvImageRecyclerView'", RecyclerView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.etRefundPrice = Utils.findRequiredViewAsType(source, R.id.et_refund_price, "field 'etRefundPrice'", EditText.class);
    target.tvRefundMostPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_most_price, "field 'tvRefundMostPrice'", TextView.class);
    target.etRefundDesc = Utils.findRequiredViewAsType(source, R.id.et_refund_desc, "field 'etRefundDesc'", EditText.class);
    // The submit button is both a field and a click target, so it is looked up once as a plain
    // View, cast for the field, and that same View takes the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.afterSaleGoodsListView = Utils.findRequiredViewAsType(source, R.id.afterSaleGoodsListView, "field 'afterSaleGoodsListView'", AfterSaleGoodsListView.class);
    target.tvGoodsEdit = Utils.findRequiredViewAsType(source, R.id.tv_goods_edit, "field 'tvGoodsEdit'", TextView.class);
    // The refund-reason row has no field on the activity; only this binding keeps a reference to
    // it, so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.rl_refund_reason_layout, "method 'onRefundReason'");
    rlRefundReasonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefundReason();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyForAfterSaleActivity target = this.target;
    // Clearing target first makes any repeat call fail here instead of touching the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.rvImageRecyclerView = null;
    target.tvRefundReason = null;
    target.etRefundPrice = null;
    target.tvRefundMostPrice = null;
    target.etRefundDesc = null;
    target.btnSubmit = null;
    target.msvStatusView = null;
    target.afterSaleGoodsListView = null;
    target.tvGoodsEdit = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity captured in the
    // constructor.
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    rlRefundReasonClickView.setOnClickListener(null);
    rlRefundReasonClickView = null;
  }
}
