/*
 * Binds ASettingPwdActivity's toolbar, two password fields and two show-password checkboxes by id,
 * without click listeners, since the activity attaches its own. unbind nulls the five fields and
 * throws if it is called a second time.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class ASettingPwdActivity_ViewBinding implements Unbinder {
    private ASettingPwdActivity target;

    public ASettingPwdActivity_ViewBinding(ASettingPwdActivity target) {
        // Uses the decor view as the search root, so the lookups see the activity's current
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public ASettingPwdActivity_ViewBinding(ASettingPwdActivity target, View source) {
        this.target = target;

        // Each lookup fails with its field description if the id is missing or the view has the
        // wrong type.
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.cetPwd = Utils.findRequiredViewAsType(source, R.id.cet_input_pwd, "field 'cetPwd'", ClearEditText.class);
        target.cetAgainPwd = Utils.findRequiredViewAsType(source, R.id.cet_input_again_pwd, "field 'cetAgainPwd'", ClearEditText.class);
        target.cbIsShowPwd = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd, "field 'cbIsShowPwd'", CheckBox.class);
        target.cbIsShowPwdNew = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd_new, "field 'cbIsShowPwdNew'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ASettingPwdActivity target = this.target;
        // target is nulled before the fields, so a repeated unbind stops at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.cetPwd = null;
        target.cetAgainPwd = null;
        target.cbIsShowPwd = null;
        target.cbIsShowPwdNew = null;
    }
}
