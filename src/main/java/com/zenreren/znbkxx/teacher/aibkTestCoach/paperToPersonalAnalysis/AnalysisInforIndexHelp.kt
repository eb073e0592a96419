/*
 * Converts between positions in a nested paper analysis (typeList, then quesList or
 * quesDetailList, then childList, then itemList) and question numbers. A pager position, question
 * number or item number can be turned into the list indexes A, B, C and D, and back again. The
 * outer pager has one page per quesList entry, counted in order across all types. The inner pager
 * has one page per item, counted across all children of one quesDetailList entry. Every lookup
 * scans from the start and returns the first match; a miss returns a fallback value instead of
 * throwing.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis

import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ChildAnalysis
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor

object AnalysisInforIndexHelp {

    /**
     * 根据A，B，C下标 获取小题分析信息ChildAnalysis
     */

    fun getChildListBean(
        paperPerAnalysisInfor: PaperPerAnalysisInfor,
        index_A: Int,
        index_B: Int,
        index_C: Int
    ): ChildAnalysis {
        // There is no bounds check, so an index out of range throws IndexOutOfBoundsException.
        return paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList[index_C]
    }


    /**
     * 根据某个题的题号 获取外部ViewPager
     */
    fun SortIndex_return_ParentVpPosition( paperPerAnalysisInfor: PaperPerAnalysisInfor, sortIndex: String): Int{
        // The counter starts at -1 and is raised before each entry's sortIndexList is checked, so
        // it holds that entry's outer page. For example, with types holding 2 and 3 quesList
        // entries, pages run 0..4, and a match in type 1, entry 0 returns 2.
        var index  = -1
        for(i in paperPerAnalysisInfor.typeList.indices){ //题型
            for(j in paperPerAnalysisInfor.typeList[i].quesList.indices){
                index++
                for(k in paperPerAnalysisInfor.typeList[i].quesList[j].sortIndexList.indices){
                    if (paperPerAnalysisInfor.typeList[i].quesList[j].sortIndexList[k].sortIndex == sortIndex){
                        return index
                    }
                }
            }
        }
        // With no match, this is the last page (total entries minus one), or -1 when there are no
        // entries.
        return index
    }


    /**
     * 根据某个的题号 来获取A
     */
    fun SortIndex_return_IndexA(paperPerAnalysisInfor: PaperPerAnalysisInfor, sortIndex: String): Int{
        // Uses exact equality on sortIndex and returns 0 on a miss. A and B come from quesList,
        // but getChildListBean reads quesDetailList at these indexes, so callers rely on both
        // lists having the same order.
        var index  = 0
        for(i in paperPerAnalysisInfor.typeList.indices){ //题型
            for(j in paperPerAnalysisInfor.typeList[i].quesList.indices){
                for(k in paperPerAnalysisInfor.typeList[i].quesList[j].sortIndexList.indices){
                    if (paperPerAnalysisInfor.typeList[i].quesList[j].sortIndexList[k].sortIndex == sortIndex){
                        return i
                    }
                }
            }
        }
        return index
    }


    /**
     * 根据某个的题号 来获取B
     */
    fun SortIndex_return_IndexB(paperPerAnalysisInfor: PaperPerAnalysisInfor, sortIndex: String): Int{
        var index  = 0
        for(i in paperPerAnalysisInfor.typeList.indices){ //题型
            for(j in paperPerAnalysisInfor.typeList[i].quesList.indices){
                for(k in paperPerAnalysisInfor.typeList[i].quesList[j].sortIndexList.indices){
                    if (paperPerAnalysisInfor.typeList[i].quesList[j].sortIndexList[k].sortIndex == sortIndex){
                        return j
                    }
                }
            }
        }
        return index
    }


    /**
     * 根据某个的小问题号个来获取C
     */
    fun ItemSortIndex_return_IndexC(paperPerAnalysisInfor: PaperPerAnalysisInfor, itemSortIndex: String): Int{
        var index  = 0
        for(i in paperPerAnalysisInfor.typeList.indices){ //题型
            for(j in paperPerAnalysisInfor.typeList[i].quesDetailList.indices){
                for(k in paperPerAnalysisInfor.typeList[i].quesDetailList[j].childList.indices){
                    for(v in paperPerAnalysisInfor.typeList[i].quesDetailList[j].childList[k].itemList.indices){
                        // Matches by substring, so the first item whose itemSortIndex contains the
                        // given text wins. The result is the child index k, or 0 if nothing
                        // matches.
                        if (paperPerAnalysisInfor.typeList[i].quesDetailList[j].childList[k].itemList[v].itemSortIndex.contains(itemSortIndex)){
                            return k
                        }
                    }
                }
            }
        }
        return index
    }


    /**
     * 根据某个的小问题号个来获取D
     */
    fun ItemSortIndex_return_IndexD(paperPerAnalysisInfor: PaperPerAnalysisInfor, itemSortIndex: String): Int{
        var index  = 0
        for(i in paperPerAnalysisInfor.typeList.indices){ //题型
            for(j in paperPerAnalysisInfor.typeList[i].quesDetailList.indices){
                for(k in paperPerAnalysisInfor.typeList[i].quesDetailList[j].childList.indices){
                    for(v in paperPerAnalysisInfor.typeList[i].quesDetailList[j].childList[k].itemList.indices){
                        // Uses the same substring search as ItemSortIndex_return_IndexC, but
                        // returns the item position v inside the matched child.
                        if (paperPerAnalysisInfor.typeList[i].quesDetailList[j].childList[k].itemList[v].itemSortIndex.contains(itemSortIndex)){
                            return v
                        }
                    }
                }
            }
        }
        return index
    }




    /**
     * ViewPager中position 获取TypeList下标
     */
    fun ParentVpIndex_return_TypeListPosition(paperPerAnalysisInfor: PaperPerAnalysisInfor, position: Int): Int{
        // Inverse of SortIndex_return_ParentVpPosition, using the same flattened count. A position
        // outside 0..total-1 returns 0.
        var index  = -1
        var num = 0
        for(i in paperPerAnalysisInfor.typeList.indices){ //题型
            for(j in paperPerAnalysisInfor.typeList[i].quesList.indices){
                index++
                if (position == index){
                    return i
                }
            }

        }
        return num
    }

    /**
     * ViewPager中position 获取quesList 下标
     */
    fun ParentVpIndex_return_QuesListPosition(paperPerAnalysisInfor: PaperPerAnalysisInfor, position: Int): Int{
        // Same walk as ParentVpIndex_return_TypeListPosition, but it returns the entry's index
        // inside its type. An unmatched position returns 0.
        var index  = -1
        var fallback = 0
        for(i in paperPerAnalysisInfor.typeList.indices){ //题型
            for(j in paperPerAnalysisInfor.typeList[i].quesList.indices){
                index++
                if (position == index){
                    return j
                }
            }

        }
        return fallback
    }



    /**
     * 某小题中小问小问题号 返回 element:ChildVpIndex 内部Vp 某小题中小问位置下标
     */
    fun ItemSortIndex_return_ChildVpIndex( paperPerAnalysisInfor: PaperPerAnalysisInfor,itemsortIndex: String): Int{
            var index  = -1
            for(i in paperPerAnalysisInfor.typeList.indices){ //题型
                for(j in paperPerAnalysisInfor.typeList[i].quesDetailList.indices){
                    // 每个小题内重新计数
                    index = -1
                    for(k in 0 until paperPerAnalysisInfor.typeList[i].quesDetailList[j].childList.size){
                        for(l in 0 until getChildListBean(paperPerAnalysisInfor, i, j, k).itemList.size){
                            index++
                            if (getChildListBean(paperPerAnalysisInfor, i, j, k).itemList[l].itemSortIndex.contains(itemsortIndex)){
                                return index
                            }
                        }

                    }
                }
            }
        // On a miss this is whatever the counter reached for the last quesDetailList entry, so it
        // is not always -1.
        return index
    }


    /**
     * 某小题中小小问题号 返回 element:滚动位置
     */
    fun ItemSortIndex_return_ScorllPosition( paperPerAnalysisInfor: PaperPerAnalysisInfor,itemsortIndex: String): Int{
        // Same counting and substring match as ItemSortIndex_return_ChildVpIndex, so both always
        // give the same value for the same input.
        var index  = -1
        for(i in paperPerAnalysisInfor.typeList.indices){ //题型
            for(j in paperPerAnalysisInfor.typeList[i].quesDetailList.indices){
                // 每个小题内重新计数
                index = -1
                for(k in 0 until paperPerAnalysisInfor.typeList[i].quesDetailList[j].childList.size){
                    for(l in 0 until getChildListBean(paperPerAnalysisInfor, i, j, k).itemList.size){
                        index++
                        if (getChildListBean(paperPerAnalysisInfor, i, j, k).itemList[l].itemSortIndex.contains(itemsortIndex)){
                            return index
                        }
                    }

                }
            }
        }
        return index
    }


    /**
     * 通过选中ChildVpIndex得到小问题号
     */
    fun ChildVpIndex_return_ItemSortIndex( paperPerAnalysisInfor: PaperPerAnalysisInfor, index_A: Int, index_B: Int, childVpIndex: Int): String{
        var index  = -1

        // Inverse of ItemSortIndex_return_ChildVpIndex within one quesDetailList entry. It counts
        // items across children until the counter equals childVpIndex.
        for(i in 0 until paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size){
            for (j in 0 until getChildListBean(paperPerAnalysisInfor, index_A, index_B, i).itemList.size){
                index++
                if (index == childVpIndex){
                    return getChildListBean(paperPerAnalysisInfor, index_A, index_B, i).itemList[j].itemSortIndex
                }
            }

        }

        // Reached when childVpIndex is negative or not below the entry's total item count.
        return ""
    }



}
