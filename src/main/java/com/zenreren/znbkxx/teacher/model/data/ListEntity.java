/*
 * Describes one set of papers as plain holders. It carries set-level identifiers, counts, progress
 * and score figures, an OriginalInfoBean with its own SetID, SetName, class and grade details, and
 * a PaperList of per-paper entries with counts, scores, state and time strings. Nothing computes
 * or checks any value: fields default to null, 0 or 0.0 until set, and setters store the given
 * object or list reference itself. SetID, SetName, ReleaseCount and FullScore appear at more than
 * one level as separate fields, so updating one copy leaves the others unchanged.
 */
package com.zenreren.znbkxx.teacher.model.data;

import java.util.List;

public class ListEntity {

    private String SetID;
    private String SetName;
    private int State;
    private int Round;
    private int PredictCount;
    private int ReleaseCount;
    private String TempletID;
    private String ProvinceID;
    private String CityID;
    /**
     * Held as a single String that nothing here splits or parses.
     */
    private String BookIDs;
    private String TypeInfo;
    /**
     * Stored as given and not derived from PaperList, so adding or removing papers leaves it
     * unchanged.
     */
    private double ProductionProgress;
    /**
     * Not recomputed from the papers' AverageScore and FullScore: a paper averaging 60 out of 100
     * does not make this 0.6 (or 60) unless a caller sets it.
     */
    private double AverageScoreRate;
    /**
     * Null until set, so calling OriginalInfo.getSetID() on a fresh ListEntity throws
     * NullPointerException.
     */
    private OriginalInfoBean OriginalInfo;
    /**
     * Separate from each PaperListBean's FullScore: two papers of 50 each leave this at 0.0 rather
     * than 100 unless it is set.
     */
    private double FullScore;
    /**
     * Null until set, which is distinct from an empty list; papers keep the order the caller
     * supplies.
     */
    private List<PaperListBean> PaperList;

    public String getSetID() {
        return SetID;
    }

    public void setSetID(String SetID) {
        this.SetID = SetID;
    }

    public String getSetName() {
        return SetName;
    }

    public void setSetName(String SetName) {
        this.SetName = SetName;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public int getRound() {
        return Round;
    }

    public void setRound(int Round) {
        this.Round = Round;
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

    public String getTempletID() {
        return TempletID;
    }

    public void setTempletID(String TempletID) {
        this.TempletID = TempletID;
    }

    public String getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(String ProvinceID) {
        this.ProvinceID = ProvinceID;
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String CityID) {
        this.CityID = CityID;
    }

    public String getBookIDs() {
        return BookIDs;
    }

    public void setBookIDs(String BookIDs) {
        this.BookIDs = BookIDs;
    }

    public String getTypeInfo() {
        return TypeInfo;
    }

    public void setTypeInfo(String TypeInfo) {
        this.TypeInfo = TypeInfo;
    }

    public double getProductionProgress() {
        return ProductionProgress;
    }

    public void setProductionProgress(double ProductionProgress) {
        this.ProductionProgress = ProductionProgress;
    }

    public double getAverageScoreRate() {
        return AverageScoreRate;
    }

    public void setAverageScoreRate(double AverageScoreRate) {
        this.AverageScoreRate = AverageScoreRate;
    }

    public OriginalInfoBean getOriginalInfo() {
        return OriginalInfo;
    }

    public void setOriginalInfo(OriginalInfoBean OriginalInfo) {
        this.OriginalInfo = OriginalInfo;
    }

    public double getFullScore() {
        return FullScore;
    }

    public void setFullScore(double FullScore) {
        this.FullScore = FullScore;
    }

    public List<PaperListBean> getPaperList() {
        return PaperList;
    }

    public void setPaperList(List<PaperListBean> PaperList) {
        this.PaperList = PaperList;
    }

    /**
     * Static nested holder that can be created without a ListEntity; its SetID and SetName are
     * stored independently of the outer ones and may differ from them.
     */
    public static class OriginalInfoBean {

        private String SetID;
        private String SetName;
        private String CourseClassID;
        private String CourseClassName;
        private String GlobalGrade;
        /**
         * A separate copy from the outer ReleaseCount; neither is updated when the other changes.
         */
        private int ReleaseCount;

        public String getSetID() {
            return SetID;
        }

        public void setSetID(String SetID) {
            this.SetID = SetID;
        }

        public String getSetName() {
            return SetName;
        }

        public void setSetName(String SetName) {
            this.SetName = SetName;
        }

        public String getCourseClassID() {
            return CourseClassID;
        }

        public void setCourseClassID(String CourseClassID) {
            this.CourseClassID = CourseClassID;
        }

        public String getCourseClassName() {
            return CourseClassName;
        }

        public void setCourseClassName(String CourseClassName) {
            this.CourseClassName = CourseClassName;
        }

        public String getGlobalGrade() {
            return GlobalGrade;
        }

        public void setGlobalGrade(String GlobalGrade) {
            this.GlobalGrade = GlobalGrade;
        }

        public int getReleaseCount() {
            return ReleaseCount;
        }

        public void setReleaseCount(int ReleaseCount) {
            this.ReleaseCount = ReleaseCount;
        }
    }

    /**
     * One paper in the set; its SetID is a separate field and is not checked against the SetID of
     * the owning ListEntity.
     */
    public static class PaperListBean {
        private String PaperID;
        private String PaperName;
        private String SetID;
        /**
         * EvalCount, SubmitCount and TotalCount are independent ints with no order kept between
         * them, so a consumer computing a ratio such as SubmitCount / TotalCount must guard
         * against TotalCount being 0, where integer division throws ArithmeticException.
         */
        private int EvalCount;
        private int SubmitCount;
        private int TotalCount;
        /**
         * HighestScore and AverageScore are stored as given and are neither derived from nor
         * bounded by FullScore.
         */
        private double FullScore;
        private double HighestScore;
        private double AverageScore;
        private int State;
        /**
         * StartTime, EndTime and UpdateTime are plain Strings with no format parsed or enforced,
         * so comparing them works only as text comparison.
         */
        private String StartTime;
        private String EndTime;
        private String UpdateTime;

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

        public String getSetID() {
            return SetID;
        }

        public void setSetID(String SetID) {
            this.SetID = SetID;
        }

        public int getEvalCount() {
            return EvalCount;
        }

        public void setEvalCount(int EvalCount) {
            this.EvalCount = EvalCount;
        }

        public int getSubmitCount() {
            return SubmitCount;
        }

        public void setSubmitCount(int SubmitCount) {
            this.SubmitCount = SubmitCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public double getFullScore() {
            return FullScore;
        }

        public void setFullScore(double FullScore) {
            this.FullScore = FullScore;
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

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }
    }
}
