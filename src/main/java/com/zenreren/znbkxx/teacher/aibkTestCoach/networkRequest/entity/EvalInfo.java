/*
 * Holds one question's evaluation data: the question's detail, and every student's answers to it.
 * All access goes through getters and setters, with no logic or validation. Two nested trees
 * mirror each other. QuesDetailEntity splits the question into ChildListEntity sub-questions, each
 * with its own ItemListEntity items. StuAnswerListEntity holds one student's ChildAnswerListEntity
 * answers, each with its own ItemListEntity answers. The nested types are inner, non-static
 * classes, so every instance belongs to an instance of its enclosing class. Every field name
 * starts with a capital letter, and every numeric field, counts and indices included, is a double.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity;

import java.util.List;

public class EvalInfo {
    /**
     * A single question description shared by all entries of StuAnswerList; it is null until
     * setQuesDetail is called.
     */
    private QuesDetailEntity QuesDetail;
    /**
     * One entry per student; the getter returns this same list object, so changes made through it
     * change this EvalInfo.
     */
    private List<StuAnswerListEntity> StuAnswerList;

    public void setQuesDetail(QuesDetailEntity QuesDetail) {
        this.QuesDetail = QuesDetail;
    }

    public void setStuAnswerList(List<StuAnswerListEntity> StuAnswerList) {
        this.StuAnswerList = StuAnswerList;
    }

    public QuesDetailEntity getQuesDetail() {
        return QuesDetail;
    }

    public List<StuAnswerListEntity> getStuAnswerList() {
        return StuAnswerList;
    }

    /**
     * Holds one student's answer set: question and student identifiers, the student's name, an
     * overall EvalScore and Comment, and per-sub-question answers in ChildAnswerList.
     */
    public class StuAnswerListEntity {
        private String Comment;
        private String StuName;
        /**
         * An unset score reads 0.0, the default for a double field, so 0.0 cannot by itself tell
         * "scored zero" from "never set".
         */
        private double EvalScore;
        /**
         * Null until set; callers iterating it must check for null, because no empty list is
         * created here.
         */
        private List<ChildAnswerListEntity> ChildAnswerList;
        private String QuesID;
        /**
         * A status code held as a double, so a whole value such as 1 comes back as 1.0; cast it
         * before a switch, for example (int) getState().
         */
        private double State;
        private String StuID;

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public void setStuName(String StuName) {
            this.StuName = StuName;
        }

        public void setEvalScore(double EvalScore) {
            this.EvalScore = EvalScore;
        }

        public void setChildAnswerList(List<ChildAnswerListEntity> ChildAnswerList) {
            this.ChildAnswerList = ChildAnswerList;
        }

        public void setQuesID(String QuesID) {
            this.QuesID = QuesID;
        }

        public void setState(double State) {
            this.State = State;
        }

        public void setStuID(String StuID) {
            this.StuID = StuID;
        }

        public String getComment() {
            return Comment;
        }

        public String getStuName() {
            return StuName;
        }

        public double getEvalScore() {
            return EvalScore;
        }

        public List<ChildAnswerListEntity> getChildAnswerList() {
            return ChildAnswerList;
        }

        public String getQuesID() {
            return QuesID;
        }

        public double getState() {
            return State;
        }

        public String getStuID() {
            return StuID;
        }

        /**
         * Holds one sub-question answer: answer text, optional image and audio paths, the score
         * earned against TotalScore, a ScoreRate, and per-item answers in ItemList for
         * sub-questions that are split into items.
         */
        public class ChildAnswerListEntity {
            private String StuAnswer;
            private double EvalScore;
            private double ScoreRate;
            private double State;
            /**
             * Null unless set, which is the case when the sub-question has no items.
             */
            private List<ItemListEntity> ItemList;
            /**
             * Held as a double; to use it as a list index, cast it, for example (int) 2.0 gives 2.
             */
            private double ChildIndex;
            /**
             * Each of these path strings is null when unset; the class does not check whether a
             * path is present or valid.
             */
            private String ImagePath;
            private double TotalScore;
            private String AudioPath;
            private double WrittingAnswerType;
            /**
             * Unlike ChildListEntity.SortIndexType, which is a String, this one is a double, so
             * values from the two types must be converted before they can be compared.
             */
            private double SortIndexType;

            /**
             * @return WrittingAnswerType  生写答案评测样式,默认标记：0，只有图片：1，有图片和转写文字：2
             */
            public double getWrittingAnswerType() {
                return WrittingAnswerType;
            }

            public double getSortIndexType() {
                return SortIndexType;
            }

            public void setStuAnswer(String StuAnswer) {
                this.StuAnswer = StuAnswer;
            }

            public void setEvalScore(double EvalScore) {
                this.EvalScore = EvalScore;
            }

            public void setScoreRate(double ScoreRate) {
                this.ScoreRate = ScoreRate;
            }

            public void setState(double State) {
                this.State = State;
            }

            public void setItemList(List<ItemListEntity> ItemList) {
                this.ItemList = ItemList;
            }

            public void setChildIndex(double ChildIndex) {
                this.ChildIndex = ChildIndex;
            }

            public void setImagePath(String ImagePath) {
                this.ImagePath = ImagePath;
            }

            public void setTotalScore(double TotalScore) {
                this.TotalScore = TotalScore;
            }

            public void setAudioPath(String AudioPath) {
                this.AudioPath = AudioPath;
            }

            public void setWrittingAnswerType(double writtingAnswerType) {
                WrittingAnswerType = writtingAnswerType;
            }

            public void setSortIndexType(double sortIndexType) {
                SortIndexType = sortIndexType;
            }

            public String getStuAnswer() {
                return StuAnswer;
            }

            public double getEvalScore() {
                return EvalScore;
            }

            public double getScoreRate() {
                return ScoreRate;
            }

            public double getState() {
                return State;
            }

            public List<ItemListEntity> getItemList() {
                return ItemList;
            }

            public double getChildIndex() {
                return ChildIndex;
            }

            public String getImagePath() {
                return ImagePath;
            }

            public double getTotalScore() {
                return TotalScore;
            }

            public String getAudioPath() {
                return AudioPath;
            }

            /**
             * Holds one answered item inside a sub-question answer, with the same score, state and
             * path fields as its parent plus ItemIndex and ItemAskList. It is a different type
             * from QuesDetailEntity.ChildListEntity.ItemListEntity even though the simple names
             * match, so imports must pick the right one.
             */
            public class ItemListEntity {
                private String StuAnswer;
                private double EvalScore;
                private double ScoreRate;
                /**
                 * Held as a double, like ChildIndex one level up, so it needs a cast before use as
                 * an index.
                 */
                private double ItemIndex;
                private double State;
                private String ImagePath;
                private double TotalScore;
                private String AudioPath;
                /**
                 * A single String here, while the question-side ItemListEntity holds ItemAskList
                 * as a List<String>.
                 */
                private String ItemAskList;
                private double WrittingAnswerType;

                public void setStuAnswer(String StuAnswer) {
                    this.StuAnswer = StuAnswer;
                }

                public void setEvalScore(double EvalScore) {
                    this.EvalScore = EvalScore;
                }

                public void setScoreRate(double ScoreRate) {
                    this.ScoreRate = ScoreRate;
                }

                public void setItemIndex(double ItemIndex) {
                    this.ItemIndex = ItemIndex;
                }

                public void setState(double State) {
                    this.State = State;
                }

                public void setImagePath(String ImagePath) {
                    this.ImagePath = ImagePath;
                }

                public void setTotalScore(double TotalScore) {
                    this.TotalScore = TotalScore;
                }

                public void setAudioPath(String AudioPath) {
                    this.AudioPath = AudioPath;
                }

                public void setWrittingAnswerType(double writtingAnswerType) {
                    WrittingAnswerType = writtingAnswerType;
                }

                public void setItemAskList(String itemAskList) {
                    ItemAskList = itemAskList;
                }

                /**
                 * Like every getter in this file, it returns the stored value as is: null for an
                 * unset String, 0.0 for an unset double.
                 */
                public String getStuAnswer() {
                    return StuAnswer;
                }

                public double getEvalScore() {
                    return EvalScore;
                }

                public double getScoreRate() {
                    return ScoreRate;
                }

                public double getItemIndex() {
                    return ItemIndex;
                }

                public double getState() {
                    return State;
                }

                public String getImagePath() {
                    return ImagePath;
                }

                public double getTotalScore() {
                    return TotalScore;
                }

                public String getAudioPath() {
                    return AudioPath;
                }

                /**
                 * 若为写作测评题 生写答案评测样式：默认标记：0，只有图片：1，有图片和转写文字：2
                 */
                public double getWrittingAnswerType() {
                    return WrittingAnswerType;
                }

                public String getItemAskList() {
                    return ItemAskList;
                }
            }
        }
    }

    /**
     * Describes the question itself: type and genre labels, body and brief text, optional question
     * audio, two code-and-name lists, model text and answer lists, and the sub-questions in
     * ChildList. QuesChildNum is stored separately from ChildList, and nothing here keeps the two
     * in step.
     */
    public class QuesDetailEntity {
        private String TypeName;
        private String GenreType;
        /**
         * A count held as a double, so comparing it with a list size works by widening, for
         * example 3.0 == 3 is true.
         */
        private double TotalItemCount;
        private double GenreID;
        private String TypeNo;
        private String QuesBrief;
        private String QuesID;
        private String SpecialFeatureCodes;
        private String HVAL;
        private String EXVAL;
        /**
         * Null when unset; no empty list is substituted here.
         */
        private List<String> ModelTextInfoList;
        private String DVAL;
        private double SortNum;
        private List<String> ModelAnswerInfoList;
        /**
         * Because this is a double, a check such as getEvalType() == 2 works by widening 2 to 2.0,
         * and a switch needs (int) getEvalType().
         */
        private double EvalType;//按评测类型划分,0不评测 1 口语题目  2 写作题目
        private List<ImportKlgListEntity> ImportKlgList;
        /**
         * Null unless set, so reading getQuesAudio().getPath() needs a null check first.
         */
        private QuesAudioEntity QuesAudio;
        /**
         * Unset, it reads 0.0, the same value as a question with no sub-questions.
         */
        private double QuesChildNum; // 大题下包含子题的数量
        private String QuesBody;
        /**
         * The getter is named isIsOral rather than isOral, because it prefixes "is" to the field
         * name IsOral; an unset value reads false.
         */
        private boolean IsOral;
        private List<MainKlgListEntity> MainKlgList;
        private String GenreName;
        private List<ChildListEntity> ChildList;//大题下子题列表。
        private String Theme;
        private String QuesLeaderContent;// 题头内容(口语填空等具体内容)
        private List<String> ModelAnswerAreaList;// 范例答题区

        public String getTypeName() {
            return TypeName;
        }

        public String getGenreType() {
            return GenreType;
        }

        public double getTotalItemCount() {
            return TotalItemCount;
        }

        public double getGenreID() {
            return GenreID;
        }

        public String getTypeNo() {
            return TypeNo;
        }

        public String getQuesBrief() {
            return QuesBrief;
        }

        public String getQuesID() {
            return QuesID;
        }

        public String getSpecialFeatureCodes() {
            return SpecialFeatureCodes;
        }

        public String getHVAL() {
            return HVAL;
        }

        public String getEXVAL() {
            return EXVAL;
        }

        public List<String> getModelTextInfoList() {
            return ModelTextInfoList;
        }

        public String getDVAL() {
            return DVAL;
        }

        public double getSortNum() {
            return SortNum;
        }

        public List<String> getModelAnswerInfoList() {
            return ModelAnswerInfoList;
        }
        /**
         * 按评测类型划分
         * 0不评测
         * 1 口语题目
         * 2 写作题目
         */
        public double getEvalType() {
            return EvalType;
        }

        public List<ImportKlgListEntity> getImportKlgList() {
            return ImportKlgList;
        }

        public QuesAudioEntity getQuesAudio() {
            return QuesAudio;
        }

        public double getQuesChildNum() {
            return QuesChildNum;
        }

        public String getQuesBody() {
            return QuesBody;
        }

        /**
         * Returns the primitive boolean, so a missing value cannot be told apart from an explicit
         * false.
         */
        public boolean isIsOral() {
            return IsOral;
        }

        public List<MainKlgListEntity> getMainKlgList() {
            return MainKlgList;
        }

        public String getGenreName() {
            return GenreName;
        }

        /**
         * 大题下子题列表。
         */
        public List<ChildListEntity> getChildList() {
            // Returns the stored list, which may be null even when QuesChildNum is above zero,
            // because the two fields are set independently.
            return ChildList;
        }

        public String getTheme() {
            return Theme;
        }

        public String getQuesLeaderContent() {
            return QuesLeaderContent;
        }

        public List<String> getModelAnswerAreaList() {
            return ModelAnswerAreaList;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setGenreType(String GenreType) {
            this.GenreType = GenreType;
        }

        public void setTotalItemCount(double TotalItemCount) {
            this.TotalItemCount = TotalItemCount;
        }

        public void setGenreID(double GenreID) {
            this.GenreID = GenreID;
        }

        public void setTypeNo(String TypeNo) {
            this.TypeNo = TypeNo;
        }

        public void setQuesBrief(String QuesBrief) {
            this.QuesBrief = QuesBrief;
        }

        public void setQuesID(String QuesID) {
            this.QuesID = QuesID;
        }

        public void setSpecialFeatureCodes(String SpecialFeatureCodes) {
            this.SpecialFeatureCodes = SpecialFeatureCodes;
        }

        public void setHVAL(String HVAL) {
            this.HVAL = HVAL;
        }

        public void setEXVAL(String EXVAL) {
            this.EXVAL = EXVAL;
        }

        public void setModelTextInfoList(List<String> ModelTextInfoList) {
            this.ModelTextInfoList = ModelTextInfoList;
        }

        public void setDVAL(String DVAL) {
            this.DVAL = DVAL;
        }

        public void setSortNum(double SortNum) {
            this.SortNum = SortNum;
        }

        public void setModelAnswerInfoList(List<String> ModelAnswerInfoList) {
            this.ModelAnswerInfoList = ModelAnswerInfoList;
        }

        public void setEvalType(double EvalType) {
            this.EvalType = EvalType;
        }

        public void setImportKlgList(List<ImportKlgListEntity> ImportKlgList) {
            this.ImportKlgList = ImportKlgList;
        }

        public void setQuesAudio(QuesAudioEntity QuesAudio) {
            this.QuesAudio = QuesAudio;
        }

        public void setQuesChildNum(double QuesChildNum) {
            this.QuesChildNum = QuesChildNum;
        }

        public void setQuesBody(String QuesBody) {
            this.QuesBody = QuesBody;
        }

        public void setIsOral(boolean IsOral) {
            this.IsOral = IsOral;
        }

        public void setMainKlgList(List<MainKlgListEntity> MainKlgList) {
            this.MainKlgList = MainKlgList;
        }

        public void setGenreName(String GenreName) {
            this.GenreName = GenreName;
        }

        public void setChildList(List<ChildListEntity> ChildList) {
            this.ChildList = ChildList;
        }

        public void setTheme(String Theme) {
            this.Theme = Theme;
        }

        public void setQuesLeaderContent(String QuesLeaderContent) {
            this.QuesLeaderContent = QuesLeaderContent;
        }

        public void setModelAnswerAreaList(List<String> ModelAnswerAreaList) {
            this.ModelAnswerAreaList = ModelAnswerAreaList;
        }

        /**
         * Holds Code, UniqueCode and Name strings. It has the same shape as MainKlgListEntity but
         * is a separate type, so a list of one cannot hold the other.
         */
        public class ImportKlgListEntity {
            private String Code;
            private String UniqueCode;
            private String Name;

            public void setCode(String Code) {
                this.Code = Code;
            }

            public void setUniqueCode(String UniqueCode) {
                this.UniqueCode = UniqueCode;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getCode() {
                return Code;
            }

            public String getUniqueCode() {
                return UniqueCode;
            }

            public String getName() {
                return Name;
            }
        }

        /**
         * Audio attached to the whole question. ChildListEntity.ChildAudioEntity carries the same
         * Path and TimeLength for a sub-question, but has no Article.
         */
        public class QuesAudioEntity {
            private String Path;
            private double TimeLength;
            private String Article;

            /**
             * @return Path 音频地址
             */
            public String getPath() {
                return Path;
            }

            /**
             * @return TimeLength  音频出现的秒数
             */
            public double getTimeLength() {
                return TimeLength;
            }

            /**
             * @return Article  音频原文
             */
            public String getArticle() {
                return Article;
            }

            public void setPath(String Path) {
                this.Path = Path;
            }

            /**
             * Takes seconds as a double, so a fractional length such as 12.5 is kept as is.
             */
            public void setTimeLength(double TimeLength) {
                this.TimeLength = TimeLength;
            }

            public void setArticle(String Article) {
                this.Article = Article;
            }
        }

        /**
         * Same three strings as ImportKlgListEntity, kept as a distinct type for the second list
         * in QuesDetailEntity.
         */
        public class MainKlgListEntity {
            private String Code;
            private String UniqueCode;
            private String Name;

            public void setCode(String Code) {
                this.Code = Code;
            }

            public void setUniqueCode(String UniqueCode) {
                this.UniqueCode = UniqueCode;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getCode() {
                return Code;
            }

            public String getUniqueCode() {
                return UniqueCode;
            }

            public String getName() {
                return Name;
            }
        }

        /**
         * 大题下包含的子题。需要先判断是否存在
         */
        public class ChildListEntity {
            private String ChildAnswer;// 子题正确答案
            private List<String> ChildOptionList;// 子题选项
            private List<ItemListEntity> ItemList;// 若大题下存在子题，则在子题下会包含问题ItemList；
            private String ChildAsk;// 子题题目
            /**
             * A double, so a switch over the listed codes needs a cast, for example (int)
             * getChildAnswerType().
             */
            private double ChildAnswerType;// （该字段只有在口语下存在）0通用 1 排序题 2左右连线 3填空(含选词填空) 4 判断题 5 单选题 6 复选题
            private ChildAudioEntity ChildAudio;// 子题音频
            private String ChildAnalysis;// 子题解析
            /**
             * Held as a String, so codes such as 5110 must be compared with equals rather than ==.
             */
            private String SortIndexType;// （该字段只有在口语下存在）单条多选题标记(1200,2200,3400)——1,2,3字段一致进修为一组
            //多单选排序题(5110,5410、5510)展示为左右两块，{5110：写单选答案,5410:出排序题选项,5510:题干}

            public String getChildAnswer() {
                return ChildAnswer;
            }

            public List<String> getChildOptionList() {
                return ChildOptionList;
            }

            public List<ItemListEntity> getItemList() {
                return ItemList;
            }

            public String getChildAsk() {
                return ChildAsk;
            }

            /**
             * @return ChildAnswerType  （该字段只有在口语下存在）0通用 1 排序题 2左右连线 3填空(含选词填空) 4 判断题 5 单选题
             */
            public double getChildAnswerType() {
                return ChildAnswerType;
            }

            public ChildAudioEntity getChildAudio() {
                return ChildAudio;
            }

            /**
             * 该字段只有在口语下存在，
             * SortIndexType为空时，ChildAnswer 有默认顺序，SortIndexType有值时，根据SortIndex 对应排序
             */
            public String getSortIndexType() {
                // Can be null or empty; per its note, callers then use ChildAnswer in its given
                // order instead of sorting by SortIndex.
                return SortIndexType;
            }

            public void setChildAnswer(String ChildAnswer) {
                this.ChildAnswer = ChildAnswer;
            }

            public void setChildOptionList(List<String> ChildOptionList) {
                this.ChildOptionList = ChildOptionList;
            }

            public void setItemList(List<ItemListEntity> ItemList) {
                this.ItemList = ItemList;
            }

            public void setChildAsk(String ChildAsk) {
                this.ChildAsk = ChildAsk;
            }

            public void setChildAnswerType(double ChildAnswerType) {
                this.ChildAnswerType = ChildAnswerType;
            }

            public void setChildAudio(ChildAudioEntity ChildAudio) {
                this.ChildAudio = ChildAudio;
            }

            public String getChildAnalysis() {
                return ChildAnalysis;
            }

            public void setChildAnalysis(String childAnalysis) {
                ChildAnalysis = childAnalysis;
            }

            public void setSortIndexType(String sortIndexType) {
                SortIndexType = sortIndexType;
            }

            /**
             * The same Path and TimeLength pair as QuesAudioEntity, without Article, and a
             * distinct type.
             */
            public class ChildAudioEntity {
                private String Path;
                private double TimeLength;

                public void setPath(String Path) {
                    this.Path = Path;
                }

                public void setTimeLength(double TimeLength) {
                    this.TimeLength = TimeLength;
                }

                public String getPath() {
                    return Path;
                }

                public double getTimeLength() {
                    return TimeLength;
                }
            }

            /**
             * 若大题下存在子题，则在子题下会包含问题ItemList；
             */
            public class ItemListEntity {
                private String ItemAnswer;
                private String SortIndex;// 某行某列，题目的唯一标识行和列：如ad,c3等，用于某些题目的答案组装
                /**
                 * Null unless set, in which case the item has no options to show.
                 */
                private List<String> ItemOptionList;
                /**
                 * The getter is isIsRemark, built from the field name in the same way as isIsOral.
                 */
                private boolean IsRemark;
                /**
                 * A list of strings here, unlike the single String in the answer-side
                 * ItemListEntity.
                 */
                private List<String> ItemAskList;
                /**
                 * Held as a String, so sorting by it compares text, and "10" comes before "2"
                 * unless the values are parsed to numbers first.
                 */
                private String ItemSortIndex;// 子题内部顺序号 比如是3道小题那么就是 1,2,3
                private String ItemAnalysis;// 子题解析

                public void setItemAnswer(String ItemAnswer) {
                    this.ItemAnswer = ItemAnswer;
                }

                public void setSortIndex(String SortIndex) {
                    this.SortIndex = SortIndex;
                }

                public void setItemOptionList(List<String> ItemOptionList) {
                    this.ItemOptionList = ItemOptionList;
                }

                public void setIsRemark(boolean IsRemark) {
                    this.IsRemark = IsRemark;
                }

                public void setItemAskList(List<String> ItemAskList) {
                    this.ItemAskList = ItemAskList;
                }

                public void setItemSortIndex(String ItemSortIndex) {
                    this.ItemSortIndex = ItemSortIndex;
                }

                public String getItemAnswer() {
                    return ItemAnswer;
                }

                public String getSortIndex() {
                    return SortIndex;
                }

                public List<String> getItemOptionList() {
                    return ItemOptionList;
                }

                public boolean isIsRemark() {
                    return IsRemark;
                }

                public List<String> getItemAskList() {
                    return ItemAskList;
                }

                /**
                 * Returns the raw string; to order items numerically, callers must parse it
                 * themselves.
                 */
                public String getItemSortIndex() {
                    return ItemSortIndex;
                }

                public String getItemAnalysis() {
                    return ItemAnalysis;
                }

                public void setItemAnalysis(String itemAnalysis) {
                    ItemAnalysis = itemAnalysis;
                }
            }
        }
    }
}
