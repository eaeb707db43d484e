/*
 * Connects PFightListActivity's view fields to the views in its layout by id and clears them again
 * on unbind. Every lookup is required, so a layout that lacks one of the ids, or holds a view of
 * another type under it, fails while the binding is built, with the quoted field name in the
 * error.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shehuan.niv.NiceImageView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class PFightListActivity_ViewBinding implements Unbinder {
  private PFightListActivity target;

  @UiThread
  public PFightListActivity_ViewBinding(PFightListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PFightListActivity_ViewBinding(PFightListActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    // The picture field is found under the id tv_product_picture and must be a NiceImageView.
    target.ivProductPicture = Utils.findRequiredViewAsType(source, R.id.tv_product_picture, "field 'ivProductPicture'", NiceImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductFightInfo = Utils.findRequiredViewAsType(source, R.id.tv_product_fight_info, "field 'tvProductFightInfo'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.fightPeople = Utils.findRequiredViewAsType(source, R.id.fightPeople, "field 'fightPeople'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because the target reference is cleared on the first; each field is
    // then nulled so the activity no longer holds its views.
    PFightListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.srlRefreshLayout = null;
    target.rvRecyclerView = null;
    target.ivProductPicture = null;
    target.tvProductTitle = null;
    target.tvProductFightInfo = null;
    target.tvProductPrice = null;
    target.fightPeople = null;
  }
}
