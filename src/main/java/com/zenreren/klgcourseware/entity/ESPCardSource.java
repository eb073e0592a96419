/*
 * Read-only holder of an ESP card: no method here sets a field, and each getter returns its field
 * as stored, so a field the reply lacks comes back null.
 */
package com.zenreren.klgcourseware.entity;

import java.util.List;

/**
 * ESP (writing material) card: phonetics, a picture and the Chinese meanings with their voice.
 */
public class ESPCardSource {
    private String KlgCode;
    private String KlgName;
    private String UN_voice;
    private String UN_phonetic;
    private String US_voice;
    private String US_phonetic;
    private String PicturePath;
    /**
     * getMeaningList returns this list itself, not a copy, so a caller's changes show in the card.
     */
    private List<ChineseMeaning> MeaningList;
    /**
     * Kept as the string it arrived as; nothing here parses it into a time value.
     */
    private String MeaningTime;
    private String MeaningVoice;
    private String EnglishMeaning;

    public String getKlgCode() {
        return KlgCode;
    }

    public String getKlgName() {
        return KlgName;
    }

    public String getUN_voice() {
        return UN_voice;
    }

    public String getUN_phonetic() {
        return UN_phonetic;
    }

    public String getUS_voice() {
        return US_voice;
    }

    public String getUS_phonetic() {
        return US_phonetic;
    }

    public String getPicturePath() {
        return PicturePath;
    }

    public List<ChineseMeaning> getMeaningList() {
        return MeaningList;
    }

    public String getMeaningTime() {
        return MeaningTime;
    }

    public String getMeaningVoice() {
        return MeaningVoice;
    }

    public String getEnglishMeaning() {
        return EnglishMeaning;
    }
}
