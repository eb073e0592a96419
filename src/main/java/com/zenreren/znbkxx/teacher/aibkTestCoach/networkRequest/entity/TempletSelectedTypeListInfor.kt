/*
 * A typed ArrayList of selected question-type items; each override just calls the ArrayList
 * version, so behaviour is unchanged.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import java.util.ArrayList

class TempletSelectedTypeListInfor : ArrayList<TempletSelectedTypeListInforItem>() {
    /**
     * Lookups and remove rely on the data class equals, which includes the mutable isChecked,
     * itemCountCheckedPosition and quesCount and compares countList element by element.
     */
    override fun contains(element: TempletSelectedTypeListInforItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: TempletSelectedTypeListInforItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: TempletSelectedTypeListInforItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: TempletSelectedTypeListInforItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException from ArrayList when index is outside 0 until size.
     */
    override fun removeAt(index: Int): TempletSelectedTypeListInforItem {
        return super.removeAt(index)
    }
}
