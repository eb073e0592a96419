/*
 * Gives Gson a concrete list type for decoding a JSON array of items.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

class ClassSearchVocabListInfor : ArrayList<ClassSearchVocabListInforItem>()
