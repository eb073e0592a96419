package com.ralrato.entity;

/**
 * One word of an evaluated sentence with its scores.
 */
public class EvaluateWord {
    private String word;
    private Scores scores;

    public String getWord() {
        return word;
    }

    public Scores getScores() {
        return scores;
    }

    public static class Scores {
        private int overall;

        public int getOverall() {
            return overall;
        }
    }
}
