/*
 * Connects GoodsDetailsTopView's fields to views inside a source view and sends clicks on three of
 * them to onViewClicked. The constructor looks up every field by layout id, and the three
 * clickable views get debounced listeners. Those three views are also kept in their own fields so
 * that unbind can remove the listeners. unbind clears every target field, drops the target and can
 * be called only once.
 */
package com.galsalia.zh_mall.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.zh_mall.R;

public class GoodsDetailsTopView_ViewBinding implements Unbinder {
  private GoodsDetailsTopView target;

  /**
   * Holds the spikeMore view so that unbind can remove its listener.
   */
  private View view7f090316;

  /**
   * Holds the timeLimitRootView view so that unbind can remove its listener.
   */
  private View view7f090346;

  /**
   * Holds the fightMore view so that unbind can remove its listener.
   */
  private View view7f09011e;

  public GoodsDetailsTopView_ViewBinding(GoodsDetailsTopView target) {
    // Uses the target itself as the source, so the ids are looked up among the target's own child
    // views.
    this(target, target);
  }

  public GoodsDetailsTopView_ViewBinding(final GoodsDetailsTopView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view has another type. The string
    // argument names the field in that error.
    target.spikePrice = Utils.findRequiredViewAsType(source, R.id.spikePrice, "field 'spikePrice'", TextView.class);
    target.spikeOriginalPrice = Utils.findRequiredViewAsType(source, R.id.spikeOriginalPrice, "field 'spikeOriginalPrice'", TextView.class);
    target.spikeQuantity = Utils.findRequiredViewAsType(source, R.id.spikeQuantity, "field 'spikeQuantity'", TextView.class);
    target.spikeQuantityScale = Utils.findRequiredViewAsType(source, R.id.spikeQuantityScale, "field 'spikeQuantityScale'", ProgressBar.class);
    target.spikeLastCountdown = Utils.findRequiredViewAsType(source, R.id.spikeLastCountdown, "field 'spikeLastCountdown'", TextView.class);
    // The raw View is fetched first so that the same object can be cast into the field, stored for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.spikeMore, "field 'spikeMore' and method 'onViewClicked'");
    target.spikeMore = Utils.castView(view, R.id.spikeMore, "field 'spikeMore'", ImageView.class);
    view7f090316 = view;
    // DebouncingOnClickListener ignores clicks that come too quickly after one already taken, so
    // double taps do not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.spikeRootView = Utils.findRequiredViewAsType(source, R.id.spikeRootView, "field 'spikeRootView'", LinearLayout.class);
    target.timeLimitPrice = Utils.findRequiredViewAsType(source, R.id.timeLimitPrice, "field 'timeLimitPrice'", TextView.class);
    target.timeLimitTime = Utils.findRequiredViewAsType(source, R.id.timeLimitTime, "field 'timeLimitTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timeLimitRootView, "field 'timeLimitRootView' and method 'onViewClicked'");
    target.timeLimitRootView = Utils.castView(view, R.id.timeLimitRootView, "field 'timeLimitRootView'", LinearLayout.class);
    view7f090346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fightPrice = Utils.findRequiredViewAsType(source, R.id.fightPrice, "field 'fightPrice'", TextView.class);
    target.fightIndividualPrice = Utils.findRequiredViewAsType(source, R.id.fightIndividualPrice, "field 'fightIndividualPrice'", TextView.class);
    target.fightJoinPeoples = Utils.findRequiredViewAsType(source, R.id.fightJoinPeoples, "field 'fightJoinPeoples'", TextView.class);
    target.fightCountdown = Utils.findRequiredViewAsType(source, R.id.fightCountdown, "field 'fightCountdown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fightMore, "field 'fightMore' and method 'onViewClicked'");
    target.fightMore = Utils.castView(view, R.id.fightMore, "field 'fightMore'", ImageView.class);
    view7f09011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fightRootView = Utils.findRequiredViewAsType(source, R.id.fightRootView, "field 'fightRootView'", LinearLayout.class);
    target.normalRootView = Utils.findRequiredViewAsType(source, R.id.normalRootView, "field 'normalRootView'", LinearLayout.class);
    target.specialPrice = Utils.findRequiredViewAsType(source, R.id.specialPrice, "field 'specialPrice'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailsTopView target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a failure part way through still counts as
    // unbound.
    this.target = null;

    target.spikePrice = null;
    target.spikeOriginalPrice = null;
    target.spikeQuantity = null;
    target.spikeQuantityScale = null;
    target.spikeLastCountdown = null;
    target.spikeMore = null;
    target.spikeRootView = null;
    target.timeLimitPrice = null;
    target.timeLimitTime = null;
    target.timeLimitRootView = null;
    target.fightPrice = null;
    target.fightIndividualPrice = null;
    target.fightJoinPeoples = null;
    target.fightCountdown = null;
    target.fightMore = null;
    target.fightRootView = null;
    target.normalRootView = null;
    target.specialPrice = null;
    target.originalPrice = null;

    // Removing the listeners drops the anonymous listeners' hold on the target view.
    view7f090316.setOnClickListener(null);
    view7f090316 = null;
    view7f090346.setOnClickListener(null);
    view7f090346 = null;
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
  }
}
