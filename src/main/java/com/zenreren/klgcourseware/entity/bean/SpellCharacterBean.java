package com.zenreren.klgcourseware.entity.bean;

/**
 * One letter of a spelling training: the letter, a trailing "'" or "." (specialChar), whether a
 * syllable point or line precedes it, whether it is hidden, its score and its time slot in ms.
 */
public class SpellCharacterBean {
    private String character;
    private String specialChar;
    private boolean hasSpecialChar;
    private boolean hasPoint;
    private boolean hasLine;
    private boolean hideWord;
    private int scores;
    private int timeLength;

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getSpecialChar() {
        return specialChar;
    }

    public void setSpecialChar(String specialChar) {
        this.specialChar = specialChar;
    }

    public boolean isHasSpecialChar() {
        return hasSpecialChar;
    }

    public void setHasSpecialChar(boolean hasSpecialChar) {
        this.hasSpecialChar = hasSpecialChar;
    }

    public boolean isHasPoint() {
        return hasPoint;
    }

    public void setHasPoint(boolean hasPoint) {
        this.hasPoint = hasPoint;
    }

    public boolean isHasLine() {
        return hasLine;
    }

    public void setHasLine(boolean hasLine) {
        this.hasLine = hasLine;
    }

    public boolean isHideWord() {
        return hideWord;
    }

    public int getScores() {
        return scores;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public void setTimeLength(int timeLength) {
        this.timeLength = timeLength;
    }
}
