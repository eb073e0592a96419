/*
 * Lists one child question, the child at index_B in the childList of the question at index_A.
 * Position 0 is the child's stem row. Every later position is an answer row for itemList[position
 * - 1], so the row count is the item count plus one. Whether the stem row shows its number and
 * text depends on the question's typeNo and genreID and on the child's childAnswerType. Answer
 * rows choose whether to number each item from sortIndexType and genreID. Stem, answer and
 * analysis text are all rendered through CustomTextViewToPicture.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceZHT

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

/**
 * index_A picks the question in testPaperReplaceQuesInfor and index_B the child in its childList.
 * Both must stay in range for every bind, because each row reads through them.
 */
class QuesReplaceAdapterChildJdt(
    val activity: AppCompatActivity,
    val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,
    val index_A: Int,
    val index_B: Int,
) : KBaseRecyclerAdapter() {

    /**
     * Position 0 inflates the stem layout and any other position the answer layout. With three
     * items, positions 1 to 3 all use aibk_adapter_item_child_jdt.
     */
    override fun getHolderView(parent: ViewGroup?, position: Int): View? {
        return if (position == 0)
            LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_childask, parent, false)
        else
            LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_child_jdt, parent, false)
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        if (position == 0) {
            //第0项显示小题题干，其余各项显示该小题的作答项
            holder.getConvertView().findViewById<ImageView>(R.id.IvChildAudioPlayA).visibility = View.GONE
            // Declared as var because type g questions of genre 39 or 41 replace this stem with
            // fixed text further down.
            var ChildAsk = testPaperReplaceQuesInfor[index_A].childList[index_B].childAsk

            val genreID = testPaperReplaceQuesInfor[index_A].genreID

            // Numbers the stem with the first item's sortIndex; a child with no items gets none.
            val CurrentSortIndex = testPaperReplaceQuesInfor[index_A].childList[index_B].itemList.firstOrNull()?.sortIndex ?: ""

            // For type Q, the number and stem are hidden when the question has a single child and
            // shown when it has more.
            if (testPaperReplaceQuesInfor[index_A].typeNo == "Q") {
                val isSingleChild = testPaperReplaceQuesInfor[index_A].childList.size == 1
                if (isSingleChild) {
                    holder.getConvertView().findViewById<TextView>(R.id.TvChildAskPositionX).visibility = View.GONE
                    holder.getConvertView().findViewById<TextView>(R.id.TvChildAsk).visibility = View.GONE

                } else {
                    holder.getConvertView().findViewById<TextView>(R.id.TvChildAskPositionX).visibility = View.VISIBLE
                    holder.getConvertView().findViewById<TextView>(R.id.TvChildAsk).visibility = View.VISIBLE
                }
            } else if ((testPaperReplaceQuesInfor[index_A].typeNo == "X")   ||  (testPaperReplaceQuesInfor[index_A].typeNo == "G") ) {
                holder.getConvertView().findViewById<TextView>(R.id.TvChildAsk).visibility = View.VISIBLE
            } else if (testPaperReplaceQuesInfor[index_A].typeNo == "k") {
                if (testPaperReplaceQuesInfor[index_A].childList[index_B].childAnswerType == 32) {
                    holder.getConvertView().findViewById<TextView>(R.id.TvChildAsk).visibility = View.GONE
                } else {
                    holder.getConvertView().findViewById<TextView>(R.id.TvChildAsk).visibility = View.VISIBLE
                }

            } else if (!(testPaperReplaceQuesInfor[index_A].typeNo == "b"  ||  testPaperReplaceQuesInfor[index_A].typeNo == "V"  ||  testPaperReplaceQuesInfor[index_A].typeNo == "d") ) {

                // This branch is reached for any typeNo other than Q, X, G, k, b, V and d. Only
                // type g changes visibility here, and other types leave both views as the layout
                // set them.
                if (testPaperReplaceQuesInfor[index_A].typeNo == "g"){
                    if (genreID == 39 || genreID == 41) {
                        //翻译类题目使用固定的题干
                        if (genreID == 39) {
                            ChildAsk = "请将上面的英文篇章翻译成中文"
                        } else if (genreID == 41) {
                            ChildAsk = "请将上面的中文篇章翻译成英文"
                        }
                        holder.getConvertView().findViewById<TextView>(R.id.TvChildAsk).visibility = View.VISIBLE
                    } else {
                        // Visibility follows the question-level quesBody being empty, yet
                        // ChildAsk, the child's own stem, is what gets rendered below.
                        var CurrentChildAsk: String = ""
                        CurrentChildAsk = testPaperReplaceQuesInfor[index_A].quesBody

                        if (CurrentChildAsk!!.isEmpty()) {
                            holder.getConvertView().findViewById<TextView>(R.id.TvChildAsk).visibility = View.GONE
                        } else {
                            holder.getConvertView().findViewById<TextView>(R.id.TvChildAsk).visibility = View.VISIBLE
                        }


                    }

                }
            } else {
                // For types b, V and d the stem text is always hidden. The number shows only when
                // quesChildNum is 1.
                if (testPaperReplaceQuesInfor[index_A].quesChildNum == 1) {
                    holder.getConvertView().findViewById<TextView>(R.id.TvChildAskPositionX).visibility = View.VISIBLE
                } else {
                    holder.getConvertView().findViewById<TextView>(R.id.TvChildAskPositionX).visibility = View.GONE
                }
                holder.getConvertView().findViewById<TextView>(R.id.TvChildAsk).visibility = View.GONE
            }
            // A first item with sortIndex "3" gives "3. ", and a child with no items gives just ".
            // ".
            holder.getConvertView().findViewById<TextView>(R.id.TvChildAskPositionX).text = "$CurrentSortIndex. "
            CustomTextViewToPicture(activity, holder.getConvertView().findViewById(R.id.TvChildAsk), ChildAsk)
            holder.getConvertView().findViewById<ImageView>(R.id.IvChildAudioPlayA).visibility = View.GONE

        } else {
            val genreID = testPaperReplaceQuesInfor[index_A].genreID
            val curType = testPaperReplaceQuesInfor[index_A].childList[index_B].sortIndexType

            // Subtracting 1 skips the stem row, so row 1 reads itemList[0]. This only holds while
            // getItemCount stays itemList.size + 1.
            val sortIndex = testPaperReplaceQuesInfor[index_A].childList[index_B].itemList[position - 1].sortIndex
            val itemAnswer = testPaperReplaceQuesInfor[index_A].childList[index_B].itemList[position - 1].itemAnswer
            val itemAnalysis = testPaperReplaceQuesInfor[index_A].childList[index_B].itemList[position - 1].itemAnalysis

            //翻译类题目（39、41）及序号类型为0时不显示作答项序号
            if (genreID != 39 && genreID != 41) {
                if (curType == 0) {
                    holder.getConvertView().findViewById<TextView>(R.id.TvChildAskPositionY).visibility = View.GONE
                } else {
                    holder.getConvertView().findViewById<TextView>(R.id.TvChildAskPositionY).visibility = View.VISIBLE
                    holder.getConvertView().findViewById<TextView>(R.id.TvChildAskPositionY).text = sortIndex + ". "
                }
            } else {
                holder.getConvertView().findViewById<TextView>(R.id.TvChildAskPositionY).visibility = View.GONE
            }
            // Answer and analysis text each pass through a ZenrerenMethod helper before
            // CustomTextViewToPicture renders them into their views.
            CustomTextViewToPicture(activity, holder.getConvertView().findViewById(R.id.TvItemAnswer), ZenrerenMethod.getNewItemAnswer(itemAnswer, false))
            CustomTextViewToPicture(activity, holder.getConvertView().findViewById(R.id.TvItemAnalysis), ZenrerenMethod.getNewItemAnalysis(itemAnalysis))
        }
    }

    /**
     * The size is read again on every access, so getItemCount reflects the current itemList.
     */
    private val itemTotalSize: Int
        private get() {
            return testPaperReplaceQuesInfor[index_A].childList[index_B].itemList.size
        }

    /**
     * Adds one row for the stem, so a child with two items gives a count of 3 and a child with
     * none still shows its stem.
     */
    override fun getItemCount(): Int {
        return itemTotalSize + 1
    }

    /**
     * Each id equals its position, so an id names a row slot, not a particular item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        //每个位置使用各自的视图类型
        return position
    }
}
