package com.zenreren.klgcourseware.entity.bean;

import java.util.List;

/**
 * One line of a usage training: its Chinese text (HTML) and the English sentences of the line.
 */
public class SentenceLineTrainBean {
    private String chineseSen;
    private List<SentenceTrainBean> sentenceTrainBeanList;

    public SentenceLineTrainBean(String chineseSen, List<SentenceTrainBean> sentenceTrainBeanList) {
        this.chineseSen = chineseSen;
        this.sentenceTrainBeanList = sentenceTrainBeanList;
    }

    public String getChineseSen() {
        return chineseSen;
    }

    public List<SentenceTrainBean> getSentenceTrainBeanList() {
        return sentenceTrainBeanList;
    }
}
