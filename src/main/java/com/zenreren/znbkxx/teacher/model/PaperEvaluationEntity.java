/*
 * Holds one evaluated paper as a tree of plain mutable objects whose only behavior is getters and
 * setters. The top object carries paper-level identifiers, scores and counts, one
 * CommentExportTagsBean, and a list of TypeListBean groups. Each group holds QuesListBean entries,
 * and each entry pairs a TKModelBean with its own list of ChildListBeanX results. The TKModelBean
 * branch nests ChildListBean, SubChildListBean, SubChildItemBean and option beans, while the
 * ChildListBeanX branch nests ChildDetailBean, SubChildListBeanX and SubChildItemBeanX. No field
 * is computed from another and no setter validates, so objects may be built empty and filled in
 * any order.
 */
package com.zenreren.znbkxx.teacher.model;

import java.util.List;

/**
 * Root of the tree, created through the implicit public no-argument constructor with every field
 * at its Java default. The field names start with a capital letter, so reflection over declared
 * fields reports names such as PaperID, while bean introspection over the accessors reports
 * paperID; keep both spellings in mind before renaming either.
 */
public class PaperEvaluationEntity {

    /**
     * Paper and set identifiers and names are free strings; they stay null until set, and nothing
     * checks them for emptiness or uniqueness.
     */
    private String PaperID;
    private String PaperName;
    private String SetID;
    private String SetName;
    /**
     * Held exactly as set, for example 100 or 2.5, and 0.0 if never set. It is not summed from the
     * groups: a paper whose two groups have TotalScore 60 and 40 still reports whatever was stored
     * here.
     */
    private double FullScore;
    /**
     * An int with no unit attached by this class; 0 means either "set to zero" or "never set", and
     * the code cannot tell the two apart.
     */
    private int RefrenceTime;
    /**
     * Paper-level status code; no constant or range is defined here, so any int is accepted,
     * including negatives.
     */
    private int State;
    /**
     * Not derived from any list in the tree; it changes only through setSubmitCount.
     */
    private int SubmitCount;
    /**
     * Stored as an opaque string and never compared against anything in this tree.
     */
    private String TempletID;
    /**
     * Independent of the depth of the nested classes; it is just an int that callers set and read.
     */
    private int Layer;
    /**
     * Null until setCommentExportTags is called, so callers reading
     * getCommentExportTags().getZsd() must first handle a null result.
     */
    private CommentExportTagsBean CommentExportTags;
    /**
     * The groups are kept in list order; nothing sorts them by TypeIndex or rejects duplicate
     * TypeNo values, and the field stays null rather than empty when never set.
     */
    private List<TypeListBean> TypeList;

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

    public int getLayer() {
        return Layer;
    }

    public void setLayer(int Layer) {
        this.Layer = Layer;
    }

    public CommentExportTagsBean getCommentExportTags() {
        return CommentExportTags;
    }

    public void setCommentExportTags(CommentExportTagsBean CommentExportTags) {
        this.CommentExportTags = CommentExportTags;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this object's contents directly.
     */
    public List<TypeListBean> getTypeList() {
        return TypeList;
    }

    /**
     * Keeps the caller's list reference as given, null included; later changes the caller makes to
     * that list show up here as well.
     */
    public void setTypeList(List<TypeListBean> TypeList) {
        this.TypeList = TypeList;
    }

    /**
     * Flat holder of four int flags or counts. Every value defaults to 0 and any int is accepted,
     * so a caller treating them as on/off switches must decide for itself what a value such as 2
     * means.
     */
    public static class CommentExportTagsBean {

        /**
         * Read and written only through the getter and setter pair below; no other class in this
         * tree refers to these four values.
         */
        private int AnswerAnalysis;
        private int Zsd;
        private int ListenVideo;
        private int ListenText;

        public int getAnswerAnalysis() {
            return AnswerAnalysis;
        }

        public void setAnswerAnalysis(int AnswerAnalysis) {
            this.AnswerAnalysis = AnswerAnalysis;
        }

        public int getZsd() {
            return Zsd;
        }

        public void setZsd(int Zsd) {
            this.Zsd = Zsd;
        }

        public int getListenVideo() {
            return ListenVideo;
        }

        public void setListenVideo(int ListenVideo) {
            this.ListenVideo = ListenVideo;
        }

        public int getListenText() {
            return ListenText;
        }

        public void setListenText(int ListenText) {
            this.ListenText = ListenText;
        }
    }

    /**
     * One group of questions within the paper. It is a static nested class, so it can be created
     * as new PaperEvaluationEntity.TypeListBean() without any outer paper instance, and it keeps
     * no link back to the paper that lists it.
     */
    public static class TypeListBean {

        /**
         * These values repeat what TKModelBean.TypeInfoBean and GenreInfoBean carry, but the two
         * copies are separate fields; changing one never updates the other.
         */
        private String TypeNo;
        private String TypeName;
        private String GenreID;
        private String GenreName;
        /**
         * All three score fields are stored independently. With EachScore 2 and five questions,
         * TotalScore still reads 0.0 until someone sets it to 10; no multiplication happens here.
         */
        private double EachScore;
        private double TotalScore;
        /**
         * A double at this level, unlike the String field of the same name in QuesListBean; code
         * that copies a rate between the two levels must convert it explicitly.
         */
        private double ScoreRate;
        /**
         * Set by callers only; it is not recomputed from the EvalScore values of the
         * SubChildItemBeanX objects further down.
         */
        private double EvalScore;
        /**
         * Group-level status that is independent of the EvalState on each QuesListBean; a group
         * can hold questions whose states differ from its own.
         */
        private int EvalState;
        /**
         * Position is not enforced by the list order in TypeList, so two groups may share an index
         * or skip one.
         */
        private int TypeIndex;
        /**
         * Same sharing rule as the paper's TypeList: the list reference passes in and out
         * unchanged, and null stays possible.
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
         * One question slot in a group. It holds two different child structures side by side: the
         * ChildList of its TKModelBean and its own ChildList of ChildListBeanX; nothing ties the
         * sizes or indexes of the two lists together.
         */
        public static class QuesListBean {

            /**
             * Plain ordinal supplied by the caller; it is not kept in step with the entry's
             * position in QuesList.
             */
            private int Index;
            /**
             * State and EvalState are two separate ints with no link between them; setting one
             * leaves the other unchanged.
             */
            private int State;
            private int EvalState;
            /**
             * Also present on TKModelBean; the two copies are never compared, so they can disagree
             * without any error.
             */
            private String QuesID;
            /**
             * A count stored on its own; it is not checked against the number of SubChildItemBeanX
             * objects under ChildList or against TKModelBean.TotalItemCount.
             */
            private int ItemCount;
            /**
             * Null until setTKModel is called, so any walk from a question down into its model
             * fields needs a null check at this step.
             */
            private TKModelBean TKModel;
            private List<ChildListBeanX> ChildList;
            /**
             * Kept as a String, so a value such as "85%" or "0.85" is stored verbatim with no
             * parsing or validation.
             */
            private String ScoreRate;

            public String getScoreRate() {
                return ScoreRate;
            }

            /**
             * The parameter name differs in case from the field, which is why the bare name on the
             * left refers to the field; renaming the parameter to ScoreRate would turn this line
             * into a self-assignment and the field would never change.
             */
            public void setScoreRate(String scoreRate) {
                ScoreRate = scoreRate;
            }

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

            public void setTKModel(TKModelBean TKModel) {
                this.TKModel = TKModel;
            }

            public List<ChildListBeanX> getChildList() {
                return ChildList;
            }

            public void setChildList(List<ChildListBeanX> ChildList) {
                this.ChildList = ChildList;
            }

            /**
             * Descriptive data for one question: identifiers, classification, numeric values, text
             * bodies, tagged lists, audio, and nested child structure. Every list field starts as
             * null, and a model can be shared by several QuesListBean objects because nothing
             * stops the same reference being set twice.
             */
            public static class TKModelBean {

                /**
                 * Independent of QuesListBean.QuesID, as noted there; this copy is the only
                 * question identifier reachable from inside the model itself.
                 */
                private String QuesID;
                /**
                 * Subject and stage are free strings; no lookup or format check happens when they
                 * are set.
                 */
                private String SubjectID;
                private String StageNo;
                private String QuesBrief;
                /**
                 * Both info beans are optional references and stay null until set, even when the
                 * surrounding TypeListBean already carries a TypeNo or GenreID.
                 */
                private TypeInfoBean TypeInfo;
                private GenreInfoBean GenreInfo;
                /**
                 * One string, not a list; if it packs several codes, splitting it is left to the
                 * caller.
                 */
                private String SpecialFeatureCodes;
                /**
                 * HVal, DVal and EXVal are three independent doubles defaulting to 0.0; no
                 * relation among them is computed or checked here.
                 */
                private double HVal;
                private double DVal;
                private double EXVal;
                /**
                 * Unrelated to the score fields of TypeListBean and ChildDetailBean; each level
                 * keeps its own value.
                 */
                private double Score;
                /**
                 * Like ItemCount on the question, this is a stored number, not a size taken from
                 * ChildList or SubChildItem.
                 */
                private int TotalItemCount;
                /**
                 * Not derived from ChildList.size(); a model with three ChildListBean entries
                 * reports 0 here until the setter is called.
                 */
                private int QuesChildNum;
                /**
                 * Ordering hint only; nothing in these classes sorts by it.
                 */
                private int SortNum;
                /**
                 * Body and leader content are held as plain strings with no escaping or trimming
                 * applied.
                 */
                private String QuesBody;
                private String QuesLeaderContent;
                /**
                 * ThemeZSD, ImprotantZSD and MainZSD use three distinct element types even though
                 * each has the same Code and Name fields; a List of one element type cannot be
                 * passed to another's setter.
                 */
                private List<ThemeZSDBean> ThemeZSD;
                private List<ImprotantZSDBean> ImprotantZSD;
                private List<MainZSDBean> MainZSD;
                /**
                 * Each AudioListBean keeps its own path, length and text; the list may be null,
                 * empty or hold duplicates.
                 */
                private List<AudioListBean> AudioList;
                /**
                 * Uses ChildListBean, not the ChildListBeanX type of the enclosing QuesListBean;
                 * the two shapes have different fields and are not interchangeable.
                 */
                private List<ChildListBean> ChildList;
                /**
                 * These three lists take types from this package, since only java.util.List is
                 * imported; like the other lists here they are stored by reference.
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
                 * Two-string pair nested in the model; it has no link to TypeListBean even where
                 * the values match.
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
                 * Adds GenreType to the ID and name pair that TypeListBean also carries; GenreType
                 * exists only here.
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
                 * Code and Name pair; identical in shape to ImprotantZSDBean and MainZSDBean, yet
                 * a separate type so each list keeps its own element class.
                 */
                public static class ThemeZSDBean {
                    private String Code;
                    private String Name;

                    public String getCode() {
                        return Code;
                    }

                    /**
                     * As with setScoreRate, the lowercase parameter keeps the unqualified field
                     * name pointing at the field; matching the case exactly would break the
                     * assignment silently.
                     */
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
                 * Same two fields as ThemeZSDBean; converting between the two requires copying
                 * Code and Name by hand.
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

                /**
                 * Third Code and Name holder, kept apart from the other two for the same reason.
                 */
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
                 * One audio entry. Path and Text are stored as given, and nothing checks that a
                 * file exists at Path.
                 */
                public static class AudioListBean {

                    private String Path;
                    /**
                     * A double that defaults to 0.0; no unit is fixed by this class and negative
                     * values are accepted.
                     */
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
                 * Child structure inside the model. It carries an index, an answer type, text, an
                 * audio path, sort information and two lists, one untyped and one of
                 * SubChildListBean.
                 */
                public static class ChildListBean {

                    /**
                     * ChildIndex and ChildSortIndex are separate ints; changing one never adjusts
                     * the other.
                     */
                    private int ChildIndex;
                    private int ChildAnswerType;
                    private String ChildAsk;
                    private String ChildAudioPath;
                    private int ChildSortIndex;
                    /**
                     * Kept as an int code; no constants for its values are defined anywhere in
                     * this tree.
                     */
                    private int SortIndexType;
                    /**
                     * Declared as List<?>, so element types are unknown: reads give back Object,
                     * and the returned list accepts only null through add, since no element type
                     * can be named.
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

                    /**
                     * Callers that need typed elements must cast each element themselves; the
                     * wildcard offers no compile-time check.
                     */
                    public List<?> getChildStemList() {
                        return ChildStemList;
                    }

                    /**
                     * Accepts a list of any element type, for example a List<String> or a
                     * List<Integer>, and stores it by reference.
                     */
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
                     * Sub-child in the model branch. It holds answer and analysis text alongside
                     * two typed lists: OptionList, and SubChildItem for finer items.
                     */
                    public static class SubChildListBean {

                        private int SubChildIndex;
                        /**
                         * Same pattern as ChildAnswerType: any int is accepted and no value is
                         * given a meaning here.
                         */
                        private int SubChildAnswerType;
                        private String SubChildAsk;
                        private String SubChildAudioPath;
                        private String SubChildAnalyze;
                        /**
                         * The answer is one String; nothing compares it with the option entries
                         * whose IsRight is set.
                         */
                        private String SubChildAnswer;
                        /**
                         * Another untyped list with the same read-as-Object rule as ChildStemList.
                         */
                        private List<?> SubChildStemList;
                        /**
                         * Top-level options for this sub-child; SubChildItemBean carries its own
                         * ItemOptionList of a different type.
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
                         * One choice with text, a correctness flag, and two per-option figures
                         * stored as strings.
                         */
                        public static class OptionListBean {

                            private String Option;
                            private String Content;
                            /**
                             * An int rather than a boolean, so values other than 0 and 1 are
                             * stored unchanged; callers decide what nonzero means.
                             */
                            private int IsRight;
                            /**
                             * StuCount and Rate are Strings; summing counts or comparing rates
                             * needs parsing first, and a null or non-numeric value would fail at
                             * that step, not here.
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
                         * Finest item in the model branch. It holds its own answer, analysis, a
                         * remark flag, typed options and an untyped list.
                         */
                        public static class SubChildItemBean {

                            /**
                             * SortIndex is an int while ItemSortIndex is a String; the two are
                             * independent and never converted into each other.
                             */
                            private int SortIndex;
                            private String ItemSortIndex;
                            /**
                             * Not checked against the position of this item in SubChildItem.
                             */
                            private int ItemIndex;
                            private String ItemAnswer;
                            private String ItemAnalyze;
                            /**
                             * The only boolean in the tree; it defaults to false when unset.
                             */
                            private boolean IsRemark;
                            private List<ItemOptionListBean> ItemOptionList;
                            /**
                             * Same wildcard rule as the other List<?> fields: elements come back
                             * as Object.
                             */
                            private List<?> ItemAskList;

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

                            public String getItemAnalyze() {
                                return ItemAnalyze;
                            }

                            public void setItemAnalyze(String ItemAnalyze) {
                                this.ItemAnalyze = ItemAnalyze;
                            }

                            /**
                             * Because the getter is isRemark and the setter setRemark, bean
                             * introspection sees a property named remark, not isRemark, while the
                             * field name stays IsRemark.
                             */
                            public boolean isRemark() {
                                return IsRemark;
                            }

                            /**
                             * Pairs with isRemark to form the remark property; renaming either
                             * method breaks that pairing for introspection-based tools.
                             */
                            public void setRemark(boolean IsRemark) {
                                this.IsRemark = IsRemark;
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

                            /**
                             * Same five fields as OptionListBean but a distinct class, so an
                             * OptionListBean list cannot be handed to setItemOptionList without
                             * copying each entry.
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
            }

            /**
             * Per-question child result in the second branch, sibling of TKModelBean. It holds an
             * index, a sort type, one ChildDetailBean and a list of SubChildListBeanX.
             */
            public static class ChildListBeanX {

                /**
                 * Not matched against ChildListBean.ChildIndex in the model branch; equal values
                 * in the two branches mean nothing to this code.
                 */
                private int ChildIndex;
                private int SortIndexType;
                /**
                 * Single detail object, null until set; code reading its scores must guard against
                 * that null.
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
                 * Answer and scoring detail for one child. Each score field is stored
                 * independently: with Score 3 and TotalScore 4, ScoreRate still reads 0.0 until it
                 * is set, for example to 0.75.
                 */
                public static class ChildDetailBean {

                    /**
                     * Declared first but given accessors at the end of the class; its position has
                     * no effect on behavior.
                     */
                    private int WrittingAnswerType;
                    /**
                     * ItemAnswer and StuAnswer are separate strings; no comparison between them
                     * happens here.
                     */
                    private String ItemAnswer;
                    private String StuAnswer;
                    /**
                     * Image and audio paths are plain strings with no existence or format check.
                     */
                    private String ImagePath;
                    private String AudioPath;
                    private double Score;
                    private double TotalScore;
                    private double ScoreRate;
                    /**
                     * Status int independent of QuesListBean.State and of the item-level states
                     * below.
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

                    public int getState() {
                        return State;
                    }

                    public void setState(int State) {
                        this.State = State;
                    }

                    public int getWrittingAnswerType() {
                        return WrittingAnswerType;
                    }

                    /**
                     * The lowercase parameter lets the unqualified name resolve to the field, the
                     * same arrangement as setScoreRate in QuesListBean.
                     */
                    public void setWrittingAnswerType(int writtingAnswerType) {
                        WrittingAnswerType = writtingAnswerType;
                    }
                }

                /**
                 * Groups result items by SubChildIndex; the index is a stored value, not the
                 * position in the parent's list.
                 */
                public static class SubChildListBeanX {

                    private int SubChildIndex;
                    /**
                     * Null until set; an empty list and a missing list are distinct states that
                     * callers must both handle.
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
                     * Scored item in the result branch. It carries answers, media paths, score
                     * figures, a state, an answer type and an untyped list, none derived from
                     * another.
                     */
                    public static class SubChildItemBeanX {

                        /**
                         * Not compared with SubChildItemBean.ItemIndex in the model branch.
                         */
                        private int ItemIndex;
                        private String ItemAnswer;
                        private String StuAnswer;
                        private String ImagePath;
                        private String AudioPath;
                        /**
                         * Score, TotalScore, ScoreRate and EvalScore are four separate doubles;
                         * for example, an EvalScore of 2 beside a TotalScore of 5 leaves ScoreRate
                         * at 0.0 unless it is set.
                         */
                        private double Score;
                        private double TotalScore;
                        private double ScoreRate;
                        private double EvalScore;
                        /**
                         * State and WrittingAnswerType are plain ints with no defined constants
                         * and no range check.
                         */
                        private int State;
                        private int WrittingAnswerType;
                        /**
                         * Untyped list like ItemAskList in the model branch; the two fields are
                         * unrelated even though they share a name.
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

                        /**
                         * Stores whatever list is passed, of any element type, by reference;
                         * passing null clears the field.
                         */
                        public void setItemAskList(List<?> ItemAskList) {
                            this.ItemAskList = ItemAskList;
                        }
                    }
                }
            }
        }
    }
}
