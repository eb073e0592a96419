/*
 * Converts between positions in a nested review structure and the flat indices of two pagers. The
 * structure runs typeList → question → childList → itemList, and the two pagers are a
 * question-level one and a per-question item-level one. Question positions count every quesList
 * entry in typeList order. Item positions count every itemList entry across one question's
 * childList and restart at each question. The four SortIndex_return_Index methods run the same
 * search and each returns one coordinate, so a caller gets a full path by calling all of them; the
 * object holds no state and only reads the passed data.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper

import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ChildReview
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor

/**
 * Description : 试题信息解析  用于多重嵌套时获取指定的字段所在处
 */
object QuesReviewInforIndexHelp {
    /**
     * 获取子试题bean
     */
    fun getChildListBean(
        testPaperReviewInfor: TestPaperReviewInfor,
        index_A: Int,
        index_B: Int,
        index_C: Int
    ): ChildReview {
        // Indexes straight through three levels with no range checks, so any out-of-range index
        // throws IndexOutOfBoundsException.
        return testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList[index_C]
    }

    /**
     * 通过sortIndex  获取大试题 ViewPager 的定位index
     */
    fun SortIndex_return_ParentVpPosition(
        testPaperReviewInfor: TestPaperReviewInfor,
        sortIndex: String
    ): Int {
        val typeListSize = testPaperReviewInfor.typeList.size
        // Starts at -1 so the first question counted gets position 0.
        var parentIndex = -1
        for (index_A in 0 until typeListSize) {
            val quesListSize = testPaperReviewInfor.typeList[index_A].quesList.size
            for (index_B in 0 until quesListSize) {
                // Incremented before the match test, so each question, matched or not, takes
                // exactly one flat position; with quesList sizes 2 and 3, a match in the first
                // question of the second type returns 2.
                parentIndex++
                val quesReviewInfo = testPaperReviewInfor.typeList[index_A].quesList[index_B]
                val sortIndex_List = quesReviewInfo.sortIndexList
                for (index_c in sortIndex_List.indices) {
                    val sortIndexBean = quesReviewInfo.sortIndexList[index_c]
                    // Exact string equality here, unlike the substring match used by the index
                    // lookups below.
                    if (sortIndexBean.sortIndex == sortIndex) {
                        return parentIndex
                    }
                }
            }
        }
        // With no match this is the last position counted (total questions minus one), or -1 when
        // there are no questions.
        return parentIndex
    }

    /**
     * 通过sortIndex  获取指定数据为index_A的值
     */
    fun SortIndex_return_IndexA(
        testPaperReviewInfor: TestPaperReviewInfor,
        sortIndex: String
    ): Int {
        val typeListSize = testPaperReviewInfor.typeList.size
        for (index_A in 0 until typeListSize) {
            // The loop bound comes from quesList but the body reads quesDetailList, so
            // quesDetailList must have at least as many entries as quesList in each type.
            val quesListSize = testPaperReviewInfor.typeList[index_A].quesList.size
            for (index_B in 0 until quesListSize) {
                val quesReviewInfo = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B]
                val childListSize = quesReviewInfo.childList.size
                for (index_C in 0 until childListSize) {
                    val itemListSize = quesReviewInfo.childList[index_C].itemList.size
                    for (index_D in 0 until itemListSize) {
                        val itemBean = quesReviewInfo.childList[index_C].itemList[index_D]
                        // itemSortIndex is a String, so contains is a substring test and the first
                        // item whose text includes sortIndex wins.
                        if (itemBean.itemSortIndex.contains(sortIndex)) {
                            return index_A
                        }
                    }
                }
            }
        }
        // A miss returns 0, which callers cannot tell apart from a match in the first type.
        return 0
    }

    /**
     * 通过sortIndex  获取指定数据为index_B的值
     */
    fun SortIndex_return_IndexB(
        testPaperReviewInfor: TestPaperReviewInfor,
        sortIndex: String
    ): Int {
        val typeListSize = testPaperReviewInfor.typeList.size
        for (index_A in 0 until typeListSize) {
            val quesListSize = testPaperReviewInfor.typeList[index_A].quesList.size
            for (index_B in 0 until quesListSize) {
                // Same walk as SortIndex_return_IndexA; only the returned coordinate differs, so
                // both give parts of the same item's path.
                val quesReviewInfo = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B]
                val childListSize = quesReviewInfo.childList.size
                for (index_C in 0 until childListSize) {
                    val itemListSize = quesReviewInfo.childList[index_C].itemList.size
                    for (index_D in 0 until itemListSize) {
                        val itemBean = quesReviewInfo.childList[index_C].itemList[index_D]
                        if (itemBean.itemSortIndex.contains(sortIndex)) {
                            return index_B
                        }
                    }
                }
            }
        }
        // A miss returns 0, the same as a match in the first question.
        return 0
    }

    /**
     * 通过sortIndex  获取指定数据为index_C的值
     */
    fun SortIndex_return_IndexC(
        testPaperReviewInfor: TestPaperReviewInfor,
        sortIndex: String
    ): Int {
        val typeListSize = testPaperReviewInfor.typeList.size
        for (index_A in 0 until typeListSize) {
            val quesListSize = testPaperReviewInfor.typeList[index_A].quesList.size
            for (index_B in 0 until quesListSize) {
                val quesReviewInfo = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B]
                val childListSize = quesReviewInfo.childList.size
                for (index_C in 0 until childListSize) {
                    val itemListSize = quesReviewInfo.childList[index_C].itemList.size
                    for (index_D in 0 until itemListSize) {
                        val itemBean = quesReviewInfo.childList[index_C].itemList[index_D]
                        // Same substring rule, so the child index belongs to the same
                        // first-matching item as the other lookups.
                        if (itemBean.itemSortIndex.contains(sortIndex)) {
                            return index_C
                        }
                    }
                }
            }
        }
        // A miss returns 0.
        return 0
    }

    /**
     * 通过sortIndex  获取指定数据为index_D的值
     */
    fun SortIndex_return_IndexD(
        testPaperReviewInfor: TestPaperReviewInfor,
        sortIndex: String
    ): Int {
        val typeListSize = testPaperReviewInfor.typeList.size
        for (index_A in 0 until typeListSize) {
            val quesListSize = testPaperReviewInfor.typeList[index_A].quesList.size
            for (index_B in 0 until quesListSize) {
                val quesReviewInfo = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B]
                val childListSize = quesReviewInfo.childList.size
                for (index_C in 0 until childListSize) {
                    val itemListSize = quesReviewInfo.childList[index_C].itemList.size
                    for (index_D in 0 until itemListSize) {
                        val itemBean = quesReviewInfo.childList[index_C].itemList[index_D]
                        // index_D is the item's place inside its child's itemList, not its place
                        // on the item pager.
                        if (itemBean.itemSortIndex.contains(sortIndex)) {
                            return index_D
                        }
                    }
                }
            }
        }
        // A miss returns 0.
        return 0
    }

    /**
     * 由大题 ViewPager 的位置获取所在 typeList 的下标
     */
    fun QuesPosition_return_TypeListPosition(
        testPaperReviewInfor: TestPaperReviewInfor,
        position: Int
    ): Int {
        val typeListSize = testPaperReviewInfor.typeList.size
        // Counts questions in the same order as SortIndex_return_ParentVpPosition, so the two
        // methods invert each other.
        var currentIndex = -1
        for (index_A in 0 until typeListSize) {
            val quesListSize = testPaperReviewInfor.typeList[index_A].quesList.size
            for (index_B in 0 until quesListSize) {
                // With quesList sizes 2 and 3, position 3 is reached at index_A 1, index_B 1.
                currentIndex++
                if (position == currentIndex) {
                    return index_A
                }
            }
        }
        // Out-of-range or negative positions give 0.
        return 0
    }

    /**
     * 由大题 ViewPager 的位置获取所在 quesList 的下标
     */
    fun QuesPosition_return_QuesListPosition(
        testPaperReviewInfor: TestPaperReviewInfor,
        position: Int
    ): Int {
        val typeListSize = testPaperReviewInfor.typeList.size
        var currentIndex = -1
        for (index_A in 0 until typeListSize) {
            val quesListSize = testPaperReviewInfor.typeList[index_A].quesList.size
            for (index_B in 0 until quesListSize) {
                currentIndex++
                if (position == currentIndex) {
                    // Returns the question's index inside its type's quesList; pair it with
                    // QuesPosition_return_TypeListPosition for the full location.
                    return index_B
                }
            }
        }
        // Out-of-range positions give 0.
        return 0
    }

    /**
     * 获取子试题新的ViewPager中对应的题的ItemSortIndex
     */
    fun ChildVpIndex_return_ItemSortIndex(
        testPaperReviewInfor: TestPaperReviewInfor,
        index_A: Int,
        index_B: Int,
        childVpIndex: Int
    ): String {
        // Only the single question at index_A, index_B is walked; an invalid pair throws before
        // the loop.
        val childListSize =
            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        var currentIndex = -1
        for (index_C in 0 until childListSize) {
            val itemListSize =
                getChildListBean(testPaperReviewInfor, index_A, index_B, index_C).itemList.size
            for (index_D in 0 until itemListSize) {
                // Items are counted across children in order; with two children of 2 items each,
                // childVpIndex 3 resolves to index_C 1, index_D 1.
                currentIndex++
                if (currentIndex == childVpIndex) {
                    return getChildListBean(
                        testPaperReviewInfor,
                        index_A,
                        index_B,
                        index_C
                    ).itemList[index_D].itemSortIndex
                }
            }
        }
        // Returned when childVpIndex is negative or not less than the question's total item count.
        return ""
    }

    /**
     * 根据ItemSortIndex获取子试题新的ViewPager中对应的题的Index
     */
    fun ItemSortIndex_return_ChildVpIndex(
        testPaperReviewInfor: TestPaperReviewInfor,
        itemsortIndex: String
    ): Int {
        val typeListSize = testPaperReviewInfor.typeList.size
        var currentindex = -1
        for (index_A in 0 until typeListSize) {
            // Unlike the SortIndex lookups, this walk is bounded by quesDetailList itself.
            val quesDetailListSize = testPaperReviewInfor.typeList[index_A].quesDetailList.size
            for (index_B in 0 until quesDetailListSize) {
                val childListSize =
                    testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
                // Reset for each question, so the result is a position inside one question's item
                // pager, matching what ChildVpIndex_return_ItemSortIndex expects.
                currentindex = -1
                for (index_C in 0 until childListSize) {
                    val itemListSize =
                        getChildListBean(
                            testPaperReviewInfor,
                            index_A,
                            index_B,
                            index_C
                        ).itemList.size
                    for (index_D in 0 until itemListSize) {
                        // Counted before the test, so the first item of a question yields 0.
                        currentindex++
                        if (getChildListBean(
                                testPaperReviewInfor,
                                index_A,
                                index_B,
                                index_C
                            ).itemList[index_D].itemSortIndex.contains(itemsortIndex)
                        ) {
                            // Substring matching applies here too, and the search crosses all
                            // questions, so the first question holding a matching item decides the
                            // result.
                            return currentindex
                        }
                    }
                }
            }
        }
        // On a miss this is one less than the item count of the last question walked, which is -1
        // when that question has no items or there are no questions at all.
        return currentindex
    }
}
