package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

class ClassKnowledgeAreaInfor : ArrayList<ClassKnowledgeAreaInforItem>(){
    /**
     * Removes by position, not by item, and throws when index is outside 0 until size.
     */
    fun remove(index: Int): ClassKnowledgeAreaInforItem{
        return removeAt(index)
    }
}
