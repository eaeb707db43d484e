/*
 * Binds the single ImageView of PProductBannerFragment from source into its field and clears it in
 * unbind. A missing id or a wrong view type makes the constructor throw.
 */
package com.galsalia.zh_mall.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.zh_mall.R;

public class PProductBannerFragment_ViewBinding implements Unbinder {
  private PProductBannerFragment target;

  @UiThread
  public PProductBannerFragment_ViewBinding(PProductBannerFragment target, View source) {
    this.target = target;

    target.ivBannerImage = Utils.findRequiredViewAsType(source, R.id.iv_banner_image, "field 'ivBannerImage'", ImageView.class);
  }

  /**
   * Throws IllegalStateException on a second call, since target is nulled on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    PProductBannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBannerImage = null;
  }
}
