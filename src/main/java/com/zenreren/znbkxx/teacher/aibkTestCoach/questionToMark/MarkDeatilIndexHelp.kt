/*
 * Maps between positions in a QuesMarkDeatil's quesDetail.childList, where each child holds an
 * itemList, and the values the marking screens use: child index, item index, flat item count,
 * sortIndex strings and tab position. Each lookup walks childList and then itemList in order and
 * returns at the first match.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark

import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesMarkDeatil

/**
 * @Description: 根据序号，返回对应数值的映射
 */
object MarkDeatilIndexHelp {

    /**
     * 根据序号sortIndex返回对应的mChildVp的当前页码
     */
    fun SortIndex_return_ChildVpIndex(deatil: QuesMarkDeatil, itemSortIndex: String): Int {
        // Counts one per child, so a match in the second child returns 1. itemSortIndex is tested
        // with contains, so a substring hit counts. With no hit the result is childList.size - 1.
        var index = -1
        for (i in 0 until deatil.quesDetail.childList.size) {
            index++
            for (j in 0 until deatil.quesDetail.childList[i].itemList.size) {
                if (deatil.quesDetail.childList[i].itemList[j].itemSortIndex.contains(itemSortIndex)) {
                    return index
                }
            }
        }
        return index
    }

    /**
     * 根据sortIndex返回对应的itemRv的滚动位置
     */
    fun SortIndex_return_ScorllPosition(deatil: QuesMarkDeatil, sortIndex: String): Int {
        var index = -1
        for (i in 0 until deatil.quesDetail.childList.size) {
            // Reset for each child, so the result is the item's position inside its own child.
            // With no exact sortIndex match, the last child's item count minus one is returned, or
            // -1 when there are no children.
            index = -1
            for (j in 0 until deatil.quesDetail.childList[i].itemList.size) {
                index++
                if (deatil.quesDetail.childList[i].itemList[j].sortIndex == sortIndex) {
                    return index
                }
            }
        }
        return index
    }


    /**
     * 根据mChildVp的当前页码返回对应的sortIndex
     */
    fun ChildVpIndex_return_SortIndex(deatil: QuesMarkDeatil, childVpIndex: Int): String {
        // Counts items across all children. With item counts 2 and 3, childVpIndex 3 lands on the
        // second item of the second child. An index out of range gives an empty string.
        var index = -1
        for (i in 0 until deatil.quesDetail.childList.size) {
            for (j in 0 until deatil.quesDetail.childList[i].itemList.size) {
                index++
                if (index == childVpIndex) {
                    return deatil.quesDetail.childList[i].itemList[j].sortIndex
                }
            }
        }
        return ""
    }

    /**
     * 根据itemSortIndex返回对应的在indexA的值
     */
    fun ItemSortIndex_return_IndexA(deatil: QuesMarkDeatil, itemSortIndex: String): Int {
        // Both this and ItemSortIndex_return_IndexB return 0 when no itemSortIndex contains the
        // argument, the same value as a hit at position 0.
        var index = 0
        for (i in 0 until deatil.quesDetail.childList.size) {
            for (j in 0 until deatil.quesDetail.childList[i].itemList.size) {
                if (deatil.quesDetail.childList[i].itemList[j].itemSortIndex.contains(itemSortIndex)) {
                    return i
                }
            }
        }
        return index
    }

    /**
     * 根据itemSortIndex返回对应的在indexB的值
     */
    fun ItemSortIndex_return_IndexB(deatil: QuesMarkDeatil, itemSortIndex: String): Int {
        var index = 0
        for (i in 0 until deatil.quesDetail.childList.size) {
            for (j in 0 until deatil.quesDetail.childList[i].itemList.size) {
                if (deatil.quesDetail.childList[i].itemList[j].itemSortIndex.contains(itemSortIndex)) {
                    return j
                }
            }
        }
        return index
    }

    /**
     * 根据小题及其小项返回对应的页签位置: a child takes one tab, or one per item when its
     * sortIndexType is not 0, in the order setSubjectData builds the tabs.
     */
    fun ChildItem_return_TabIndex(deatil: QuesMarkDeatil, child: Int, item: Int): Int {
        // Example: child 0 has type 0, and child 1 has type 1 with 3 items. Child 2 then gets tab
        // 4 if its type is 0, or 4 + item otherwise. child must be below childList.size.
        var tab = 0
        for (i in 0 until child) {
            tab += if (deatil.quesDetail.childList[i].sortIndexType == 0) 1 else deatil.quesDetail.childList[i].itemList.size
        }
        return if (deatil.quesDetail.childList[child].sortIndexType == 0) tab else tab + item
    }
}
