/*
 * Carries a batch of student answers and their scores as a tree of plain holders with no logic of
 * their own. The outer object holds identifiers for the user, subject, class, paper, school and
 * student, plus a token. StuQuesList nests per-question entries, each with per-student answers,
 * and each answer splits into child parts that have one ChildDetail plus groups of sub-child
 * items. Every getter returns the stored field, and every setter stores the given value or list
 * reference itself, so a list read through a getter and then changed alters this object's content.
 * Nothing computes, validates or links values across levels, so a caller building the tree must
 * fill each level itself.
 */
package com.zenreren.znbkxx.teacher.model;

import java.util.List;

/**
 * The root of the tree: an instance made with the implicit no-argument constructor has every
 * String and list field null and both ints at 0 until setters are called.
 */
public class SaveStuQues {

    private int layer;

    /**
     * The identifier fields are free-form Strings, and none of them is checked for null or empty
     * content when set or read.
     */
    private String UserID;
    private String SubjectID;
    private String CourseClassID;
    /**
     * This top-level State is separate from the State fields of StuAnswerListBean, ChildDetailBean
     * and SubChildItemBean, so setting one never changes the others.
     */
    private int State;
    private String Key;
    private String PaperID;
    private String Token;
    private String GlobalGrade;
    /**
     * Each StuAnswerListBean carries its own StuID, and nothing checks that those values match
     * this one.
     */
    private String StuID;
    private String SchoolID;
    /**
     * Stays null until setStuQuesList is called; null and an empty list are distinct states, and a
     * consumer must handle both.
     */
    private List<StuQuesListBean> StuQuesList;

    public int getLayer() {
        return layer;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String SubjectID) {
        this.SubjectID = SubjectID;
    }

    public String getCourseClassID() {
        return CourseClassID;
    }

    public void setCourseClassID(String CourseClassID) {
        this.CourseClassID = CourseClassID;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public String getPaperID() {
        return PaperID;
    }

    public void setPaperID(String PaperID) {
        this.PaperID = PaperID;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getGlobalGrade() {
        return GlobalGrade;
    }

    public void setGlobalGrade(String GlobalGrade) {
        this.GlobalGrade = GlobalGrade;
    }

    public String getStuID() {
        return StuID;
    }

    public void setStuID(String StuID) {
        this.StuID = StuID;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String SchoolID) {
        this.SchoolID = SchoolID;
    }

    public List<StuQuesListBean> getStuQuesList() {
        return StuQuesList;
    }

    public void setStuQuesList(List<StuQuesListBean> StuQuesList) {
        this.StuQuesList = StuQuesList;
    }

    /**
     * Groups the answers for one question: QuesID names it, and StuAnswerList holds answer entries
     * that each carry their own StuID. It is static, so it can be created without an enclosing
     * SaveStuQues instance.
     */
    public static class StuQuesListBean {

        /**
         * Each StuAnswerListBean stores its own QuesID, so changing this value leaves the QuesID
         * of the answers untouched.
         */
        private String QuesID;
        private List<StuAnswerListBean> StuAnswerList;

        public String getQuesID() {
            return QuesID;
        }

        public void setQuesID(String QuesID) {
            this.QuesID = QuesID;
        }

        public List<StuAnswerListBean> getStuAnswerList() {
            return StuAnswerList;
        }

        public void setStuAnswerList(List<StuAnswerListBean> StuAnswerList) {
            this.StuAnswerList = StuAnswerList;
        }

        /**
         * One student's answer: an overall EvalScore, State, Comment and IsInit value, with
         * ChildList holding the per-part details.
         */
        public static class StuAnswerListBean {

            private String QuesID;
            /**
             * As a double it keeps fractional scores such as 2.5 exactly as set, and it is not
             * summed from the ChildList scores anywhere here.
             */
            private double EvalScore;
            private int State;
            private String Comment;
            /**
             * Stored as an int rather than a boolean, so any int value is accepted, not only 0 or
             * 1.
             */
            private int IsInit;
            private String StuID;
            private String StuName;
            /**
             * Null until set; entries stay in the order the caller supplies, and no entry's
             * ChildIndex is checked against its position in the list.
             */
            private List<ChildListBean> ChildList;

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

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public String getComment() {
                return Comment;
            }

            public void setComment(String Comment) {
                this.Comment = Comment;
            }

            public int getIsInit() {
                return IsInit;
            }

            public void setIsInit(int IsInit) {
                this.IsInit = IsInit;
            }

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

            public List<ChildListBean> getChildList() {
                return ChildList;
            }

            public void setChildList(List<ChildListBean> ChildList) {
                this.ChildList = ChildList;
            }

            /**
             * One part of an answer: ChildIndex positions it, ChildDetail holds a single detail
             * record, and SubChildList holds further groups. Both ChildDetail and SubChildList can
             * be set at once, and nothing here decides which of them applies.
             */
            public static class ChildListBean {

                /**
                 * An unset ChildIndex reads 0, the same as a part explicitly given index 0, so the
                 * two cases cannot be told apart.
                 */
                private int ChildIndex;
                private ChildDetailBean ChildDetail;
                private List<SubChildListBean> SubChildList;

                /**
                 * Any int is stored without a check, including values outside the kinds listed
                 * beside it; when never set it reads 0.
                 */
                private int SortIndexType;// 手写（试题答案纸）排序类型 0 是原图 1 是按变换角度正置 2 是按图片题答案和分数排序好

                public ChildDetailBean getChildDetail() {
                    return ChildDetail;
                }

                public void setChildDetail(ChildDetailBean ChildDetail) {
                    this.ChildDetail = ChildDetail;
                }

                public int getSortIndexType() {
                    return SortIndexType;
                }

                public void setSortIndexType(int SortIndexType) {
                    this.SortIndexType = SortIndexType;
                }

                public int getChildIndex() {
                    return ChildIndex;
                }

                public void setChildIndex(int ChildIndex) {
                    this.ChildIndex = ChildIndex;
                }

                public List<SubChildListBean> getSubChildList() {
                    return SubChildList;
                }

                public void setSubChildList(List<SubChildListBean> SubChildList) {
                    this.SubChildList = SubChildList;
                }

                /**
                 * Answer and scoring record for a whole part: ItemAnswer beside StuAnswer, a Score
                 * out of TotalScore, ScoreRate, an answer type, and optional audio and image
                 * paths.
                 */
                public static class ChildDetailBean {

                    private String ItemAnswer;
                    private String StuAnswer;
                    private int State;
                    private double Score;
                    /**
                     * Stored, never derived: setting Score to 3 and TotalScore to 5 leaves
                     * ScoreRate at 0.0 (or at its last set value) rather than 0.6, so whoever
                     * fills the object must keep the three consistent.
                     */
                    private double ScoreRate;
                    private double TotalScore;
                    private int WrittingAnswerType;
                    /**
                     * Both paths are plain Strings; nothing checks that they are non-null or point
                     * at anything.
                     */
                    private String AudioPath;
                    private String ImagePath;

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

                    public String getAudioPath() {
                        return AudioPath;
                    }

                    /**
                     * The lowercase parameter differs from the field name, so the bare assignment
                     * reaches the field without needing this.
                     */
                    public void setAudioPath(String audioPath) {
                        AudioPath = audioPath;
                    }

                    public int getState() {
                        return State;
                    }

                    public void setState(int State) {
                        this.State = State;
                    }

                    public double getScore() {
                        return Score;
                    }

                    public void setScore(double Score) {
                        this.Score = Score;
                    }

                    public double getScoreRate() {
                        return ScoreRate;
                    }

                    public void setScoreRate(double ScoreRate) {
                        this.ScoreRate = ScoreRate;
                    }

                    public double getTotalScore() {
                        return TotalScore;
                    }

                    public void setTotalScore(double TotalScore) {
                        this.TotalScore = TotalScore;
                    }

                    public int getWrittingAnswerType() {
                        return WrittingAnswerType;
                    }

                    public void setWrittingAnswerType(int WrittingAnswerType) {
                        this.WrittingAnswerType = WrittingAnswerType;
                    }

                    public String getImagePath() {
                        return ImagePath;
                    }

                    public void setImagePath(String imagePath) {
                        ImagePath = imagePath;
                    }
                }

                /**
                 * A numbered group of items within a part; SubChildIndex is not checked against
                 * the group's position in SubChildList.
                 */
                public static class SubChildListBean {

                    private int SubChildIndex;
                    private List<SubChildItemBean> SubChildItem;

                    public int getSubChildIndex() {
                        return SubChildIndex;
                    }

                    public void setSubChildIndex(int SubChildIndex) {
                        this.SubChildIndex = SubChildIndex;
                    }

                    public List<SubChildItemBean> getSubChildItem() {
                        return SubChildItem;
                    }

                    public void setSubChildItem(List<SubChildItemBean> SubChildItem) {
                        this.SubChildItem = SubChildItem;
                    }

                    /**
                     * The smallest scored unit. It has the same answer, score, state, type and
                     * path fields as ChildDetailBean, plus ItemIndex, its own EvalScore and
                     * ItemAskList, and its values are independent of any ChildDetailBean on the
                     * same part.
                     */
                    public static class SubChildItemBean {

                        private int ItemIndex;
                        private String ItemAnswer;
                        private String StuAnswer;
                        private double Score;
                        private int State;
                        private int WrittingAnswerType;
                        /**
                         * Kept apart from Score, and nothing here copies one into the other, so
                         * the two can hold different values.
                         */
                        private double EvalScore;
                        private double TotalScore;
                        private double ScoreRate;
                        private String AudioPath;
                        private String ImagePath;

                        public double getEvalScore() {
                            return EvalScore;
                        }

                        public void setEvalScore(double evalScore) {
                            EvalScore = evalScore;
                        }

                        /**
                         * Declared as List<?>, so the setter accepts a list of any element type,
                         * while code holding the returned list can read elements only as Object
                         * and cannot add anything but null.
                         */
                        private List<?> ItemAskList;

                        public int getItemIndex() {
                            return ItemIndex;
                        }

                        public void setItemIndex(int ItemIndex) {
                            this.ItemIndex = ItemIndex;
                        }

                        public double getScore() {
                            return Score;
                        }

                        public void setScore(double Score) {
                            this.Score = Score;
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
