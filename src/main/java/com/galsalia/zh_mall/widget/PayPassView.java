/*
 * Shows six masked boxes over a numeric keypad that is built in code from a twelve-key table. Each
 * key tap goes through onKey, which edits a password buffer of at most six digits, redraws the
 * mask from the buffer's length, and reports the digits once the sixth one is entered. The close
 * and forget views report straight to the same listener, and the listener may be null.
 */
package com.galsalia.zh_mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalia.zh_mall.R;

/**
 * Six masked boxes over a numeric keypad. The sixth digit reports the password; the close mark
 * and "忘记密码" report their own taps.
 */
public class PayPassView extends LinearLayout {

    /**
     * A key's index is row * 3 + column, so "" is the bottom-left key and "删除" the bottom-right
     * key. The empty key draws a blank cell that does nothing when tapped.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
    /**
     * These are filled from the first six children of ll_pass_boxes, which must all be TextViews.
     */
    private final TextView[] boxes = new TextView[6];
    private final StringBuilder password = new StringBuilder();
    private OnPayClickListener payClickListener;

    public PayPassView(Context context) {
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_pay_pass_view, this);
        LinearLayout boxRow = findViewById(R.id.ll_pass_boxes);
        for (int i = 0; i < boxes.length; i++) {
            boxes[i] = (TextView) boxRow.getChildAt(i);
        }
        LinearLayout keyboard = findViewById(R.id.ll_keyboard);
        // Converts 52 dp to pixels; at density 3.0 this is 156 px per keypad row.
        int rowHeight = (int) (52 * getResources().getDisplayMetrics().density);
        for (int r = 0; r < 4; r++) {
            LinearLayout row = new LinearLayout(context);
            keyboard.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
            for (int c = 0; c < 3; c++) {
                String key = KEYS[r * 3 + c];
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                // Single-character keys use 22 sp, while the two-character "删除" uses 15 sp.
                keyView.setTextSize(key.length() == 1 ? 22 : 15);
                keyView.setTextColor(getResources().getColor(R.color.text_black));
                keyView.setBackgroundResource(R.drawable.bg_input);
                keyView.setOnClickListener(v -> onKey(key));
                row.addView(keyView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (payClickListener != null) payClickListener.onPayClose();
        });
        findViewById(R.id.tv_forget).setOnClickListener(v -> {
            if (payClickListener != null) payClickListener.onPayForget();
        });
    }

    /**
     * The blank key, or a digit tapped when six are already entered, returns early and skips the
     * redraw and the callback.
     */
    private void onKey(String key) {
        if (key.equals("删除")) {
            if (password.length() > 0) password.deleteCharAt(password.length() - 1);
        } else if (!key.isEmpty() && password.length() < boxes.length) {
            password.append(key);
        } else {
            return;
        }
        for (int i = 0; i < boxes.length; i++) {
            // Box i shows a dot while i is less than the length; for example, three digits fill
            // boxes 0 to 2.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        // Only appending the sixth digit reaches this with a length of six, so the listener fires
        // once per completed entry. The buffer is kept, so a new digit only counts after a
        // deletion.
        if (password.length() == boxes.length && payClickListener != null) {
            payClickListener.onPassFinish(password.toString());
        }
    }

    public void setPayClickListener(OnPayClickListener payClickListener) {
        this.payClickListener = payClickListener;
    }

    public interface OnPayClickListener {
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();
    }
}
