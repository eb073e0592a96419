// Stand-in for uCrop's ScreenUtils: the screen width in px, handed on to PictureSelector's
// ScreenUtils.getScreenWidth (the context is an activity).
package com.yalantis.ucrop.util;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return com.luck.picture.lib.tools.ScreenUtils.getScreenWidth(context);
    }
}
