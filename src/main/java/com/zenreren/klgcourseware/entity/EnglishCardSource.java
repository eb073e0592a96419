/*
 * Read-only holder of an English card. The top level carries the code, name and type, and three
 * nested parts hold the word, expression and sentence-pattern data. No method sets a field and
 * each getter hands back its field as is, so a part the reply lacks comes back null.
 */
package com.zenreren.klgcourseware.entity;

import java.util.List;

/**
 * English knowledge card (new and old card APIs): word, expression and sentence-pattern parts.
 * Media paths are relative to KlgDbConstant.mediaUrl.
 */
public class EnglishCardSource {
    private String KlgCode;
    private String KlgName;
    private String KlgType;
    /**
     * Each part field shares its name with its nested type. In a type position the name still
     * resolves to the nested class, because a field name does not shadow a type name in Java.
     */
    private WordData WordData;
    private ExpressionData ExpressionData;
    private SyntaxData SyntaxData;

    public String getKlgCode() {
        return KlgCode;
    }

    public String getKlgName() {
        return KlgName;
    }

    public String getKlgType() {
        return KlgType;
    }

    public WordData getWordData() {
        return WordData;
    }

    public ExpressionData getExpressionData() {
        return ExpressionData;
    }

    public SyntaxData getSyntaxData() {
        return SyntaxData;
    }

    /**
     * Word part: UN and US phonetics with their voice paths, a classic sentence with its
     * translation and voice, and the list of explanations.
     */
    public static class WordData {
        private String UN_phonetic;
        private String UN_voice;
        private String US_phonetic;
        private String US_voice;
        private String ClassicSen;
        private String ClassicTran;
        private String ClassicVoice;
        private List<WordExplainModel> ExplainList;

        public String getUN_phonetic() {
            return UN_phonetic;
        }

        public String getUN_voice() {
            return UN_voice;
        }

        public String getUS_phonetic() {
            return US_phonetic;
        }

        public String getUS_voice() {
            return US_voice;
        }

        public String getClassicSen() {
            return ClassicSen;
        }

        public String getClassicTran() {
            return ClassicTran;
        }

        public String getClassicVoice() {
            return ClassicVoice;
        }

        public List<WordExplainModel> getExplainList() {
            return ExplainList;
        }
    }

    /**
     * The expression part holds only its usage list.
     */
    public static class ExpressionData {
        private List<ExpressionAndUsageModel> UsageList;

        public List<ExpressionAndUsageModel> getUsageList() {
            return UsageList;
        }
    }

    /**
     * Sentence-pattern part: a theme name and a classic sentence set like the one in WordData,
     * plus usages of the same ExpressionAndUsageModel type the expression part uses.
     */
    public static class SyntaxData {
        private String ThemeName;
        private String ClassicSen;
        private String ClassicTran;
        private String ClassicVoice;
        private List<ExpressionAndUsageModel> UsageList;

        public String getThemeName() {
            return ThemeName;
        }

        public String getClassicSen() {
            return ClassicSen;
        }

        public String getClassicTran() {
            return ClassicTran;
        }

        public String getClassicVoice() {
            return ClassicVoice;
        }

        public List<ExpressionAndUsageModel> getUsageList() {
            return UsageList;
        }
    }
}
