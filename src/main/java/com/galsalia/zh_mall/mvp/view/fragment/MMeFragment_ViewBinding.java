/*
 * Looks up the views of the layout in source, stores them in fields of the target MMeFragment, and
 * attaches a click handler to fourteen views, each of which calls one no-argument method of the
 * fragment. The constructor does all lookups at once, so every listed view must exist in the
 * layout before the fragment can use any of them. The clicked views are also kept in this object's
 * own fields, because unbind needs them to detach the listeners. unbind may run only once, and
 * afterwards both the fragment's view fields and these references are null.
 */
package com.galsalia.zh_mall.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.galsalia.go.common.widget.textview.TagTextView;
import com.galsalia.zh_mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MMeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared by unbind, which uses the
   * null value to reject a second call.
   */
  private MMeFragment target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can remove that
   * listener later. They are written once in the constructor and nulled in unbind.
   */
  private View view2131296772;

  private View view2131297303;

  private View view2131296939;

  private View view2131296656;

  private View view2131296727;

  private View view2131296732;

  private View view2131296733;

  private View view2131296960;

  private View view2131296943;

  private View view2131296956;

  private View view2131296948;

  private View view2131296933;

  private View view2131296927;

  private View view2131296959;

  /**
   * Must run on the main thread, since it reads the view hierarchy and sets listeners. The single
   * local view is reused for each click target: it is assigned, copied into its field and given a
   * listener before the next lookup.
   */
  @UiThread
  public MMeFragment_ViewBinding(final MMeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent from
    // source or the view has another type. A layout change therefore fails here instead of leaving
    // a null field for later.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvCountMsg = Utils.findRequiredViewAsType(source, R.id.tv_count_msg, "field 'tvCountMsg'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.ttvWaitPay = Utils.findRequiredViewAsType(source, R.id.ttv_wait_pay, "field 'ttvWaitPay'", TagTextView.class);
    target.ttvWaitShip = Utils.findRequiredViewAsType(source, R.id.ttv_wait_ship, "field 'ttvWaitShip'", TagTextView.class);
    target.ttvWaitReceipt = Utils.findRequiredViewAsType(source, R.id.ttv_wait_receipt, "field 'ttvWaitReceipt'", TagTextView.class);
    target.ttvWaitEvaluation = Utils.findRequiredViewAsType(source, R.id.ttv_wait_evaluation, "field 'ttvWaitEvaluation'", TagTextView.class);
    target.ttvWaitAfterSale = Utils.findRequiredViewAsType(source, R.id.ttv_wait_after_sale, "field 'ttvWaitAfterSale'", TagTextView.class);
    // classicsHeader and srlRefreshLayout are only stored here; no listener is attached to them in
    // this class.
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    // The quoted text is used only in the error message when the view is missing, and it names the
    // fragment method the click is routed to.
    view = Utils.findRequiredView(source, R.id.ll_user_info_layout, "method 'gotoDistributionView'");
    view2131296772 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished
    // with a previous debounced click, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, so the listener keeps calling the
        // fragment even after this.target is set to null. That is why unbind also removes each
        // listener.
        target.gotoDistributionView();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'gotoSettingView'");
    view2131297303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSettingView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg_layout, "method 'gotoMsgCenterView'");
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMsgCenterView();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupon, "method 'gotoCouponView'");
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCouponView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'gotoBalanceView'");
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBalanceView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'gotoCollectionView'");
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCollectionView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'gotoCommentView'");
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCommentView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_view_order, "method 'gotoOrderManagerView'");
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoOrderManagerView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_layout, "method 'gotoWaitPayView'");
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWaitPayView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ship_layout, "method 'gotoWaitShipView'");
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWaitShipView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_receipt_layout, "method 'gotoWaitReceiptView'");
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWaitReceiptView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_evaluate_layout, "method 'gotoWaitCommentView'");
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWaitCommentView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_after_sale_layout, "method 'gotoAfterSaleView'");
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAfterSaleView();
      }
    });
    // Both ll_user_info_layout and rl_user_info are clickable, but they go to different handlers:
    // gotoDistributionView and onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields this class set are nulled, and the fragment must not read them after unbind.
    target.userName = null;
    target.civAvatar = null;
    target.tvCountMsg = null;
    target.tvUserLevel = null;
    target.ttvWaitPay = null;
    target.ttvWaitShip = null;
    target.ttvWaitReceipt = null;
    target.ttvWaitEvaluation = null;
    target.ttvWaitAfterSale = null;
    target.classicsHeader = null;
    target.srlRefreshLayout = null;

    // Setting each listener to null breaks the link from the view back to the fragment. The field
    // is then nulled so this object no longer holds the view either.
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
  }
}
