/*
 * Binds the feedback screen's toolbar and text field into a SFeedbackActivity, throwing
 * IllegalStateException if either id is missing or has another type. unbind nulls both fields and
 * throws if called a second time.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class SFeedbackActivity_ViewBinding implements Unbinder {
    private SFeedbackActivity target;

    public SFeedbackActivity_ViewBinding(SFeedbackActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public SFeedbackActivity_ViewBinding(SFeedbackActivity target, View source) {
        this.target = target;

        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    }

    @Override
    public void unbind() {
        SFeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind throw.
        this.target = null;

        target.tlToolbar = null;
        target.etFeedback = null;
    }
}
