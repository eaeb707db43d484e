/*
 * Binds the views of AEvaluationDetailsActivity, ButterKnife style. The constructor finds each
 * view by id under a root view and stores it in the activity's package-private fields. unbind
 * clears them again. No click listeners are attached, so unbind only nulls fields.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class AEvaluationDetailsActivity_ViewBinding implements Unbinder {
  private AEvaluationDetailsActivity target;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public AEvaluationDetailsActivity_ViewBinding(AEvaluationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AEvaluationDetailsActivity_ViewBinding(AEvaluationDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type. The quoted field name appears in that error.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.cvLeft = Utils.findRequiredViewAsType(source, R.id.cv_left, "field 'cvLeft'", CardView.class);
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.tvCommentLevel = Utils.findRequiredViewAsType(source, R.id.tv_comment_level, "field 'tvCommentLevel'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvReplyComment = Utils.findRequiredViewAsType(source, R.id.tv_reply_comment, "field 'tvReplyComment'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled before clearing, so a second unbind call hits the
    // null check and throws instead of clearing twice.
    AEvaluationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.rvRecyclerView = null;
    target.msvStatusView = null;
    target.cvLeft = null;
    target.tvEvaluation = null;
    target.rbStar = null;
    target.tvCommentLevel = null;
    target.tvCommentTime = null;
    target.tvCommentContent = null;
    target.ivPicture = null;
    target.tvReplyComment = null;
  }
}
