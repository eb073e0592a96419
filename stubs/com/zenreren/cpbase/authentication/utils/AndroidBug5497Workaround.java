// Stand-in for the maker's sign-in library: AndroidBug5497Workaround.assistActivity. In a full-screen
// window adjustResize does not shrink the content when the soft keyboard opens; this sizes the
// content view to the visible part of the window on every layout.
package com.zenreren.cpbase.authentication.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class AndroidBug5497Workaround {
    public static void assistActivity(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        final View child = content.getChildAt(0);
        if (child == null) return;
        final int[] last = {0};
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            child.getWindowVisibleDisplayFrame(r);
            int visible = r.bottom;
            if (visible == last[0]) return;
            last[0] = visible;
            int full = child.getRootView().getHeight();
            // keyboard up (more than a quarter of the window hidden): fit the visible part
            child.getLayoutParams().height = full - visible > full / 4 ? visible : ViewGroup.LayoutParams.MATCH_PARENT;
            child.requestLayout();
        });
    }
}
