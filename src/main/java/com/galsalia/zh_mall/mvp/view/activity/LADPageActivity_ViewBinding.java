/*
 * Fills LADPageActivity's seven view fields by id, from the window's decor view or from a given
 * root view, and unbind nulls them again. A second call to unbind throws.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.zh_mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LADPageActivity_ViewBinding implements Unbinder {
  private LADPageActivity target;

  @UiThread
  public LADPageActivity_ViewBinding(LADPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LADPageActivity_ViewBinding(LADPageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // text names the field in that error.
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    target.ivAdImage = Utils.findRequiredViewAsType(source, R.id.iv_ad_image, "field 'ivAdImage'", ImageView.class);
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNick'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CircleImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LADPageActivity target = this.target;
    // Nulling target first is what makes any later unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkip = null;
    target.ivAdImage = null;
    target.tvWelcome = null;
    target.tvNick = null;
    target.userIcon = null;
    target.icon = null;
    target.llContent = null;
  }
}
