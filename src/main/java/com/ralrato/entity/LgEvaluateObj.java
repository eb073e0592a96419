package com.ralrato.entity;

/**
 * One speech-evaluation answer as Gson reads it from the engine's JSON; the scores are in result.
 */
public class LgEvaluateObj {
    private EvaluateResult result;

    public EvaluateResult getResult() {
        return result;
    }

    public void setResult(EvaluateResult result) {
        this.result = result;
    }
}
