package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

class ClassKnowledgeAreaInfor : ArrayList<ClassKnowledgeAreaInforItem>(){
    /**
     * Removes by position, not by item, and throws when index is outside 0 until size. Its JVM
     * name differs from ArrayList's remove(int), which it would otherwise clash with.
     */
    @JvmName("removeByIndex")
    fun remove(index: Int): ClassKnowledgeAreaInforItem{
        return removeAt(index)
    }
}
