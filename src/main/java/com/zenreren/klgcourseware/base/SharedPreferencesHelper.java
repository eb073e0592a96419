package com.zenreren.klgcourseware.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file chosen by init(), shared by the courseware's static readers and writers.
 */
public class SharedPreferencesHelper {
    private static SharedPreferences preferences;

    public static void init(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences == null ? defValue : preferences.getBoolean(key, defValue);
    }

    public static void commitBoolean(String key, boolean value) {
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).commit();
        }
    }
}
