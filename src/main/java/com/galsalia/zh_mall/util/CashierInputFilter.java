package com.galsalia.zh_mall.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with at most two decimals, not above maxValue. A change that breaks either
 * rule is refused.
 */
public class CashierInputFilter implements InputFilter {

    private final double mMaxValue;

    public CashierInputFilter(double maxValue) {
        mMaxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("(0|[1-9]\\d*)(\\.\\d{0,2})?") || Double.parseDouble(result) > mMaxValue) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
