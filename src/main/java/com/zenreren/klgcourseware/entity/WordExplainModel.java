package com.zenreren.klgcourseware.entity;

/**
 * One explanation of a word: part of speech and meaning in one text (may hold HTML).
 */
public class WordExplainModel {
    private String CxAndExplain;

    public String getCxAndExplain() {
        return CxAndExplain;
    }
}
