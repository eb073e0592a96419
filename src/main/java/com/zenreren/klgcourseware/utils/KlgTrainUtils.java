package com.zenreren.klgcourseware.utils;

public class KlgTrainUtils {

    /** Drawable level (0..10000) of the recorder ripple for a recording volume of 0..100. */
    public static int getAudioDBLevel(int volume) {
        return Math.max(0, Math.min(100, volume)) * 100;
    }
}
