package com.zenreren.klgcourseware.entity;

import java.io.Serializable;

/**
 * Spelling of a word for the spelling-memory training: the syllable string ("ap·ple") and the word.
 */
public class WordArticulation implements Serializable {
    private String Syllable;
    private String KlgName;

    public String getSyllable() {
        return Syllable;
    }

    public String getKlgName() {
        return KlgName;
    }
}
