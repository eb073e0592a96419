/*
 * Holds one question-detail result as a tree of plain value objects: an outer code and msg pair
 * wraps a DataBean, which carries the question model under TKModel and a list of StudentListBean
 * entries. The student entries repeat the model's child, sub-child and item nesting with their own
 * X-suffixed types. Every field is private and reached through a getter that returns it and a
 * setter that overwrites it, so nothing here validates, copies or derives a value. Reference
 * fields start null and numeric fields start at zero until a setter runs, so code walking the tree
 * must check each level for null.
 */
package com.zenreren.znbkxx.teacher.model;

import java.util.List;

/**
 * Outer envelope in which code and msg sit beside data; nothing links them, so a non-null data
 * does not follow from any particular code value.
 */
public class QuesDetailEntity {

    /**
     * Stays 0 until setCode runs; this class gives no meaning to any value.
     */
    private int code;
    private String msg;
    /**
     * Root of the tree and null until setData runs, so chains such as getData().getTKModel() need
     * a null check first.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Question-level payload. Its ChildList uses TKModelBean.ChildListBean, the same element type
     * as TKModelBean's own ChildList, but the two are separate fields and no code keeps them in
     * step.
     */
    public static class DataBean {
        /**
         * Independent of TKModel's own QuesID; setting one leaves the other unchanged, and nothing
         * checks that they match.
         */
        private String QuesID;
        /**
         * Plain int defaulting to 0; any meaning of its values is left to the code that reads it.
         */
        private int EvalState;
        /**
         * Stored apart from StudentList and never compared with its size, so a count of 30 beside
         * a list of 28 entries is kept as given.
         */
        private int TotalStuNum; //学生总数
        /**
         * Reached through getTKModel and setTKModel, whose names keep the field's upper-case form.
         */
        private TKModelBean TKModel;

        private List<TKModelBean.ChildListBean> ChildList;
        /**
         * Entries keep the order and any duplicates of the list passed to the setter, because the
         * setter stores that list reference itself.
         */
        private List<StudentListBean> StudentList;

        public List<TKModelBean.ChildListBean> getChildList() {
            return ChildList;
        }

        /**
         * The parameter has the field's exact name, so this. is what makes the assignment reach
         * the field; without it the parameter would be assigned to itself and the field would stay
         * null.
         */
        public void setChildList(List<TKModelBean.ChildListBean> ChildList) {
            this.ChildList = ChildList;
        }

        public List<StudentListBean> getStudentList() {
            return StudentList;
        }

        public void setStudentList(List<StudentListBean> StudentList) {
            this.StudentList = StudentList;
        }

        public String getQuesID() {
            return QuesID;
        }

        /**
         * The parameter quesID differs from the field QuesID only in case, which is why a bare
         * assignment reaches the field without this.
         */
        public void setQuesID(String quesID) {
            QuesID = quesID;
        }

        public int getEvalState() {
            return EvalState;
        }

        public void setEvalState(int evalState) {
            EvalState = evalState;
        }

        public int getTotalStuNum() {
            return TotalStuNum;
        }

        public void setTotalStuNum(int totalStuNum) {
            TotalStuNum = totalStuNum;
        }

        public TKModelBean getTKModel() {
            return TKModel;
        }

        public void setTKModel(TKModelBean TKModel) {
            this.TKModel = TKModel;
        }


        /**
         * Student side of the tree. One item is reached as
         * getStudentList().get(s).getChildList().get(c).getSubChildList().get(k).getSubChildItem().get(i),
         * and at each of those four lists a null or a short list is possible.
         */
        public static class StudentListBean {

            /**
             * Typed with ChildListBeanX rather than ChildListBean, so a model child list cannot be
             * passed here without building new elements.
             */
            private List<ChildListBeanX> ChildList;

            public List<ChildListBeanX> getChildList() {
                return ChildList;
            }

            public void setChildList(List<ChildListBeanX> ChildList) {
                this.ChildList = ChildList;
            }

            /**
             * Student-side child that keeps only ChildIndex and SubChildList; no field refers to
             * the matching ChildListBean, and ChildIndex is the only value both carry at this
             * level.
             */
            public static class ChildListBeanX {

                private int ChildIndex;
                /**
                 * Null until setSubChildList runs, and an empty list can also be stored, so loops
                 * should treat both cases as having no sub-children.
                 */
                private List<SubChildListBeanX> SubChildList;

                public int getChildIndex() {
                    return ChildIndex;
                }

                public void setChildIndex(int ChildIndex) {
                    this.ChildIndex = ChildIndex;
                }

                public List<SubChildListBeanX> getSubChildList() {
                    return SubChildList;
                }

                public void setSubChildList(List<SubChildListBeanX> SubChildList) {
                    this.SubChildList = SubChildList;
                }

                /**
                 * Student-side sub-child. SubChildIndex is the only value it shares with
                 * SubChildListBean, whose ask, analysis, answer and option fields are not repeated
                 * here.
                 */
                public static class SubChildListBeanX {
                    private int SubChildIndex;
                    /**
                     * Its element type carries Score, TotalScore, ImagePath, AudioPath and
                     * WrittingAnswerType, none of which the model-side SubChildItemBean has.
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
                     * Item on the student side. Score, TotalScore and ScoreRate are three
                     * independent doubles and nothing computes one from the others: after
                     * setScore(3) and setTotalScore(4), ScoreRate still reads whatever was set,
                     * 0.0 by default, not 0.75.
                     */
                    public static class SubChildItemBeanX {
                        /**
                         * ItemIndex is also present on SubChildItemBean; it is the only value
                         * shared with that class at this level.
                         */
                        private int ItemIndex;
                        private String ItemAnswer;
                        /**
                         * Held as a separate string beside ItemAnswer; this class never compares
                         * the two.
                         */
                        private String StuAnswer;
                        /**
                         * ImagePath and AudioPath are plain strings with no format check, and each
                         * stays null unless its setter runs.
                         */
                        private String ImagePath;
                        private String AudioPath;
                        /**
                         * A double, so a fractional value such as 2.5 is kept as given; no range
                         * against TotalScore is enforced.
                         */
                        private double Score;
                        private double TotalScore;
                        private double ScoreRate;  //得分率
                        /**
                         * Stored as an int with default 0; this class attaches no meaning to
                         * particular values, and the accessors keep the Writting spelling of the
                         * field.
                         */
                        private int WrittingAnswerType;  //手写类型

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
                    }
                }
            }
        }

        /**
         * Question model holding descriptive strings, type and genre info, the doubles HVal, DVal,
         * EXVal and Score, two stored counts, the three ZSD lists, audio entries, the child tree,
         * and three lists typed by TextInfo, AnswerArea and AnswerInfo.
         */
        public static class TKModelBean {

            /**
             * Separate from DataBean.QuesID; the two may hold different values without any error.
             */
            private String QuesID;
            /**
             * SubjectID and StageNo are Strings, so a value such as "03" keeps its leading zero.
             */
            private String SubjectID;
            private String StageNo;
            private String QuesBrief;
            private TypeInfoBean TypeInfo;
            private GenreInfoBean GenreInfo;
            /**
             * HVal, DVal and EXVal are plain doubles defaulting to 0.0, and their accessors
             * getHVal, getDVal and getEXVal keep the fields' capitals.
             */
            private double HVal;
            private double DVal;
            private double EXVal;
            private double Score;
            /**
             * TotalItemCount and QuesChildNum are stored values, not computed from ChildList; a
             * QuesChildNum of 3 beside a ChildList of two entries is held without complaint.
             */
            private int TotalItemCount;
            private int QuesChildNum;
            private String QuesBody;
            private String QuesLeaderContent;
            /**
             * ThemeZSD, ImprotantZSD and MainZSD use three distinct element classes with the same
             * Code and Name shape, so a list of one kind cannot be passed to another's setter.
             */
            private List<ThemeZSDBean> ThemeZSD;
            private List<ImprotantZSDBean> ImprotantZSD;
            private List<MainZSDBean> MainZSD;
            /**
             * Each AudioListBean pairs a Path with a Length and a Text; the list keeps the order
             * it was set with.
             */
            private List<AudioListBean> AudioList;
            /**
             * Uses the same ChildListBean type as DataBean.ChildList. If one list object is given
             * to both setters, a change made through either getter shows through the other,
             * because both fields then hold the same reference.
             */
            private List<ChildListBean> ChildList;
            /**
             * TextInfo, AnswerArea and AnswerInfo are neither nested here nor imported, so they
             * resolve from this package; the accessors for these three lists add the Model prefix.
             */
            private List<TextInfo> ModelTextInfoList;//文本列表
            private List<AnswerArea> ModelAnswerAreaList;//手写区域列表
            private List<AnswerInfo> ModelAnswerInfoList;//答案信息列表


            public String getQuesID() {
                return QuesID;
            }

            public void setQuesID(String quesID) {
                QuesID = quesID;
            }

            public String getSubjectID() {
                return SubjectID;
            }

            public void setSubjectID(String subjectID) {
                SubjectID = subjectID;
            }

            public String getStageNo() {
                return StageNo;
            }

            public void setStageNo(String stageNo) {
                StageNo = stageNo;
            }

            public String getQuesBrief() {
                return QuesBrief;
            }

            public void setQuesBrief(String quesBrief) {
                QuesBrief = quesBrief;
            }

            public TypeInfoBean getTypeInfo() {
                return TypeInfo;
            }

            public void setTypeInfo(TypeInfoBean typeInfo) {
                TypeInfo = typeInfo;
            }

            public GenreInfoBean getGenreInfo() {
                return GenreInfo;
            }

            public void setGenreInfo(GenreInfoBean genreInfo) {
                GenreInfo = genreInfo;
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

            public void setScore(double score) {
                Score = score;
            }

            public int getTotalItemCount() {
                return TotalItemCount;
            }

            public void setTotalItemCount(int totalItemCount) {
                TotalItemCount = totalItemCount;
            }

            public int getQuesChildNum() {
                return QuesChildNum;
            }

            public void setQuesChildNum(int quesChildNum) {
                QuesChildNum = quesChildNum;
            }

            public String getQuesBody() {
                return QuesBody;
            }

            public void setQuesBody(String quesBody) {
                QuesBody = quesBody;
            }

            public String getQuesLeaderContent() {
                return QuesLeaderContent;
            }

            public void setQuesLeaderContent(String quesLeaderContent) {
                QuesLeaderContent = quesLeaderContent;
            }

            public List<ThemeZSDBean> getThemeZSD() {
                return ThemeZSD;
            }

            public void setThemeZSD(List<ThemeZSDBean> themeZSD) {
                ThemeZSD = themeZSD;
            }

            public List<ImprotantZSDBean> getImprotantZSD() {
                return ImprotantZSD;
            }

            public void setImprotantZSD(List<ImprotantZSDBean> improtantZSD) {
                ImprotantZSD = improtantZSD;
            }

            public List<MainZSDBean> getMainZSD() {
                return MainZSD;
            }

            public void setMainZSD(List<MainZSDBean> mainZSD) {
                MainZSD = mainZSD;
            }

            public List<AudioListBean> getAudioList() {
                return AudioList;
            }

            public void setAudioList(List<AudioListBean> audioList) {
                AudioList = audioList;
            }

            public List<ChildListBean> getChildList() {
                return ChildList;
            }

            public void setChildList(List<ChildListBean> childList) {
                ChildList = childList;
            }

            public List<TextInfo> getModelTextInfoList() {
                return ModelTextInfoList;
            }

            public void setModelTextInfoList(List<TextInfo> modelTextInfoList) {
                ModelTextInfoList = modelTextInfoList;
            }

            public List<AnswerArea> getModelAnswerAreaList() {
                return ModelAnswerAreaList;
            }

            public void setModelAnswerAreaList(List<AnswerArea> modelAnswerAreaList) {
                ModelAnswerAreaList = modelAnswerAreaList;
            }

            public List<AnswerInfo> getModelAnswerInfoList() {
                return ModelAnswerInfoList;
            }

            public void setModelAnswerInfoList(List<AnswerInfo> modelAnswerInfoList) {
                ModelAnswerInfoList = modelAnswerInfoList;
            }

            /**
             * Type number and name pair; TypeNo is held as a String rather than a number.
             */
            public static class TypeInfoBean {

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
            }

            /**
             * Genre identity held as three strings; GenreType is a String too, so no code it
             * carries is parsed here.
             */
            public static class GenreInfoBean {

                private String GenreID;
                private String GenreName;
                private String GenreType;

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

                public String getGenreType() {
                    return GenreType;
                }

                public void setGenreType(String genreType) {
                    GenreType = genreType;
                }


            }

            /**
             * Code and Name pair. ImprotantZSDBean and MainZSDBean repeat this exact layout as
             * separate classes, so a change made to one has to be repeated in the others to keep
             * them alike.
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
             * Same Code and Name layout as ThemeZSDBean. The Improtant spelling is shared with the
             * TKModelBean accessors getImprotantZSD and setImprotantZSD.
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
             * Audio entry in which Path and Text are strings and Length is a double defaulting to
             * 0.0; nothing here checks that Path refers to anything.
             */
            public static class AudioListBean {

                private String Path;
                private double Length;
                private String Text;

                public String getPath() {
                    return Path;
                }

                public void setPath(String path) {
                    Path = path;
                }

                public double getLength() {
                    return Length;
                }

                public void setLength(double length) {
                    Length = length;
                }

                public String getText() {
                    return Text;
                }

                public void setText(String text) {
                    Text = text;
                }
            }

            /**
             * Model-side child carrying ChildIndex, an answer type, the ask text, a wildcard stem
             * list and its SubChildList; the student-side ChildListBeanX keeps only ChildIndex and
             * SubChildList from these.
             */
            public static class ChildListBean {

                private int ChildIndex;
                /**
                 * Plain int that reads 0 until set; this class interprets no value.
                 */
                private int ChildAnswerType;
                private String ChildAsk;
                /**
                 * Declared List<?>, so elements read back only as Object and need a cast, while
                 * the setter accepts a list of any element type.
                 */
                private List<?> ChildStemList;
                private List<SubChildListBean> SubChildList;

                public int getChildIndex() {
                    return ChildIndex;
                }

                public void setChildIndex(int childIndex) {
                    ChildIndex = childIndex;
                }

                public int getChildAnswerType() {
                    return ChildAnswerType;
                }

                public void setChildAnswerType(int childAnswerType) {
                    ChildAnswerType = childAnswerType;
                }

                public String getChildAsk() {
                    return ChildAsk;
                }

                public void setChildAsk(String childAsk) {
                    ChildAsk = childAsk;
                }

                public List<?> getChildStemList() {
                    return ChildStemList;
                }

                public void setChildStemList(List<?> childStemList) {
                    ChildStemList = childStemList;
                }

                public List<SubChildListBean> getSubChildList() {
                    return SubChildList;
                }

                public void setSubChildList(List<SubChildListBean> subChildList) {
                    SubChildList = subChildList;
                }

                /**
                 * Model-side sub-child: ask, audio path, analysis and answer strings, a wildcard
                 * stem list, options, and the item list SubChildItem.
                 */
                public static class SubChildListBean {

                    private int SubChildIndex;
                    private int SubChildAnswerType;
                    private String SubChildAsk;
                    private String SubChildAudioPath;
                    private String SubChildAnalyze;
                    /**
                     * A single string, separate from the ItemAnswer held by each SubChildItemBean;
                     * nothing keeps the two consistent.
                     */
                    private String SubChildAnswer;
                    /**
                     * Typed List<?> like ChildStemList, so reads yield Object and need casting.
                     */
                    private List<?> SubChildStemList;
                    /**
                     * Option and Content pairs for this sub-child; ItemOptionListBean repeats the
                     * same shape one level down as a separate type.
                     */
                    private List<OptionListBean> OptionList;
                    private List<SubChildItemBean> SubChildItem;

                    public int getSubChildIndex() {
                        return SubChildIndex;
                    }

                    public void setSubChildIndex(int subChildIndex) {
                        SubChildIndex = subChildIndex;
                    }

                    public int getSubChildAnswerType() {
                        return SubChildAnswerType;
                    }

                    public void setSubChildAnswerType(int subChildAnswerType) {
                        SubChildAnswerType = subChildAnswerType;
                    }

                    public String getSubChildAsk() {
                        return SubChildAsk;
                    }

                    public void setSubChildAsk(String subChildAsk) {
                        SubChildAsk = subChildAsk;
                    }

                    public String getSubChildAudioPath() {
                        return SubChildAudioPath;
                    }

                    public void setSubChildAudioPath(String subChildAudioPath) {
                        SubChildAudioPath = subChildAudioPath;
                    }

                    public String getSubChildAnalyze() {
                        return SubChildAnalyze;
                    }

                    public void setSubChildAnalyze(String subChildAnalyze) {
                        SubChildAnalyze = subChildAnalyze;
                    }

                    public String getSubChildAnswer() {
                        return SubChildAnswer;
                    }

                    public void setSubChildAnswer(String subChildAnswer) {
                        SubChildAnswer = subChildAnswer;
                    }

                    public List<?> getSubChildStemList() {
                        return SubChildStemList;
                    }

                    public void setSubChildStemList(List<?> subChildStemList) {
                        SubChildStemList = subChildStemList;
                    }

                    public List<OptionListBean> getOptionList() {
                        return OptionList;
                    }

                    public void setOptionList(List<OptionListBean> optionList) {
                        OptionList = optionList;
                    }

                    public List<SubChildItemBean> getSubChildItem() {
                        return SubChildItem;
                    }

                    public void setSubChildItem(List<SubChildItemBean> subChildItem) {
                        SubChildItem = subChildItem;
                    }

                    /**
                     * Option label and its Content text, both strings, with no check that labels
                     * are unique within the list.
                     */
                    public static class OptionListBean {

                        private String Option;
                        private String Content;

                        public String getOption() {
                            return Option;
                        }

                        public void setOption(String option) {
                            Option = option;
                        }

                        public String getContent() {
                            return Content;
                        }

                        public void setContent(String content) {
                            Content = content;
                        }
                    }

                    /**
                     * Model-side item. Beside ItemIndex, ItemAnswer, StuAnswer and ScoreRate, it
                     * has ItemAnalyze, SortIndex and its own option list, but no score totals or
                     * media paths.
                     */
                    public static class SubChildItemBean {

                        private int ItemIndex;
                        private String ItemAnswer;
                        private String StuAnswer;
                        private String ItemAnalyze;
                        /**
                         * Stored beside ItemIndex, but no method sorts by it, so list order stays
                         * whatever the caller set.
                         */
                        private int SortIndex;
                        /**
                         * Independent of the ScoreRate on SubChildItemBeanX; setting one does not
                         * touch the other.
                         */
                        private double ScoreRate;
                        private List<ItemOptionListBean> ItemOptionList;

                        public double getScoreRate() {
                            return ScoreRate;
                        }

                        public void setScoreRate(double scoreRate) {
                            ScoreRate = scoreRate;
                        }

                        public String getStuAnswer() {
                            return StuAnswer;
                        }

                        public void setStuAnswer(String stuAnswer) {
                            StuAnswer = stuAnswer;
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

                        public List<ItemOptionListBean> getItemOptionList() {
                            return ItemOptionList;
                        }

                        public void setItemOptionList(List<ItemOptionListBean> itemOptionList) {
                            ItemOptionList = itemOptionList;
                        }

                        /**
                         * Option entry for one item. It has the same Option and Content layout as
                         * OptionListBean but is a different class, so lists of the two are not
                         * interchangeable.
                         */
                        public static class ItemOptionListBean {

                            private String Option;
                            private String Content;

                            public String getOption() {
                                return Option;
                            }

                            public void setOption(String option) {
                                Option = option;
                            }


                            public String getContent() {
                                return Content;
                            }

                            public void setContent(String content) {
                                Content = content;
                            }
                        }
                    }
                }
            }
        }
    }
}
