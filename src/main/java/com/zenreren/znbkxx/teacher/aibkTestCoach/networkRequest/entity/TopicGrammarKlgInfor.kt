/*
 * Extends ArrayList so that a list of topic grammar items has its own named type.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

class TopicGrammarKlgInfor : ArrayList<TopicGrammarKlgInforItem>(){
    /**
     * Delegates to ArrayList, so matching uses the item's data class equality on klgList and
     * TopicID.
     */
    override fun indexOf(element: TopicGrammarKlgInforItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: TopicGrammarKlgInforItem):Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes by position and returns the removed item. removeAt throws for an index outside 0
     * until size.
     */
    fun remove_2(i:Int):TopicGrammarKlgInforItem {
        return removeAt(i)
    }

    override fun remove(element: TopicGrammarKlgInforItem):Boolean {
        return super.remove(element)
    }

    override fun contains(element: TopicGrammarKlgInforItem):Boolean {
        return super.contains(element)
    }

}
