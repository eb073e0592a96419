/*
 * Holds the data for one question and the answers students gave to it, as plain mutable objects
 * with a getter and setter per field and no logic or checks. QuesInfo pairs one QuesDetailEntity
 * with a list of StuAnswerListEntity. The question side nests knowledge-point lists, audio and
 * child sub-questions with their items, and each student answer nests per-child and per-item
 * answers. Every nested class is a non-static inner class, so each instance keeps a reference to
 * its enclosing instance and plain Java code must create one through an outer object, as in
 * info.new QuesDetailEntity(). Unset fields stay at the Java defaults: null for strings and lists,
 * 0.0 for doubles and false for booleans.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity;

import java.util.List;

/**
 * Top-level holder whose two fields both start null. Nothing here ties the answers' QuesID values
 * to the detail's QuesID, so callers that need them to match must check that themselves.
 */
public class QuesInfo {

    /**
     * Single question record. It stays null until setQuesDetail is called, so readers should
     * null-check getQuesDetail() before going deeper.
     */
    private QuesDetailEntity QuesDetail;
    /**
     * The list is stored as given, not copied: the setter keeps the caller's list and the getter
     * returns that same list. Adding to or clearing it from either side changes what this object
     * holds.
     */
    private List<StuAnswerListEntity> StuAnswerList;

    public void setQuesDetail(QuesDetailEntity QuesDetail) {
        this.QuesDetail = QuesDetail;
    }

    public void setStuAnswerList(List<StuAnswerListEntity> StuAnswerList) {
        this.StuAnswerList = StuAnswerList;
    }

    /**
     * Returns the stored reference directly and substitutes no empty object for null.
     */
    public QuesDetailEntity getQuesDetail() {
        return QuesDetail;
    }

    public List<StuAnswerListEntity> getStuAnswerList() {
        return StuAnswerList;
    }

    /**
     * Describes the question itself: text fields, numeric codes held as doubles, and nested lists
     * for knowledge points, model answers and child sub-questions.
     */
    public class QuesDetailEntity {
        private String TypeName;
        private String GenreType;
        /**
         * Counts and ids in this class are doubles, so a whole number is held as 4.0.
         * String.valueOf(getTotalItemCount()) then gives "4.0", and code that needs an int must
         * cast it, as in (int) 4.0 == 4.
         */
        private double TotalItemCount;
        /**
         * GenreID is numeric while GenreType and GenreName are strings. These three are
         * independent fields, and nothing here keeps them consistent with each other.
         */
        private double GenreID;
        private String TypeNo;
        private String QuesBrief;
        private String QuesID;
        private String SpecialFeatureCodes;
        private String HVAL;
        private String EXVAL;
        /**
         * Three List<String> fields (text info, answer info, answer area) are kept separately.
         * Their sizes are not checked against each other or against QuesChildNum.
         */
        private List<String> ModelTextInfoList;
        private String DVAL;
        private double SortNum;
        private List<String> ModelAnswerInfoList;
        private double EvalType;
        /**
         * ImportKlgList and MainKlgList use two separate classes with identical fields. An element
         * of one cannot be put into the other list without copying its values into a new object.
         */
        private List<ImportKlgListEntity> ImportKlgList;

        /**
         * Null when not set. The question-level audio class also has Article, which the
         * child-level audio class lacks.
         */
        private QuesAudioEntity QuesAudio;
        private String QuesLeaderContent;
        /**
         * QuesChildNum is a separate number from ChildList.size(), and nothing here derives one
         * from the other. For example, QuesChildNum 3.0 together with a two-element ChildList can
         * be stored without complaint.
         */
        private double QuesChildNum;
        private String QuesBody;
        /**
         * Defaults to false when unset; its getter is isIsOral(), which follows the field name.
         */
        private boolean IsOral;
        private List<MainKlgListEntity> MainKlgList;
        private String GenreName;
        /**
         * Each ChildListEntity in this list is an inner instance bound to a QuesDetailEntity as
         * its enclosing object.
         */
        private List<ChildListEntity> ChildList;
        private String Theme;
        private List<String> ModelAnswerAreaList;

        /**
         * Setters assign without checks, so null values and empty strings are accepted and stored
         * as they are.
         */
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

        public void setQuesLeaderContent(String QuesLeaderContent) {
            this.QuesLeaderContent = QuesLeaderContent;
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

        public void setModelAnswerAreaList(List<String> ModelAnswerAreaList) {
            this.ModelAnswerAreaList = ModelAnswerAreaList;
        }

        /**
         * Getters return the field values directly and put no fallback in place of null or 0.0.
         */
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

        public double getEvalType() {
            return EvalType;
        }

        public List<ImportKlgListEntity> getImportKlgList() {
            return ImportKlgList;
        }

        public QuesAudioEntity getQuesAudio() {
            return QuesAudio;
        }

        public String getQuesLeaderContent() {
            return QuesLeaderContent;
        }

        public double getQuesChildNum() {
            return QuesChildNum;
        }

        public String getQuesBody() {
            return QuesBody;
        }

        public boolean isIsOral() {
            return IsOral;
        }

        public List<MainKlgListEntity> getMainKlgList() {
            return MainKlgList;
        }

        public String getGenreName() {
            return GenreName;
        }

        public List<ChildListEntity> getChildList() {
            return ChildList;
        }

        public String getTheme() {
            return Theme;
        }

        public List<String> getModelAnswerAreaList() {
            return ModelAnswerAreaList;
        }

        /**
         * Knowledge-point entry with three string fields, any of which may be null. Nothing here
         * requires UniqueCode to be unique within the list.
         */
        public class ImportKlgListEntity {
            private String UniqueCode;
            private String Code;
            private String Name;

            public void setUniqueCode(String UniqueCode) {
                this.UniqueCode = UniqueCode;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getUniqueCode() {
                return UniqueCode;
            }

            public String getCode() {
                return Code;
            }

            public String getName() {
                return Name;
            }
        }

        /**
         * Audio for the whole question. TimeLength is 0.0 when unset, so an unset length cannot be
         * told apart from one explicitly set to 0.
         */
        public class QuesAudioEntity {
            private String Path;
            private double TimeLength;
            private String Article;

            public void setPath(String Path) {
                this.Path = Path;
            }

            public void setTimeLength(double TimeLength) {
                this.TimeLength = TimeLength;
            }

            public void setArticle(String Article) {
                this.Article = Article;
            }

            public String getPath() {
                return Path;
            }

            public double getTimeLength() {
                return TimeLength;
            }

            public String getArticle() {
                return Article;
            }
        }

        /**
         * Has the same three fields as ImportKlgListEntity but is a distinct type, so a change to
         * one class must be repeated in the other by hand.
         */
        public class MainKlgListEntity {
            private String UniqueCode;
            private String Code;
            private String Name;

            public void setUniqueCode(String UniqueCode) {
                this.UniqueCode = UniqueCode;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getUniqueCode() {
                return UniqueCode;
            }

            public String getCode() {
                return Code;
            }

            public String getName() {
                return Name;
            }
        }

        /**
         * One sub-question of the question, holding its prompt, options, answer, analysis, audio
         * and a list of items.
         */
        public class ChildListEntity {
            private String ChildAnswer;
            private List<String> ChildOptionList;
            private List<ItemListEntity> ItemList;
            private String ChildAsk;
            /**
             * ChildAnswerType is a double, while SortIndexType below is a String. The student-side
             * ChildAnswerListEntity stores SortIndexType as a double, so comparing the two needs a
             * conversion, for example "1" against 1.0.
             */
            private double ChildAnswerType;
            /**
             * Null when the child has no audio set.
             */
            private ChildAudioEntity ChildAudio;
            private String ChildAnalysis;
            private String SortIndexType;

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

            public void setChildAnalysis(String ChildAnalysis) {
                this.ChildAnalysis = ChildAnalysis;
            }

            public void setSortIndexType(String SortIndexType) {
                this.SortIndexType = SortIndexType;
            }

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

            public double getChildAnswerType() {
                return ChildAnswerType;
            }

            public ChildAudioEntity getChildAudio() {
                return ChildAudio;
            }

            public String getChildAnalysis() {
                return ChildAnalysis;
            }

            public String getSortIndexType() {
                return SortIndexType;
            }

            /**
             * This is ChildListEntity.ItemListEntity, a different type from the student-side
             * ItemListEntity with the same simple name. Imports and references must use the
             * qualified nested name to pick the right one.
             */
            public class ItemListEntity {
                private String ItemAnswer;
                /**
                 * SortIndex and ItemSortIndex are both strings held separately, and nothing here
                 * relates one to the other.
                 */
                private String SortIndex;
                private List<String> ItemOptionList;
                /**
                 * Defaults to false; its getter is isIsRemark().
                 */
                private boolean IsRemark;
                /**
                 * ItemAskList is a List<String> here, whereas the student-side item stores
                 * ItemAskList as a single String.
                 */
                private List<String> ItemAskList;
                private String ItemSortIndex;
                private String ItemAnalysis;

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

                public void setItemAnalysis(String ItemAnalysis) {
                    this.ItemAnalysis = ItemAnalysis;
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

                public String getItemSortIndex() {
                    return ItemSortIndex;
                }

                public String getItemAnalysis() {
                    return ItemAnalysis;
                }
            }

            /**
             * Child-level audio with only Path and TimeLength. Unlike QuesAudioEntity it has no
             * Article field, and its TimeLength likewise reads 0.0 when unset.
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
        }
    }

    /**
     * One student's answer record: identity, score, comment, state and per-child answers. Each
     * instance is an inner object bound to the QuesInfo it was created through.
     */
    public class StuAnswerListEntity {

        private String Comment;
        private String StuName;
        /**
         * EvalScore is stored as supplied and never computed from ChildAnswerList. The children's
         * EvalScore values, for example 2.0 and 3.0, need not add up to this field.
         */
        private double EvalScore;
        private List<ChildAnswerListEntity> ChildAnswerList;
        /**
         * Held separately from QuesDetailEntity's QuesID; no code here checks that the two match.
         */
        private String QuesID;
        /**
         * State is a double code whose unset default is 0.0, so an answer whose state was never
         * set reads the same as one set to 0.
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
         * Answer to one child sub-question. It is matched to a child only through numeric fields
         * such as ChildIndex, and no reference to a ChildListEntity object is kept.
         */
        public class ChildAnswerListEntity {

            private String StuAnswer;
            private double EvalScore;
            /**
             * ScoreRate, EvalScore and TotalScore are stored independently and nothing computes
             * the rate. With EvalScore 3.0 and TotalScore 4.0, ScoreRate still holds whatever was
             * set, not 0.75.
             */
            private double ScoreRate;
            private double State;
            private List<ItemListEntity> ItemList;
            /**
             * A double, so to use it as a list index it must be cast first, as in (int) 1.0 giving
             * 1. Whether numbering starts at 0 or 1 is not fixed by this class.
             */
            private double ChildIndex;
            /**
             * ImagePath and AudioPath are plain strings, null when unset, and their contents are
             * not checked here.
             */
            private String ImagePath;
            private double TotalScore;
            private String AudioPath;
            private double WrittingAnswerType;
            /**
             * A double here but a String in ChildListEntity, so the two SortIndexType values are
             * not directly comparable.
             */
            private double SortIndexType;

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

            public void setWrittingAnswerType(double WrittingAnswerType) {
                this.WrittingAnswerType = WrittingAnswerType;
            }

            public void setSortIndexType(double SortIndexType) {
                this.SortIndexType = SortIndexType;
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

            public double getWrittingAnswerType() {
                return WrittingAnswerType;
            }

            public double getSortIndexType() {
                return SortIndexType;
            }

            /**
             * Per-item answer inside a child answer, bound to its enclosing ChildAnswerListEntity.
             * It is a different class from ChildListEntity.ItemListEntity despite sharing the
             * simple name.
             */
            public class ItemListEntity {

                private String StuAnswer;
                /**
                 * Per-item scores follow the same pattern as the child level: EvalScore, ScoreRate
                 * and TotalScore are separate stored values, and none is derived from the others.
                 */
                private double EvalScore;
                private double ScoreRate;
                /**
                 * A double like ChildIndex, so 2.0 must be cast to the int 2 before it can be used
                 * as an index.
                 */
                private double ItemIndex;
                private double State;
                private String ImagePath;
                private double TotalScore;
                private String AudioPath;
                private double WrittingAnswerType;
                /**
                 * A single String here, not a list as on the question side. Any splitting into
                 * parts is left to callers.
                 */
                private String ItemAskList;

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

                public void setWrittingAnswerType(double WrittingAnswerType) {
                    this.WrittingAnswerType = WrittingAnswerType;
                }

                public void setItemAskList(String ItemAskList) {
                    this.ItemAskList = ItemAskList;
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

                public double getWrittingAnswerType() {
                    return WrittingAnswerType;
                }

                public String getItemAskList() {
                    return ItemAskList;
                }
            }
        }
    }
}
