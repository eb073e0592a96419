/*
 * Pairs an Integer index with an answer string.
 */
package com.zenreren.znbkxx.teacher.model;

public class AnswerInfo {

    private Integer Index;
    private String Answer;

    /**
     * Unboxes Index to int, so it throws NullPointerException while Index is null, including
     * before setIndex runs.
     */
    public int getIndex() {
        return Index;
    }

    public void setIndex(Integer index) {
        Index = index;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }
}
