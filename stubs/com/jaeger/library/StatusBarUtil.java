// Stand-in for StatusBarUtil (jaeger): lets an activity's content draw under a transparent status
// bar. The app passes no view to push down, so it hands on to the sign-in library's
// StatusBarUtil.setTransparentForWindow.
package com.jaeger.library;

import android.app.Activity;
import android.view.View;

public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        com.zenreren.cpbase.authentication.utils.StatusBarUtil.setTransparentForWindow(activity);
    }
}
