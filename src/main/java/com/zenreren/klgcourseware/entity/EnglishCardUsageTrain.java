package com.zenreren.klgcourseware.entity;

import java.util.List;

/**
 * Practice sentences of a knowledge point: word sentences (with the words hidden in training),
 * expression sentences and sentence-pattern sentences.
 */
public class EnglishCardUsageTrain {
    private List<PracticeSentence> WordSenList;
    private List<PracticeSentence> ExpressSenList;
    private List<PracticeSentence> SyntaxSenList;

    public List<PracticeSentence> getWordSenList() {
        return WordSenList;
    }

    public List<PracticeSentence> getExpressSenList() {
        return ExpressSenList;
    }

    public List<PracticeSentence> getSyntaxSenList() {
        return SyntaxSenList;
    }

    public static class PracticeSentence {
        private List<String> HideWordList;

        public List<String> getHideWordList() {
            return HideWordList;
        }
    }
}
