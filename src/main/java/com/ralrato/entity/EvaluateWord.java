package com.ralrato.entity;

/**
 * One evaluated word (or letter) with its scores.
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
