/*
 * Connects the eight annotated view fields of PanicBuyingProductAdapter to views found by id in a
 * row, and nulls them again on unbind. Each lookup goes through findRequiredViewAsType, which
 * stops the bind when a view is missing or has the wrong type. The binding holds the adapter as
 * its target until unbind, which may run only once.
 */
package com.galsalia.zh_mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.zh_mall.R;

public class PanicBuyingProductAdapter_ViewBinding implements Unbinder {
    private PanicBuyingProductAdapter target;

    @UiThread
    public PanicBuyingProductAdapter_ViewBinding(PanicBuyingProductAdapter target, View source) {
        this.target = target;

        // Lookups run one after another, so a missing id stops the constructor with the fields
        // before it already assigned and the later ones untouched.
        target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
        target.goodsPictureIcon = Utils.findRequiredViewAsType(source, R.id.goodsPictureIcon, "field 'goodsPictureIcon'", ImageView.class);
        target.goodsStatusIcon = Utils.findRequiredViewAsType(source, R.id.goodsStatusIcon, "field 'goodsStatusIcon'", ImageView.class);
        target.goodsActivityPrice = Utils.findRequiredViewAsType(source, R.id.goodsActivityPrice, "field 'goodsActivityPrice'", TextView.class);
        target.goodsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.goodsOriginalPrice, "field 'goodsOriginalPrice'", TextView.class);
        target.goodsActivityRemainderQuantity = Utils.findRequiredViewAsType(source, R.id.goodsActivityRemainderQuantity, "field 'goodsActivityRemainderQuantity'", TextView.class);
        target.goodsActivityScale = Utils.findRequiredViewAsType(source, R.id.goodsActivityScale, "field 'goodsActivityScale'", ProgressBar.class);
        target.goodsBuy = Utils.findRequiredViewAsType(source, R.id.goodsBuy, "field 'goodsBuy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking and clearing target first makes a second call throw IllegalStateException instead
        // of clearing the fields again.
        PanicBuyingProductAdapter target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Each field assigned in the constructor is cleared here, so the adapter keeps no
        // references to row views after unbind.
        target.tvProductTitle = null;
        target.goodsPictureIcon = null;
        target.goodsStatusIcon = null;
        target.goodsActivityPrice = null;
        target.goodsOriginalPrice = null;
        target.goodsActivityRemainderQuantity = null;
        target.goodsActivityScale = null;
        target.goodsBuy = null;
    }
}
