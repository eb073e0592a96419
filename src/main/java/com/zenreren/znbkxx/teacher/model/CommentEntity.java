/*
 * Holds one parsed reply as a tree of plain mutable beans: an int code and a msg string at the
 * top, then a DataBean for a paper whose TypeList holds TypeListBean groups, each with a QuesList
 * of QuesListBean entries. Each entry carries a TKModelBean whose ChildList of ChildListBean holds
 * SubChildListBean entries, and those end in OptionListBean lists and in SubChildItemBean lists of
 * ItemOptionListBean. No type computes or checks anything: every getter returns the stored value
 * or reference, and every setter overwrites it. Callers fill the tree from the top down and read
 * it back by walking the lists.
 */
package com.zenreren.znbkxx.teacher.model;

import java.util.List;

/**
 * Top of the tree. A new instance reports code 0 and a null msg and data until they are set, so
 * readers must null-check getData() before descending into the paper.
 */
public class CommentEntity {

    /**
     * Any int is stored as given. Because 0 is also what an unset instance reports, a code of 0
     * cannot by itself tell a reply that was never filled from one whose code was set to 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called. The whole paper tree below hangs from this one reference.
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
     * Returns the stored DataBean itself, not a copy, so edits made through it change this entity.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built as new CommentEntity.DataBean() without an outer instance.
     * It declares no constructor, leaving only the implicit no-argument one, and every field
     * starts at null, 0 or 0.0.
     */
    public static class DataBean {

        /**
         * Field names are capitalised and the setters take parameters with the same names, which
         * is why each setter writes this.Field = Field. Without this. the parameter would be
         * assigned to itself and the field would stay unchanged.
         */
        private String PaperID;
        private String PaperName;
        private String SetID;
        private String SetName;
        /**
         * Kept as a double, so fractional totals such as 2.5 survive. Nothing here ties it to the
         * scores held in the TypeList groups.
         */
        private double FullScore;
        /**
         * RefrenceTime, State and SubmitCount are stored exactly as given. No range is enforced,
         * so negative values are accepted.
         */
        private int RefrenceTime;
        private int State;
        private int SubmitCount;
        private String TempletID;
        /**
         * Null until set. The setter keeps the caller's list object itself, so later changes to
         * that list show through getTypeList(), and changes made through the getter reach the
         * caller's list.
         */
        private List<TypeListBean> TypeList;

        public String getPaperID() {
            return PaperID;
        }

        /**
         * Like every setter in this file, it accepts null and does no trimming or validation.
         */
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

        public String getSetName() {
            return SetName;
        }

        public void setSetName(String SetName) {
            this.SetName = SetName;
        }

        public double getFullScore() {
            return FullScore;
        }

        public void setFullScore(double FullScore) {
            this.FullScore = FullScore;
        }

        public int getRefrenceTime() {
            return RefrenceTime;
        }

        public void setRefrenceTime(int RefrenceTime) {
            this.RefrenceTime = RefrenceTime;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getSubmitCount() {
            return SubmitCount;
        }

        public void setSubmitCount(int SubmitCount) {
            this.SubmitCount = SubmitCount;
        }

        public String getTempletID() {
            return TempletID;
        }

        public void setTempletID(String TempletID) {
            this.TempletID = TempletID;
        }

        public List<TypeListBean> getTypeList() {
            return TypeList;
        }

        public void setTypeList(List<TypeListBean> TypeList) {
            this.TypeList = TypeList;
        }

        /**
         * One group in DataBean.TypeList. Its TypeNo and TypeName repeat values that
         * TKModelBean.TypeInfoBean also holds, and nothing keeps the two copies equal.
         */
        public static class TypeListBean {

            private String TypeNo;
            private String TypeName;
            private String GenreID;
            private String GenreName;
            /**
             * EachScore, TotalScore, ScoreRate and EvalScore are independent stored values, and no
             * method derives one from another. For example, TotalScore is not recomputed when
             * EachScore or the length of QuesList changes.
             */
            private double EachScore;
            private double TotalScore;
            private double ScoreRate;
            private double EvalScore;
            /**
             * Plain ints with no range check. TypeIndex is not tied to this bean's position in
             * TypeList, so sorting or removing entries does not renumber it.
             */
            private int EvalState;
            private int TypeIndex;
            /**
             * Null until set, and shared by reference with whoever passed it to setQuesList.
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

            public void setTypeIndex(int TypeIndex) {
                this.TypeIndex = TypeIndex;
            }

            public List<QuesListBean> getQuesList() {
                return QuesList;
            }

            public void setQuesList(List<QuesListBean> QuesList) {
                this.QuesList = QuesList;
            }

            /**
             * One entry of TypeListBean.QuesList. Its QuesID and the QuesID inside its TKModel are
             * separate fields set independently, so code that matches questions by ID must choose
             * which one it reads.
             */
            public static class QuesListBean {

            private int Index;
            private int State;
            private String QuesID;
            private int ItemCount;
            /**
             * Typed as Object, unlike the List<ChildListBean> ChildList inside TKModelBean. Any
             * value may be stored here, so a reader must test the runtime type with instanceof
             * before casting.
             */
            private Object ChildList;
            /**
             * Null until set. The detailed question content is reached only through this
             * reference.
             */
            private TKModelBean TKModel;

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
             * Gives back whatever was stored, with no type information, so a wrong cast fails at
             * runtime with ClassCastException.
             */
            public Object getChildList() {
                return ChildList;
            }

            public void setChildList(Object ChildList) {
                this.ChildList = ChildList;
            }

            public TKModelBean getTKModel() {
                return TKModel;
            }

            public void setTKModel(TKModelBean TKModel) {
                this.TKModel = TKModel;
            }

            /**
             * Detailed record for one question. It nests TypeInfoBean, GenreInfoBean,
             * AudioListBean, ChildListBean, ThemeZSDBean and ImprotantZSDBean, each a static
             * nested type that can be created on its own.
             */
            public static class TKModelBean {

                private String QuesID;
                private String SubjectID;
                private String StageNo;
                private String QuesBrief;
                private TypeInfoBean TypeInfo;
                private GenreInfoBean GenreInfo;
                private String SpecialFeatureCodes;
                /**
                 * HVal, DVal, EXVal and Score are plain doubles with no range checks. Nothing in
                 * this class derives Score from the other three or the reverse.
                 */
                private double HVal;
                private double DVal;
                private double EXVal;
                private double Score;
                /**
                 * These counts are stored as given and are not computed from ChildList or its
                 * SubChildList entries, so they can differ from the real list sizes. Code that
                 * loops over children should use the list sizes.
                 */
                private int TotalItemCount;
                private int QuesChildNum;
                private int SortNum;
                private String QuesBody;
                private String QuesLeaderContent;
                /**
                 * MainZSD, ModelTextInfoList, ModelAnswerAreaList and ModelAnswerInfoList are
                 * List<?>, so their elements come back only as Object. Nothing but null can be
                 * added through a List<?> reference, so filling one means building a concrete list
                 * and passing it to the setter.
                 */
                private List<?> MainZSD;
                private List<AudioListBean> AudioList;
                /**
                 * The typed child list. Each ChildListBean in it carries its own SubChildList,
                 * which is where answers and options live.
                 */
                private List<ChildListBean> ChildList;
                private List<?> ModelTextInfoList;
                private List<ThemeZSDBean> ThemeZSD;
                private List<ImprotantZSDBean> ImprotantZSD;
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

                /**
                 * The element type is unknown at compile time, so each element must be cast by the
                 * reader.
                 */
                public List<?> getMainZSD() {
                    return MainZSD;
                }

                public void setMainZSD(List<?> MainZSD) {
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
                 * Two stored strings with no link back to TypeListBean, even though the field
                 * names match.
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
                 * GenreID and GenreName repeat the same-named fields of TypeListBean without any
                 * syncing. GenreType exists only here.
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
                 * One element of TKModelBean.ChildList. In turn it holds SubChildList, the level
                 * that carries answers, options and items.
                 */
                public static class ChildListBean {

                    private int ChildIndex;
                    private int ChildAnswerType;
                    private String ChildAsk;
                    private String ChildAudioPath;
                    /**
                     * ChildSortIndex is a String while ChildIndex is an int, so ordering by
                     * ChildSortIndex is textual: "10".compareTo("9") is negative, which puts "10"
                     * before "9".
                     */
                    private String ChildSortIndex;
                    private int SortIndexType;
                    /**
                     * Elements are read only as Object, and a list must be built elsewhere and
                     * handed to the setter.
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

                    public String getChildSortIndex() {
                        return ChildSortIndex;
                    }

                    public void setChildSortIndex(String ChildSortIndex) {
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
                     * Lowest level under ChildListBean. It holds the answer and analysis strings,
                     * a list of options, and a list of items that each carry their own options.
                     */
                    public static class SubChildListBean {

                        private int SubChildIndex;
                        private int SubChildAnswerType;
                        private String SubChildAsk;
                        private String SubChildAudioPath;
                        private String SubChildAnalyze;
                        /**
                         * The answer is a free String. Nothing here links it to the Option values
                         * in OptionList, so any matching between them is left to callers.
                         */
                        private String SubChildAnswer;
                        private List<?> SubChildStemList;
                        /**
                         * OptionList and SubChildItem are both null until set, so a reader must
                         * null-check each before iterating.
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
                         * Has the same five fields as ItemOptionListBean but is a distinct type. A
                         * List<OptionListBean> cannot be assigned to a List<ItemOptionListBean>
                         * field, so moving data between them means copying each field.
                         */
                        public static class OptionListBean {

                            private String Option;
                            private String Content;
                            /**
                             * IsRight is an int rather than a boolean, so callers compare it with
                             * a number. Any int is accepted.
                             */
                            private int IsRight;
                            /**
                             * StuCount and Rate are Strings, so arithmetic needs parsing first.
                             * For example, Integer.parseInt("12") gives 12, while a non-numeric or
                             * null value makes the parse throw NumberFormatException.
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

                        /**
                         * Unlike the other beans, its setters take lower-case parameter names and
                         * assign the capitalised fields without this. That works because Java
                         * names are case-sensitive, so the parameter does not shadow the field.
                         */
                        public static class SubChildItemBean {

                            /**
                             * Defaults to false on a new instance, so false alone does not show
                             * that it was ever set.
                             */
                            private boolean IsRemark;
                            private int ItemIndex;
                            private int SortIndex;
                            /**
                             * SortIndex is an int and ItemSortIndex a String. They are set
                             * separately, and nothing keeps them matching.
                             */
                            private String ItemSortIndex;
                            private String ItemAnswer;
                            private String ItemAnalyze;
                            /**
                             * Elements come back only as Object and must be cast by the reader.
                             */
                            private List<?> ItemAskList;
                            private List<ItemOptionListBean> ItemOptionList;

                            /**
                             * The accessor pair is isRemark/setRemark, so under JavaBeans naming
                             * it describes a property called remark, not IsRemark. Anything that
                             * goes through the accessors and anything that reads the field
                             * directly see different names.
                             */
                            public boolean isRemark() {
                                return IsRemark;
                            }

                            public void setRemark(boolean remark) {
                                IsRemark = remark;
                            }

                            public int getItemIndex() {
                                return ItemIndex;
                            }

                            public void setItemIndex(int itemIndex) {
                                ItemIndex = itemIndex;
                            }

                            public int getSortIndex() {
                                return SortIndex;
                            }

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

                            public void setItemAnswer(String itemAnswer) {
                                ItemAnswer = itemAnswer;
                            }

                            public String getItemAnalyze() {
                                return ItemAnalyze;
                            }

                            public void setItemAnalyze(String itemAnalyze) {
                                ItemAnalyze = itemAnalyze;
                            }

                            public List<?> getItemAskList() {
                                return ItemAskList;
                            }

                            public void setItemAskList(List<?> itemAskList) {
                                ItemAskList = itemAskList;
                            }

                            public List<ItemOptionListBean> getItemOptionList() {
                                return ItemOptionList;
                            }

                            public void setItemOptionList(List<ItemOptionListBean> itemOptionList) {
                                ItemOptionList = itemOptionList;
                            }

                            /**
                             * Mirrors OptionListBean field for field but is a separate type. The
                             * same points about the int IsRight and the String StuCount and Rate
                             * apply here.
                             */
                            public static class ItemOptionListBean {

                                private String Option;
                                private String Content;
                                private int IsRight;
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
                    }
                }

                /**
                 * Path and Text are strings and Length is a double, none of them checked. A Length
                 * of 0.0 looks the same as one that was never set.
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
                 * Same Code/Name shape as ImprotantZSDBean but a separate type, so lists of the
                 * two kinds cannot be assigned to each other.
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
                 * Two stored strings with no checks. A new instance has both null.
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
            }
        }
    }
}
}
