/*
 * Holds one exam paper as a tree of plain mutable objects. The root record carries identifiers,
 * times, an index and a state, an optional block of six double measures, and a list of type
 * groups. Each group holds question slots. Each slot wraps one question model, which branches into
 * children, sub-children, items and options, with side lists of code-and-name pairs, audio
 * entries, and TextInfo, AnswerArea and AnswerInfo objects. No class here validates, derives,
 * copies or cross-checks values, so whoever fills the tree must keep its levels consistent.
 */
package com.zenreren.znbkxx.teacher.model;

import java.util.List;

/**
 * Root of the tree. It has only the implicit no-argument constructor, so a fresh instance reads
 * null for every string, nested object and list, and 0 for PaperIndex and State until the setters
 * run. Every nested class is static, so code can build and read any level on its own, for example
 * with new PaperInforEntity.TypeListBean(), without an enclosing paper.
 */
public class PaperInforEntity {
    
    /**
     * Field names start with a capital letter, while the accessors follow get/set naming.
     * Serialisers that read fields directly see keys such as PaperID. Serialisers that read
     * JavaBeans accessors see lower-camel names such as paperID.
     */
    private String PaperID;
    private String PaperName;
    private String SetName;
    private QualityAnalyzeBean QualityAnalyze;
    /**
     * StartTime and EndTime are kept as raw strings. Nothing here parses them, checks their
     * format, or checks that the start comes before the end.
     */
    private String StartTime;
    private String EndTime;
    /**
     * PaperIndex and State are primitives, so an unset value reads as 0 and cannot be told apart
     * from an explicit 0. No range is enforced, so negative values are stored as given.
     */
    private int PaperIndex;
    private int State;
    /**
     * TypeList stays null until setTypeList runs, so code that iterates it must handle null as
     * well as an empty list.
     */
    private List<TypeListBean> TypeList;
    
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

    public String getSetName() {
        return SetName;
    }

    public void setSetName(String setName) {
        SetName = setName;
    }

    /**
     * Returns null when no quality block was set, so reading any of its six measures needs a null
     * check first.
     */
    public QualityAnalyzeBean getQualityAnalyze() {
        return QualityAnalyze;
    }

    public void setQualityAnalyze(QualityAnalyzeBean qualityAnalyze) {
        QualityAnalyze = qualityAnalyze;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getPaperIndex() {
        return PaperIndex;
    }

    public void setPaperIndex(int paperIndex) {
        PaperIndex = paperIndex;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through the result
     * changes this paper's content directly.
     */
    public List<TypeListBean> getTypeList() {
        return TypeList;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show up
     * through getTypeList, and passing null clears the field.
     */
    public void setTypeList(List<TypeListBean> typeList) {
        TypeList = typeList;
    }


    /**
     * Six double measures for the whole paper. None is computed here, and a block that was never
     * filled reports 0.0 for every one. No bounds apply, so any double, including negatives or
     * NaN, is stored unchanged.
     */
    public static class QualityAnalyzeBean {
        private double PaperEffective;
        private double PaperMatchRate;
        private double PaperKnowledgeRate;
        private double PaperDifficulty;
        private double PaperDistinguish;
        private double PaperExposureRate;

        public double getPaperEffective() {
            return PaperEffective;
        }

        public void setPaperEffective(double paperEffective) {
            PaperEffective = paperEffective;
        }

        public double getPaperMatchRate() {
            return PaperMatchRate;
        }

        public void setPaperMatchRate(double paperMatchRate) {
            PaperMatchRate = paperMatchRate;
        }

        public double getPaperKnowledgeRate() {
            return PaperKnowledgeRate;
        }

        public void setPaperKnowledgeRate(double paperKnowledgeRate) {
            PaperKnowledgeRate = paperKnowledgeRate;
        }

        public double getPaperDifficulty() {
            return PaperDifficulty;
        }

        public void setPaperDifficulty(double paperDifficulty) {
            PaperDifficulty = paperDifficulty;
        }

        public double getPaperDistinguish() {
            return PaperDistinguish;
        }

        public void setPaperDistinguish(double paperDistinguish) {
            PaperDistinguish = paperDistinguish;
        }

        public double getPaperExposureRate() {
            return PaperExposureRate;
        }

        public void setPaperExposureRate(double paperExposureRate) {
            PaperExposureRate = paperExposureRate;
        }
    }

    /**
     * One group of questions within the paper. Its own TypeNo, TypeName, GenreID and GenreName
     * strings tie it to a type and a genre.
     */
    public static class TypeListBean {
        private String TypeNo;
        private String TypeName;
        /**
         * These genre fields are separate from the GenreInfoBean inside each question model.
         * Setting one side never updates the other.
         */
        private String GenreID;
        private String GenreName;
        /**
         * EachScore is stored once per group, and no total is derived from it. A group with
         * EachScore 2.5 and four entries in QuesList still holds only 2.5, so a caller wanting the
         * 10.0 total must multiply by the list size itself.
         */
        private double EachScore;
        private int EvalState;
        /**
         * TypeIndex is a plain int with no link to the group's position in TypeList. Ordering by
         * TypeIndex and ordering by list position can therefore give different sequences.
         */
        private int TypeIndex;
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
         * Returns the live QuesList, or null before setQuesList runs. Changes made through it
         * alter this group.
         */
        public List<QuesListBean> getQuesList() {
            return QuesList;
        }

        public void setQuesList(List<QuesListBean> quesList) {
            QuesList = quesList;
        }

        /**
         * One question slot in a group, pairing an Index and a QuesID with the full question model
         * in TKModel.
         */
        public static class QuesListBean {
            private int Index;
            /**
             * This QuesID and the one inside TKModelBean are stored separately. Nothing keeps them
             * equal, so code that matches slots to models must compare both if it needs them to
             * agree.
             */
            private String QuesID;
            /**
             * ItemCount is stored as given. It is not derived from the model's TotalItemCount or
             * from the sizes of the child lists below the model.
             */
            private int ItemCount;
            private TKModelBean TKModel;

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

            public int getItemCount() {
                return ItemCount;
            }

            public void setItemCount(int itemCount) {
                ItemCount = itemCount;
            }

            /**
             * Returns null until setTKModel runs, so code that walks from a slot into its model
             * must handle a missing model.
             */
            public TKModelBean getTKModel() {
                return TKModel;
            }

            /**
             * The parameter has the same name as the field, so the explicit this is what sends the
             * value to the field. Without it, the assignment would only overwrite the parameter.
             */
            public void setTKModel(TKModelBean TKModel) {
                this.TKModel = TKModel;
            }

            /**
             * Full content of one question: identifying strings, type and genre blocks, four
             * numeric values, two text bodies, and several lists ending in the child hierarchy.
             */
            public static class TKModelBean {
                private String QuesID;
                private String SubjectID;
                private String StageNo;
                private String QuesBrief;
                private TypeInfoBean TypeInfo;
                private GenreInfoBean GenreInfo;
                /**
                 * HVal, DVal, EXVal and Score are primitive doubles that default to 0.0. None is
                 * computed from another or from child data.
                 */
                private double HVal;
                private double DVal;
                private double EXVal;
                private double Score;
                /**
                 * TotalItemCount and QuesChildNum are stored counts. Nothing compares them with
                 * the size of ChildList or with the number of items under it, so QuesChildNum may
                 * read 3 while ChildList holds two entries.
                 */
                private int TotalItemCount;
                private int QuesChildNum;
                private String QuesBody;
                private String QuesLeaderContent;
                /**
                 * ThemeZSD, ImprotantZSD and MainZSD each use their own class, all three with the
                 * same Code and Name shape. An element of one list cannot go into another without
                 * copying its fields into a new object of the other class.
                 */
                private List<ThemeZSDBean> ThemeZSD;
                private List<ImprotantZSDBean> ImprotantZSD;
                private List<MainZSDBean> MainZSD;
                private List<AudioListBean> AudioList;
                private List<ChildListBean> ChildList;
                /**
                 * These three lists hold TextInfo, AnswerArea and AnswerInfo objects whose classes
                 * are not declared here. They are stored and returned without being inspected.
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

                /**
                 * Returns the live ChildList, or null before it is set. Counts such as
                 * QuesChildNum are not updated when entries are added through this reference.
                 */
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
                 * A type number and name carried inside the model. They are independent of the
                 * TypeNo and TypeName held by the enclosing TypeListBean.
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
                 * Carries GenreType in addition to the GenreID and GenreName that TypeListBean
                 * also stores. All three are free-form strings.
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
                 * A Code and Name pair. No uniqueness is enforced, so a list may hold the same
                 * code twice.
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
                 * One audio entry: a Path string, a Length double and a Text string. The path is
                 * neither resolved nor checked, and Length reads 0.0 when unset.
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
                 * One child of a question, holding its own answer type, prompt text, an index, two
                 * sort fields, and the sub-children below it.
                 */
                public static class ChildListBean {
                    private int ChildIndex;
                    private int ChildAnswerType;
                    private String ChildAsk;
                    /**
                     * SortIndexType and ChildSortIndex are stored alongside ChildIndex. Nothing
                     * here orders ChildList by any of them, so the list keeps whatever order its
                     * producer gave.
                     */
                    private int SortIndexType;
                    private int ChildSortIndex;
                    private List<SubChildListBean> SubChildList;
                    /**
                     * ChildStemList is typed List<?>, so its elements come back as Object and a
                     * reader must cast them. The setter accepts a list with any element type.
                     */
                    private List<?> ChildStemList;

                    /**
                     * The accessors for the two sort fields assign without this, because their
                     * parameters use lower-case names that do not hide the fields.
                     */
                    public int getChildSortIndex() {
                        return ChildSortIndex;
                    }

                    public void setChildSortIndex(int childSortIndex) {
                        ChildSortIndex = childSortIndex;
                    }

                    public int getSortIndexType() {
                        return SortIndexType;
                    }

                    public void setSortIndexType(int sortIndexType) {
                        SortIndexType = sortIndexType;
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

                    /**
                     * Returns the live SubChildList, or null before it is set.
                     */
                    public List<SubChildListBean> getSubChildList() {
                        return SubChildList;
                    }

                    public void setSubChildList(List<SubChildListBean> SubChildList) {
                        this.SubChildList = SubChildList;
                    }

                    public List<?> getChildStemList() {
                        return ChildStemList;
                    }

                    public void setChildStemList(List<?> ChildStemList) {
                        this.ChildStemList = ChildStemList;
                    }

                    /**
                     * One sub-question under a child. It has its own prompt, audio path, analysis
                     * and answer strings, an option list and an item list.
                     */
                    public static class SubChildListBean {
                        private int SubChildIndex;
                        private int SubChildAnswerType;
                        private String SubChildAsk;
                        private String SubChildAudioPath;
                        private String SubChildAnalyze;
                        /**
                         * SubChildAnswer is a plain string. It is not checked against the Option
                         * values in OptionList.
                         */
                        private String SubChildAnswer;
                        /**
                         * Typed List<?> like ChildStemList, so its element type is not fixed and
                         * reads need casts.
                         */
                        private List<?> SubChildStemList;
                        /**
                         * OptionListBean here and ItemOptionListBean below share the same two
                         * fields but are distinct types, so options cannot move between the two
                         * lists without being copied.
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

                        /**
                         * Returns the live item list, or null before setSubChildItem runs.
                         */
                        public List<SubChildItemBean> getSubChildItem() {
                            return SubChildItem;
                        }

                        public void setSubChildItem(List<SubChildItemBean> SubChildItem) {
                            this.SubChildItem = SubChildItem;
                        }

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
                         * One item within a sub-child, with an int index, two sort fields of
                         * different types, a flag, an answer, an analysis and its own option list.
                         */
                        public static class SubChildItemBean {
                            private int ItemIndex;
                            /**
                             * ItemSortIndex is a String, while SortIndex is an int, and the two
                             * are kept independently. Under natural ordering the string "10" sorts
                             * before "9", whereas the int 9 sorts before 10, so the choice of
                             * field changes the order.
                             */
                            private String ItemSortIndex;
                            private int SortIndex;
                            /**
                             * IsRemark defaults to false until setRemark is called.
                             */
                            private boolean IsRemark;
                            private String ItemAnswer;
                            private String ItemAnalyze;
                            private List<ItemOptionListBean> ItemOptionList;

                            /**
                             * The accessor pair is isRemark and setRemark, so accessor-based tools
                             * see a property named remark, while field-based tools see IsRemark.
                             */
                            public boolean isRemark() {
                                return IsRemark;
                            }

                            public void setRemark(boolean remark) {
                                IsRemark = remark;
                            }

                            public String getItemSortIndex() {
                                return ItemSortIndex;
                            }

                            public void setItemSortIndex(String itemSortIndex) {
                                ItemSortIndex = itemSortIndex;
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

                            /**
                             * Returns the live option list for this item, or null before it is
                             * set.
                             */
                            public List<ItemOptionListBean> getItemOptionList() {
                                return ItemOptionList;
                            }

                            public void setItemOptionList(List<ItemOptionListBean> ItemOptionList) {
                                this.ItemOptionList = ItemOptionList;
                            }

                            /**
                             * An Option label and its Content text for one item choice. Nothing
                             * ties ItemAnswer to any Option value in this list.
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
