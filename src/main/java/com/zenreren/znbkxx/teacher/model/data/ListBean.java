/*
 * A flat row object that puts per-paper values (PaperID, PaperName, HighestScore, AverageScore,
 * State) beside SetName, PredictCount, ReleaseCount and a boolean display flag. All of these are
 * filled in one constructor and can be changed later through setters. It has no logic of its own.
 */
package com.zenreren.znbkxx.teacher.model.data;

public class ListBean {
    public String getSetName() {
        return SetName;
    }

    public void setSetName(String SetName) {
        this.SetName = SetName;
    }
    private String SetName;
    private int PredictCount;

    /**
     * This is the only constructor, so Java supplies no no-argument one and every creation must
     * pass all nine values. highestScore and averageScore share a type and sit side by side, as do
     * predictCount and releaseCount, so swapping either pair compiles without complaint.
     */
    public ListBean(String paperID, String paperName, double highestScore, double averageScore, int state, String setName, int predictCount, int releaseCount,boolean isShowPaperChildName) {
        PaperID = paperID;
        PaperName = paperName;
        HighestScore = highestScore;
        AverageScore = averageScore;
        State = state;
        SetName = setName;
        PredictCount = predictCount;
        ReleaseCount = releaseCount;
        this.isShowPaperChildName = isShowPaperChildName;
    }

    public int getPredictCount() {
        return PredictCount;
    }

    public void setPredictCount(int PredictCount) {
        this.PredictCount = PredictCount;
    }

    public int getReleaseCount() {
        return ReleaseCount;
    }

    public void setReleaseCount(int ReleaseCount) {
        this.ReleaseCount = ReleaseCount;
    }

    private int ReleaseCount;
    private String PaperID;
    private String PaperName;
    private double HighestScore;
    private double AverageScore;

    public String getPaperID() {
        return PaperID;
    }

    public void setPaperID(String PaperID) {
        this.PaperID = PaperID;
    }

    public String getPaperName() {
        return PaperName;
    }

    public void setPaperName(String PaperName) {
        this.PaperName = PaperName;
    }

    public double getHighestScore() {
        return HighestScore;
    }

    public void setHighestScore(double HighestScore) {
        this.HighestScore = HighestScore;
    }

    public double getAverageScore() {
        return AverageScore;
    }

    public void setAverageScore(double AverageScore) {
        this.AverageScore = AverageScore;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    private int State;

    public boolean isShowPaperChildName() {
        return isShowPaperChildName;
    }

    /**
     * The field keeps its is prefix while this setter drops it; both names refer to the same
     * boolean.
     */
    public void setShowPaperChildName(boolean showPaperChildName) {
        isShowPaperChildName = showPaperChildName;
    }

    private boolean isShowPaperChildName;

}
