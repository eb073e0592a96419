package com.zenreren.klgcourseware.entity;

/**
 * Reply of the courseware server: State 1 means success, Data holds the payload.
 */
public class KlgApiResponse<T> {
    private int State;
    private T Data;

    public int getState() {
        return State;
    }

    public T getData() {
        return Data;
    }
}
