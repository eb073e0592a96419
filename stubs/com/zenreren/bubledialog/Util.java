// Stand-in for the maker's bubble-dialog library: Util.dpToPx, dp to pixels (rounded).
package com.zenreren.bubledialog;

import android.content.Context;

public class Util {
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
