/*
 * Fills a RecyclerView for one child question, found by index_A, index_B and index_C through
 * QuesReviewInforIndexHelp.getChildListBean. Position 0 is a header holding the child's stem and
 * number, laid out by typeNo and genreID. Positions 1..n each show one itemList entry with its
 * number, answer and analysis. The child bean is looked up again on every bind and count, so the
 * adapter always reads the current contents of testPaperReviewInfor.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZHT

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.QuesReviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture
import kotlinx.android.synthetic.main.aibk_adapter_item_child_jdt.view.*
import kotlinx.android.synthetic.main.aibk_adapter_item_childask.view.*

class QuesReviewAdapterChildJdt(val activity:AppCompatActivity,
                                val testPaperReviewInfor:TestPaperReviewInfor,
                                val index_A:Int,
                                val index_B:Int,
                                val index_C:Int) : KBaseRecyclerAdapter() {



    override fun getHolderView(parent: ViewGroup?,
                               position: Int): View {
        // Only position 0 gets the stem layout, and every later position gets the answer layout,
        // which matches the header-plus-items split used in onBindViewHolder.
        return if (position == 0) {
            LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_childask, parent, false)
        } else {
            LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_child_jdt, parent, false)
        }

    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder,
                                  position: Int) {
        if (position == 0){
            //播放音频
            holder.getConvertView().IvChildAudioPlayA.visibility = View.GONE
            // This is a var because the "g" branch replaces it with a fixed translation prompt
            // when genreID is 39 or 41.
            var childAsk:String = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, index_C).childAsk
            val genreID = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].genreID
            // The stem is numbered with the first item's sortIndex; with an empty itemList the
            // header row still exists and carries no number.
            val sortIndex = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,
                    index_A,
                    index_B,
                    index_C
                ).itemList.firstOrNull()?.sortIndex ?: ""

            // This value is used only by the "k" branch, where 32 hides the stem.
            val childAnswerType = QuesReviewInforIndexHelp.getChildListBean(
                testPaperReviewInfor,
                index_A,
                index_B,
                index_C
            ).childAnswerType
            // A typeNo outside the listed cases leaves both views at whatever visibility the
            // inflated layout gives them.
            val typeNo = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].typeNo
            //题目前缀名称修改
            when (typeNo)   {
                "Q" -> {
                    // Under "Q", a question with exactly one child hides both the number and the
                    // stem, and two or more children show both.
                    if (testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size == 1) {
                        holder.getConvertView().TvChildAskPositionX.visibility = View.GONE
                        holder.getConvertView().TvChildAsk.visibility = View.GONE
                    } else {
                        holder.getConvertView().TvChildAskPositionX.visibility = View.VISIBLE
                        holder.getConvertView().TvChildAsk.visibility = View.VISIBLE
                    }
                }
                "X", "G" -> {
                    holder.getConvertView().TvChildAsk.visibility = View.VISIBLE
                }
                "k" -> {
                    if (childAnswerType == 32) {
                        holder.getConvertView().TvChildAsk.visibility = View.GONE
                    } else {
                        holder.getConvertView().TvChildAsk.visibility = View.VISIBLE
                    }
                }
                "b", "V", "d" -> {
                    // Under "b", "V" and "d", the number is shown only when quesChildNum is 1, and
                    // the stem is always hidden.
                    if (testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesChildNum == 1) {
                        holder.getConvertView().TvChildAskPositionX.visibility = View.VISIBLE
                    } else {
                        holder.getConvertView().TvChildAskPositionX.visibility = View.GONE
                    }
                    holder.getConvertView().TvChildAsk.visibility = View.GONE
                }
                "g" -> {
                    if (genreID != 39 && genreID != 41) {
                        // Under "g" and outside genres 39 and 41, the stem is shown only when the
                        // parent question's quesBody is non-empty.
                        if (testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesBody.isEmpty()) {
                            holder.getConvertView().TvChildAsk.visibility = View.GONE
                        } else {
                            holder.getConvertView().TvChildAsk.visibility = View.VISIBLE
                        }
                    } else {
                        //中英互译
                        when {
                            genreID == 39 -> {
                                childAsk = "请将上面的英文篇章翻译成中文"
                            }
                            genreID == 41 -> {
                                childAsk = "请将上面的中文篇章翻译成英文"
                            }
                        }
                        holder.getConvertView().TvChildAsk.visibility = View.VISIBLE
                    }
                }
            }

            //子题目前面的多少、
            holder.getConvertView().TvChildAskPositionX.text = "$sortIndex. "
            //设置子题目的内容
            CustomTextViewToPicture(
                activity,
                holder.getConvertView().TvChildAsk, childAsk)
            //播放子题目的音频
            holder.getConvertView().IvChildAudioPlayA.visibility = View.GONE

        }else{
            //获取分类id
            val genreID = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].genreID
            // A sortIndexType of 0 hides the item number.
            val sortIndexType = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, index_C).sortIndexType
            // The header takes position 0, so item i sits at position i + 1. For example, with 3
            // items getItemCount is 4 and position 2 binds itemList[1].
            val sortIndex = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, index_C).itemList[position - 1].sortIndex
            val itemAnswer = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, index_C).itemList[position - 1].itemAnswer
            val itemAnalysis = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, index_C).itemList[position - 1].itemAnalysis
            // Genres 39 and 41 are checked first, so their items never show a number, whatever the
            // sortIndexType.
            if (genreID == 39 || genreID == 41) {//中英互译
                holder.getConvertView().TvChildAskPositionY.visibility = View.GONE
            } else if (sortIndexType == 0) {
                holder.getConvertView().TvChildAskPositionY.visibility = View.GONE
            } else {
                holder.getConvertView().TvChildAskPositionY.visibility = View.VISIBLE
                holder.getConvertView().TvChildAskPositionY.text = "$sortIndex. "
            }

            //显示当前子题目答案解析
            CustomTextViewToPicture(activity, holder.getConvertView().TvItemAnswer, ZenrerenMethod.getNewItemAnswer(itemAnswer, false))
            // The answer and analysis go through ZenrerenMethod before CustomTextViewToPicture
            // renders them into their TextViews.
            CustomTextViewToPicture(activity, holder.getConvertView().TvItemAnalysis, ZenrerenMethod.getNewItemAnalysis(itemAnalysis))
        }
    }

    private fun getItemTotalSize(): Int {
        // The child bean is fetched again on each call rather than cached, so the count follows
        // changes to itemList.
        return QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, index_C).itemList.size
    }

    override fun getItemCount(): Int {
        // The extra 1 is the header row, so an empty itemList still gives one row.
        return getItemTotalSize() + 1;
    }

    override fun getItemId(position: Int): Long {
        // Because ids equal positions, an item's id changes whenever rows shift.
        return position.toLong()
    }
    override fun getItemViewType(position: Int): Int {
        // Every position gets its own view type, so RecyclerView never recycles a holder from one
        // position into another. This keeps the header and item layouts from mixing.
        return position
    }


}
