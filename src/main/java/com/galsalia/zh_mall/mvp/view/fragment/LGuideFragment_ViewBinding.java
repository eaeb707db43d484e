/*
 * Binds iv_guide_image from the root view to LGuideFragment's image field; unbind clears the field
 * and the target, and throws if called again.
 */
package com.galsalia.zh_mall.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.zh_mall.R;

public class LGuideFragment_ViewBinding implements Unbinder {
  private LGuideFragment target;

  public LGuideFragment_ViewBinding(LGuideFragment target, View source) {
    this.target = target;

    target.ivGuideImage = Utils.findRequiredViewAsType(source, R.id.iv_guide_image, "field 'ivGuideImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    LGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first marks the binding as used, so a repeat call fails.
    this.target = null;

    target.ivGuideImage = null;
  }
}
