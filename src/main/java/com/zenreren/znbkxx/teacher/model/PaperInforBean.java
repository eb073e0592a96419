/*
 * Holds a summary for one question type in a paper: index text, genre name, type number, child and
 * sub-child question counts, and the score per question. All values are fixed through the
 * constructor and can be changed afterwards with setters.
 */
package com.zenreren.znbkxx.teacher.model;

public class PaperInforBean {
    /**
     * TypeIndex : 一
     * GenreName : 选择题
     * TypeNo : 42
     */
    private String TypeIndex = "一";
    private String GenreName = "";
    private String TypeNo = "";
    private int TotalChildQues = -1;
    private int TotalSubChildQues = -1;
    private double EachScore = 0;//单个小题分数


    /**
     * Takes the six values in field order and stores them unchecked; e.g. a negative count or an
     * empty GenreName is kept exactly as passed.
     */
    public PaperInforBean(String TypeIndex, String GenreName, String TypeNo, int TotalChildQues, int TotalSubChildQues, double EachScore) {
        this.TypeIndex = TypeIndex;
        this.GenreName = GenreName;
        this.TypeNo = TypeNo;
        this.TotalChildQues = TotalChildQues;
        this.TotalSubChildQues = TotalSubChildQues;
        this.EachScore = EachScore;

    }

    public String getTypeIndex() {
        return TypeIndex;
    }

    public void setTypeIndex(String typeIndex) {
        TypeIndex = typeIndex;
    }

    public String getGenreName() {
        return GenreName;
    }

    public void setGenreName(String genreName) {
        GenreName = genreName;
    }

    public String getTypeNo() {
        return TypeNo;
    }

    public void setTypeNo(String typeNo) {
        TypeNo = typeNo;
    }

    public int getTotalChildQues() {
        return TotalChildQues;
    }

    public void setTotalChildQues(int totalChildQues) {
        TotalChildQues = totalChildQues;
    }

    public int getTotalSubChildQues() {
        return TotalSubChildQues;
    }

    public void setTotalSubChildQues(int totalSubChildQues) {
        TotalSubChildQues = totalSubChildQues;
    }

    public double getEachScore() {
        return EachScore;
    }

    public void setEachScore(double eachScore) {
        EachScore = eachScore;
    }


}
