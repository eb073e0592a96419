/*
 * Translates between positions in a paper preview's nested lists (typeList, then quesList or
 * quesDetailList, then childList, then itemList) and the sort-index strings or flat pager
 * positions used elsewhere. Each method walks the lists in order, either counting a running flat
 * position or searching for the first matching sort index, and returns one level's index. Nothing
 * is cached, so every call rescans the structure. Most loops take their bound from quesList but
 * read quesDetailList, so the two lists of each type are expected to line up.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview

import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ChildPre
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor

/**
 *
 *  SortIndex_return_XXX
 *  QuesPosition_return_XXX
 *  ChildVpIndex_return_XXX
 *
 * */
object PreviewInforIndexHelp {

    /**
     * 根据indexs 获取PreviewInfor的ChildList下的内容
     * */
    fun getChildListBean(
        paperPreviewInfor: PaperPreviewInfor,
        index_A: Int,
        index_B: Int,
        index_C: Int
    ): ChildPre {

        // Indexes are not checked, so any out-of-range value throws IndexOutOfBoundsException.
        return paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList[index_C]
    }

    /**
     * 通过SortIndex 获取 所在大题的外部vp的index
     * */
    fun SortIndex_return_ParentVpPosition(
        paperPreviewInfor: PaperPreviewInfor,
        sortIndex: String
    ): Int {

        // Starting at -1 makes the first question position 0, and the counter then rises once per
        // question across all types; with types holding 2 and 3 questions, a match in the second
        // question of the second type returns 3.
        var index = -1
        val typeCount = paperPreviewInfor.typeList.size

        for (A in 0 until typeCount) {
            val quesCount = paperPreviewInfor.typeList[A].quesList.size

            for (B in 0 until quesCount) {
                index++

                val sortIndexCount = paperPreviewInfor.typeList[A].quesList[B].sortIndexList.size
                for (C in 0 until sortIndexCount) {
                    // Uses exact equality against the question's sortIndexList, unlike the item
                    // searches below, which use contains.
                    if (paperPreviewInfor.typeList[A].quesList[B].sortIndexList[C].sortIndex == sortIndex) {
                        return index
                    }
                }
            }
        }

        // Reached only without a match, when the counter equals the total question count minus
        // one; an empty paper gives -1.
        return index
    }

    /**
     * 通过SortIndex 获取 所在index_A【paperPreviewInfor.typeList[index_A]】
     * */

    fun SortIndex_return_IndexA(paperPreviewInfor: PaperPreviewInfor, sortIndex: String): Int {
        var index = 0
        val typeCount = paperPreviewInfor.typeList.size

        // B runs over quesList but reads quesDetailList, so each type needs at least as many
        // quesDetailList entries as quesList entries or this throws.
        for (A in 0 until typeCount) {
            val quesCount = paperPreviewInfor.typeList[A].quesList.size

            for (B in 0 until quesCount) {

                val childCount =
                    paperPreviewInfor.typeList[A].quesDetailList[B].childList.size
                for (C in 0 until childCount) {
                    val itemCount =
                        paperPreviewInfor.typeList[A].quesDetailList[B].childList[C].itemList.size
                    for (D in 0 until itemCount) {
                        // String.contains treats sortIndex as a substring, so the first item in
                        // traversal order whose itemSortIndex contains it wins, even if it is not
                        // an exact match.
                        if (paperPreviewInfor.typeList[A].quesDetailList[B].childList[C].itemList[D].itemSortIndex.contains(
                                sortIndex
                            )
                        ) {
                            return A
                        }

                    }


                }

            }
        }

        // No match returns 0, which looks the same as a match in the first type.
        return index
    }


    /**
     * 通过SortIndex 获取 所在index_B【paperPreviewInfor.typeList[index_A].quesDetailList[index_B]】
     * */
    fun SortIndex_return_IndexB(paperPreviewInfor: PaperPreviewInfor, sortIndex: String): Int {
        var index = 0
        val typeCount = paperPreviewInfor.typeList.size

        for (A in 0 until typeCount) {
            val quesCount = paperPreviewInfor.typeList[A].quesList.size

            // Uses the same traversal as SortIndex_return_IndexA, so the B it returns belongs with
            // that method's A for the same sortIndex.
            for (B in 0 until quesCount) {

                val childCount =
                    paperPreviewInfor.typeList[A].quesDetailList[B].childList.size
                for (C in 0 until childCount) {
                    val itemCount =
                        paperPreviewInfor.typeList[A].quesDetailList[B].childList[C].itemList.size
                    for (D in 0 until itemCount) {
                        if (paperPreviewInfor.typeList[A].quesDetailList[B].childList[C].itemList[D].itemSortIndex.contains(
                                sortIndex
                            )
                        ) {
                            // B counts only within its own type, unlike the flat index from
                            // SortIndex_return_ParentVpPosition.
                            return B
                        }

                    }


                }

            }
        }

        // No match returns 0, like the other three item searches.
        return index
    }

    /**
     * 通过SortIndex 获取 所在index_C【paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList[index_C]】
     * */

    fun SortIndex_return_IndexC(paperPreviewInfor: PaperPreviewInfor, sortIndex: String): Int {
        var index = 0
        val typeCount = paperPreviewInfor.typeList.size

        for (A in 0 until typeCount) {
            val quesCount = paperPreviewInfor.typeList[A].quesList.size

            for (B in 0 until quesCount) {

                val childCount =
                    paperPreviewInfor.typeList[A].quesDetailList[B].childList.size
                for (C in 0 until childCount) {
                    val itemCount =
                        paperPreviewInfor.typeList[A].quesDetailList[B].childList[C].itemList.size
                    for (D in 0 until itemCount) {
                        if (paperPreviewInfor.typeList[A].quesDetailList[B].childList[C].itemList[D].itemSortIndex.contains(
                                sortIndex
                            )
                        ) {
                            // C is the child's index inside quesDetailList[B], found on the same
                            // first-match path as the A and B lookups.
                            return C
                        }

                    }


                }

            }
        }

        return index
    }

    /**
     * 通过SortIndex 获取 所在index_D
     * 【paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList[index_C].itemList[index_D]】
     * */

    fun SortIndex_return_IndexD(paperPreviewInfor: PaperPreviewInfor, sortIndex: String): Int {
        var index = 0
        val typeCount = paperPreviewInfor.typeList.size

        for (A in 0 until typeCount) {
            val quesCount = paperPreviewInfor.typeList[A].quesList.size

            for (B in 0 until quesCount) {

                val childCount =
                    paperPreviewInfor.typeList[A].quesDetailList[B].childList.size
                for (C in 0 until childCount) {
                    val itemCount =
                        paperPreviewInfor.typeList[A].quesDetailList[B].childList[C].itemList.size
                    for (D in 0 until itemCount) {
                        if (paperPreviewInfor.typeList[A].quesDetailList[B].childList[C].itemList[D].itemSortIndex.contains(
                                sortIndex
                            )
                        ) {
                            // Together the four searches give the full A, B, C, D path to one
                            // item, because all of them stop at the same first match.
                            return D
                        }

                    }


                }

            }
        }

        return index
    }

    /**
     * 根据QuesPosition 通过对应 得到所在index——A
     * */
    fun QuesPosition_return_TypeListPosition(
        paperPreviewInfor: PaperPreviewInfor,
        position: Int
    ): Int {
        var index = 0
        // The flat counter starts at -1 so that position 0 maps to the first question of the first
        // type.
        var position_TEMP = -1

        val typeCount = paperPreviewInfor.typeList.size
        for (A in 0 until typeCount) {
            val quesCount = paperPreviewInfor.typeList[A].quesList.size

            for (B in 0 until quesCount) {
                position_TEMP++

                if (position == position_TEMP) {
                    // With types holding 2 and 3 questions, position 3 is reached at A=1, B=1, so
                    // 1 is returned here.
                    return A
                }
            }
        }
        // A negative or too-large position falls through to 0, the same as position 0.
        return index
    }

    /**
     * 根据QuesPosition 通过对应 得到所在index——B
     * */
    fun QuesPosition_return_QuesListPosition(
        paperPreviewInfor: PaperPreviewInfor,
        position: Int
    ): Int {
        var index = 0
        var position_TEMP = -1

        val typeCount = paperPreviewInfor.typeList.size
        for (A in 0 until typeCount) {
            val quesCount = paperPreviewInfor.typeList[A].quesList.size

            for (B in 0 until quesCount) {
                position_TEMP++

                if (position == position_TEMP) {
                    // Same walk as QuesPosition_return_TypeListPosition; for the example there,
                    // position 3 returns B=1.
                    return B
                }
            }
        }
        // Out-of-range positions return 0 here as well.
        return index
    }


    /**
     * 通过 VpChildIndex 获取ItemSortIndex
     * */
    fun ChildVpIndex_return_ItemSortIndex(
        paperPreviewInfor: PaperPreviewInfor,
        index_A: Int,
        index_B: Int,
        childVpIndex: Int
    ): String {
        // Counts items across every child of one question, so the pager index runs through the
        // children one after another; with children of 2 and 3 items, childVpIndex 3 is C=1, D=1.
        var index_childVp_TEMP = -1
        val childCount = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList.size

        for (C in 0 until childCount) {
            val itemCount = getChildListBean(paperPreviewInfor, index_A, index_B, C).itemList.size

            for (D in 0 until itemCount) {
                index_childVp_TEMP++

                if (index_childVp_TEMP == childVpIndex) {
                    return getChildListBean(paperPreviewInfor, index_A, index_B, C).itemList[D].itemSortIndex
                }
            }
        }
        // An empty string marks a childVpIndex outside the question's item count.
        return ""
    }

    /**
     * 通过 ItemSortIndex 获取 VpChildIndex
     * */
    fun ItemSortIndex_return_ChildVpIndex(
        paperPreviewInfor: PaperPreviewInfor, itemsortIndex: String
    ): Int {


        var index_childVp_TEMP = -1
        val typeCount = paperPreviewInfor.typeList.size


        for (A in 0 until typeCount) {
            // Unlike the other searches, this loop is bounded by quesDetailList itself.
            val quesCount = paperPreviewInfor.typeList[A].quesDetailList.size

            for (B in 0 until quesCount) {
                // the child vp index counts from the start of each question
                index_childVp_TEMP = -1
                var childCount = paperPreviewInfor.typeList[A].quesDetailList[B].childList.size

                for (C in 0 until childCount) {
                    // getChildListBean repeats the full index chain, so the same child is looked
                    // up again for each item check.
                    val itemCount = getChildListBean(paperPreviewInfor, A, B, C).itemList.size

                    for (D in 0 until itemCount) {
                        index_childVp_TEMP++

                        if (getChildListBean(
                                paperPreviewInfor,
                                A,
                                B,
                                C
                            ).itemList[D].itemSortIndex.contains(itemsortIndex)
                        ) {
                            // The result counts only within the matched question; the question's
                            // own A and B must come from the SortIndex lookups.
                            return index_childVp_TEMP;
                        }
                    }
                }

            }
        }
        // Without a match this returns the last question's item count minus one, or -1 when there
        // are no questions or the last one has no items.
        return index_childVp_TEMP
    }


}
