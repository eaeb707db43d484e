/*
 * Connects each bound field of GoodsCommentListView to its child view by id, and releases them
 * later. The one-argument constructor searches the target itself; the two-argument one searches a
 * given source view, which is the inflated root that init passes to ButterKnife. unbind clears all
 * eight fields and can succeed only once.
 */
package com.galsalia.zh_mall.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.zh_mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsCommentListView_ViewBinding implements Unbinder {
    private GoodsCommentListView target;

    /**
     * Uses the target as both the owner of the fields and the root searched for the views.
     */
    @UiThread
    public GoodsCommentListView_ViewBinding(GoodsCommentListView target) {
        this(target, target);
    }

    @UiThread
    public GoodsCommentListView_ViewBinding(GoodsCommentListView target, View source) {
        this.target = target;

        target.goodsCommentCount = Utils.findRequiredViewAsType(source, R.id.goodsCommentCount, "field 'goodsCommentCount'", TextView.class);
        target.goodsAllComment = Utils.findRequiredViewAsType(source, R.id.goodsAllComment, "field 'goodsAllComment'", TextView.class);
        target.goodsCommentPrompt = Utils.findRequiredViewAsType(source, R.id.goodsCommentPrompt, "field 'goodsCommentPrompt'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.goodsCommentUserAvatar = Utils.findRequiredViewAsType(source, R.id.goodsCommentUserAvatar, "field 'goodsCommentUserAvatar'", CircleImageView.class);
        target.goodsCommentUserName = Utils.findRequiredViewAsType(source, R.id.goodsCommentUserName, "field 'goodsCommentUserName'", TextView.class);
        target.goodsCommentUserView = Utils.findRequiredViewAsType(source, R.id.goodsCommentUserView, "field 'goodsCommentUserView'", LinearLayout.class);
        target.goodsCommentContent = Utils.findRequiredViewAsType(source, R.id.goodsCommentContent, "field 'goodsCommentContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsCommentListView target = this.target;
        // The target is cleared before the fields, so a second unbind fails here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the view's bound fields are null, so a later setGoodsCommentList call would
        // throw a NullPointerException.
        target.goodsCommentCount = null;
        target.goodsAllComment = null;
        target.goodsCommentPrompt = null;
        target.recyclerView = null;
        target.goodsCommentUserAvatar = null;
        target.goodsCommentUserName = null;
        target.goodsCommentUserView = null;
        target.goodsCommentContent = null;
    }
}
