package com.zenreren.klgcourseware.entity;

import java.util.List;

/**
 * Reply of the word-code lookup: Status 1 means success, Data lists the knowledge-point codes.
 */
public class WordCodeResponce {
    private int Status;
    private List<String> Data;

    public int getStatus() {
        return Status;
    }

    public List<String> getData() {
        return Data;
    }
}
