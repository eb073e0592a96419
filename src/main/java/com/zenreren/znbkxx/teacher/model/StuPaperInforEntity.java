/*
 * Holds one student's result for one paper as a tree of plain mutable objects whose only behaviour
 * is reading and writing fields. The top level keeps paper-wide totals and counts plus two lists:
 * a flat list of per-question StuQuesListBean records and a grouped TypeList. Each TypeListBean
 * holds QuesListBean entries. Each entry carries two separate branches: ChildList, which descends
 * through ChildListBeanX, SubChildListBeanX and SubChildItemBeanX and holds answer, path and score
 * fields; and TKModel, whose own ChildList descends through ChildListBean, SubChildListBean,
 * SubChildItemBean and option lists and holds ask, answer, analysis and option text. No class
 * declares a constructor, so numbers start at zero and references at null until a setter runs, and
 * no call order is enforced.
 */
package com.zenreren.znbkxx.teacher.model;

import java.util.List;

/**
 * Top-level record for one student and one paper. It overrides neither equals nor hashCode, so two
 * instances filled with identical values are unequal under equals. List.contains or List.remove on
 * a list of these therefore matches only the same object.
 */
public class StuPaperInforEntity {

    /**
     * Kept as an int rather than a boolean, so any int is accepted. It reads 0 both when it was
     * explicitly set to 0 and when it was never set.
     */
    private int IsNotReview;
    private int IsNotReviewForHighestScore;
    /**
     * Identity and naming strings start as null. Code that prints or compares them should expect
     * null until the setters run.
     */
    private String StuID;
    private String StuName;
    private String PaperID;
    private String PaperName;
    /**
     * FullScore and Score are independent doubles. Nothing keeps Score at or below FullScore. A
     * ratio computed from them follows double arithmetic: 45.0 / 0.0 gives Infinity and 0.0 / 0.0
     * gives NaN, with no exception thrown, and 0.0 is the value before any set.
     */
    private double FullScore;
    private double Score;
    /**
     * TopScore and AvgScore are Strings while Score is a double, so comparing them needs a parse
     * first. Double.parseDouble("87.5") yields 87.5, a null argument throws NullPointerException,
     * and non-numeric text throws NumberFormatException.
     */
    private String TopScore;
    private String AvgScore;
    /**
     * AnswerItemCount and TotalItemCount are ints with no relation enforced between them. A
     * completion ratio needs a cast before dividing: 7 / 10 in int arithmetic is 0, while 7 / 10.0
     * is 0.7.
     */
    private int AnswerItemCount;
    private int TotalItemCount;
    /**
     * Rank defaults to 0, so a caller cannot tell an unset rank from one explicitly set to 0.
     */
    private int Rank;
    private int ReviewState;
    /**
     * Held as an int, so any fractional value must be rounded or truncated by whatever fills it
     * before it can be stored.
     */
    private int AnswerDuration;
    private int WrongQuesCount;
    /**
     * The objective score and the two full-score values are separate doubles. Nothing here derives
     * any one of them from the others.
     */
    private double ObjectiveScore;
    private double ObjectiveFullScore;
    private double SubjectiveFullScore;
    /**
     * Both lists are null until their setters run. A for-each over getTypeList() or
     * getStuQuesList() on a fresh instance throws NullPointerException, so callers check for null
     * first.
     */
    private List<TypeListBean> TypeList;
    private List<StuQuesListBean> StuQuesList;


    /**
     * Bean introspection turns getIsNotReview into a property named isNotReview. The capitalized
     * field name IsNotReview and this property name therefore differ for any tool that binds by
     * one or the other.
     */
    public int getIsNotReview() {
        return IsNotReview;
    }

    /**
     * The parameter differs from the field only by the case of its first letter, so the bare
     * assignment reaches the field without this.
     */
    public void setIsNotReview(int isNotReview) {
        IsNotReview = isNotReview;
    }

    public int getIsNotReviewForHighestScore() {
        return IsNotReviewForHighestScore;
    }

    public void setIsNotReviewForHighestScore(int isNotReviewForHighestScore) {
        IsNotReviewForHighestScore = isNotReviewForHighestScore;
    }

    public String getStuID() {
        return StuID;
    }

    /**
     * The parameter has exactly the field's name and shadows it. The this. prefix is what makes
     * the assignment reach the field; without it the parameter would be assigned to itself and the
     * field would stay unchanged.
     */
    public void setStuID(String StuID) {
        this.StuID = StuID;
    }

    public String getStuName() {
        return StuName;
    }

    public void setStuName(String StuName) {
        this.StuName = StuName;
    }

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

    public double getFullScore() {
        return FullScore;
    }

    public void setFullScore(double FullScore) {
        this.FullScore = FullScore;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public String getTopScore() {
        return TopScore;
    }

    public void setTopScore(String TopScore) {
        this.TopScore = TopScore;
    }

    public String getAvgScore() {
        return AvgScore;
    }

    public void setAvgScore(String AvgScore) {
        this.AvgScore = AvgScore;
    }

    public int getAnswerItemCount() {
        return AnswerItemCount;
    }

    public void setAnswerItemCount(int AnswerItemCount) {
        this.AnswerItemCount = AnswerItemCount;
    }

    public int getTotalItemCount() {
        return TotalItemCount;
    }

    public void setTotalItemCount(int TotalItemCount) {
        this.TotalItemCount = TotalItemCount;
    }

    public int getRank() {
        return Rank;
    }

    public void setRank(int Rank) {
        this.Rank = Rank;
    }

    public int getReviewState() {
        return ReviewState;
    }

    public void setReviewState(int ReviewState) {
        this.ReviewState = ReviewState;
    }

    public int getAnswerDuration() {
        return AnswerDuration;
    }

    public void setAnswerDuration(int AnswerDuration) {
        this.AnswerDuration = AnswerDuration;
    }

    public int getWrongQuesCount() {
        return WrongQuesCount;
    }

    public void setWrongQuesCount(int WrongQuesCount) {
        this.WrongQuesCount = WrongQuesCount;
    }

    public double getObjectiveScore() {
        return ObjectiveScore;
    }

    public void setObjectiveScore(double ObjectiveScore) {
        this.ObjectiveScore = ObjectiveScore;
    }

    public double getObjectiveFullScore() {
        return ObjectiveFullScore;
    }

    public void setObjectiveFullScore(double ObjectiveFullScore) {
        this.ObjectiveFullScore = ObjectiveFullScore;
    }

    public double getSubjectiveFullScore() {
        return SubjectiveFullScore;
    }

    public void setSubjectiveFullScore(double SubjectiveFullScore) {
        this.SubjectiveFullScore = SubjectiveFullScore;
    }

    /**
     * Returns the stored list object itself. Adding, removing or reordering through the returned
     * reference changes this entity's contents directly.
     */
    public List<TypeListBean> getTypeList() {
        return TypeList;
    }

    /**
     * Stores the given reference as is, with no copy or null check. Later changes the caller makes
     * to that list show through this getter, and passing null resets the field to its initial
     * state.
     */
    public void setTypeList(List<TypeListBean> TypeList) {
        this.TypeList = TypeList;
    }

    /**
     * Hands back the same list object that was set, so sorting it in place also reorders what
     * every other holder of this entity sees.
     */
    public List<StuQuesListBean> getStuQuesList() {
        return StuQuesList;
    }

    public void setStuQuesList(List<StuQuesListBean> StuQuesList) {
        this.StuQuesList = StuQuesList;
    }

    /**
     * Flat per-question record that sits beside the grouped TypeList. Nothing links its entries to
     * QuesListBean entries except equal field values such as QuesID or TypeIndex, which a caller
     * must compare itself.
     */
    public static class StuQuesListBean {

        /**
         * Index is a plain int that defaults to 0. Nothing checks that indices in one list are
         * unique or consecutive.
         */
        private int Index;
        private String QuesID;
        /**
         * TypeNo, TypeName, GenreID and GenreName are typed Object here but String in
         * TypeListBean. They hold whatever was assigned, so a reader checks with instanceof before
         * casting. Copying one into a String field with String.valueOf turns a null into the
         * four-character text "null".
         */
        private Object TypeNo;
        private Object TypeName;
        private Object GenreID;
        private Object GenreName;
        private int TypeIndex;
        /**
         * ScoreRate is stored, not computed, and its range is not checked.
         */
        private double ScoreRate;
        /**
         * SortIndex is an Object here but an int in SubChildItemBean. A numeric comparison needs a
         * type check and conversion first.
         */
        private Object SortIndex;
        /**
         * AvgDuration, AvgAnswerCount and TotalCount are doubles, so TotalCount can carry a
         * fractional value even though it is a count.
         */
        private double AvgDuration;
        private double AvgAnswerCount;
        private double TotalCount;

        public int getIndex() {
            return Index;
        }

        public void setIndex(int Index) {
            this.Index = Index;
        }

        public String getQuesID() {
            return QuesID;
        }

        public void setQuesID(String QuesID) {
            this.QuesID = QuesID;
        }

        /**
         * The static return type is Object, so assigning the result to a String variable needs an
         * explicit cast. That cast throws ClassCastException if a non-String was stored.
         */
        public Object getTypeNo() {
            return TypeNo;
        }

        public void setTypeNo(Object TypeNo) {
            this.TypeNo = TypeNo;
        }

        public Object getTypeName() {
            return TypeName;
        }

        public void setTypeName(Object TypeName) {
            this.TypeName = TypeName;
        }

        public Object getGenreID() {
            return GenreID;
        }

        public void setGenreID(Object GenreID) {
            this.GenreID = GenreID;
        }

        public Object getGenreName() {
            return GenreName;
        }

        public void setGenreName(Object GenreName) {
            this.GenreName = GenreName;
        }

        /**
         * TypeIndex is an int both here and in TypeListBean, so records can be matched to groups
         * by plain == on this value. No code ties the two together.
         */
        public int getTypeIndex() {
            return TypeIndex;
        }

        public void setTypeIndex(int TypeIndex) {
            this.TypeIndex = TypeIndex;
        }

        public double getScoreRate() {
            return ScoreRate;
        }

        public void setScoreRate(double ScoreRate) {
            this.ScoreRate = ScoreRate;
        }

        public Object getSortIndex() {
            return SortIndex;
        }

        public void setSortIndex(Object SortIndex) {
            this.SortIndex = SortIndex;
        }

        public double getAvgDuration() {
            return AvgDuration;
        }

        public void setAvgDuration(double AvgDuration) {
            this.AvgDuration = AvgDuration;
        }

        public double getAvgAnswerCount() {
            return AvgAnswerCount;
        }

        public void setAvgAnswerCount(double AvgAnswerCount) {
            this.AvgAnswerCount = AvgAnswerCount;
        }

        public double getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(double TotalCount) {
            this.TotalCount = TotalCount;
        }
    }

    /**
     * One group of questions in the paper. It is static, so it can be created as new
     * StuPaperInforEntity.TypeListBean() without an outer instance. Its identifiers are Strings,
     * unlike the Object-typed counterparts in StuQuesListBean.
     */
    public static class TypeListBean {

        private String TypeNo;
        private String TypeName;
        private String GenreID;
        private String GenreName;
        /**
         * EachScore and TotalScore are both stored. A group of 5 questions at EachScore 2.0 shows
         * TotalScore 10.0 only if whatever fills it sets that value, because nothing multiplies
         * them here.
         */
        private double EachScore;
        private double TotalScore;
        private double ScoreRate;
        /**
         * EvalScore is a double and EvalState an int, each kept independently of the group's other
         * score fields.
         */
        private double EvalScore;
        private int EvalState;
        private int TypeIndex;
        /**
         * QuesList is null until set and is returned by reference like the top-level lists.
         */
        private List<QuesListBean> QuesList;

        public String getTypeNo() {
            return TypeNo;
        }

        public void setTypeNo(String TypeNo) {
            this.TypeNo = TypeNo;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public String getGenreID() {
            return GenreID;
        }

        public void setGenreID(String GenreID) {
            this.GenreID = GenreID;
        }

        public String getGenreName() {
            return GenreName;
        }

        public void setGenreName(String GenreName) {
            this.GenreName = GenreName;
        }

        public double getEachScore() {
            return EachScore;
        }

        public void setEachScore(double EachScore) {
            this.EachScore = EachScore;
        }

        public double getTotalScore() {
            return TotalScore;
        }

        public void setTotalScore(double TotalScore) {
            this.TotalScore = TotalScore;
        }

        public double getScoreRate() {
            return ScoreRate;
        }

        public void setScoreRate(double ScoreRate) {
            this.ScoreRate = ScoreRate;
        }

        public double getEvalScore() {
            return EvalScore;
        }

        public void setEvalScore(double EvalScore) {
            this.EvalScore = EvalScore;
        }

        public int getEvalState() {
            return EvalState;
        }

        public void setEvalState(int EvalState) {
            this.EvalState = EvalState;
        }

        public int getTypeIndex() {
            return TypeIndex;
        }

        /**
         * Assigns through the lower-case parameter name, so this. is not needed; renaming the
         * parameter to TypeIndex would require adding it.
         */
        public void setTypeIndex(int typeIndex) {
            TypeIndex = typeIndex;
        }

        public List<QuesListBean> getQuesList() {
            return QuesList;
        }

        public void setQuesList(List<QuesListBean> QuesList) {
            this.QuesList = QuesList;
        }

        /**
         * One question inside a group. It holds its answer branch, ChildList, next to the question
         * model, TKModel. The two are filled independently, so either may be null while the other
         * is set.
         */
        public static class QuesListBean {

            private int Index;
            /**
             * State is a plain int with no allowed set of values enforced here.
             */
            private int State;
            private String QuesID;
            /**
             * ItemCount is stored separately from TKModel's TotalItemCount and from the size of
             * ChildList. Nothing keeps these three in step.
             */
            private int ItemCount;
            private TKModelBean TKModel;
            /**
             * The element type ChildListBeanX is a different class from TKModelBean.ChildListBean
             * even though the names are close. A list of one cannot be assigned to a field of the
             * other without a compile error.
             */
            private List<ChildListBeanX> ChildList;

            public int getIndex() {
                return Index;
            }

            public void setIndex(int Index) {
                this.Index = Index;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public String getQuesID() {
                return QuesID;
            }

            public void setQuesID(String QuesID) {
                this.QuesID = QuesID;
            }

            public int getItemCount() {
                return ItemCount;
            }

            public void setItemCount(int ItemCount) {
                this.ItemCount = ItemCount;
            }

            /**
             * Because the first two letters after get are upper case, bean introspection keeps the
             * property name as TKModel rather than lowering it to tKModel.
             */
            public TKModelBean getTKModel() {
                return TKModel;
            }

            public void setTKModel(TKModelBean TKModel) {
                this.TKModel = TKModel;
            }

            /**
             * Returns the answer-side list by reference; TKModel has its own separate ChildList.
             */
            public List<ChildListBeanX> getChildList() {
                return ChildList;
            }

            public void setChildList(List<ChildListBeanX> ChildList) {
                this.ChildList = ChildList;
            }

            /**
             * Answer-side entry for one child of a question. ChildIndex is the only shared value
             * through which a caller can pair it with a ChildListBean in TKModel.
             */
            public static class ChildListBeanX {

                private int ChildIndex;
                /**
                 * SortIndexType is an int held here and separately in ChildListBean. Nothing
                 * copies it between the two.
                 */
                private int SortIndexType;
                /**
                 * A child can carry a single ChildDetail, a SubChildList, both or neither. Nothing
                 * chooses between them, so readers must null-check each one.
                 */
                private ChildDetailBean ChildDetail;
                private List<SubChildListBeanX> SubChildList;

                public int getChildIndex() {
                    return ChildIndex;
                }

                public void setChildIndex(int ChildIndex) {
                    this.ChildIndex = ChildIndex;
                }

                public int getSortIndexType() {
                    return SortIndexType;
                }

                public void setSortIndexType(int SortIndexType) {
                    this.SortIndexType = SortIndexType;
                }

                public ChildDetailBean getChildDetail() {
                    return ChildDetail;
                }

                public void setChildDetail(ChildDetailBean ChildDetail) {
                    this.ChildDetail = ChildDetail;
                }

                public List<SubChildListBeanX> getSubChildList() {
                    return SubChildList;
                }

                public void setSubChildList(List<SubChildListBeanX> SubChildList) {
                    this.SubChildList = SubChildList;
                }

                /**
                 * One sub-child of an answer-side child. It holds only its index and the list of
                 * item results.
                 */
                public static class SubChildListBeanX {

                    private int SubChildIndex;
                    /**
                     * Null until set. Iterating the items of a fresh instance without a check
                     * throws NullPointerException.
                     */
                    private List<SubChildItemBeanX> SubChildItem;

                    public int getSubChildIndex() {
                        return SubChildIndex;
                    }

                    public void setSubChildIndex(int SubChildIndex) {
                        this.SubChildIndex = SubChildIndex;
                    }

                    public List<SubChildItemBeanX> getSubChildItem() {
                        return SubChildItem;
                    }

                    public void setSubChildItem(List<SubChildItemBeanX> SubChildItem) {
                        this.SubChildItem = SubChildItem;
                    }

                    /**
                     * Per-item answer and score record on the answer side. Like every class here,
                     * it has no validation and no computed fields.
                     */
                    public static class SubChildItemBeanX {

                        private int ItemIndex;
                        /**
                         * ItemAnswer and StuAnswer are both Strings that may be null. Comparing
                         * them with Objects.equals avoids the NullPointerException that
                         * itemAnswer.equals(stuAnswer) throws when itemAnswer is null.
                         */
                        private String ItemAnswer;
                        private String StuAnswer;
                        /**
                         * ImagePath and AudioPath are stored as given, with no check that they are
                         * non-empty or well formed.
                         */
                        private String ImagePath;
                        private String AudioPath;
                        /**
                         * Score, EvalScore, TotalScore and ScoreRate are all stored values. A
                         * Score of 3.0 against a TotalScore of 4.0 gives a rate of 0.75 only if a
                         * caller computes it, and the stored ScoreRate may hold a different value.
                         */
                        private double Score;
                        private double EvalScore;
                        private double TotalScore;
                        private double ScoreRate;
                        /**
                         * An int with no allowed range enforced. Its getter and setter keep the
                         * same spelling, so renaming the field means renaming both methods.
                         */
                        private int WrittingAnswerType;

                        public int getItemIndex() {
                            return ItemIndex;
                        }

                        public void setItemIndex(int ItemIndex) {
                            this.ItemIndex = ItemIndex;
                        }

                        public String getItemAnswer() {
                            return ItemAnswer;
                        }

                        public void setItemAnswer(String ItemAnswer) {
                            this.ItemAnswer = ItemAnswer;
                        }

                        public String getStuAnswer() {
                            return StuAnswer;
                        }

                        public void setStuAnswer(String StuAnswer) {
                            this.StuAnswer = StuAnswer;
                        }

                        public String getImagePath() {
                            return ImagePath;
                        }

                        public void setImagePath(String ImagePath) {
                            this.ImagePath = ImagePath;
                        }

                        public String getAudioPath() {
                            return AudioPath;
                        }

                        public void setAudioPath(String AudioPath) {
                            this.AudioPath = AudioPath;
                        }

                        public double getScore() {
                            return Score;
                        }

                        public void setScore(double Score) {
                            this.Score = Score;
                        }

                        public double getEvalScore() {
                            return EvalScore;
                        }

                        public void setEvalScore(double EvalScore) {
                            this.EvalScore = EvalScore;
                        }

                        public double getTotalScore() {
                            return TotalScore;
                        }

                        public void setTotalScore(double TotalScore) {
                            this.TotalScore = TotalScore;
                        }

                        public double getScoreRate() {
                            return ScoreRate;
                        }

                        public void setScoreRate(double ScoreRate) {
                            this.ScoreRate = ScoreRate;
                        }

                        public int getWrittingAnswerType() {
                            return WrittingAnswerType;
                        }

                        public void setWrittingAnswerType(int WrittingAnswerType) {
                            this.WrittingAnswerType = WrittingAnswerType;
                        }
                    }
                }

                /**
                 * Single-answer detail for a child. Its fields overlap SubChildItemBeanX, but it
                 * has State and lacks ItemIndex and EvalScore. The two classes share no supertype,
                 * so code handling both must treat them separately or convert between them.
                 */
                public static class ChildDetailBean {

                    private String ItemAnswer;
                    private String StuAnswer;
                    private String ImagePath;
                    private String AudioPath;
                    private double Score;
                    private double TotalScore;
                    private double ScoreRate;
                    private int WrittingAnswerType;
                    /**
                     * State is an int here and also in QuesListBean. The two are not linked, so a
                     * change to one is not reflected in the other.
                     */
                    private int State;

                    public String getItemAnswer() {
                        return ItemAnswer;
                    }

                    public void setItemAnswer(String ItemAnswer) {
                        this.ItemAnswer = ItemAnswer;
                    }

                    public String getStuAnswer() {
                        return StuAnswer;
                    }

                    public void setStuAnswer(String StuAnswer) {
                        this.StuAnswer = StuAnswer;
                    }

                    public String getImagePath() {
                        return ImagePath;
                    }

                    public void setImagePath(String ImagePath) {
                        this.ImagePath = ImagePath;
                    }

                    public String getAudioPath() {
                        return AudioPath;
                    }

                    public void setAudioPath(String AudioPath) {
                        this.AudioPath = AudioPath;
                    }

                    public double getScore() {
                        return Score;
                    }

                    public void setScore(double Score) {
                        this.Score = Score;
                    }

                    public double getTotalScore() {
                        return TotalScore;
                    }

                    public void setTotalScore(double TotalScore) {
                        this.TotalScore = TotalScore;
                    }

                    public double getScoreRate() {
                        return ScoreRate;
                    }

                    public void setScoreRate(double ScoreRate) {
                        this.ScoreRate = ScoreRate;
                    }

                    public int getWrittingAnswerType() {
                        return WrittingAnswerType;
                    }

                    public void setWrittingAnswerType(int WrittingAnswerType) {
                        this.WrittingAnswerType = WrittingAnswerType;
                    }

                    public int getState() {
                        return State;
                    }

                    public void setState(int State) {
                        this.State = State;
                    }
                }
            }

            /**
             * Question model attached to a QuesListBean. It holds descriptive strings, numeric
             * values, keyed lists and its own child hierarchy, and none of these is derived from
             * the others.
             */
            public static class TKModelBean {

                private String QuesID;
                /**
                 * SubjectID and StageNo are Strings, so comparing them uses equals and ordering is
                 * lexicographic, not numeric.
                 */
                private String SubjectID;
                private String StageNo;
                private String QuesBrief;
                /**
                 * TypeInfo and GenreInfo are nested objects that start as null. Calls like
                 * getTypeInfo().getTypeName() need a null check on the outer object first.
                 */
                private TypeInfoBean TypeInfo;
                private GenreInfoBean GenreInfo;
                /**
                 * HVal, DVal and EXVal are doubles that default to 0.0 and have no range checks.
                 */
                private double HVal;
                private double DVal;
                private double EXVal;
                /**
                 * Score and TotalItemCount are kept separately from the owning QuesListBean's
                 * fields. Nothing keeps them equal.
                 */
                private double Score;
                private int TotalItemCount;
                /**
                 * QuesChildNum is an int set on its own. It is not recomputed from the size of
                 * ChildList, so the two can disagree.
                 */
                private int QuesChildNum;
                private String QuesBody;
                private String QuesLeaderContent;
                /**
                 * The three keyed lists use three distinct classes of the same shape. An element
                 * of one list type cannot be added to another list without converting it.
                 */
                private List<ThemeZSDBean> ThemeZSD;
                private List<ImprotantZSDBean> ImprotantZSD;
                private List<MainZSDBean> MainZSD;
                private List<AudioListBean> AudioList;
                private List<ChildListBean> ChildList;
                /**
                 * These three lists are stored and returned by reference with no copying, like
                 * every other list field in this file.
                 */
                private List<TextInfo> ModelTextInfoList;
                private List<AnswerArea> ModelAnswerAreaList;
                private List<AnswerInfo> ModelAnswerInfoList;

                public String getQuesID() {
                    return QuesID;
                }

                public void setQuesID(String QuesID) {
                    this.QuesID = QuesID;
                }

                public String getSubjectID() {
                    return SubjectID;
                }

                public void setSubjectID(String SubjectID) {
                    this.SubjectID = SubjectID;
                }

                public String getStageNo() {
                    return StageNo;
                }

                public void setStageNo(String StageNo) {
                    this.StageNo = StageNo;
                }

                public String getQuesBrief() {
                    return QuesBrief;
                }

                public void setQuesBrief(String QuesBrief) {
                    this.QuesBrief = QuesBrief;
                }

                public TypeInfoBean getTypeInfo() {
                    return TypeInfo;
                }

                public void setTypeInfo(TypeInfoBean TypeInfo) {
                    this.TypeInfo = TypeInfo;
                }

                public GenreInfoBean getGenreInfo() {
                    return GenreInfo;
                }

                public void setGenreInfo(GenreInfoBean GenreInfo) {
                    this.GenreInfo = GenreInfo;
                }

                /**
                 * Introspection keeps the property name HVal because its first two letters are
                 * upper case. The same rule applies to getDVal and getEXVal.
                 */
                public double getHVal() {
                    return HVal;
                }

                public void setHVal(double HVal) {
                    this.HVal = HVal;
                }

                public double getDVal() {
                    return DVal;
                }

                public void setDVal(double DVal) {
                    this.DVal = DVal;
                }

                /**
                 * Plain read of EXVal; under the same introspection rule its property name stays
                 * EXVal.
                 */
                public double getEXVal() {
                    return EXVal;
                }

                public void setEXVal(double EXVal) {
                    this.EXVal = EXVal;
                }

                public double getScore() {
                    return Score;
                }

                public void setScore(double Score) {
                    this.Score = Score;
                }

                public int getTotalItemCount() {
                    return TotalItemCount;
                }

                public void setTotalItemCount(int TotalItemCount) {
                    this.TotalItemCount = TotalItemCount;
                }

                public int getQuesChildNum() {
                    return QuesChildNum;
                }

                public void setQuesChildNum(int QuesChildNum) {
                    this.QuesChildNum = QuesChildNum;
                }

                public String getQuesBody() {
                    return QuesBody;
                }

                public void setQuesBody(String QuesBody) {
                    this.QuesBody = QuesBody;
                }

                public String getQuesLeaderContent() {
                    return QuesLeaderContent;
                }

                public void setQuesLeaderContent(String QuesLeaderContent) {
                    this.QuesLeaderContent = QuesLeaderContent;
                }

                public List<ThemeZSDBean> getThemeZSD() {
                    return ThemeZSD;
                }

                public void setThemeZSD(List<ThemeZSDBean> ThemeZSD) {
                    this.ThemeZSD = ThemeZSD;
                }

                public List<ImprotantZSDBean> getImprotantZSD() {
                    return ImprotantZSD;
                }

                public void setImprotantZSD(List<ImprotantZSDBean> ImprotantZSD) {
                    this.ImprotantZSD = ImprotantZSD;
                }

                public List<MainZSDBean> getMainZSD() {
                    return MainZSD;
                }

                public void setMainZSD(List<MainZSDBean> MainZSD) {
                    this.MainZSD = MainZSD;
                }

                public List<AudioListBean> getAudioList() {
                    return AudioList;
                }

                public void setAudioList(List<AudioListBean> AudioList) {
                    this.AudioList = AudioList;
                }

                public List<ChildListBean> getChildList() {
                    return ChildList;
                }

                public void setChildList(List<ChildListBean> ChildList) {
                    this.ChildList = ChildList;
                }

                public List<TextInfo> getModelTextInfoList() {
                    return ModelTextInfoList;
                }

                public void setModelTextInfoList(List<TextInfo> ModelTextInfoList) {
                    this.ModelTextInfoList = ModelTextInfoList;
                }

                public List<AnswerArea> getModelAnswerAreaList() {
                    return ModelAnswerAreaList;
                }

                public void setModelAnswerAreaList(List<AnswerArea> ModelAnswerAreaList) {
                    this.ModelAnswerAreaList = ModelAnswerAreaList;
                }

                public List<AnswerInfo> getModelAnswerInfoList() {
                    return ModelAnswerInfoList;
                }

                public void setModelAnswerInfoList(List<AnswerInfo> ModelAnswerInfoList) {
                    this.ModelAnswerInfoList = ModelAnswerInfoList;
                }

                /**
                 * Holds the type number and name as Strings. TypeListBean keeps its own TypeNo and
                 * TypeName, and nothing synchronises the two copies.
                 */
                public static class TypeInfoBean {

                    private String TypeNo;
                    private String TypeName;

                    public String getTypeNo() {
                        return TypeNo;
                    }

                    public void setTypeNo(String TypeNo) {
                        this.TypeNo = TypeNo;
                    }

                    public String getTypeName() {
                        return TypeName;
                    }

                    public void setTypeName(String TypeName) {
                        this.TypeName = TypeName;
                    }
                }

                /**
                 * Holds genre identity plus GenreType, all as Strings that are null until set.
                 */
                public static class GenreInfoBean {

                    private String GenreID;
                    private String GenreName;
                    private String GenreType;

                    public String getGenreID() {
                        return GenreID;
                    }

                    public void setGenreID(String GenreID) {
                        this.GenreID = GenreID;
                    }

                    public String getGenreName() {
                        return GenreName;
                    }

                    public void setGenreName(String GenreName) {
                        this.GenreName = GenreName;
                    }

                    public String getGenreType() {
                        return GenreType;
                    }

                    public void setGenreType(String GenreType) {
                        this.GenreType = GenreType;
                    }
                }

                /**
                 * Code and Name pair. ImprotantZSDBean and MainZSDBean have the same shape but are
                 * separate classes, so instances of one are not instances of the others.
                 */
                public static class ThemeZSDBean {

                    private String Code;
                    private String Name;

                    public String getCode() {
                        return Code;
                    }

                    public void setCode(String Code) {
                        this.Code = Code;
                    }

                    public String getName() {
                        return Name;
                    }

                    public void setName(String Name) {
                        this.Name = Name;
                    }
                }

                /**
                 * Same two String fields as ThemeZSDBean, kept as a separate type so its list
                 * stays distinct.
                 */
                public static class ImprotantZSDBean {

                    private String Code;
                    private String Name;

                    public String getCode() {
                        return Code;
                    }

                    public void setCode(String Code) {
                        this.Code = Code;
                    }

                    public String getName() {
                        return Name;
                    }

                    public void setName(String Name) {
                        this.Name = Name;
                    }
                }

                /**
                 * Same shape again. Equality is by identity because equals is not overridden, so
                 * two entries with the same Code are still unequal.
                 */
                public static class MainZSDBean {

                    private String Code;
                    private String Name;

                    public String getCode() {
                        return Code;
                    }

                    public void setCode(String Code) {
                        this.Code = Code;
                    }

                    public String getName() {
                        return Name;
                    }

                    public void setName(String Name) {
                        this.Name = Name;
                    }
                }

                /**
                 * One audio entry with a path, a double Length and a text String. None of them is
                 * checked.
                 */
                public static class AudioListBean {

                    private String Path;
                    private double Length;
                    private String Text;

                    public String getPath() {
                        return Path;
                    }

                    public void setPath(String Path) {
                        this.Path = Path;
                    }

                    public double getLength() {
                        return Length;
                    }

                    public void setLength(double Length) {
                        this.Length = Length;
                    }

                    public String getText() {
                        return Text;
                    }

                    public void setText(String Text) {
                        this.Text = Text;
                    }
                }

                /**
                 * Model-side child of a question. It holds ordering fields, an ask string, a stem
                 * list and its own SubChildList.
                 */
                public static class ChildListBean {

                    private int ChildIndex;
                    /**
                     * ChildIndex and ChildSortIndex are separate ints, so sorting by one gives a
                     * different order from sorting by the other whenever their values differ.
                     */
                    private int ChildSortIndex;
                    private int SortIndexType;
                    /**
                     * ChildAnswerType is an int with no allowed set of values enforced here.
                     */
                    private int ChildAnswerType;
                    private String ChildAsk;
                    /**
                     * A List<?> lets readers take elements only as Object and lets nothing but
                     * null be added through this reference. The setter still accepts a list of any
                     * element type.
                     */
                    private List<?> ChildStemList;
                    private List<SubChildListBean> SubChildList;

                    public int getChildIndex() {
                        return ChildIndex;
                    }

                    public void setChildIndex(int ChildIndex) {
                        this.ChildIndex = ChildIndex;
                    }

                    public int getChildSortIndex() {
                        return ChildSortIndex;
                    }

                    public void setChildSortIndex(int ChildSortIndex) {
                        this.ChildSortIndex = ChildSortIndex;
                    }

                    public int getSortIndexType() {
                        return SortIndexType;
                    }

                    public void setSortIndexType(int SortIndexType) {
                        this.SortIndexType = SortIndexType;
                    }

                    public int getChildAnswerType() {
                        return ChildAnswerType;
                    }

                    public void setChildAnswerType(int ChildAnswerType) {
                        this.ChildAnswerType = ChildAnswerType;
                    }

                    public String getChildAsk() {
                        return ChildAsk;
                    }

                    public void setChildAsk(String ChildAsk) {
                        this.ChildAsk = ChildAsk;
                    }

                    public List<?> getChildStemList() {
                        return ChildStemList;
                    }

                    public void setChildStemList(List<?> ChildStemList) {
                        this.ChildStemList = ChildStemList;
                    }

                    public List<SubChildListBean> getSubChildList() {
                        return SubChildList;
                    }

                    public void setSubChildList(List<SubChildListBean> SubChildList) {
                        this.SubChildList = SubChildList;
                    }

                    /**
                     * Model-side sub-child. It holds ask, audio path, analysis and answer strings,
                     * a stem list, options and item records.
                     */
                    public static class SubChildListBean {

                        private int SubChildIndex;
                        /**
                         * SubChildAnswerType is an int set independently of ChildAnswerType on the
                         * parent.
                         */
                        private int SubChildAnswerType;
                        private String SubChildAsk;
                        private String SubChildAudioPath;
                        private String SubChildAnalyze;
                        private String SubChildAnswer;
                        /**
                         * Same wildcard rule as ChildStemList: elements come out as Object, and
                         * only null can be added through this field's type.
                         */
                        private List<?> SubChildStemList;
                        /**
                         * Options and item records are separate lists. Each item also has its own
                         * ItemOptionList, so options can appear at both levels.
                         */
                        private List<OptionListBean> OptionList;
                        private List<SubChildItemBean> SubChildItem;

                        public int getSubChildIndex() {
                            return SubChildIndex;
                        }

                        public void setSubChildIndex(int SubChildIndex) {
                            this.SubChildIndex = SubChildIndex;
                        }

                        public int getSubChildAnswerType() {
                            return SubChildAnswerType;
                        }

                        public void setSubChildAnswerType(int SubChildAnswerType) {
                            this.SubChildAnswerType = SubChildAnswerType;
                        }

                        public String getSubChildAsk() {
                            return SubChildAsk;
                        }

                        public void setSubChildAsk(String SubChildAsk) {
                            this.SubChildAsk = SubChildAsk;
                        }

                        public String getSubChildAudioPath() {
                            return SubChildAudioPath;
                        }

                        public void setSubChildAudioPath(String SubChildAudioPath) {
                            this.SubChildAudioPath = SubChildAudioPath;
                        }

                        public String getSubChildAnalyze() {
                            return SubChildAnalyze;
                        }

                        public void setSubChildAnalyze(String SubChildAnalyze) {
                            this.SubChildAnalyze = SubChildAnalyze;
                        }

                        public String getSubChildAnswer() {
                            return SubChildAnswer;
                        }

                        public void setSubChildAnswer(String SubChildAnswer) {
                            this.SubChildAnswer = SubChildAnswer;
                        }

                        public List<?> getSubChildStemList() {
                            return SubChildStemList;
                        }

                        public void setSubChildStemList(List<?> SubChildStemList) {
                            this.SubChildStemList = SubChildStemList;
                        }

                        public List<OptionListBean> getOptionList() {
                            return OptionList;
                        }

                        public void setOptionList(List<OptionListBean> OptionList) {
                            this.OptionList = OptionList;
                        }

                        public List<SubChildItemBean> getSubChildItem() {
                            return SubChildItem;
                        }

                        public void setSubChildItem(List<SubChildItemBean> SubChildItem) {
                            this.SubChildItem = SubChildItem;
                        }

                        /**
                         * Option and Content as a pair of Strings. ItemOptionListBean has the same
                         * shape but is a separate class.
                         */
                        public static class OptionListBean {

                            private String Option;
                            private String Content;

                            public String getOption() {
                                return Option;
                            }

                            public void setOption(String Option) {
                                this.Option = Option;
                            }

                            public String getContent() {
                                return Content;
                            }

                            public void setContent(String Content) {
                                this.Content = Content;
                            }
                        }

                        /**
                         * Model-side item with ordering, answer and analysis text and its own
                         * options. The boolean accessor pair is named differently from its field.
                         */
                        public static class SubChildItemBean {

                            /**
                             * Defaults to false until setRemark is called.
                             */
                            private boolean IsRemark;
                            private int ItemIndex;
                            /**
                             * SortIndex is an int and ItemSortIndex a String, and they can
                             * disagree. Ordering by the String is lexicographic:
                             * "10".compareTo("9") is negative, so "10" sorts before "9".
                             */
                            private int SortIndex;
                            private String ItemSortIndex;
                            private String ItemAnswer;
                            private String ItemAnalyze;
                            private List<ItemOptionListBean> ItemOptionList;

                            /**
                             * Bean introspection derives a boolean property named remark from
                             * isRemark/setRemark, while the field is named IsRemark. A tool
                             * binding by field name and one binding by property name see different
                             * names.
                             */
                            public boolean isRemark() {
                                return IsRemark;
                            }

                            /**
                             * The lower-case parameter lets the bare assignment reach the field
                             * without this.
                             */
                            public void setRemark(boolean remark) {
                                IsRemark = remark;
                            }

                            public int getItemIndex() {
                                return ItemIndex;
                            }

                            public void setItemIndex(int ItemIndex) {
                                this.ItemIndex = ItemIndex;
                            }

                            public int getSortIndex() {
                                return SortIndex;
                            }

                            /**
                             * Same pattern: the lower-case parameter avoids shadowing, so no this.
                             * is needed.
                             */
                            public void setSortIndex(int sortIndex) {
                                SortIndex = sortIndex;
                            }

                            public String getItemSortIndex() {
                                return ItemSortIndex;
                            }

                            public void setItemSortIndex(String itemSortIndex) {
                                ItemSortIndex = itemSortIndex;
                            }

                            public String getItemAnswer() {
                                return ItemAnswer;
                            }

                            public void setItemAnswer(String ItemAnswer) {
                                this.ItemAnswer = ItemAnswer;
                            }

                            public String getItemAnalyze() {
                                return ItemAnalyze;
                            }

                            public void setItemAnalyze(String ItemAnalyze) {
                                this.ItemAnalyze = ItemAnalyze;
                            }

                            public List<ItemOptionListBean> getItemOptionList() {
                                return ItemOptionList;
                            }

                            public void setItemOptionList(List<ItemOptionListBean> ItemOptionList) {
                                this.ItemOptionList = ItemOptionList;
                            }


                            /**
                             * Per-item option pair. It is the same shape as OptionListBean but a
                             * separate class, so converting between them means copying both
                             * fields.
                             */
                            public static class ItemOptionListBean {
                                private String Option;
                                private String Content;

                                public String getOption() {
                                    return Option;
                                }

                                public void setOption(String Option) {
                                    this.Option = Option;
                                }

                                public String getContent() {
                                    return Content;
                                }

                                public void setContent(String Content) {
                                    this.Content = Content;
                                }
                            }
                        }
                    }
                }


            }
        }
    }
}
