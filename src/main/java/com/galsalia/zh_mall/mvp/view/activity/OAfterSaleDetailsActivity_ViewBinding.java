/*
 * Connects the after-sale details activity to its layout. The constructor looks up each view by
 * id, checks its type and writes it straight into the activity's package-private fields, and six
 * clickable views also get a debounced listener that forwards to onViewClicked. Those six views
 * are kept so unbind can remove the listeners. unbind clears every field and listener and throws
 * if called twice. A missing id or a view of the wrong type makes the constructor throw, with the
 * quoted field description in the message.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.widget.AfterSaleGoodsListView;

public class OAfterSaleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private OAfterSaleDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listeners, because the activity's fields are already
   * null by then.
   */
  private View tvCallCustomerServiceView;
  private View tvApplicationCanceledView;
  private View tvModifyApplicationView;
  private View tvAgreeCancelView;
  private View tlNegotiateHistoryView;
  private View tvLogisticsView;

  public OAfterSaleDetailsActivity_ViewBinding(OAfterSaleDetailsActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OAfterSaleDetailsActivity_ViewBinding(final OAfterSaleDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one call, for views that have
    // no click handler.
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvAfterSaleStatus = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_status, "field 'tvAfterSaleStatus'", TextView.class);
    target.tvAfterSaleCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_close_time, "field 'tvAfterSaleCloseTime'", TextView.class);
    // Clickable views are first looked up as plain Views, so the same reference can be cast into
    // the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_call_customer_service, "field 'tvCallCustomerService' and method 'onViewClicked'");
    target.tvCallCustomerService = Utils.castView(view, R.id.tv_call_customer_service, "field 'tvCallCustomerService'", TextView.class);
    tvCallCustomerServiceView = view;
    // DebouncingOnClickListener ignores clicks until it re-enables itself on the main thread after
    // a handled one, so a quick double tap runs onViewClicked once; the listener holds target
    // through the final parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_application_canceled, "field 'tvApplicationCanceled' and method 'onViewClicked'");
    target.tvApplicationCanceled = Utils.castView(view, R.id.tv_application_canceled, "field 'tvApplicationCanceled'", TextView.class);
    tvApplicationCanceledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_application, "field 'tvModifyApplication' and method 'onViewClicked'");
    target.tvModifyApplication = Utils.castView(view, R.id.tv_modify_application, "field 'tvModifyApplication'", TextView.class);
    tvModifyApplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_cancel, "field 'tvAgreeCancel' and method 'onViewClicked'");
    target.tvAgreeCancel = Utils.castView(view, R.id.tv_agree_cancel, "field 'tvAgreeCancel'", TextView.class);
    tvAgreeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    // The view with id rv_refund_total_number must be a TextView, or the cast fails here.
    target.tvRefundTotalNumber = Utils.findRequiredViewAsType(source, R.id.rv_refund_total_number, "field 'tvRefundTotalNumber'", TextView.class);
    target.tvRefundApplyForTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_apply_for_time, "field 'tvRefundApplyForTime'", TextView.class);
    target.tvRefundOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_order_number, "field 'tvRefundOrderNumber'", TextView.class);
    target.tvAfterContent = Utils.findRequiredViewAsType(source, R.id.tv_after_content, "field 'tvAfterContent'", TextView.class);
    // The id here is tl_negotiate_history, the same id onViewClicked switches on for this view.
    view = Utils.findRequiredView(source, R.id.tl_negotiate_history, "field 'tvNegotiateHistory' and method 'onViewClicked'");
    target.tvNegotiateHistory = Utils.castView(view, R.id.tl_negotiate_history, "field 'tvNegotiateHistory'", TextView.class);
    tlNegotiateHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics' and method 'onViewClicked'");
    target.tvLogistics = Utils.castView(view, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    tvLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.rlRefundAmountLayout = Utils.findRequiredViewAsType(source, R.id.rl_refund_amount_layout, "field 'rlRefundAmountLayout'", RelativeLayout.class);
    target.tvRefundWhereToReturn = Utils.findRequiredViewAsType(source, R.id.tv_refund_where_to_return, "field 'tvRefundWhereToReturn'", TextView.class);
    target.tvRefundGotoAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_goto_amount, "field 'tvRefundGotoAmount'", TextView.class);
    target.rlRefundGotoLayout = Utils.findRequiredViewAsType(source, R.id.rl_refund_goto_layout, "field 'rlRefundGotoLayout'", RelativeLayout.class);
    target.llRefundSuccessLayout = Utils.findRequiredViewAsType(source, R.id.ll_refund_success_layout, "field 'llRefundSuccessLayout'", LinearLayout.class);
    target.llAfterContentPrompt = Utils.findRequiredViewAsType(source, R.id.ll_after_content_prompt, "field 'llAfterContentPrompt'", LinearLayout.class);
    // Last lookup; after it, all 24 view fields of the activity are set.
    target.afterSaleGoodsListView = Utils.findRequiredViewAsType(source, R.id.afterSaleGoodsListView, "field 'afterSaleGoodsListView'", AfterSaleGoodsListView.class);
  }

  /**
   * Clears target first, so a second call throws instead of touching the views again.
   */
  @Override
  public void unbind() {
    OAfterSaleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.msvStatusView = null;
    target.tlToolbar = null;
    target.tvAfterSaleStatus = null;
    target.tvAfterSaleCloseTime = null;
    target.tvCallCustomerService = null;
    target.tvApplicationCanceled = null;
    target.tvModifyApplication = null;
    target.tvAgreeCancel = null;
    target.tvRefundReason = null;
    target.tvRefundPrice = null;
    target.tvRefundTotalNumber = null;
    target.tvRefundApplyForTime = null;
    target.tvRefundOrderNumber = null;
    target.tvAfterContent = null;
    target.tvNegotiateHistory = null;
    target.tvLogistics = null;
    target.tvRefundAmount = null;
    target.rlRefundAmountLayout = null;
    target.tvRefundWhereToReturn = null;
    target.tvRefundGotoAmount = null;
    target.rlRefundGotoLayout = null;
    target.llRefundSuccessLayout = null;
    target.llAfterContentPrompt = null;
    target.afterSaleGoodsListView = null;

    // Removing the listeners breaks the link from each view to the activity held by its anonymous
    // listener.
    tvCallCustomerServiceView.setOnClickListener(null);
    tvCallCustomerServiceView = null;
    tvApplicationCanceledView.setOnClickListener(null);
    tvApplicationCanceledView = null;
    tvModifyApplicationView.setOnClickListener(null);
    tvModifyApplicationView = null;
    tvAgreeCancelView.setOnClickListener(null);
    tvAgreeCancelView = null;
    tlNegotiateHistoryView.setOnClickListener(null);
    tlNegotiateHistoryView = null;
    tvLogisticsView.setOnClickListener(null);
    tvLogisticsView = null;
  }
}
