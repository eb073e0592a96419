package com.ralrato.entity;

/**
 * Speech-evaluation reply (JSON of the engine): its result holds the overall and per-word scores.
 */
public class LgEvaluateObj {
    private EvaluateResult result;

    public EvaluateResult getResult() {
        return result;
    }
}
