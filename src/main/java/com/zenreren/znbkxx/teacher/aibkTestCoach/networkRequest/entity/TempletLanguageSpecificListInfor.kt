/*
 * Named list type that lets Gson parse JSON arrays of TempletLanguageSpecificListInforItem.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

class TempletLanguageSpecificListInfor : ArrayList<TempletLanguageSpecificListInforItem>()
