package com.galsalia.zh_mall.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.galsalia.zh_mall.R;

/**
 * The pay-password keypad at the bottom of the screen. Its callers never call show(), so it
 * shows itself as soon as it is built.
 */
public class PayPassDialog extends Dialog {

    private final PayPassView payPassView;

    public PayPassDialog(Activity activity) {
        super(activity, R.style.BottomDialog);
        payPassView = new PayPassView(activity);
        setContentView(payPassView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        show();
    }

    public PayPassView getPayViewPass() {
        return payPassView;
    }
}
