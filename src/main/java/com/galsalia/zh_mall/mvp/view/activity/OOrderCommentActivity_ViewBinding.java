/*
 * Fills the activity's eight view fields by looking up each layout id and checking its type, and
 * sets them back to null when unbound. Butter Knife's findRequiredViewAsType throws when a view is
 * missing or has another type, so the layout must contain every id listed here.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class OOrderCommentActivity_ViewBinding implements Unbinder {
  private OOrderCommentActivity target;

  public OOrderCommentActivity_ViewBinding(OOrderCommentActivity target) {
    // Looks views up in the window's decor view, so the content layout has to be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public OOrderCommentActivity_ViewBinding(OOrderCommentActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.etInputEvaluation = Utils.findRequiredViewAsType(source, R.id.et_input_evaluation, "field 'etInputEvaluation'", EditText.class);
    target.tvCurrentNumber = Utils.findRequiredViewAsType(source, R.id.tv_current_number, "field 'tvCurrentNumber'", TextView.class);
    target.rvImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_image_recycler_view, "field 'rvImageRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OOrderCommentActivity target = this.target;
    // Unbinding twice throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the activity reference before clearing, so a repeated call reaches the check above.
    this.target = null;

    target.tlToolbar = null;
    target.ivProductImage = null;
    target.tvEvaluation = null;
    target.rbStar = null;
    target.tvLevel = null;
    target.etInputEvaluation = null;
    target.tvCurrentNumber = null;
    target.rvImageRecyclerView = null;
  }
}
