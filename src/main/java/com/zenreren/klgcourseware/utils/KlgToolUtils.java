/*
 * Converts dp to pixels and reads the screen's size class and pixel width from the context's
 * resources.
 */
package com.zenreren.klgcourseware.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Screen helpers of the courseware.
 */
public class KlgToolUtils {

    /** A pad is a large or xlarge screen. */
    public static boolean isPad(Context context) {
        // The size constants rise from small to xlarge, so >= LARGE covers both large and xlarge.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds to nearest: 3 dp at density 1.5 gives 4.5, then 5
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
