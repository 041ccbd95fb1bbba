/*
 * Converts dp to whole pixels using the display density, rounded to nearest: 10dp at density 2.75
 * gives (int)(27.5 + 0.5) = 28.
 */
package com.pelnozo.proo.utils;

public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        float scale = Utils.getApp().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
