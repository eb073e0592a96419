/*
 * Named list type that lets Gson parse JSON arrays of TempletGrammarSpecificListInforItem.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

class TempletGrammarSpecificListInfor : ArrayList<TempletGrammarSpecificListInforItem>()
