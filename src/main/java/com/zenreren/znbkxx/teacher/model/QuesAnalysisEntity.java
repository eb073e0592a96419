/*
 * Holds one question's analysis as a tree of plain mutable objects whose only code is getters and
 * setters. The top level carries the question's own counters and states, a TKModelBean describing
 * the question content, and a ChildListBeanX list whose children descend through SubChildListBeanX
 * to SubChildItemBeanX records of per-item answers, media paths and scores. TKModelBean repeats
 * the same child, sub-child and item nesting with ChildListBean, SubChildListBean and
 * SubChildItemBean, which hold asks, analysis text and options instead of results. No class
 * declares a constructor, validates input, fills in defaults or derives one field from another.
 */
package com.zenreren.znbkxx.teacher.model;

import java.util.List;

/**
 * Every type here relies on the implicit no-argument constructor, so a new instance starts with 0
 * in int and double fields, false in boolean ones and null in every String, bean and List field
 * until a setter runs.
 */
public class QuesAnalysisEntity {

    /**
     * Stored as given; nothing here checks it against the position this entity holds in any list
     * that contains it.
     */
    private int Index;
    private int State;
    /**
     * EvalState is separate from State; nothing here derives one from the other or limits either
     * to a set of values.
     */
    private int EvalState;
    /**
     * This QuesID is kept apart from TKModelBean's own QuesID; setting one never updates the
     * other, so the two can disagree.
     */
    private String QuesID;
    /**
     * ItemCount is not derived from ChildList or from TKModelBean's TotalItemCount and is never
     * compared with them; after setChildList with three children it still reads 0 unless
     * setItemCount is also called.
     */
    private int ItemCount;
    /**
     * Null until setTKModel is called; getTKModel does not create an empty model, so callers must
     * check for null before reading question content.
     */
    private TKModelBean TKModel;

    /**
     * Result side of the tree; the list reference is stored as passed, so adding or removing
     * elements through the caller's list or through getChildList changes what this entity holds.
     */
    private List<ChildListBeanX> ChildList;

    public int getIndex() {
        return Index;
    }

    public void setIndex(int Index) {
        // The this. qualifier is what makes the assignment reach the field, because the parameter
        // has the same name; written as Index = Index the setter would only reassign its own
        // parameter and the field would stay 0.
        this.Index = Index;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public int getEvalState() {
        return EvalState;
    }

    public void setEvalState(int EvalState) {
        this.EvalState = EvalState;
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

    public TKModelBean getTKModel() {
        return TKModel;
    }

    /**
     * Replacing the model does not touch ChildList, so existing results stay attached even if the
     * new model has a different child structure.
     */
    public void setTKModel(TKModelBean TKModel) {
        this.TKModel = TKModel;
    }

    public List<ChildListBeanX> getChildList() {
        return ChildList;
    }

    /**
     * A null argument is accepted and stored, after which getChildList returns null rather than an
     * empty list.
     */
    public void setChildList(List<ChildListBeanX> ChildList) {
        this.ChildList = ChildList;
    }

    /**
     * One child of the result tree: an index, a sort-type value, one ChildDetailBean and a list of
     * sub-children. Being static, it can be created on its own with new
     * QuesAnalysisEntity.ChildListBeanX(), without an enclosing entity.
     */
    public static class ChildListBeanX {
        /**
         * Kept as set; the class does not check that ChildIndex values within a list are unique or
         * in order, so duplicates are stored as they are.
         */
        private int ChildIndex;
        /**
         * Kept as a raw int; nothing in this class interprets it or orders SubChildList by it, so
         * any sorting happens where the list is built or read.
         */
        private int SortIndexType;
        /**
         * ChildDetail and SubChildList are independent fields; a child can carry a detail,
         * sub-children, both or neither, and this class does not keep their scores consistent.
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

        /**
         * Returns null until setSubChildList is called; this class never supplies an empty list.
         */
        public List<SubChildListBeanX> getSubChildList() {
            return SubChildList;
        }

        public void setSubChildList(List<SubChildListBeanX> SubChildList) {
            this.SubChildList = SubChildList;
        }

        /**
         * Result fields for a child taken as a whole: answer texts, media paths, scores and
         * states. Its setters take lower-case parameter names, so the unqualified assignments
         * below reach the capitalised fields without needing this.
         */
        public static class ChildDetailBean{

            private String AudioPath;
            /**
             * Score, TotalScore and ScoreRate are three separately stored doubles; ScoreRate is
             * never computed here, so after setScore(3) and setTotalScore(5) getScoreRate still
             * returns 0.0 until a caller stores a value such as 0.6 itself.
             */
            private double Score;
            private double TotalScore;
            private double ScoreRate;
            private int State;
            /**
             * Stored as an int and never interpreted in this class; SubChildItemBeanX has a field
             * of the same name, and the two are not kept in step.
             */
            private int WrittingAnswerType;
            /**
             * ItemAnswer and StuAnswer are separate strings and nothing here compares them; any
             * marking of StuAnswer against ItemAnswer, and the resulting Score, must be done by
             * the code that fills this object.
             */
            private String ItemAnswer ;
            private String StuAnswer ;
            private String ImagePath ;

            public String getItemAnswer() {
                return ItemAnswer;
            }

            public void setItemAnswer(String itemAnswer) {
                // Renaming the parameter to ItemAnswer without adding this. would turn this line
                // into a self-assignment and silently drop the value.
                ItemAnswer = itemAnswer;
            }

            public String getStuAnswer() {
                return StuAnswer;
            }

            public void setStuAnswer(String stuAnswer) {
                StuAnswer = stuAnswer;
            }

            public String getImagePath() {
                return ImagePath;
            }

            public void setImagePath(String imagePath) {
                ImagePath = imagePath;
            }

            public String getAudioPath() {
                return AudioPath;
            }

            public void setAudioPath(String audioPath) {
                AudioPath = audioPath;
            }

            public double getScore() {
                return Score;
            }

            public void setScore(double score) {
                Score = score;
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

            public int getWrittingAnswerType() {
                return WrittingAnswerType;
            }

            public void setWrittingAnswerType(int writtingAnswerType) {
                WrittingAnswerType = writtingAnswerType;
            }

            public int getState() {
                return State;
            }

            public void setState(int state) {
                State = state;
            }
        }

        /**
         * Groups the item results under one sub-child by SubChildIndex; it holds no scores itself,
         * so a total for the sub-child has to be summed from its SubChildItem entries by the
         * caller.
         */
        public static class SubChildListBeanX {
            private int SubChildIndex;
            /**
             * Named in the singular but holds a list; null until set, and the stored reference is
             * shared with whoever passed it in.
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
             * Finest-grained result record, one per item, repeating ChildDetailBean's answer,
             * media and score fields and adding ItemIndex, EvalScore and an ItemAskList.
             */
            public static class SubChildItemBeanX {

                /**
                 * Duplicate or out-of-order ItemIndex values within one SubChildItem list are
                 * accepted; nothing here pairs this record with a SubChildItemBean of the same
                 * index.
                 */
                private int ItemIndex;
                private int State;
                private String ItemAnswer;
                private String StuAnswer;
                private String ImagePath;
                private String AudioPath;
                private double Score;
                private double TotalScore;
                private double ScoreRate;
                /**
                 * EvalScore is stored beside Score with no rule tying them; setting one leaves the
                 * other unchanged, so a reader must pick the field it means.
                 */
                private double EvalScore;
                private int WrittingAnswerType;
                /**
                 * Typed List<?>, so code reading it gets Object elements and must cast, and
                 * through this reference nothing but null can be added; the element type is fixed
                 * by whoever builds the list.
                 */
                private List<?> ItemAskList;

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

                public int getState() {
                    return State;
                }

                public void setState(int State) {
                    this.State = State;
                }

                public int getWrittingAnswerType() {
                    return WrittingAnswerType;
                }

                public void setWrittingAnswerType(int WrittingAnswerType) {
                    this.WrittingAnswerType = WrittingAnswerType;
                }

                /**
                 * Returns the stored list itself, not a copy; a cast to a concrete element type is
                 * unchecked and can fail later with ClassCastException when an element is read.
                 */
                public List<?> getItemAskList() {
                    return ItemAskList;
                }

                public void setItemAskList(List<?> ItemAskList) {
                    this.ItemAskList = ItemAskList;
                }
            }
        }
    }

    /**
     * Question content: identifiers and brief, type and genre info, numeric values, body and
     * leader text, three code-and-name lists, the content-side child tree, audio entries and three
     * further model lists typed TextInfo, AnswerArea and AnswerInfo.
     */
    public static class TKModelBean {

        private String QuesID;
        private String SubjectID;
        /**
         * StageNo, SubjectID and the other identifiers here are strings, so numeric-looking values
         * compare as text; nothing in this class parses them.
         */
        private String StageNo;
        private String QuesBrief;
        private TypeInfoBean TypeInfo;
        private GenreInfoBean GenreInfo;
        /**
         * Held as one string rather than a list; any splitting into separate codes is left to
         * callers.
         */
        private String SpecialFeatureCodes;
        /**
         * HVal, DVal and EXVal are plain doubles with no range check and no relation enforced
         * among them.
         */
        private double HVal;
        private double DVal;
        private double EXVal;
        /**
         * This Score belongs to the question model and is not recomputed when scores in
         * ChildDetailBean or SubChildItemBeanX change.
         */
        private double Score;
        /**
         * TotalItemCount and QuesChildNum are stored counts, not sizes of ChildList; a model with
         * QuesChildNum 2 and a ChildList of three elements is accepted as is.
         */
        private int TotalItemCount;
        private int QuesChildNum;
        private int SortNum;
        private String QuesBody;
        private String QuesLeaderContent;
        /**
         * ThemeZSD, ImprotantZSD and MainZSD use three separate classes with the same Code and
         * Name fields, so elements of one list cannot go into another without copying into the
         * other type.
         */
        private List<ThemeZSDBean> ThemeZSD;
        private List<ImprotantZSDBean> ImprotantZSD;
        private List<MainZSDBean> MainZSD;
        /**
         * Content side of the tree, typed ChildListBean; it is unrelated to the outer entity's
         * ChildList of ChildListBeanX even though both are named ChildList.
         */
        private List<ChildListBean> ChildList;
        private List<AudioListBean> AudioList;
        /**
         * Like every list field here, these three are stored and returned by reference with no
         * copying.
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

        public String getSpecialFeatureCodes() {
            return SpecialFeatureCodes;
        }

        public void setSpecialFeatureCodes(String SpecialFeatureCodes) {
            this.SpecialFeatureCodes = SpecialFeatureCodes;
        }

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

        public int getSortNum() {
            return SortNum;
        }

        public void setSortNum(int SortNum) {
            this.SortNum = SortNum;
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
         * Pairs a type number with a type name, both strings; nothing checks that a given number
         * always comes with the same name.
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
         * GenreType is a string like GenreID and GenreName; none of the three is parsed or
         * validated.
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
         * Its setters assign the capitalised field from a lower-case parameter, so no this. is
         * needed; ImprotantZSDBean and MainZSDBean follow the same pattern.
         */
        public static class ThemeZSDBean {
            private String Code;
            private String Name;

            public String getCode() {
                return Code;
            }

            public void setCode(String code) {
                Code = code;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }
        }

        /**
         * Same shape as ThemeZSDBean but a distinct type, so code that handles both must be
         * written separately for each.
         */
        public static class ImprotantZSDBean {
            private String Code;
            private String Name;

            public String getCode() {
                return Code;
            }

            public void setCode(String code) {
                Code = code;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }
        }

        public static class MainZSDBean {
            private String Code;
            private String Name;

            public String getCode() {
                return Code;
            }

            public void setCode(String code) {
                Code = code;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }
        }

        /**
         * One audio entry with a path, a length and text; Length is a double with no unit fixed by
         * this class, so its meaning depends on whoever fills it.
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
         * One child of the question content, carrying its answer type, ask text, audio path, two
         * sort values, a stem list and its sub-children; it stores no student answers or scores.
         */
        public static class ChildListBean {

            private int ChildIndex;
            private int ChildAnswerType;
            private String ChildAsk;
            private String ChildAudioPath;
            /**
             * ChildSortIndex and SortIndexType are both stored ints; neither is used here to order
             * SubChildList or ChildStemList.
             */
            private int ChildSortIndex;
            private int SortIndexType;
            /**
             * Typed List<?>, so elements come back as Object and must be cast by the reader.
             */
            private List<?> ChildStemList;
            private List<SubChildListBean> SubChildList;

            public int getChildIndex() {
                return ChildIndex;
            }

            public void setChildIndex(int ChildIndex) {
                this.ChildIndex = ChildIndex;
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

            public String getChildAudioPath() {
                return ChildAudioPath;
            }

            public void setChildAudioPath(String ChildAudioPath) {
                this.ChildAudioPath = ChildAudioPath;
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
             * Content for one sub-child: answer type, ask, audio path, analysis and answer text, a
             * stem list, the options offered and the items under it.
             */
            public static class SubChildListBean {

                private int SubChildIndex;
                private int SubChildAnswerType;
                private String SubChildAsk;
                private String SubChildAudioPath;
                private String SubChildAnalyze;
                /**
                 * Held as a single string; it is not checked against the IsRight values in
                 * OptionList, so the two can disagree.
                 */
                private String SubChildAnswer;
                private List<?> SubChildStemList;
                /**
                 * OptionList belongs to the sub-child as a whole, while each SubChildItemBean
                 * carries its own ItemOptionList; the two lists use different classes with
                 * identical fields.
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
                 * Content for one item under a sub-child, including its answer, analysis, asks,
                 * two sort values and options.
                 */
                public static class SubChildItemBean {

                    /**
                     * Both trees carry ItemIndex, but nothing here links a SubChildItemBean to the
                     * SubChildItemBeanX with the same index.
                     */
                    private int ItemIndex;
                    private String ItemAnswer;
                    /**
                     * ItemSortIndex is a String while SortIndex below is an int; they are separate
                     * fields, and a value such as "2" in one is never converted into the other.
                     */
                    private String ItemSortIndex;
                    /**
                     * The accessors are isRemark and setRemark, so JavaBeans introspection reports
                     * a property named remark, while code that reads fields directly sees
                     * IsRemark; anything mapping this class by name must use the form its
                     * mechanism expects.
                     */
                    private boolean IsRemark;
                    private String ItemAnalyze;
                    private List<?> ItemAskList;
                    private int SortIndex;
                    private List<ItemOptionListBean> ItemOptionList;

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

                    public String getItemSortIndex() {
                        return ItemSortIndex;
                    }

                    public void setItemSortIndex(String ItemSortIndex) {
                        this.ItemSortIndex = ItemSortIndex;
                    }

                    public boolean isRemark() {
                        return IsRemark;
                    }

                    /**
                     * No this. is needed because the parameter is Remark and the field is
                     * IsRemark, so the names differ.
                     */
                    public void setRemark(boolean Remark) {
                        IsRemark = Remark;
                    }

                    public String getItemAnalyze() {
                        return ItemAnalyze;
                    }

                    public void setItemAnalyze(String ItemAnalyze) {
                        this.ItemAnalyze = ItemAnalyze;
                    }

                    public List<?> getItemAskList() {
                        return ItemAskList;
                    }

                    public void setItemAskList(List<?> ItemAskList) {
                        this.ItemAskList = ItemAskList;
                    }

                    public int getSortIndex() {
                        return SortIndex;
                    }

                    public void setSortIndex(int SortIndex) {
                        this.SortIndex = SortIndex;
                    }

                    public List<ItemOptionListBean> getItemOptionList() {
                        return ItemOptionList;
                    }

                    public void setItemOptionList(List<ItemOptionListBean> ItemOptionList) {
                        this.ItemOptionList = ItemOptionList;
                    }

                    /**
                     * One option for an item: label, content, an int IsRight and the strings
                     * StuCount and Rate. It has the same fields as OptionListBean but the two are
                     * unrelated types.
                     */
                    public static class ItemOptionListBean {

                        private String Option;
                        private String Content;
                        /**
                         * IsRight is an int, not a boolean, so callers compare a number; this
                         * class does not restrict which numbers are stored.
                         */
                        private int IsRight;
                        /**
                         * StuCount and Rate are strings, so arithmetic on them needs parsing by
                         * the caller, and a null or non-numeric value is stored here without
                         * complaint.
                         */
                        private String StuCount;
                        private String Rate;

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

                        public int getIsRight() {
                            return IsRight;
                        }

                        public void setIsRight(int IsRight) {
                            this.IsRight = IsRight;
                        }

                        public String getStuCount() {
                            return StuCount;
                        }

                        public void setStuCount(String StuCount) {
                            this.StuCount = StuCount;
                        }

                        public String getRate() {
                            return Rate;
                        }

                        public void setRate(String Rate) {
                            this.Rate = Rate;
                        }
                    }
                }

                /**
                 * Option entry at sub-child level, with the same five fields as
                 * ItemOptionListBean.
                 */
                public static class OptionListBean {

                    private String Option;
                    private String Content;
                    private int IsRight;
                    /**
                     * As in ItemOptionListBean, StuCount and Rate are text; Rate is not recomputed
                     * from StuCount, so both must be set together to stay consistent.
                     */
                    private String StuCount;
                    private String Rate;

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

                    public int getIsRight() {
                        return IsRight;
                    }

                    public void setIsRight(int IsRight) {
                        this.IsRight = IsRight;
                    }

                    public String getStuCount() {
                        return StuCount;
                    }

                    public void setStuCount(String StuCount) {
                        this.StuCount = StuCount;
                    }

                    public String getRate() {
                        return Rate;
                    }

                    /**
                     * Stores the string as given, so formatting such as a percent sign or the
                     * number of decimal places is whatever the caller supplied.
                     */
                    public void setRate(String Rate) {
                        this.Rate = Rate;
                    }
                }
            }
        }
    }
}
