/*
 * ArrayList of TemplateTypeListInforItem whose overrides each just call the ArrayList version, so
 * it behaves like a plain ArrayList.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

class TemplateTypeListInfor : ArrayList<TemplateTypeListInforItem>(){
    override fun contains(element: TemplateTypeListInforItem): Boolean {
        return super.contains(element)
    }

    override val size:Int
        get() = super.size

    override fun indexOf(element: TemplateTypeListInforItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: TemplateTypeListInforItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: TemplateTypeListInforItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): TemplateTypeListInforItem {
        return super.removeAt(index)
    }

    /**
     * Removes by position through removeAt and returns the removed item; an index outside 0 until
     * size throws IndexOutOfBoundsException.
     */
    fun remove_2(index: Int): TemplateTypeListInforItem {
        return removeAt(index)
    }
}
