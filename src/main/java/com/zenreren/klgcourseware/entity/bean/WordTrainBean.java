package com.zenreren.klgcourseware.entity.bean;

/**
 * One word of a scored sentence: quality when its score passed, ignoreTrain for words not scored.
 */
public class WordTrainBean {
    private String word;
    private boolean quality;
    private boolean ignoreTrain;

    public WordTrainBean(String word, boolean quality, boolean ignoreTrain) {
        this.word = word;
        this.quality = quality;
        this.ignoreTrain = ignoreTrain;
    }

    public String getWord() {
        return word;
    }

    public boolean isQuality() {
        return quality;
    }

    public boolean isIgnoreTrain() {
        return ignoreTrain;
    }
}
