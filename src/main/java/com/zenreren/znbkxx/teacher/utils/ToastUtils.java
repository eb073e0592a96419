/*
 * Thin facade over the com.hjq.toast library. init must run with the Application first to install
 * CustomBlackToastStyle. All three show methods call the same library method, so short and long
 * toasts look and last the same.
 */
package com.zenreren.znbkxx.teacher.utils;

import android.app.Application;

public class ToastUtils {

    public static void init(Application application) {
        com.hjq.toast.ToastUtils.init(application, new CustomBlackToastStyle());
    }

    public static void showShort(CharSequence msg) {
        com.hjq.toast.ToastUtils.show(msg);
    }

    public static void showLong(CharSequence msg) {
        com.hjq.toast.ToastUtils.show(msg);
    }

    public static void showToast(CharSequence msg) {
        com.hjq.toast.ToastUtils.show(msg);
    }

}
