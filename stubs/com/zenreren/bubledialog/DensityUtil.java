// Stand-in for the maker's bubble-dialog library: DensityUtil.getScreenWidth, the screen's width in
// pixels.
package com.zenreren.bubledialog;

import android.content.Context;

public class DensityUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
