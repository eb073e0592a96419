/*
 * Models one question group of a paper as a tree of plain getter/setter beans. The group holds a
 * QuesList, and each entry pairs its question content (TKModelBean) with one StuAnswerListBean per
 * student. Question content nests three list levels deep: ChildList, then SubChildList, then
 * SubChildItem. Each student's answers form a parallel tree of ChildListBeanX, SubChildListBeanX
 * and SubChildItemBeanX. Both trees carry ChildIndex, SubChildIndex and ItemIndex, but no
 * reference links them, and no method computes anything. Lists are stored and returned by
 * reference, so callers share them, and a few boolean flags beside the recorded fields start
 * false.
 */
package com.zenreren.znbkxx.teacher.model;

import java.util.List;

/**
 * Root bean for one group: identity, per-question score, evaluation state, numbering, type labels
 * and the QuesList that holds both questions and student answers.
 */
public class PaperForEvalEntity {

    /**
     * Not one of the sample keys listed below; a local flag that starts false and is independent
     * of every recorded field.
     */
    private boolean isChanged = false;

    /**
     * The boolean field isChanged gets the accessor pair isChanged/setChanged, so under bean
     * naming rules the property is "changed".
     */
    public boolean isChanged() {
        return isChanged;
    }

    /**
     * Within this class only this setter assigns isChanged; no other setter calls it, so a caller
     * that edits the bean must set the flag itself.
     */
    public void setChanged(boolean changed) {
        isChanged = changed;
    }

    /**
     * GenreID : 421d95a7-d5f6-4c14-8f10-fac4ab45f75d
     * GenreName : 选择题
     * EachScore : 1.00
     * EvalState : 2
     * TypeIndex : 1
     * TypeIndexName : 一、
     * QuesList : [...]
     */

    private String GenreID;
    /**
     * GenreID and GenreName on the group are set separately from the GenreInfoBean inside each
     * question's TKModel; nothing copies one into the other.
     */
    private String GenreName;
    /**
     * Held as a double; no group total is derived here, so a total for, e.g., 5 questions at 1.00
     * each (5.0) must be computed by the caller.
     */
    private double EachScore;
    /**
     * Raw int with no range check; this class attaches no meaning to its values.
     */
    private int EvalState;
    /**
     * The numeric TypeIndex and the text TypeIndexName are set independently; the setters do not
     * keep them consistent.
     */
    private int TypeIndex;//题型序号
    private String TypeIndexName;//题型序号文字描述
    /**
     * Has no initializer, so it stays null until setQuesList runs; a null list and an empty list
     * are distinct states here.
     */
    private List<QuesListBean> QuesList;
    /**
     * TypeNo and TypeName are not in the sample block; TKModelBean.TypeInfoBean has fields of the
     * same names per question, and nothing here syncs them.
     */
    private String TypeNo;
    private String TypeName;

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

    /**
     * Parameters carry the same capitalised names as the fields and shadow them, so each
     * assignment needs "this." or it would assign the parameter to itself.
     */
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

    public int getEvalState() {
        return EvalState;
    }

    public void setEvalState(int EvalState) {
        this.EvalState = EvalState;
    }

    public int getTypeIndex() {
        return TypeIndex;
    }

    public void setTypeIndex(int TypeIndex) {
        this.TypeIndex = TypeIndex;
    }

    public String getTypeIndexName() {
        return TypeIndexName;
    }

    public void setTypeIndexName(String TypeIndexName) {
        this.TypeIndexName = TypeIndexName;
    }

    /**
     * Returns the stored reference itself, so adding or removing entries through the result
     * changes this bean's list too.
     */
    public List<QuesListBean> getQuesList() {
        return QuesList;
    }

    public void setQuesList(List<QuesListBean> QuesList) {
        this.QuesList = QuesList;
    }

    /**
     * One question in the group: position, identifiers, item count, question content and
     * per-student answers. OptionListBean, ItemOptionListBean and StuAnswerListBean are declared
     * in this class, so the deeper nested classes that use them resolve those names through this
     * enclosing scope.
     */
    public static class QuesListBean {
        /**
         * Index : 0
         * QuesID : f8e4a1fe-637e-46c7-b2d2-6d5b8d607313
         * QuesIndexName : 1、
         * ItemCount : 1
         * TKModel : {...}
         * StuAnswerList : [...]
         */

        private int Index;
        /**
         * The same QuesID also appears in TKModelBean and in each StuAnswerListBean; nothing here
         * checks that the copies agree.
         */
        private String QuesID;
        /**
         * Text label kept beside the numeric Index; the two are set independently, and Index is
         * not checked against the entry's position in QuesList.
         */
        private String QuesIndexName;
        /**
         * Stored as given; not derived from TKModel's TotalItemCount or from any list size, so the
         * values can drift apart if only one is updated.
         */
        private int ItemCount;
        /**
         * Stays null if never set, and each getter down the chain TKModel, ChildList,
         * SubChildList, SubChildItem can likewise return null, so walking the tree needs a null
         * check at every level.
         */
        private TKModelBean TKModel;
        /**
         * Each element carries its own answer tree (ChildListBeanX), separate from the question
         * tree under TKModel.
         */
        private List<StuAnswerListBean> StuAnswerList;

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

        public String getQuesIndexName() {
            return QuesIndexName;
        }

        public void setQuesIndexName(String QuesIndexName) {
            this.QuesIndexName = QuesIndexName;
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

        public void setTKModel(TKModelBean TKModel) {
            this.TKModel = TKModel;
        }

        public List<StuAnswerListBean> getStuAnswerList() {
            return StuAnswerList;
        }

        public void setStuAnswerList(List<StuAnswerListBean> StuAnswerList) {
            this.StuAnswerList = StuAnswerList;
        }

        /**
         * Question content and metadata: subject and stage codes, brief and body text, type and
         * genre descriptors, three Code/Name lists, audio, the ChildList hierarchy and three
         * untyped lists.
         */
        public static class TKModelBean {
            /**
             * QuesID : f8e4a1fe-637e-46c7-b2d2-6d5b8d607313
             * SubjectID : 00000-01
             * StageNo : 00000-2
             * QuesBrief : 简述计算机的发展现状。[T]受过中等教育的读者可照着此表格来划分资产负债表各项目的流动性大小和风险。
             * TypeInfo : {...}
             * GenreInfo : {...}
             * SpecialFeatureCodes : 00000-00000005090200010000:::02:::划分 给出别名：划分, 00000-00000005090200010000:::02:::计算机 给出别名：计算机, 00000-00000005090200010000:::02:::计算 给出别名：计算, 00000-00000005090200010000:::02:::计算机网络 给出别名：计算机网络
             * HVal : 2.0
             * DVal : 2.0
             * EXVal : 2.0
             * Score : 0.0
             * TotalItemCount : 1
             * QuesChildNum : 1
             * SortNum : 0
             * QuesBody : [MQ(" 简述计算机的发展现状。[T]受过中等教育的读者可照着此表格来划分资产负债表各项目的流动性大小和风险。");]
             * QuesLeaderContent :
             * ThemeZSD : [...]
             * ImprotantZSD : [...]
             * MainZSD : [...]
             * AudioList : [...]
             * ChildList : [...]
             * ModelTextInfoList : []
             * ModelAnswerAreaList : []
             * ModelAnswerInfoList : []
             */

            private String QuesID;
            /**
             * Kept as Strings, so codes keep their exact text, leading zeros included.
             */
            private String SubjectID;
            private String StageNo;
            /**
             * QuesBrief and QuesBody are independent strings; neither is derived from the other
             * here.
             */
            private String QuesBrief;
            /**
             * TypeInfo and GenreInfo are single objects rather than lists, so a question carries
             * at most one of each; both are null unless supplied.
             */
            private TypeInfoBean TypeInfo;
            private GenreInfoBean GenreInfo;
            /**
             * Held as a single unparsed String; callers that need the separate codes inside it
             * must split it themselves.
             */
            private String SpecialFeatureCodes;
            /**
             * HVal, DVal and EXVal are plain doubles with no validation and no relation enforced
             * among them.
             */
            private double HVal;
            private double DVal;
            private double EXVal;
            /**
             * This Score belongs to the question content and is separate from the group's
             * EachScore and from the student scores under StuAnswerList; nothing keeps them in
             * step.
             */
            private double Score;
            /**
             * Counts are stored as given, not recomputed; with, e.g., a ChildList of 2 entries,
             * QuesChildNum still returns whatever value was last set.
             */
            private int TotalItemCount;
            private int QuesChildNum;
            /**
             * Not compared with QuesListBean.Index or with list order; sorting by it is left to
             * callers.
             */
            private int SortNum;
            /**
             * Kept as the raw String received; this class neither parses nor strips it.
             */
            private String QuesBody;
            private String QuesLeaderContent;
            /**
             * The three lists use separate but identically shaped Code/Name classes, so an element
             * of one cannot be added to another without building a new object.
             */
            private List<ThemeZSDBean> ThemeZSD;
            private List<ImprotantZSDBean> ImprotantZSD;
            private List<MainZSDBean> MainZSD;
            private List<AudioListBean> AudioList;
            /**
             * Top of the question-side hierarchy: each ChildListBean holds a SubChildList, whose
             * entries hold SubChildItem lists.
             */
            private List<ChildListBean> ChildList;
            /**
             * The element type is unknown (List<?>), so elements come back as Object and must be
             * cast by the caller.
             */
            private List<?> ModelTextInfoList;
            private List<?> ModelAnswerAreaList;
            private List<?> ModelAnswerInfoList;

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

            public List<?> getModelTextInfoList() {
                return ModelTextInfoList;
            }

            public void setModelTextInfoList(List<?> ModelTextInfoList) {
                this.ModelTextInfoList = ModelTextInfoList;
            }

            public List<?> getModelAnswerAreaList() {
                return ModelAnswerAreaList;
            }

            public void setModelAnswerAreaList(List<?> ModelAnswerAreaList) {
                this.ModelAnswerAreaList = ModelAnswerAreaList;
            }

            public List<?> getModelAnswerInfoList() {
                return ModelAnswerInfoList;
            }

            public void setModelAnswerInfoList(List<?> ModelAnswerInfoList) {
                this.ModelAnswerInfoList = ModelAnswerInfoList;
            }

            /**
             * A TypeNo/TypeName pair for this question, set independently of the same-named fields
             * on the group root.
             */
            public static class TypeInfoBean {
                /**
                 * TypeNo : 00000-7
                 * TypeName : 计算及简答题
                 */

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
             * GenreType is a String like GenreID, so code text is kept exactly as received.
             */
            public static class GenreInfoBean {
                /**
                 * GenreID : 00000-00000006050200020000
                 * GenreName : 中职计算及简答题
                 * GenreType : 02
                 */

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
             * ThemeZSDBean, ImprotantZSDBean and MainZSDBean each hold only Code and Name strings,
             * stored exactly as passed; an empty string stays empty rather than becoming null.
             */
            public static class ThemeZSDBean {
                /**
                 * Code :
                 * Name :
                 */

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

            public static class ImprotantZSDBean {
                /**
                 * Code :
                 * Name :
                 */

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

            public static class MainZSDBean {
                /**
                 * Code :
                 * Name :
                 */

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
             * Length is a double whose unit the code does not state; Path and Text are stored as
             * given.
             */
            public static class AudioListBean {
                /**
                 * Path :
                 * Length : 0.0
                 * Text :
                 */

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
             * A child part of the question, holding indices, an answer type, ask text, an audio
             * path, a stem list and a SubChildList, plus two flags that are not among the sample
             * keys.
             */
            public static class ChildListBean {
                /**
                 * ChildIndex : 0
                 * ChildAnswerType : 200
                 * ChildAsk :
                 * ChildAudioPath :
                 * ChildSortIndex : 0
                 * SortIndexType : 1
                 * ChildStemList : []
                 * SubChildList : [...]
                 */

                private int ChildIndex;
                /**
                 * Raw int with no value list enforced; SubChildListBean has its own
                 * SubChildAnswerType, set independently.
                 */
                private int ChildAnswerType;
                private String ChildAsk;
                private String ChildAudioPath;
                /**
                 * ChildIndex and ChildSortIndex are independent ints; neither is derived from the
                 * element's position in ChildList.
                 */
                private int ChildSortIndex;
                private int SortIndexType;
                private List<?> ChildStemList;
                private List<SubChildListBean> SubChildList;
                /**
                 * Both flags start false and, within this class, change only through their
                 * setters; they are separate from the like-named flags on SubChildItemBean, so
                 * setting one level leaves the other untouched.
                 */
                private boolean isSelect = false;
                private boolean showMark =false;

                public boolean isShowMark() {
                    return showMark;
                }

                public void setShowMark(boolean showMark) {
                    this.showMark = showMark;
                }

                /**
                 * The field isSelect gets the accessor pair isSelect/setSelect, so under bean
                 * naming rules the property is "select".
                 */
                public boolean isSelect() {
                    return isSelect;
                }

                public void setSelect(boolean select) {
                    isSelect = select;
                }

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
                 * A sub-part of a child: answer type, ask text, audio path, analysis and answer
                 * strings, stem list, OptionList and SubChildItem list. OptionListBean resolves to
                 * the class declared in QuesListBean.
                 */
                public static class SubChildListBean {
                    /**
                     * SubChildIndex : 0
                     * SubChildAnswerType : 100
                     * SubChildAsk :
                     * SubChildAudioPath :
                     * SubChildAnalyze : [MA();]
                     * SubChildAnswer : [MA(• &amp;#61693; );][MA();][MA();]
                     * SubChildStemList : []
                     * OptionList : []
                     * SubChildItem : [...]
                     */

                    private int SubChildIndex;
                    private int SubChildAnswerType;
                    private String SubChildAsk;
                    private String SubChildAudioPath;
                    /**
                     * SubChildAnalyze and SubChildAnswer keep the strings as received; nothing
                     * here parses their contents.
                     */
                    private String SubChildAnalyze;
                    private String SubChildAnswer;
                    private List<?> SubChildStemList;
                    /**
                     * OptionList sits on the sub-child while ItemOptionList sits on each
                     * SubChildItemBean; both can be filled, and nothing here chooses between them.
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
                     * Innermost item of the question tree; its ItemOptionList uses
                     * ItemOptionListBean from QuesListBean.
                     */
                    public static class SubChildItemBean {
                        /**
                         * ItemSortIndex : 0
                         * SortIndex : 0
                         * ItemIndex : 0
                         * ItemAnswer : 访问者为熟悉专门技能的专业人员时计算机网络都有哪些优势（1）
                         * ItemAnalyze : [MA();]
                         * ItemOptionList : [...]
                         * ItemAskList : []
                         */

                        private String ItemSortIndex;
                        /**
                         * ItemSortIndex is a String while SortIndex and ItemIndex are ints, so
                         * ordering by ItemSortIndex compares text; e.g. "10" sorts before "9".
                         */
                        private int SortIndex;
                        private int ItemIndex;
                        /**
                         * The answer stored with the question item; ChildDetailBean and
                         * SubChildItemBeanX on the student side keep their own ItemAnswer strings,
                         * and none is copied from another.
                         */
                        private String ItemAnswer;
                        private String ItemAnalyze;
                        private List<ItemOptionListBean> ItemOptionList;
                        private List<?> ItemAskList;

                        /**
                         * IsRemark has two accessor pairs, isRemark/setRemark and
                         * isIsRemark/setIsRemark, and both read and write this one field, so
                         * either pair sees the other's changes.
                         */
                        private boolean IsRemark;
                        /**
                         * The same pair of flags as on ChildListBean, but stored per item; both
                         * start false.
                         */
                        private boolean showMark = false;
                        private boolean isSelect = false;

                        public boolean isShowMark() {
                            return showMark;
                        }

                        public void setShowMark(boolean showMark) {
                            this.showMark = showMark;
                        }

                        public boolean isSelect() {
                            return isSelect;
                        }

                        public void setSelect(boolean select) {
                            isSelect = select;
                        }

                        public boolean isRemark() {
                            return IsRemark;
                        }

                        /**
                         * Writes the same field as setIsRemark, so the last call of either wins;
                         * e.g. setRemark(true) followed by setIsRemark(false) leaves isRemark()
                         * returning false.
                         */
                        public void setRemark(boolean remark) {
                            IsRemark = remark;
                        }

                        /**
                         * Second accessor pair for IsRemark; it is named after the field with the
                         * bean "is" prefix added in front.
                         */
                        public boolean isIsRemark() {
                            return IsRemark;
                        }

                        public void setIsRemark(boolean IsRemark) {
                            this.IsRemark = IsRemark;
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

                        public void setSortIndex(int SortIndex) {
                            this.SortIndex = SortIndex;
                        }

                        public String getItemSortIndex() {
                            return ItemSortIndex;
                        }

                        public void setItemSortIndex(String ItemSortIndex) {
                            this.ItemSortIndex = ItemSortIndex;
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

                        public List<?> getItemAskList() {
                            return ItemAskList;
                        }

                        public void setItemAskList(List<?> ItemAskList) {
                            this.ItemAskList = ItemAskList;
                        }
                    }
                }
            }
        }

        /**
         * OptionListBean and ItemOptionListBean have the same two String fields but are distinct
         * types, so a List of one cannot be assigned to a field typed with the other.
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

        public static class ItemOptionListBean {
            /**
             * Option : A
             * Content : 访问速度快
             */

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
         * One student's result for one question: identity, the question's QuesID, an EvalScore, a
         * comment, State and IsInit ints, and an answer tree in ChildList.
         */
        public static class StuAnswerListBean {

            /**
             * StuID : 79cce9dd-f8ee-43a1-bd57-48ecc3b17cb4_0000201708
             * StuName : 学号1
             * QuesID : f8e4a1fe-637e-46c7-b2d2-6d5b8d607313
             * EvalScore : 10.0
             * Comment : 111
             * State : 0
             * IsInit : 0
             * ChildList : [...]
             */

            private String StuID;
            private String StuName;
            private String QuesID;
            /**
             * Stored as given; it is not summed from the Score or EvalScore values in the
             * ChildList tree, so a caller that changes item scores must update it separately.
             */
            private double EvalScore;
            private String Comment;
            /**
             * State and IsInit are ints, not booleans, and the class does not restrict them to 0
             * and 1.
             */
            private int State;
            private int IsInit;
            /**
             * Null until set; each ChildListBeanX stands apart from the question's ChildListBean
             * objects.
             */
            private List<ChildListBeanX> ChildList;

            public String getStuID() {
                return StuID;
            }

            public void setStuID(String StuID) {
                this.StuID = StuID;
            }

            public String getStuName() {
                return StuName;
            }

            public void setStuName(String StuName) {
                this.StuName = StuName;
            }

            public String getQuesID() {
                return QuesID;
            }

            public void setQuesID(String QuesID) {
                this.QuesID = QuesID;
            }

            public double getEvalScore() {
                return EvalScore;
            }

            public void setEvalScore(double EvalScore) {
                this.EvalScore = EvalScore;
            }

            public String getComment() {
                return Comment;
            }

            public void setComment(String Comment) {
                this.Comment = Comment;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public int getIsInit() {
                return IsInit;
            }

            public void setIsInit(int IsInit) {
                this.IsInit = IsInit;
            }

            public List<ChildListBeanX> getChildList() {
                return ChildList;
            }

            public void setChildList(List<ChildListBeanX> ChildList) {
                this.ChildList = ChildList;
            }

            /**
             * Student-side counterpart of ChildListBean. ChildIndex and SortIndexType appear on
             * both sides, but no reference links them, so pairing a student's child with the
             * question's child is left to the caller, for instance by equal ChildIndex.
             */
            public static class ChildListBeanX {

                private int ChildIndex;
                private int SortIndexType;
                /**
                 * ChildIndex : 0
                 * SortIndexType : 1
                 * ChildDetail : {...}
                 * SubChildList : [...]
                 */
                private ChildDetailBean ChildDetail;
                /**
                 * ChildDetail covers the child as a whole while SubChildList holds per-item
                 * details; both may be present, and nothing here reconciles them.
                 */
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
                 * Score, answers, media paths, state, total score, score rate and answer type for
                 * one child. ScoreRate is declared below its accessors; Java allows this, and it
                 * is an ordinary instance field that defaults to 0.0.
                 */
                public static class ChildDetailBean {
                    /**
                     * Score and TotalScore are independent doubles; nothing caps Score at
                     * TotalScore.
                     */
                    private double Score;
                    private String StuAnswer;
                    private String ItemAnswer;
                    private String ImagePath;
                    private String AudioPath;
                    private int State;
                    private double TotalScore;
                    /**
                     * Raw int; SubChildItemBeanX has its own WrittingAnswerType, set
                     * independently.
                     */
                    private int WrittingAnswerType;

                    public String getItemAnswer() {
                        return ItemAnswer;
                    }

                    public void setItemAnswer(String itemAnswer) {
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

                    /**
                     * Returns the stored value, not a ratio computed from Score and TotalScore;
                     * e.g. with Score 5 and TotalScore 10, it still returns 0.0 unless
                     * setScoreRate(0.5) was called.
                     */
                    public double getScoreRate() {
                        return ScoreRate;
                    }

                    public void setScoreRate(double scoreRate) {
                        ScoreRate = scoreRate;
                    }

                    private double ScoreRate;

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
                 * Student-side sub-part, identified only by SubChildIndex and holding per-item
                 * answers.
                 */
                public static class SubChildListBeanX {
                    /**
                     * SubChildIndex : 0
                     * SubChildItem : []
                     */

                    private int SubChildIndex;
                    /**
                     * Null until set, like every list field here, so iterate only after a null
                     * check.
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
                     * Per-item student answer and scoring. Score and EvalScore are separate
                     * doubles, and setting one leaves the other unchanged.
                     */
                    public static class SubChildItemBeanX {
                        /**
                         * ItemIndex : 0
                         * ItemAnswer : [MQ(<p>3</p>);]
                         * StuAnswer : <p>3</p>
                         * ImagePath :
                         * AudioPath :
                         * Score : 10
                         * TotalScore : 10
                         * ScoreRate : 0
                         * EvalScore : 0
                         * State : 0
                         * WrittingAnswerType : 20
                         * ItemAskList : []
                         */

                        private int ItemIndex;
                        private String ItemAnswer;
                        /**
                         * The student's answer is kept beside the item's reference answer in
                         * ItemAnswer; no comparison between them happens here.
                         */
                        private String StuAnswer;
                        private String ImagePath;
                        private String AudioPath;
                        private double Score;
                        private double TotalScore;
                        /**
                         * Not derived from Score and TotalScore; it holds only what setScoreRate
                         * stored, 0.0 by default.
                         */
                        private double ScoreRate;
                        private double EvalScore;
                        private int State;
                        private int WrittingAnswerType;
                        /**
                         * Element type unknown (List<?>); callers must cast the elements they
                         * read.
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

                        public List<?> getItemAskList() {
                            return ItemAskList;
                        }

                        public void setItemAskList(List<?> ItemAskList) {
                            this.ItemAskList = ItemAskList;
                        }
                    }
                }
            }
        }
    }
}
