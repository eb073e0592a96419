/*
 * Translates between flat positions (pager or scroll positions) or sort-index strings and nested
 * indexes into a PaperEvaluationInfor: A indexes typeList, B indexes quesList or quesDetailList, C
 * indexes childList, and D indexes itemList. Every function walks these lists in the same nested
 * order, counts entries as it goes, and returns at the first match. Paired lookups, such as
 * ItemSortIndex_return_IndexC and IndexD or the three ChildVpIndex functions, agree only because
 * they share that traversal order. Sort-index lookups search quesList entries' sortScoreRateList,
 * while item lookups search quesDetailList entries' childList itemList.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation

import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ChildEval
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor

object PaperEvaluationInforIndexHelp {
    //获取子题实体类
    fun getChildListBean(paperEvaluationInfor: PaperEvaluationInfor, index_A: Int, index_B: Int, index_C: Int): ChildEval {
        // Nothing checks bounds, so an out-of-range index throws IndexOutOfBoundsException.
        return paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList[index_C]
    }

    //传入sortIndex   返回parentVP的position
    fun SortIndex_return_ParentVpPosition(paperEvaluationInfor: PaperEvaluationInfor, sortIndex: String): Int {
        var parentVpIndex = -1
        for (A in paperEvaluationInfor.typeList.indices) {
            for (B in paperEvaluationInfor.typeList[A].quesList.indices) {
                // The counter goes up once per question before its entries are checked, so it
                // numbers questions across all types; with types of 2 and 3 questions, a match in
                // type 1's second question returns 3.
                parentVpIndex++
                for (C in paperEvaluationInfor.typeList[A].quesList[B].sortScoreRateList.indices) {
                    if (paperEvaluationInfor.typeList[A].quesList[B].sortScoreRateList[C].sortIndex == sortIndex) {
                        return parentVpIndex
                    }
                }
            }
        }
        // With no match, this is the position of the last question, or -1 when there are no
        // questions.
        return parentVpIndex
    }

    //传入sortIndexString 返回IndexA
    fun SortIndex_return_IndexA(paperEvaluationInfor: PaperEvaluationInfor, sortIndex: String): Int {
        var indexA = 0
        for (A in paperEvaluationInfor.typeList.indices) {
            for (B in paperEvaluationInfor.typeList[A].quesList.indices) {
                for (C in paperEvaluationInfor.typeList[A].quesList[B].sortScoreRateList.indices) {
                    if (paperEvaluationInfor.typeList[A].quesList[B].sortScoreRateList[C].sortIndex == sortIndex) {
                        return A
                    }
                }
            }
        }
        // With no match, this returns 0, the same value as a match in the first type.
        return indexA
    }

    //传入滚动的position   返回滚动到这个 position 父容器蒙版position
    fun QuesPosition_return_TypeListPosition(paperEvaluationInfor: PaperEvaluationInfor, position: Int): Int {
        //有多少题就会有多少父容器 计算为n   n个父容器  每个父容器 n1>0个题  shape的数量为父
        val indexA = 0
        // position is 0-based and counts questions across all types; with types of 2 and 3
        // questions, position 3 returns i = 1, and a position past the end returns 0.
        paperEvaluationInfor.also {
            //第一个for循环 i为父容器  j为题目
            val data = it
            var tag = -1
            for (i in data.typeList.indices) {
                for (j in data.typeList[i].quesList.indices) {
                    tag++
                    if (position == tag) {
                        return i
                    }
                }
            }
        }
        return indexA
    }

    //传入滚动的position   返回滚动到这个 position 父容器蒙版 题目ListIndex
    fun QuesPosition_return_QuesListPosition(paperEvaluationInfor: PaperEvaluationInfor, position: Int): Int {
        //有多少题就会有多少父容器 计算为n   n个父容器  每个父容器 n1>0个题  shape的数量为父
        val indexB = 0
        paperEvaluationInfor.also {
            //第一个for循环 i为父容器  j为题目
            val data = it
            var tag = -1
            for (i in data.typeList.indices) {
                for (j in data.typeList[i].quesList.indices) {
                    tag++
                    if (position == tag) {
                        // j restarts for each type, so it is the index within that type's
                        // quesList; in the 2-and-3 example, position 3 gives j = 1.
                        return j
                    }
                }
            }
        }
        return indexB
    }

    //传入ItemSortIndex   返回ChildParentView的Index
    fun ItemSortIndex_return_ChildVpIndex(paperEvaluationInfor: PaperEvaluationInfor, itemsortIndex: String): Int {
        var ChildVpIndex = -1
        for (A in paperEvaluationInfor.typeList.indices) {
            for (B in paperEvaluationInfor.typeList[A].quesDetailList.indices) {
                // The counter resets for each question, so the result counts items only inside the
                // matching question, running on through all its children; children with 2 and 3
                // items and a match on the second child's first item give 2.
                ChildVpIndex = -1
                for (C in paperEvaluationInfor.typeList[A].quesDetailList[B].childList.indices) {
                    for (D in getChildListBean(paperEvaluationInfor, A, B, C).itemList.indices) {
                        ChildVpIndex++
                        if (getChildListBean(paperEvaluationInfor, A, B, C).itemList[D].itemSortIndex.contains(itemsortIndex)) {
                            return ChildVpIndex
                        }
                    }
                }
            }
        }
        // With no match, this is the item count of the last question minus one, or -1 if there
        // were no questions.
        return ChildVpIndex
    }

    //传入ItemSortIndex   返回折叠面板的Index
    fun itemSortIndex_return_ScorllPosition(paperEvaluationInfor: PaperEvaluationInfor, itemsortIndex: String): Int {
        // This computes the same traversal and counter resets as
        // ItemSortIndex_return_ChildVpIndex, so both return the same value for the same input.
        var ScorllPosition = -1
        for (A in paperEvaluationInfor.typeList.indices) {
            for (B in paperEvaluationInfor.typeList[A].quesDetailList.indices) {
                ScorllPosition = -1
                for (C in paperEvaluationInfor.typeList[A].quesDetailList[B].childList.indices) {
                    for (D in getChildListBean(paperEvaluationInfor, A, B, C).itemList.indices) {
                        ScorllPosition++
                        if (getChildListBean(paperEvaluationInfor, A, B, C).itemList[D].itemSortIndex.contains(itemsortIndex)) {
                            return ScorllPosition
                        }
                    }
                }
            }
        }
        return ScorllPosition
    }

    //传入ItemSortIndex，返回IndexC的值
    fun ItemSortIndex_return_IndexC(paperEvaluationInfor: PaperEvaluationInfor, itemSortIndex: String): Int {
        // This returns C for the first item whose itemSortIndex contains the query, and 0 when
        // none does.
        var indexC = 0
        for (A in paperEvaluationInfor.typeList.indices) {
            for (B in paperEvaluationInfor.typeList[A].quesDetailList.indices) {
                for (C in paperEvaluationInfor.typeList[A].quesDetailList[B].childList.indices) {
                    for (D in paperEvaluationInfor.typeList[A].quesDetailList[B].childList[C].itemList.indices) {
                        if (paperEvaluationInfor.typeList[A].quesDetailList[B].childList[C].itemList[D].itemSortIndex.contains(itemSortIndex)) {
                            return C
                        }
                    }
                }
            }
        }
        return indexC
    }

    //传入ItemSortIndex，返回IndexD的值
    fun ItemSortIndex_return_IndexD(paperEvaluationInfor: PaperEvaluationInfor, itemSortIndex: String): Int {
        // This walks the same order as ItemSortIndex_return_IndexC, so for a given query the two
        // results address the same item; with no match, it returns 0.
        var indexD = 0
        for (A in paperEvaluationInfor.typeList.indices) {
            for (B in paperEvaluationInfor.typeList[A].quesDetailList.indices) {
                for (C in paperEvaluationInfor.typeList[A].quesDetailList[B].childList.indices) {
                    for (D in paperEvaluationInfor.typeList[A].quesDetailList[B].childList[C].itemList.indices) {
                        if (paperEvaluationInfor.typeList[A].quesDetailList[B].childList[C].itemList[D].itemSortIndex.contains(itemSortIndex)) {
                            return D
                        }
                    }
                }
            }
        }
        return indexD
    }

    //滚动到折叠面板position时的ABCD什么状态
    fun ChildVpIndex_return_ItemSortIndex(paperEvaluationInfor: PaperEvaluationInfor, index_A: Int, index_B: Int, childVpIndex: Int): String {
        // This is the inverse of ItemSortIndex_return_ChildVpIndex inside the question at index_A
        // and index_B: tag counts items across its children in order. With children holding 2 and
        // 3 items, childVpIndex 2 lands on C = 1, D = 0.
        var tag = -1
        for (C in paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.indices) {
            for (D in getChildListBean(paperEvaluationInfor, index_A, index_B, C).itemList.indices) {
                tag++
                if (tag == childVpIndex) {
                    return getChildListBean(paperEvaluationInfor, index_A, index_B, C).itemList[D].itemSortIndex
                }
            }
        }
        // A negative childVpIndex, or one at or past the question's item count, falls through to
        // the empty string.
        return ""
    }

    //滚动到折叠面板position时的ABCD什么状态
    fun ChildVpIndex_return_IndexC(paperEvaluationInfor: PaperEvaluationInfor, index_A: Int, index_B: Int, childVpIndex: Int): Int {
        // The counting matches ChildVpIndex_return_ItemSortIndex, so the C returned here belongs
        // to the item that function returns.
        var tag = -1
        for (C in paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.indices) {
            for (D in getChildListBean(paperEvaluationInfor, index_A, index_B, C).itemList.indices) {
                tag++
                if (tag == childVpIndex) {
                    return C
                }
            }
        }
        // Out-of-range childVpIndex gives 0, which cannot be told apart from the first child.
        return 0
    }

    //滚动到折叠面板position时的ABCD什么状态
    fun ChildVpIndex_return_IndexD(paperEvaluationInfor: PaperEvaluationInfor, index_A: Int, index_B: Int, childVpIndex: Int): Int {
        // The counting matches the other ChildVpIndex functions, so (C, D) from this pair
        // addresses the same item.
        var tag = -1
        for (C in paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.indices) {
            for (D in getChildListBean(paperEvaluationInfor, index_A, index_B, C).itemList.indices) {
                tag++
                if (tag == childVpIndex) {
                    return D
                }
            }
        }
        // Out-of-range childVpIndex gives 0, which cannot be told apart from the first item.
        return 0
    }
}
