package com.zenreren.klgcourseware.presenter;

/**
 * How a presenter's load reached the view.
 */
public enum LoadStatus {
    REFRESH
}
