/*
 * Converts between dp and pixels: getDp divides a dimen resource's pixel size by the context's
 * density, and dp2px multiplies by the system density; both round to the nearest int.
 */
package com.galsalia.go.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.DimenRes;

public class Dimens {

    /**
     * The dimen's value in dp (not px).
     */
    public static int getDp(Context context, @DimenRes int id) {
        Resources res = context.getResources();
        // getDimension is already in pixels, so a 12dp dimen at density 2 reads 24 and returns 12.
        return Math.round(res.getDimension(id) / res.getDisplayMetrics().density);
    }

    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
