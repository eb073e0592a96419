/*
 * Holds one record of three stored values with plain accessors. Nothing is validated, and the
 * setters take lower-case parameters, so no this. is needed.
 */
package com.zenreren.znbkxx.teacher.model;

public class ErrorRecoveryEntity {
    // 错题ID
    private int ErrorID;
    //错题描述信息
    private String Error;
    //错题优先级
    private int Priority;

    public int getErrorID() {
        return ErrorID;
    }

    public void setErrorID(int errorID) {
        ErrorID = errorID;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    public int getPriority() {
        return Priority;
    }

    public void setPriority(int priority) {
        Priority = priority;
    }
}
