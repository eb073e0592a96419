/*
 * Holds a study request as four private strings (this book's knowledge code, training system, its
 * distinguishing code and the student account), all set together by the constructor.
 */
package com.zenreren.klgcourseware.entity.passTrain;

public class WordBookRequestBean {
    //本册知识点Code
    private String KnowledgeCode;
    //创建练习题的训练系统
    private String TrainSystem;
    // 创建练习题的训练系统区分标识
    private String SecCode;
    //        学生账号
    private String UserID;

    public WordBookRequestBean(String knowledgeCode, String trainSystem, String secCode, String userID) {
        KnowledgeCode = knowledgeCode;
        TrainSystem = trainSystem;
        SecCode = secCode;
        UserID = userID;
    }
}
