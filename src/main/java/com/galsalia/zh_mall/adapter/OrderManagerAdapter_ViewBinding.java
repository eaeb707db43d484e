/*
 * Assigns OrderManagerAdapter's orderDetailsMenuView field from the view with that id inside the
 * given row, and clears it on unbind. The constructor fails through findRequiredViewAsType if that
 * view is absent or of another type. unbind may run once per binding; a second call throws
 * IllegalStateException because the target is dropped on the first call.
 */
package com.galsalia.zh_mall.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.zh_mall.R;
import com.galsalia.zh_mall.widget.OrderDetailsMenuView;

public class OrderManagerAdapter_ViewBinding implements Unbinder {
    private OrderManagerAdapter target;

    @UiThread
    public OrderManagerAdapter_ViewBinding(OrderManagerAdapter  target, View source) {
        this.target = target;
        target.orderDetailsMenuView = Utils.findRequiredViewAsType(source,
                R.id.orderDetailsMenuView, "field 'orderDetailsMenuView'",
                OrderDetailsMenuView.class);
    }

    @Override
    public void unbind() {
        OrderManagerAdapter target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.orderDetailsMenuView = null;
    }
}
