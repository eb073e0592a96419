package com.zenreren.klgcourseware.utils.klog;

import android.util.Log;

/**
 * Debug log of the courseware's JSON replies.
 */
public class KLog {
    private static final String TAG = "KLog";

    public static void json(String json) {
        Log.d(TAG, String.valueOf(json));
    }
}
