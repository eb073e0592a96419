/*
 * Gives the server's JSON array of question items a named list type.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

class TestPaperReplaceQuesInfor : ArrayList<TestPaperReplaceQuesInforItem>()
