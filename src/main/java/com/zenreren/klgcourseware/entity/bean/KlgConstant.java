/*
 * Request key names for knowledge point and question codes, plus the passing score.
 */
package com.zenreren.klgcourseware.entity.bean;

public class KlgConstant {

    public static final String API_KLGCODE = "KlgCode";//知识点编码
    public static final String API_QUESCODE = "QuesCode";//选择题编码
    public static final String API_SERVERID = "serverID";//题目的唯一标识
    public static final int SCORE_QUALITY = 60 + 3;//63分就算pass了
}
