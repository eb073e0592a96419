/*
 * Holds one error-recovery record as plain mutable fields with getters and setters: question,
 * user, school and course-class IDs, an int correctness flag, correction and record times as
 * strings, and a nested bean with an error type and description. Nothing is validated or derived,
 * and each getter returns exactly what its setter last stored.
 */
package com.zenreren.znbkxx.teacher.model.repository;

public class SaveErrorRecoveryModel {

    private String QuesID;
    private String UserID;
    private String SchoolID;
    private String CourseClassID;
    /**
     * Stored as an int rather than a boolean, so any value passes through. It reads 0 until
     * setIsCorrect is called.
     */
    private int IsCorrect;
    /**
     * Both times are kept as plain strings, and no format is parsed or checked here.
     */
    private String CorrectTime;
    private String RecordTime;
    /**
     * Null until setErrorDetail is called, so callers reading its fields must check for null
     * first.
     */
    private ErrorDetailBean ErrorDetail;

    public String getQuesID() {
        return QuesID;
    }

    public void setQuesID(String QuesID) {
        this.QuesID = QuesID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String SchoolID) {
        this.SchoolID = SchoolID;
    }

    public String getCourseClassID() {
        return CourseClassID;
    }

    public void setCourseClassID(String CourseClassID) {
        this.CourseClassID = CourseClassID;
    }

    public int getIsCorrect() {
        return IsCorrect;
    }

    public void setIsCorrect(int IsCorrect) {
        this.IsCorrect = IsCorrect;
    }

    public String getCorrectTime() {
        return CorrectTime;
    }

    public void setCorrectTime(String CorrectTime) {
        this.CorrectTime = CorrectTime;
    }

    public String getRecordTime() {
        return RecordTime;
    }

    public void setRecordTime(String RecordTime) {
        this.RecordTime = RecordTime;
    }

    public ErrorDetailBean getErrorDetail() {
        return ErrorDetail;
    }

    public void setErrorDetail(ErrorDetailBean ErrorDetail) {
        this.ErrorDetail = ErrorDetail;
    }

    /**
     * Static nested type, so it can be built on its own and then attached with setErrorDetail.
     */
    public static class ErrorDetailBean {

        private String ErrorType;
        private String ErrorDescribe;

        public String getErrorType() {
            return ErrorType;
        }

        public void setErrorType(String ErrorType) {
            this.ErrorType = ErrorType;
        }

        public String getErrorDescribe() {
            return ErrorDescribe;
        }

        public void setErrorDescribe(String ErrorDescribe) {
            this.ErrorDescribe = ErrorDescribe;
        }
    }
}
