package com.zenreren.klgcourseware.entity;

/**
 * One Chinese meaning of an ESP card.
 */
public class ChineseMeaning {
    private String ChineseMeaning;

    public String getChineseMeaning() {
        return ChineseMeaning;
    }
}
