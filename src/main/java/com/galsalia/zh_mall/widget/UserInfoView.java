/*
 * Builds a horizontal row in code from a title, a value that fills the remaining width, and a " >"
 * arrow. The title comes from android:text unless uiv_title is set. uiv_value and uiv_showArrow
 * fill the value and the arrow, and setValue changes the value later.
 */
package com.galsalia.zh_mall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalia.zh_mall.R;

/**
 * A clickable settings row: the title (from the layout's android:text) on the left, the value and
 * an arrow on the right.
 */
public class UserInfoView extends LinearLayout {

    private final TextView tvTitle;
    private final TextView tvValue;

    public UserInfoView(Context context) {
        this(context, null);
    }

    public UserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        // Converts 15 dp to pixels and pads all four sides with it.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        // Reads only android:text. Without it getText returns null and the title starts out empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        tvTitle = new TextView(context);
        tvTitle.setText(a.getText(0));
        // Recycled before the second attribute array is obtained.
        a.recycle();
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvValue = new TextView(context);
        tvValue.setTextColor(Color.parseColor("#999999"));
        tvValue.setGravity(Gravity.END);
        TextView tvArrow = new TextView(context);
        tvArrow.setText(" >");
        tvArrow.setTextColor(Color.parseColor("#999999"));
        addView(tvTitle);
        // Weight 1 with zero width gives the value all the space left over. With END gravity, its
        // text sits right next to the arrow.
        addView(tvValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tvArrow);
        // Layouts may also give the row with the uiv_* attributes.
        TypedArray b = context.obtainStyledAttributes(attrs, R.styleable.UserInfoView);
        // uiv_title overrides android:text only when it is present.
        if (b.hasValue(R.styleable.UserInfoView_uiv_title)) {
            tvTitle.setText(b.getString(R.styleable.UserInfoView_uiv_title));
        }
        // If uiv_value is absent, getString returns null and the value is empty.
        tvValue.setText(b.getString(R.styleable.UserInfoView_uiv_value));
        // The arrow is shown unless uiv_showArrow is false.
        tvArrow.setVisibility(b.getBoolean(R.styleable.UserInfoView_uiv_showArrow, true) ? VISIBLE : GONE);
        b.recycle();
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }
}
