/*
 * Finds which child a sort index belongs to. It scans every entry, then each entry's children,
 * then each child's items, in order. It returns the child position j of the first item whose
 * itemSortIndex contains sortIndex, and the entry position is dropped.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues

import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor

object QuesReplaceInforIndexHelp {

    fun SortIndex_return_IndexB(testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor, sortIndex: String): Int {//通过 SortIndex获取 IndexB
        var IndexB = 0
        for (i in 0 until testPaperReplaceQuesInfor.size) {
            val ChildSize = testPaperReplaceQuesInfor[i].childList.size
            for (j in 0 until ChildSize) {
                val ItemSize = testPaperReplaceQuesInfor[i].childList[j].itemList.size
                for (k in 0 until ItemSize) {
                    if (testPaperReplaceQuesInfor[i].childList[j].itemList[k].itemSortIndex.contains(sortIndex)) return j//查找子题
                }
            }
        }
        // Reached only when nothing matches, so a miss gives 0, the same as a hit on the first
        // child.
        return IndexB
    }
}
