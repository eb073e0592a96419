/*
 * Converts between three ways of locating an item in a QuesEvaluationDetail: by its sortIndex or
 * itemSortIndex string, by its position counted flat across every child's itemList (the
 * childVpIndex), or by its child and item positions (indexA, indexB). Each function walks
 * childList and then itemList in the same nested order, so the flat counts agree between
 * functions. No state is kept, and a miss returns a fallback value instead of throwing.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation

import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail

object EvaluationDeatilIndexHelp {

        /**作用类似的函数
        quesEvaluationDetail: bean
        sortIndex 小题索引 格式: "1.1.0" 如果没有小节传入 "2.0.0"
        childVpIndex 小题在VpStuLianXi中的索引排序 从0 开始
        itemSortIndex 小节索引 格式: "1.1"
        indexA childList 中的索引
        indexB itemList 中的索引
        */
        fun SortIndex_return_ChildVpIndex(quesEvaluationDetail:QuesEvaluationDetail, sortIndex:String):Int{
            // Counts children, not items: index goes up once per child, so the result is the
            // position of the child whose itemList holds the sortIndex. With children of 2 and 3
            // items, a match in the second child gives 1. With no match the result is
            // childList.size - 1, or -1 when childList is empty.
            var index = -1

            for (indexA in quesEvaluationDetail.childList.indices){
                index++
                for (indexB in quesEvaluationDetail.childList[indexA].itemList.indices){
                    if (quesEvaluationDetail.childList[indexA].itemList[indexB].sortIndex == sortIndex){
                        return index
                    }
                }
            }

            return index
        }

        fun ChildVpIndex_return_SortIndex(quesEvaluationDetail:QuesEvaluationDetail, childVpIndex:Int):String{
            // Counts every item across children in order: with children of 2 and 3 items,
            // childVpIndex 3 lands on child 1, item 1. A negative or out-of-range childVpIndex
            // returns an empty string.
            var index = -1

            for (indexA in quesEvaluationDetail.childList.indices){
                for (indexB in quesEvaluationDetail.childList[indexA].itemList.indices){
                    index++
                    if (index == childVpIndex){
                        return quesEvaluationDetail.childList[indexA].itemList[indexB].sortIndex
                    }
                }
            }

            return ""
        }

        fun ItemSortIndex_return_IndexA(quesEvaluationDetail:QuesEvaluationDetail,  itemSortIndex:String):Int{
            for (indexA in quesEvaluationDetail.childList.indices){
                for (indexB in quesEvaluationDetail.childList[indexA].itemList.indices){
                    // Matches by substring, not equality, so the first item in walk order whose
                    // itemSortIndex contains the argument wins. A miss returns 0, which looks the
                    // same as a hit in the first child.
                    if (quesEvaluationDetail.childList[indexA].itemList[indexB].itemSortIndex.contains(itemSortIndex)){
                        return indexA
                    }
                }
            }
            return 0
        }
        fun ItemSortIndex_return_IndexB(quesEvaluationDetail:QuesEvaluationDetail,  itemSortIndex:String):Int{
            for (indexA in quesEvaluationDetail.childList.indices){
                for (indexB in quesEvaluationDetail.childList[indexA].itemList.indices){
                    // Uses the same substring walk as ItemSortIndex_return_IndexA, so on a match
                    // both functions point at the same item.
                    if (quesEvaluationDetail.childList[indexA].itemList[indexB].itemSortIndex.contains(itemSortIndex)){
                        return indexB
                    }
                }
            }
            return 0
        }

        fun ChildVpIndex_return_IndexA(quesEvaluationDetail:QuesEvaluationDetail, childVpIndex:Int):Int{
            var index = -1

            for (indexA in quesEvaluationDetail.childList.indices){
                for (indexB in quesEvaluationDetail.childList[indexA].itemList.indices){
                    // Uses the same flat count as ChildVpIndex_return_SortIndex; a childVpIndex
                    // past the last item gives 0, like the first child.
                    index++
                    if (index == childVpIndex){
                        return indexA
                    }
                }
            }

            return 0
        }
        fun ChildVpIndex_return_IndexB(quesEvaluationDetail:QuesEvaluationDetail, childVpIndex:Int):Int{
            var index = -1

            for (indexA in quesEvaluationDetail.childList.indices){
                for (indexB in quesEvaluationDetail.childList[indexA].itemList.indices){
                    index++
                    if (index == childVpIndex){
                        return indexB
                    }
                }
            }

            return 0
        }

        /**
         * itemSortIndex 对应的 VpAnswer 页码: items are counted across all children in order. With
         * no match it gives 0.
         */
        fun ItemSortIndex_return_ChildVpIndex(quesEvaluationDetail:QuesEvaluationDetail, itemSortIndex:String):Int{
            var index = -1
            for (child in quesEvaluationDetail.childList){
                for (item in child.itemList){
                    // Compares itemSortIndex by equality, unlike the contains check in the IndexA
                    // and IndexB lookups.
                    index++
                    if (item.itemSortIndex == itemSortIndex) return index
                }
            }
            return 0
        }
}
