/*
 * Keeps a clear icon in the right compound-drawable slot only while the field is focused, enabled
 * and non-empty, and re-checks this on every text and focus change. A tap released over the icon's
 * strip at the right edge empties the text, and that change in turn hides the icon.
 */
package com.galsalia.go.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galsalia.zh_mall.R;

/**
 * EditText with a clear icon at its end while it has focus and text; tapping the icon empties it.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearDrawable = AppCompatResources.getDrawable(context, R.drawable.abc_ic_clear_material);
        // Bounds are needed because setCompoundDrawables draws with the drawable's own bounds, not
        // its intrinsic size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        // also reached from the super constructor, before mClearDrawable is set
        if (mClearDrawable == null) {
            return;
        }
        boolean show = isFocused() && isEnabled() && length() > 0;
        Drawable[] d = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one, so icons set
        // elsewhere survive.
        setCompoundDrawables(d[0], d[1], show ? mClearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hits only while the icon is shown and the finger lifts within the icon's width inside
        // the right padding: with width 600, paddingRight 20 and icon 48, x from 532 counts.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth()) {
            setText("");
            // Consuming the event keeps it from reaching the EditText's own touch handling.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
