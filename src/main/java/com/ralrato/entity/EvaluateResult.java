/*
 * Mutable bean holding one evaluation result: several integer scores, a list of per-word entries
 * and a few string fields. Each field is reached through a getter and setter pair that does no
 * checking.
 */
package com.ralrato.entity;

import java.util.List;

public class EvaluateResult {
    private int fluency;
    /**
     * Holds whatever list setWords was given, including null. The getter returns that same list,
     * so a change made through either side is seen by the other.
     */
    private List<EvaluateWord> words;
    /**
     * Stored as a String rather than a number, so callers must parse it before doing arithmetic on
     * it.
     */
    private String duration;
    /**
     * Underscored field names are mirrored in the accessor names, such as getKernel_version.
     * Renaming a field alone would leave callers and any name-based JSON mapping out of step.
     */
    private String kernel_version;
    private String rear_tone;
    private int speed;
    private int integrity;
    private int pronunciation;
    /**
     * Int fields default to 0 when never set, so an unset score cannot be told apart from a real
     * score of 0.
     */
    private int overall;
    private String resource_version;
    private int rhythm;

    public int getFluency() {
        return fluency;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public List<EvaluateWord> getWords() {
        return words;
    }

    public void setWords(List<EvaluateWord> words) {
        this.words = words;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getKernel_version() {
        return kernel_version;
    }

    public void setKernel_version(String kernel_version) {
        this.kernel_version = kernel_version;
    }

    public String getRear_tone() {
        return rear_tone;
    }

    public void setRear_tone(String rear_tone) {
        this.rear_tone = rear_tone;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public int getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(int pronunciation) {
        this.pronunciation = pronunciation;
    }

    public int getOverall() {
        return overall;
    }

    public void setOverall(int overall) {
        this.overall = overall;
    }

    public String getResource_version() {
        return resource_version;
    }

    public void setResource_version(String resource_version) {
        this.resource_version = resource_version;
    }

    public int getRhythm() {
        return rhythm;
    }

    public void setRhythm(int rhythm) {
        this.rhythm = rhythm;
    }
}
