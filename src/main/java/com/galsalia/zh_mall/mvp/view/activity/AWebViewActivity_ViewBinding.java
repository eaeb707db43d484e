/*
 * Binds the web view screen's WebView and toolbar onto the activity's fields, with no click
 * listeners; unbind clears both fields and throws if it is called twice.
 */
package com.galsalia.zh_mall.mvp.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zh_mall.R;

public class AWebViewActivity_ViewBinding implements Unbinder {
    private AWebViewActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content must already be
     * set when this runs.
     */
    public AWebViewActivity_ViewBinding(AWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AWebViewActivity_ViewBinding(AWebViewActivity target, View source) {
        this.target = target;

        target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'wvWebView'", WebView.class);
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        AWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvWebView = null;
        target.tlToolbar = null;
    }
}
