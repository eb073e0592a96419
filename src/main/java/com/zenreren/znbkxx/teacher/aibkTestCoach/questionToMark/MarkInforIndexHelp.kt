package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark

import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesMarkInfor

/**
 * Maps between a sort index string, the flattened question position used by the pager, and the
 * indexes a (type), b (question) and c (sort index) within QuesMarkInfor.typeList.
 */
object MarkInforIndexHelp {

    /**
     * 根据 SortIndex 获取试卷中的位置
     * @param quesMarkInfor QuesMarkInfor
     * @param sortIndex String
     * @return Int
     */
    fun SortIndex_return_ParentVpPosition(quesMarkInfor: QuesMarkInfor, sortIndex: String): Int {
        //第 A 层遍历开始
        var position = -1
        // position advances once per question across all types. With types holding 3 and 2
        // questions, the second type's first question is position 3.
        for (a in 0 until quesMarkInfor.typeList.size) {
            //第 B 层遍历开始
            for (b in 0 until quesMarkInfor.typeList[a].quesList.size) {
                //vp 位置 +1
                position++
                //第 C 层遍历开始
                for (c in 0 until quesMarkInfor.typeList[a].quesList[b].sortIndexList.size) {
                    if (quesMarkInfor.typeList[a].quesList[b].sortIndexList[c].sortIndex == sortIndex) {
                        // Returns the first match, so a later duplicate sortIndex is never
                        // reached.
                        return position
                    }
                }
            }
        }
        // When there is no match, this is the last question's position, or -1 when typeList has no
        // questions.
        return position
    }

    /**
     * 根据 SortIndex 获取试卷中的位置
     * @param quesMarkInfor QuesMarkInfor
     * @param sortIndex String
     * @return Int 。如果转换失败，默认是第一张试卷 A
     */
    fun SortIndex_return_IndexA(quesMarkInfor: QuesMarkInfor, sortIndex: String): Int {
        // Falls back to 0 when sortIndex is not found, which cannot be told apart from a match in
        // the first type.
        var index_A = 0
        //第 A 层遍历开始
        for (a in 0 until quesMarkInfor.typeList.size) {
            //第 B 层遍历开始
            for (b in 0 until quesMarkInfor.typeList[a].quesList.size) {
                //第 C 层遍历开始
                for (c in 0 until quesMarkInfor.typeList[a].quesList[b].sortIndexList.size) {
                    if (quesMarkInfor.typeList[a].quesList[b].sortIndexList[c].sortIndex == sortIndex) {
                        return a
                    }
                }
            }
        }
        return index_A
    }

    /**
     * 根据 SortIndex 获取试卷中的位置
     * @param quesMarkInfor QuesMarkInfor
     * @param sortIndex String
     * @return Int 。如果转换失败，默认是第一张试卷 B
     */
    fun SortIndex_return_IndexB(quesMarkInfor: QuesMarkInfor, sortIndex: String): Int {
        // Uses the same 0 fallback. b counts from the start of its own type, not across the paper.
        var index_B = 0
        //第 A 层遍历开始
        for (a in 0 until quesMarkInfor.typeList.size) {
            //第 B 层遍历开始
            for (b in 0 until quesMarkInfor.typeList[a].quesList.size) {
                //第 C 层遍历开始
                for (c in 0 until quesMarkInfor.typeList[a].quesList[b].sortIndexList.size) {
                    if (quesMarkInfor.typeList[a].quesList[b].sortIndexList[c].sortIndex == sortIndex) {
                        return b
                    }
                }
            }
        }
        return index_B
    }

    /**
     * 根据 SortIndex 获取试卷中的位置
     * @param quesMarkInfor QuesMarkInfor
     * @param sortIndex String
     * @return Int 。如果转换失败，默认是第一张试卷 C
     */
    fun SortIndex_return_IndexC(quesMarkInfor: QuesMarkInfor, sortIndex: String): Int {
        // Uses the same 0 fallback. c counts from the start of its own question.
        var index_C = 0
        //第 A 层遍历开始
        for (a in 0 until quesMarkInfor.typeList.size) {
            //第 B 层遍历开始
            for (b in 0 until quesMarkInfor.typeList[a].quesList.size) {
                //第 C 层遍历开始
                for (c in 0 until quesMarkInfor.typeList[a].quesList[b].sortIndexList.size) {
                    if (quesMarkInfor.typeList[a].quesList[b].sortIndexList[c].sortIndex == sortIndex) {
                        return c
                    }
                }
            }
        }
        return index_C
    }

    /**
     * 根据试卷名称集合中的序列值得到试卷名称集合中的组别
     * @param quesMarkInfor QuesMarkInfor
     * @param position Int
     * @return Int
     */
    fun QuesPosition_return_TypeListPosition(quesMarkInfor: QuesMarkInfor, position: Int): Int {
        // position follows the same flattened order as SortIndex_return_ParentVpPosition. With
        // types of 3 and 2 questions, position 4 gives type 1.
        var quesPosition = -1
        //第 A 层遍历开始
        for (a in 0 until quesMarkInfor.typeList.size) {
            //第 B 层遍历开始
            for (b in 0 until quesMarkInfor.typeList[a].quesList.size) {
                quesPosition++
                if (position == quesPosition) return a
            }
        }
        // Negative or out-of-range positions fall back to 0.
        return 0
    }

    /**
     * 根据试卷名称集合中的序列值得到试卷名称集合中的位置
     * @param quesMarkInfor QuesMarkInfor
     * @param position Int
     * @return Int
     */
    fun QuesPosition_return_QuesListPosition(quesMarkInfor: QuesMarkInfor, position: Int): Int {

        // With types of 3 and 2 questions, position 4 gives question 1 of type 1. Out-of-range
        // positions fall back to 0.
        var quesPosition = -1
        //第 A 层遍历开始
        for (a in 0 until quesMarkInfor.typeList.size) {
            //第 B 层遍历开始
            for (b in 0 until quesMarkInfor.typeList[a].quesList.size) {
                quesPosition++
                if (position == quesPosition) return b
            }
        }
        return 0
    }
}
