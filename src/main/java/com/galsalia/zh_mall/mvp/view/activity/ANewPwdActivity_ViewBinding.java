/*
 * Fills ANewPwdActivity's toolbar and two password fields from a root view, and clears them on
 * unbind, which may be called only once.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class ANewPwdActivity_ViewBinding implements Unbinder {
    private ANewPwdActivity target;

    public ANewPwdActivity_ViewBinding(ANewPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ANewPwdActivity_ViewBinding(ANewPwdActivity target, View source) {
        this.target = target;

        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        // The confirmation field uses id cet_input_again_pwd and the first field uses
        // cet_input_pwd; swapping them would change which text nextStep checks for length.
        target.cetAgainPwd = Utils.findRequiredViewAsType(source, R.id.cet_input_again_pwd, "field 'cetAgainPwd'", ClearEditText.class);
        target.cetPwd = Utils.findRequiredViewAsType(source, R.id.cet_input_pwd, "field 'cetPwd'", ClearEditText.class);
    }

    @Override
    public void unbind() {
        ANewPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.cetAgainPwd = null;
        target.cetPwd = null;
    }
}
