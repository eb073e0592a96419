/*
 * Carries the data shown for one knowledge point card: code, type and name, the un_ and us_
 * phonetic and voice fields, explanations, a classic sentence with its training and voice, usage,
 * paraphrase, and brief-meaning audio. Alongside these it keeps display state such as whether the
 * header shows, whether more meanings are expanded, and whether all buttons are hidden. It is
 * Serializable, so a whole card can be passed as one object. Every accessor is a plain getter or
 * setter except getExplanInList, which rewrites the stored text on each read.
 */
package com.zenreren.klgcourseware.entity.bean;

import java.io.Serializable;

public class KlgCommonBean implements Serializable {
    private String headName;//sign
    private String klgCode;
    private String klgType;
    private String klgName;
    private String un_phonetic;
    private String un_voice;
    private String us_phonetic;
    private String us_voice;
    private String explain;
    private String classicSen;
    private String classicTrain;
    private String classicVoice;
    private String usage;
    private String paraphrase;
    private String shortExplan;

    /**
     * Stored exactly as set; the separator conversion happens only in getExplanInList, never in
     * the setter.
     */
    private String explanInList;
    private String MeaningTime;//简明释义语音时长
    private String MeaningVoice;//简明释义语音
    private String EnglishMeaning;//英文释义

    /**
     * Booleans default to false, so a new bean shows no header, keeps more meanings collapsed and
     * leaves buttons visible until set.
     */
    private boolean isShowHead;
    /**
     * An int rather than a boolean; the class itself gives no meaning to its values and just
     * stores what is set.
     */
    private int IsCollectWord;
    private int type;
    private int wordIndex;
    private boolean isShowMoreMeaning;
    private boolean isHideBtn;//隐藏知识表征中所有按钮

    public String getKlgCode() {
        return klgCode;
    }

    public void setKlgCode(String klgCode) {
        this.klgCode = klgCode;
    }

    public String getKlgType() {
        return klgType;
    }

    public void setKlgType(String klgType) {
        this.klgType = klgType;
    }

    public String getKlgName() {
        return klgName;
    }

    public void setKlgName(String klgName) {
        this.klgName = klgName;
    }

    public String getUn_phonetic() {
        return un_phonetic;
    }

    public void setUn_phonetic(String un_phonetic) {
        this.un_phonetic = un_phonetic;
    }

    public String getUn_voice() {
        return un_voice;
    }

    public void setUn_voice(String un_voice) {
        this.un_voice = un_voice;
    }

    public String getUs_phonetic() {
        return us_phonetic;
    }

    public void setUs_phonetic(String us_phonetic) {
        this.us_phonetic = us_phonetic;
    }

    public String getUs_voice() {
        return us_voice;
    }

    public void setUs_voice(String us_voice) {
        this.us_voice = us_voice;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getClassicSen() {
        return classicSen;
    }

    public void setClassicSen(String classicSen) {
        this.classicSen = classicSen;
    }

    public String getClassicTrain() {
        return classicTrain;
    }

    public void setClassicTrain(String classicTrain) {
        this.classicTrain = classicTrain;
    }

    public String getClassicVoice() {
        return classicVoice;
    }

    public void setClassicVoice(String classicVoice) {
        this.classicVoice = classicVoice;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getParaphrase() {
        return paraphrase;
    }

    public void setParaphrase(String paraphrase) {
        this.paraphrase = paraphrase;
    }

    /**
     * The boolean accessors drop the "is" from the field name (isShowMoreMeaning becomes
     * setShowMoreMeaning), so bean-style tools see the property as showMoreMeaning.
     */
    public boolean isShowMoreMeaning() {
        return isShowMoreMeaning;
    }

    public void setShowMoreMeaning(boolean showMoreMeaning) {
        isShowMoreMeaning = showMoreMeaning;
    }

    public String getShortExplan() {
        return shortExplan;
    }

    public void setShortExplan(String shortExplan) {
        this.shortExplan = shortExplan;
    }

    public int getIsCollectWord() {
        return IsCollectWord;
    }

    public void setIsCollectWord(int isCollectWord) {
        IsCollectWord = isCollectWord;
    }

    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public boolean isShowHead() {
        return isShowHead;
    }

    public void setShowHead(boolean showHead) {
        isShowHead = showHead;
    }

    public int getWordIndex() {
        return wordIndex;
    }

    public void setWordIndex(int wordIndex) {
        this.wordIndex = wordIndex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns "" instead of null, so callers can use the result without a null check. Every "|"
     * becomes ";" and every "<br>" becomes the literal marker "%^@#$%^"; for example "a|b<br>c" is
     * returned as "a;b%^@#$%^c". The marker contains neither source token, so passing the result
     * back through setExplanInList and reading it again gives the same text.
     */
    public String getExplanInList() {
        if (explanInList == null)
            return "";
        return explanInList.replace("|", ";").replace("<br>", "%^@#$%^");
    }

    public void setExplanInList(String explanInList) {
        this.explanInList = explanInList;
    }

    public String getMeaningTime() {
        return MeaningTime;
    }

    public void setMeaningTime(String meaningTime) {
        MeaningTime = meaningTime;
    }

    public String getMeaningVoice() {
        return MeaningVoice;
    }

    public void setMeaningVoice(String meaningVoice) {
        MeaningVoice = meaningVoice;
    }

    public String getEnglishMeaning() {
        return EnglishMeaning;
    }

    public void setEnglishMeaning(String englishMeaning) {
        EnglishMeaning = englishMeaning;
    }

    public boolean isHideBtn() {
        return isHideBtn;
    }

    public void setHideBtn(boolean hideBtn) {
        isHideBtn = hideBtn;
    }
}
