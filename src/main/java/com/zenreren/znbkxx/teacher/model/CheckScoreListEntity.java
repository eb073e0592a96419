/*
 * Models a nested result envelope: code and msg sit beside a DataBean payload that holds paper and
 * set identifiers, aggregate scores and rates, two display flags, and lists of nested beans for
 * per-type, per-question, per-student and per-student-per-type rows. Every class is a mutable
 * holder with paired getters and setters and no logic, so all values stay exactly as set. Object
 * fields and lists start null, numeric fields start at 0, and the four flags initialized to 1 are
 * the exception. TypeListBean nests its own QuesListBean list, the deepest level here.
 */
package com.zenreren.znbkxx.teacher.model;

import java.util.List;

/**
 * Top-level holder: code, msg and data are set independently, so nothing here ties data being null
 * or filled to any particular code value, and readers must check each themselves.
 */
public class CheckScoreListEntity {

    /**
     * Primitive int, so an instance that was never given a code reads 0, which cannot be told
     * apart from an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs; a chain such as getData().getStuList() needs a null check at each
     * step.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored DataBean itself, so changes made to it are seen by every holder of this
     * entity.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload bean; each scalar is returned exactly as stored with no derivation between fields,
     * so for example TotalStuNum is not recomputed from StuList.size() and the two can disagree.
     */
    public static class DataBean {

        /**
         * Identifiers and names are plain strings with no format check; PaperID and SetID stay
         * null until set.
         */
        private String PaperID;
        private String PaperName;
        private String SetID;
        private String SetName;
        /**
         * FullScore is a double while AvgScore and TopScore are strings, so comparing them, for
         * example 85.5 against "85.5", needs a parse that can fail on non-numeric text.
         */
        private double FullScore;
        /**
         * Primitive count that reads 0 when never set, so 0 alone does not show whether a count
         * was provided.
         */
        private int TotalStuNum;
        /**
         * Kept as text, so a null or empty value reaches callers unchanged, and Double.parseDouble
         * throws NullPointerException on null and NumberFormatException on an empty string.
         */
        private String AvgScore;
        /**
         * Same text form as AvgScore, with the same parsing concerns.
         */
        private String TopScore;
        /**
         * Stored as given; no range is enforced, so whether a value such as 0.8 or 80 is expected
         * depends on whoever fills it.
         */
        private double BestRate;
        /**
         * Unvalidated like BestRate; negative or out-of-range values are kept as is.
         */
        private double PassRate;
        /**
         * Starts at 1 rather than the int default 0, so a fresh instance reports 1 until
         * setIsShowScoreRateChart writes another value; any int is accepted, not only 0 or 1.
         */
        private int IsShowScoreRateChart = 1;
        /**
         * Same default of 1 as IsShowScoreRateChart but independent of it; setting one leaves the
         * other unchanged.
         */
        private int IsShowStuChart = 1;
        /**
         * Wildcard element type: elements can be read only as Object, and setBestStudentList
         * accepts a list of any element type, unlike the typed WorstStudentList beside it.
         */
        private List<?> BestStudentList;
        /**
         * This list and the ones below start null, not empty, so iterating without a null check
         * throws NullPointerException.
         */
        private List<WorstStudentListBean> WorstStudentList;
        private List<TypeScoreRateListBean> TypeScoreRateList;
        private List<QuesScoreRateListBean> QuesScoreRateList;
        private List<TypeListBean> TypeList;
        private List<StuListBean> StuList;
        /**
         * Rows here carry both StuID and TypeNo, the keys also found on StuListBean and
         * TypeListBean entries.
         */
        private List<StuTypeScoreListBean> StuTypeScoreList;

        public String getPaperID() {
            return PaperID;
        }

        public void setPaperID(String paperID) {
            PaperID = paperID;
        }

        public String getPaperName() {
            return PaperName;
        }

        public void setPaperName(String paperName) {
            PaperName = paperName;
        }

        public String getSetID() {
            return SetID;
        }

        public void setSetID(String setID) {
            SetID = setID;
        }

        public String getSetName() {
            return SetName;
        }

        public void setSetName(String setName) {
            SetName = setName;
        }

        public double getFullScore() {
            return FullScore;
        }

        public void setFullScore(double fullScore) {
            FullScore = fullScore;
        }

        public int getTotalStuNum() {
            return TotalStuNum;
        }

        public void setTotalStuNum(int totalStuNum) {
            TotalStuNum = totalStuNum;
        }

        public String getAvgScore() {
            return AvgScore;
        }

        public void setAvgScore(String avgScore) {
            AvgScore = avgScore;
        }

        public String getTopScore() {
            return TopScore;
        }

        public void setTopScore(String topScore) {
            TopScore = topScore;
        }

        public double getBestRate() {
            return BestRate;
        }

        public void setBestRate(double bestRate) {
            BestRate = bestRate;
        }

        public double getPassRate() {
            return PassRate;
        }

        public void setPassRate(double passRate) {
            PassRate = passRate;
        }

        public int getIsShowScoreRateChart() {
            return IsShowScoreRateChart;
        }

        public void setIsShowScoreRateChart(int isShowScoreRateChart) {
            IsShowScoreRateChart = isShowScoreRateChart;
        }

        public int getIsShowStuChart() {
            return IsShowStuChart;
        }

        public void setIsShowStuChart(int isShowStuChart) {
            IsShowStuChart = isShowStuChart;
        }

        /**
         * Returns the stored reference, not a copy, so adding or removing through it changes this
         * bean.
         */
        public List<?> getBestStudentList() {
            return BestStudentList;
        }

        /**
         * Stores the caller's list reference as is; later changes the caller makes to that list
         * show through getBestStudentList.
         */
        public void setBestStudentList(List<?> bestStudentList) {
            BestStudentList = bestStudentList;
        }

        public List<WorstStudentListBean> getWorstStudentList() {
            return WorstStudentList;
        }

        public void setWorstStudentList(List<WorstStudentListBean> worstStudentList) {
            WorstStudentList = worstStudentList;
        }

        public List<TypeScoreRateListBean> getTypeScoreRateList() {
            return TypeScoreRateList;
        }

        public void setTypeScoreRateList(List<TypeScoreRateListBean> typeScoreRateList) {
            TypeScoreRateList = typeScoreRateList;
        }

        public List<QuesScoreRateListBean> getQuesScoreRateList() {
            return QuesScoreRateList;
        }

        public void setQuesScoreRateList(List<QuesScoreRateListBean> quesScoreRateList) {
            QuesScoreRateList = quesScoreRateList;
        }

        public List<TypeListBean> getTypeList() {
            return TypeList;
        }

        public void setTypeList(List<TypeListBean> typeList) {
            TypeList = typeList;
        }

        /**
         * Shares the reference like the other list getters, so sorting the returned list reorders
         * this bean's StuList in place.
         */
        public List<StuListBean> getStuList() {
            return StuList;
        }

        public void setStuList(List<StuListBean> stuList) {
            StuList = stuList;
        }

        public List<StuTypeScoreListBean> getStuTypeScoreList() {
            return StuTypeScoreList;
        }

        public void setStuTypeScoreList(List<StuTypeScoreListBean> stuTypeScoreList) {
            StuTypeScoreList = stuTypeScoreList;
        }

        /**
         * Minimal row of a name and a score, both strings.
         */
        public static class WorstStudentListBean {

            private String StuName;
            private String Score;

            public String getStuName() {
                return StuName;
            }

            public void setStuName(String stuName) {
                StuName = stuName;
            }

            public String getScore() {
                return Score;
            }

            /**
             * Score is text here but a double on StuListBean, so moving a value between the two
             * needs formatting in one direction and parsing in the other.
             */
            public void setScore(String score) {
                Score = score;
            }
        }

        /**
         * Per-type row keyed by TypeNo with GenreID alongside; unlike TypeListBean it has no
         * question list and no score totals, only ScoreRate, TypeIndex and State.
         */
        public static class TypeScoreRateListBean {

            private String TypeNo;
            private String TypeName;
            private String GenreID;
            private String GenreName;
            private double ScoreRate;
            /**
             * TypeIndex is an int while TypeNo is a string; the two are stored separately and
             * nothing here keeps them consistent.
             */
            private int TypeIndex;
            /**
             * State is an unconstrained int; 0 is what an unset instance reports.
             */
            private int State;

            public String getTypeNo() {
                return TypeNo;
            }

            public void setTypeNo(String typeNo) {
                TypeNo = typeNo;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String typeName) {
                TypeName = typeName;
            }

            public String getGenreID() {
                return GenreID;
            }

            public void setGenreID(String genreID) {
                GenreID = genreID;
            }

            public String getGenreName() {
                return GenreName;
            }

            public void setGenreName(String genreName) {
                GenreName = genreName;
            }

            public double getScoreRate() {
                return ScoreRate;
            }

            public void setScoreRate(double scoreRate) {
                ScoreRate = scoreRate;
            }

            public int getTypeIndex() {
                return TypeIndex;
            }

            public void setTypeIndex(int typeIndex) {
                TypeIndex = typeIndex;
            }

            public int getState() {
                return State;
            }

            public void setState(int state) {
                State = state;
            }
        }

        /**
         * Per-question row that repeats the type fields of TypeScoreRateListBean and adds question
         * identity, counts, averages, AnswerLength and an IsEvalExist flag.
         */
        public static class QuesScoreRateListBean {

            private int Index;
            /**
             * Numeric Index and textual SortIndex are separate fields; ordering by SortIndex
             * compares strings, so "10" sorts before "9".
             */
            private String SortIndex;
            private String TypeNo;
            private String TypeName;
            private String GenreID;
            private String GenreName;
            private int TypeIndex;
            private double ScoreRate;
            private int TotalCount;
            /**
             * AvgAnswerCount and AvgDuration are doubles while TotalCount is an int, so the
             * averages can keep fractions such as 2.5 that the count cannot.
             */
            private double AvgAnswerCount;
            private double AvgDuration;
            private String QuesID;
            private int State;
            /**
             * AnswerLength is stored as a string, here and on StuListBean, so no numeric form is
             * enforced.
             */
            private String AnswerLength;
            /**
             * Defaults to 1 like the DataBean flags; an instance built without a call to
             * setIsEvalExist reports 1, not 0.
             */
            private int IsEvalExist = 1;

            public int getIndex() {
                return Index;
            }

            public void setIndex(int index) {
                Index = index;
            }

            public String getQuesID() {
                return QuesID;
            }

            public void setQuesID(String quesID) {
                QuesID = quesID;
            }

            public String getTypeNo() {
                return TypeNo;
            }

            public void setTypeNo(String typeNo) {
                TypeNo = typeNo;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String typeName) {
                TypeName = typeName;
            }

            public String getGenreID() {
                return GenreID;
            }

            public void setGenreID(String genreID) {
                GenreID = genreID;
            }

            public String getGenreName() {
                return GenreName;
            }

            public void setGenreName(String genreName) {
                GenreName = genreName;
            }

            public int getTypeIndex() {
                return TypeIndex;
            }

            public void setTypeIndex(int typeIndex) {
                TypeIndex = typeIndex;
            }

            public double getScoreRate() {
                return ScoreRate;
            }

            public void setScoreRate(double scoreRate) {
                ScoreRate = scoreRate;
            }

            public String getSortIndex() {
                return SortIndex;
            }

            public void setSortIndex(String sortIndex) {
                SortIndex = sortIndex;
            }

            public double getAvgDuration() {
                return AvgDuration;
            }

            public void setAvgDuration(double avgDuration) {
                AvgDuration = avgDuration;
            }

            public String getAnswerLength() {
                return AnswerLength;
            }

            public void setAnswerLength(String answerLength) {
                AnswerLength = answerLength;
            }

            public double getAvgAnswerCount() {
                return AvgAnswerCount;
            }

            public void setAvgAnswerCount(double avgAnswerCount) {
                AvgAnswerCount = avgAnswerCount;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(int totalCount) {
                TotalCount = totalCount;
            }

            public int getState() {
                return State;
            }

            public void setState(int state) {
                State = state;
            }

            public int getIsEvalExist() {
                return IsEvalExist;
            }

            public void setIsEvalExist(int isEvalExist) {
                IsEvalExist = isEvalExist;
            }
        }

        /**
         * Per-type row that owns a nested QuesList; EachScore, TotalScore, EvalScore and ScoreRate
         * are independent stored values, so none is computed from the others or from QuesList.
         */
        public static class TypeListBean {

            private String TypeNo;
            private String TypeName;
            private String GenreID;
            private String GenreName;
            private double EachScore;
            private double TotalScore;
            private double ScoreRate;
            private double EvalScore;
            /**
             * EvalState is an unconstrained int; an unset instance reports 0 here and 0.0 for
             * EvalScore.
             */
            private int EvalState;
            private int TypeIndex;
            /**
             * Null until setQuesList runs, so callers see a missing list and an empty list as
             * different states.
             */
            private List<QuesListBean> QuesList;

            public String getTypeNo() {
                return TypeNo;
            }

            public void setTypeNo(String typeNo) {
                TypeNo = typeNo;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String typeName) {
                TypeName = typeName;
            }

            public String getGenreID() {
                return GenreID;
            }

            public void setGenreID(String genreID) {
                GenreID = genreID;
            }

            public String getGenreName() {
                return GenreName;
            }

            public void setGenreName(String genreName) {
                GenreName = genreName;
            }

            public double getEachScore() {
                return EachScore;
            }

            public void setEachScore(double eachScore) {
                EachScore = eachScore;
            }

            public double getTotalScore() {
                return TotalScore;
            }

            public void setTotalScore(double totalScore) {
                TotalScore = totalScore;
            }

            public double getScoreRate() {
                return ScoreRate;
            }

            public void setScoreRate(double scoreRate) {
                ScoreRate = scoreRate;
            }

            public double getEvalScore() {
                return EvalScore;
            }

            public void setEvalScore(double evalScore) {
                EvalScore = evalScore;
            }

            public int getEvalState() {
                return EvalState;
            }

            public void setEvalState(int evalState) {
                EvalState = evalState;
            }

            public int getTypeIndex() {
                return TypeIndex;
            }

            public void setTypeIndex(int typeIndex) {
                TypeIndex = typeIndex;
            }

            /**
             * Hands out the live list, so edits through it change this type row's questions.
             */
            public List<QuesListBean> getQuesList() {
                return QuesList;
            }

            public void setQuesList(List<QuesListBean> quesList) {
                QuesList = quesList;
            }

            /**
             * Innermost bean, reached through DataBean.getTypeList() and then getQuesList(); it
             * holds an index, state, question id, item count and two untyped slots.
             */
            public static class QuesListBean {

                private int Index;
                private int State;
                private String QuesID;
                /**
                 * ItemCount is stored independently of ChildList; nothing checks that it matches
                 * any size.
                 */
                private int ItemCount;
                /**
                 * Declared as Object, so whatever structure is stored must be cast by the reader,
                 * and a wrong cast fails with ClassCastException at runtime.
                 */
                private Object ChildList;
                /**
                 * Also untyped; the getter and setter pass the reference through without copying
                 * or checking it.
                 */
                private Object TKModel;

                public int getIndex() {
                    return Index;
                }

                public void setIndex(int index) {
                    Index = index;
                }

                public int getState() {
                    return State;
                }

                public void setState(int state) {
                    State = state;
                }

                public String getQuesID() {
                    return QuesID;
                }

                public void setQuesID(String quesID) {
                    QuesID = quesID;
                }

                public int getItemCount() {
                    return ItemCount;
                }

                public void setItemCount(int itemCount) {
                    ItemCount = itemCount;
                }

                public Object getChildList() {
                    return ChildList;
                }

                public void setChildList(Object childList) {
                    ChildList = childList;
                }

                public Object getTKModel() {
                    return TKModel;
                }

                public void setTKModel(Object tkModel) {
                    TKModel = tkModel;
                }
            }
        }

        /**
         * Per-student row with identity, score, rank, progress and answer statistics, plus best
         * and worst type summaries as strings.
         */
        public static class StuListBean {

            private String StuID;
            private String StuName;
            /**
             * Double score, so values such as 87.5 are kept; Rank is a separate int and is not
             * derived from Score here.
             */
            private double Score;
            private int Rank;
            private int AnswerCount;
            /**
             * AnswerCount and TotalCount are separate ints; nothing keeps AnswerCount at or below
             * TotalCount.
             */
            private int TotalCount;
            /**
             * Progress is text and is not derived from AnswerCount and TotalCount; counts of 3 and
             * 5, for example, do not set it.
             */
            private String Progress;
            private String AnswerLength;
            /**
             * Duration is an int here while QuesScoreRateListBean.AvgDuration is a double, so
             * fractional parts cannot be stored in this field.
             */
            private int Duration;
            /**
             * Best and worst summaries are single strings, not structured references to
             * TypeListBean rows.
             */
            private String BestTypeAndGenre;
            private String WorstTypeAndGenre;
            private int WrongQuesCount;
            private int State;
            /**
             * MaxAnswerState is a separate int from State; both read 0 when unset.
             */
            private int MaxAnswerState;
            /**
             * Defaults to 1 as on QuesScoreRateListBean, so a student row with no explicit value
             * reports 1.
             */
            private int IsEvalExist = 1;

            public String getStuID() {
                return StuID;
            }

            public void setStuID(String stuID) {
                StuID = stuID;
            }

            public String getStuName() {
                return StuName;
            }

            public void setStuName(String stuName) {
                StuName = stuName;
            }

            public double getScore() {
                return Score;
            }

            public void setScore(double score) {
                Score = score;
            }

            public int getRank() {
                return Rank;
            }

            public void setRank(int rank) {
                Rank = rank;
            }

            public int getAnswerCount() {
                return AnswerCount;
            }

            public void setAnswerCount(int answerCount) {
                AnswerCount = answerCount;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(int totalCount) {
                TotalCount = totalCount;
            }

            public String getProgress() {
                return Progress;
            }

            public void setProgress(String progress) {
                Progress = progress;
            }

            public String getAnswerLength() {
                return AnswerLength;
            }

            public void setAnswerLength(String answerLength) {
                AnswerLength = answerLength;
            }

            public int getDuration() {
                return Duration;
            }

            public void setDuration(int duration) {
                Duration = duration;
            }

            public String getBestTypeAndGenre() {
                return BestTypeAndGenre;
            }

            public void setBestTypeAndGenre(String bestTypeAndGenre) {
                BestTypeAndGenre = bestTypeAndGenre;
            }

            public String getWorstTypeAndGenre() {
                return WorstTypeAndGenre;
            }

            public void setWorstTypeAndGenre(String worstTypeAndGenre) {
                WorstTypeAndGenre = worstTypeAndGenre;
            }

            public int getWrongQuesCount() {
                return WrongQuesCount;
            }

            public void setWrongQuesCount(int wrongQuesCount) {
                WrongQuesCount = wrongQuesCount;
            }

            public int getState() {
                return State;
            }

            public void setState(int state) {
                State = state;
            }

            public int getIsEvalExist() {
                return IsEvalExist;
            }

            public void setIsEvalExist(int isEvalExist) {
                IsEvalExist = isEvalExist;
            }

            public int getMaxAnswerState() {
                return MaxAnswerState;
            }

            public void setMaxAnswerState(int maxAnswerState) {
                MaxAnswerState = maxAnswerState;
            }
        }

        /**
         * Links a student to a type through StuID and TypeNo and holds that student's scores and
         * counts for the type; nothing here enforces one row per pair.
         */
        public static class StuTypeScoreListBean {
            private String StuID;
            private String TypeNo;
            private String TypeName;
            private String GenreID;
            private String GenreName;
            /**
             * ScoreRate, EvalScore and FullScore are stored separately; ScoreRate is not computed
             * as EvalScore over FullScore, so 6.0 of 10.0 need not come with 0.6.
             */
            private double ScoreRate;
            private double EvalScore;
            private double FullScore;
            /**
             * TotalCount and AnswerCount are unchecked ints, like the same pair on StuListBean.
             */
            private int TotalCount;
            private int AnswerCount;
            /**
             * TypeIndex mirrors the int on the other type rows; nothing ties it to TypeNo.
             */
            private int TypeIndex;

            public String getStuID() {
                return StuID;
            }

            public void setStuID(String stuID) {
                StuID = stuID;
            }

            public String getTypeNo() {
                return TypeNo;
            }

            public void setTypeNo(String typeNo) {
                TypeNo = typeNo;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String typeName) {
                TypeName = typeName;
            }

            public String getGenreID() {
                return GenreID;
            }

            public void setGenreID(String genreID) {
                GenreID = genreID;
            }

            public String getGenreName() {
                return GenreName;
            }

            public void setGenreName(String genreName) {
                GenreName = genreName;
            }

            public double getScoreRate() {
                return ScoreRate;
            }

            public void setScoreRate(double scoreRate) {
                ScoreRate = scoreRate;
            }

            public double getEvalScore() {
                return EvalScore;
            }

            public void setEvalScore(double evalScore) {
                EvalScore = evalScore;
            }

            public double getFullScore() {
                return FullScore;
            }

            public void setFullScore(double fullScore) {
                FullScore = fullScore;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(int totalCount) {
                TotalCount = totalCount;
            }

            public int getAnswerCount() {
                return AnswerCount;
            }

            public void setAnswerCount(int answerCount) {
                AnswerCount = answerCount;
            }

            public int getTypeIndex() {
                return TypeIndex;
            }

            public void setTypeIndex(int typeIndex) {
                TypeIndex = typeIndex;
            }
        }
    }
}
