/*
 * Draws a three-tab sort bar in which exactly one tab is selected at a time. 综合 only reports its
 * tap. 销量 and 价格 each keep their own direction flag, update the arrow in their text, and pass the
 * direction to the listener. The listener may be null.
 */
package com.galsalia.zh_mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalia.zh_mall.R;

/**
 * Sort bar 综合 | 销量 | 价格; a first tap on 销量/价格 sorts descending, each repeated tap flips it.
 */
public class ProductClassificationView extends LinearLayout {

    private TextView tvComplex;
    private TextView tvSales;
    private TextView tvPrice;
    /**
     * Each direction is kept while another tab is selected, but the next tap on a tab that is not
     * selected resets it to descending.
     */
    private boolean salesDesc;
    private boolean priceDesc;
    private OnSelectorListener onSelectorListener;

    public ProductClassificationView(Context context) {
        this(context, null);
    }

    public ProductClassificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_product_classification_view, this);
        tvComplex = findViewById(R.id.tv_sort_complex);
        tvSales = findViewById(R.id.tv_sort_sales);
        tvPrice = findViewById(R.id.tv_sort_price);
        // Starts with 综合 selected and does not notify the listener.
        select(tvComplex);
        tvComplex.setOnClickListener(v -> {
            select(tvComplex);
            if (onSelectorListener != null) onSelectorListener.complex();
        });
        tvSales.setOnClickListener(v -> {
            // Since select runs after this line, isSelected still shows the old state. A first tap
            // gives true, a second false, and a third true again. After a tap on 综合, the next tap
            // gives true.
            salesDesc = !tvSales.isSelected() || !salesDesc;
            select(tvSales);
            tvSales.setText(salesDesc ? "销量▼" : "销量▲");
            if (onSelectorListener != null) onSelectorListener.sales(salesDesc);
        });
        tvPrice.setOnClickListener(v -> {
            priceDesc = !tvPrice.isSelected() || !priceDesc;
            select(tvPrice);
            tvPrice.setText(priceDesc ? "价格▼" : "价格▲");
            if (onSelectorListener != null) onSelectorListener.price(priceDesc);
        });
    }

    /**
     * Whatever tab was selected before, this leaves exactly one tab selected.
     */
    private void select(TextView view) {
        tvComplex.setSelected(view == tvComplex);
        tvSales.setSelected(view == tvSales);
        tvPrice.setSelected(view == tvPrice);
    }

    public void setOnSelectorListener(OnSelectorListener onSelectorListener) {
        this.onSelectorListener = onSelectorListener;
    }

    public interface OnSelectorListener {
        void complex();

        void sales(boolean desc);

        void price(boolean desc);
    }
}
