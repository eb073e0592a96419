package com.zenreren.klgcourseware.entity;

/**
 * One usage of an expression or sentence pattern, with its explanation.
 */
public class ExpressionAndUsageModel {
    private String Usage;
    private String Explain;

    public String getUsage() {
        return Usage;
    }

    public String getExplain() {
        return Explain;
    }
}
