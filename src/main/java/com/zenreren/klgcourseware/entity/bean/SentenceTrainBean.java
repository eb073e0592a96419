/*
 * Holds one sentence of a training exercise: its text, whether a word in it is to be filled and at
 * which position, the sentence score, and the word-level items it contains. It is a plain holder
 * with no serialization support.
 */
package com.zenreren.klgcourseware.entity.bean;

import java.util.List;

public class SentenceTrainBean {
    private boolean isFill;
    private String sentence;//example
    /**
     * Defaults to 0, which is also a valid first position, so isFill decides whether this index
     * means anything.
     */
    private int fillIndex;//the filled index in the sentence
    private int sentenceScore;
    private List<WordTrainBean> wordTrainBeanList;

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public boolean isFill() {
        return isFill;
    }

    public void setFill(boolean fill) {
        isFill = fill;
    }

    public int getFillIndex() {
        return fillIndex;
    }

    public void setFillIndex(int fillIndex) {
        this.fillIndex = fillIndex;
    }

    public int getSentenceScore() {
        return sentenceScore;
    }

    public void setSentenceScore(int score) {
        this.sentenceScore = score;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this bean; it is null
     * until set.
     */
    public List<WordTrainBean> getWordTrainBeanList() {
        return wordTrainBeanList;
    }

    public void setWordTrainBeanList(List<WordTrainBean> wordTrainBeanList) {
        this.wordTrainBeanList = wordTrainBeanList;
    }
}
