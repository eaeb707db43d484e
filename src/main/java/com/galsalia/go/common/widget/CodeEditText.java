/*
 * Caps input at six numeric characters and replaces normal drawing with its own: a grey box split
 * into six cells with one black dot per character, so the digits never show. Every text change
 * that leaves exactly six characters notifies the finish listener with the code.
 */
package com.galsalia.go.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Six-digit code box (pay password): draws six cells with a dot for each digit entered and calls
 * OnFinishListener once all six are in.
 */
public class CodeEditText extends AppCompatEditText {

    private static final int LENGTH = 6;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnFinishListener mOnFinishListener;

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // LengthFilter makes six the most the field can hold, which onTextChanged and onDraw rely
        // on.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // No cursor, no long-press menu and a transparent background, so only the drawn cells are
        // seen.
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        mPaint.setStrokeWidth(2);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mOnFinishListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires on each change that ends at six characters, including text set in code; nothing
        // fires until a listener is set.
        if (text.length() == LENGTH && mOnFinishListener != null) {
            mOnFinishListener.onFinish(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so only what follows is drawn; a 600px width gives 100px
        // cells.
        float cell = (float) getWidth() / LENGTH;
        float height = getHeight();
        mPaint.setColor(Color.LTGRAY);
        mPaint.setStyle(Paint.Style.STROKE);
        // Inset by 1px so the 2px border stroke is not half clipped at the edges.
        canvas.drawRect(1, 1, getWidth() - 1, height - 1, mPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, height, mPaint);
        }
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < length(); i++) {
            // Dot i is centred in cell i with a radius of an eighth of the smaller of cell width
            // and height: 100 by 80 gives radius 10 at x 50, 150 and so on.
            canvas.drawCircle(cell * i + cell / 2, height / 2, Math.min(cell, height) / 8, mPaint);
        }
    }

    public interface OnFinishListener {
        void onFinish(String code);
    }
}
