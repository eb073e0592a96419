package com.zenreren.klgcourseware.entity.bean;

/**
 * Why a courseware load failed: bad data from the server, or no network.
 */
public enum ErrorStates {
    DATAERROR,
    NETERROR
}
