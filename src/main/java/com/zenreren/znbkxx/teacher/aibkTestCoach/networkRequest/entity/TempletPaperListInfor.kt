/*
 * A typed ArrayList of template paper items; every override only forwards to ArrayList, so it
 * behaves as a plain list.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import java.util.ArrayList

class TempletPaperListInfor : ArrayList<TempletPaperListInforItem>() {
    /**
     * Matching here and in indexOf, lastIndexOf and remove uses the data class equals, which
     * compares all twelve fields, so changing isChecked, isShow or TempletIndex changes what an
     * item matches.
     */
    override fun contains(element: TempletPaperListInforItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: TempletPaperListInforItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: TempletPaperListInforItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: TempletPaperListInforItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): TempletPaperListInforItem {
        return super.removeAt(index)
    }
}
