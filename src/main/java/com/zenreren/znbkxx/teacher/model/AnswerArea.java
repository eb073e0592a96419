/*
 * Pairs an Integer index with an answer-area string; both start null and come back exactly as
 * stored, so callers must handle null.
 */
package com.zenreren.znbkxx.teacher.model;

public class AnswerArea {

    private Integer Index;
    private String AnswerArea;

    public Integer getIndex() {
        return Index;
    }

    public void setIndex(Integer index) {
        Index = index;
    }

    public String getAnswerArea() {
        return AnswerArea;
    }

    public void setAnswerArea(String answerArea) {
        AnswerArea = answerArea;
    }
}
