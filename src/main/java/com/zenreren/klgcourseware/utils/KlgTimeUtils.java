package com.zenreren.klgcourseware.utils;

import java.util.Locale;

public class KlgTimeUtils {

    /** Seconds of study as "mm:ss" (minutes may pass 59). */
    public static String getStudyTime(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
