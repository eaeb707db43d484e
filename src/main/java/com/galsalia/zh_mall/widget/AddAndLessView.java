package com.galsalia.zh_mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalia.zh_mall.R;

/**
 * "−" [n] "+" amount picker, at least 1; the listener gets the new number after each change.
 */
public class AddAndLessView extends LinearLayout {

    private TextView tvNumber;
    private int number = 1;
    private OnNumberClickListener onNumberClickListener;

    public AddAndLessView(Context context) {
        this(context, null);
    }

    public AddAndLessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_add_and_less_view, this);
        tvNumber = findViewById(R.id.tv_amount_number);
        tvNumber.setText(String.valueOf(number));
        findViewById(R.id.tv_amount_add).setOnClickListener(v -> {
            setNumber(String.valueOf(number + 1));
            if (onNumberClickListener != null) {
                onNumberClickListener.add(String.valueOf(number));
            }
        });
        findViewById(R.id.tv_amount_less).setOnClickListener(v -> {
            if (number > 1) {
                setNumber(String.valueOf(number - 1));
                if (onNumberClickListener != null) {
                    onNumberClickListener.less(String.valueOf(number));
                }
            }
        });
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = Math.max(1, Integer.parseInt(number));
        tvNumber.setText(String.valueOf(this.number));
    }

    public void setOnNumberClickListener(OnNumberClickListener onNumberClickListener) {
        this.onNumberClickListener = onNumberClickListener;
    }

    public interface OnNumberClickListener {
        void add(String number);

        void less(String number);
    }
}
