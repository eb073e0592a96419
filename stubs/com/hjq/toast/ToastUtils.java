// Stand-in for hjq Toast's ToastUtils: shows a platform Toast (in the style given to init) from
// any thread, replacing the one still showing.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;
    private static IToastStyle style;
    private static Toast current;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application app, IToastStyle toastStyle) {
        application = app;
        style = toastStyle;
    }

    public static void show(CharSequence text) {
        if (application == null) throw new IllegalStateException("ToastUtils.init was not called");
        if (text == null || text.length() == 0) return;
        if (Looper.myLooper() == Looper.getMainLooper()) showNow(text);
        else MAIN.post(() -> showNow(text));
    }

    @SuppressWarnings("deprecation")
    private static void showNow(CharSequence text) {
        if (current != null) current.cancel();
        Toast toast = new Toast(application);
        View view = style.createView(application);
        TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
        if (message != null) message.setText(text);
        toast.setView(view);
        toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        current = toast;
        toast.show();
    }
}
