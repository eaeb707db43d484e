/*
 * Reformats the text after every edit: spaces are stripped and one is put back after each group of
 * four characters, and the editable is rewritten only when the result differs from what is shown.
 */
package com.galsalia.go.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Card number input shown in groups of four digits separated by spaces.
 */
public class BankCardEditText extends AppCompatEditText {

    /**
     * Set while the watcher rewrites the text, because s.replace fires afterTextChanged again and
     * would otherwise recurse.
     */
    private boolean mFormatting;

    public BankCardEditText(Context context) {
        this(context, null);
    }

    public BankCardEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public BankCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting) {
                    return;
                }
                // Only spaces are removed; anything else typed stays in place and is grouped too.
                String digits = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // A space goes before indexes 4, 8, 12 and so on, so "12345678" becomes "1234
                    // 5678".
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // Skipping equal text ends the second pass and avoids rewriting when nothing
                // changed.
                if (!grouped.toString().equals(s.toString())) {
                    mFormatting = true;
                    s.replace(0, s.length(), grouped);
                    mFormatting = false;
                }
            }
        });
    }
}
