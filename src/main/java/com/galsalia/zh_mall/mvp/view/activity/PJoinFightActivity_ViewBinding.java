/*
 * Binds PJoinFightActivity's view fields to its layout by id and routes taps on the join button to
 * the activity's onViewClicked. Every lookup is required, so a missing id or a view of the wrong
 * type fails while the binding is built. The button view is also kept in its own field, so unbind
 * can detach its click listener as well as clear the activity's fields.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shehuan.niv.NiceImageView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class PJoinFightActivity_ViewBinding implements Unbinder {
  private PJoinFightActivity target;

  private View btnJoinFightView;

  @UiThread
  public PJoinFightActivity_ViewBinding(PJoinFightActivity target) {
    // Searches the ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PJoinFightActivity_ViewBinding(final PJoinFightActivity target, View source) {
    this.target = target;

    View view;
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.ivProductPicture = Utils.findRequiredViewAsType(source, R.id.tv_product_picture, "field 'ivProductPicture'", NiceImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductFightInfo = Utils.findRequiredViewAsType(source, R.id.tv_product_fight_info, "field 'tvProductFightInfo'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    // The button is found first as a plain View, so the same reference can carry the click
    // listener and also be cast into the typed field.
    view = Utils.findRequiredView(source, R.id.btn_join_fight, "field 'btnJoinFight' and method 'onViewClicked'");
    target.btnJoinFight = Utils.castView(view, R.id.btn_join_fight, "field 'btnJoinFight'", Button.class);
    btnJoinFightView = view;
    // DebouncingOnClickListener drops a second tap that comes right after the first, so a quick
    // double tap does not call onViewClicked twice.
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
    PJoinFightActivity target = this.target;
    // Throws on a second call, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.tlToolbar = null;
    target.ivProductPicture = null;
    target.tvProductTitle = null;
    target.tvProductFightInfo = null;
    target.tvProductPrice = null;
    target.tvPeople = null;
    target.tvCountdown = null;
    target.btnJoinFight = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnJoinFightView.setOnClickListener(null);
    btnJoinFightView = null;
  }
}
