/*
 * Inflates the common_toolbar layout into itself, keeps its back icon, title and right-text views,
 * and applies the XML attributes through the same setters that code calls later. The right text
 * hides whenever it is null or empty, and the back icon shows unless tb_showLeft is false.
 */
package com.galsalia.go.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsalia.zh_mall.R;

/**
 * Title bar: a back icon on the left, the title in the centre and an optional text on the right.
 * XML attributes: app:tb_title, app:tb_rightText, app:tb_showLeft (default true).
 */
public class Toolbar extends RelativeLayout {

    private final ImageView mIvLeft;
    private final TextView mTvTitle;
    private final TextView mTvRight;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached to this layout at once, so the findViewById calls below can find its views;
        // they must come after it.
        LayoutInflater.from(context).inflate(R.layout.common_toolbar, this, true);
        mIvLeft = findViewById(R.id.tb_iv_left);
        mTvTitle = findViewById(R.id.tb_tv_title);
        mTvRight = findViewById(R.id.tb_tv_right);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonToolbar);
        setTitle(a.getString(R.styleable.CommonToolbar_tb_title));
        setRightText(a.getString(R.styleable.CommonToolbar_tb_rightText));
        setShowLeft(a.getBoolean(R.styleable.CommonToolbar_tb_showLeft, true));
        a.recycle();
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
        // TextView turns null into empty text, and the view is hidden in both cases.
        mTvRight.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public String getRightText() {
        // Gives an empty string, not null, when no right text is set.
        return mTvRight.getText().toString();
    }

    public void setShowLeft(boolean show) {
        mIvLeft.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnLeftClickListener(OnLeftClickListener listener) {
        // The method reference adapts the toolbar's own listener type to View.OnClickListener for
        // the icon.
        mIvLeft.setOnClickListener(listener::onClick);
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        mTvRight.setOnClickListener(listener::onClick);
    }

    public interface OnLeftClickListener {
        void onClick(View v);
    }

    public interface OnRightClickListener {
        void onClick(View v);
    }
}
