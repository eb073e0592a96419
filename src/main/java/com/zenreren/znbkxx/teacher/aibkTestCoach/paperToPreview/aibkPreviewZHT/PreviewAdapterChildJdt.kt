/*
 * RecyclerView adapter for one child question of a paper preview. The child is addressed by
 * index_A, index_B and index_C through PreviewInforIndexHelp.getChildListBean. Row 0 is a header
 * that shows the child's stem and number. Which header views are visible depends on the question's
 * typeNo, genreID, childAnswerType and body. Each later row shows one entry of the child's
 * itemList: its number, answer and analysis. getItemViewType returns the position, so
 * getHolderView inflates the header layout only for row 0 and the item layout for every other row.
 * getItemCount adds one header row to the item count. The bean is fetched again for each value
 * that is read.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewZHT

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.PreviewInforIndexHelp
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

/**
 * index_A selects the question type, index_B the question within it, and index_C the child within
 * that question; all three go unchanged to getChildListBean.
 */
class PreviewAdapterChildJdt(
    val activity: AppCompatActivity,
    val paperPreviewInfor: PaperPreviewInfor,
    val index_A: Int,
    val index_B: Int,
    val index_C:Int
) : KBaseRecyclerAdapter() {

    /**
     * viewType equals the row position, so only position 0 gets the childask header layout.
     */
    override fun getHolderView(parent: ViewGroup, viewType: Int): View {
        return when (viewType) {
            0 -> LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_childask, parent, false)
            else -> LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_child_jdt, parent, false)
        }
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        when (position) {
            0 -> {
                holder.convertView.findViewById<ImageView>(R.id.IvChildAudioPlayA).visibility = GONE

                // Declared var because the "g" branch replaces it with a fixed translation
                // instruction for genre 39 or 41.
                var childStr =
                    PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, index_C).childAsk

                // genreID 39 or 41 marks a translation question. The header uses it to swap the
                // stem text, and the item rows use it to hide numbering.
                val genreId = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].genreID
                // The header shows the number of the first item; a child with no items gets none.
                val indexHaoStr =
                    PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, index_C).itemList.firstOrNull()?.sortIndex ?: ""//当前小题的序号
                val childAskType =
                    PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, index_C).childAnswerType

                val         typeStr = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].typeNo
                // typeNo decides whether the number view TvChildAskPositionX and the stem view
                // TvChildAsk are visible. Codes not listed here leave both views as they are.
                when (typeStr) {
                    "Q"//单选
                    -> {
                        // Single choice: when the question has exactly one child, both the number
                        // and the stem are hidden. With two or more children, both are shown.
                        if (paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList.size == 1) {
                            holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionX).visibility = GONE
                            holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility = GONE
                        } else {
                            holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionX).visibility = VISIBLE
                            holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility = VISIBLE
                        }


                    }
                    "X", "G"//多选//不定项
                    -> holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility = VISIBLE
                    "b",//判断
                    "V",//填空
                    "d"//计算
                    -> {
                        // The number is shown only when quesChildNum is exactly 1; for example, 3
                        // hides it. The stem is always hidden for these types.
                        if (paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesChildNum == 1) {
                            holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionX).visibility = VISIBLE
                        } else {
                            holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionX).visibility = GONE
                        }


                        holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility = GONE
                    }
                    "k"//问答
                    ->
                        if (childAskType==32) {
                            holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility = GONE
                        } else {
                            holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility = VISIBLE
                        }
                    "g"//主小复合题
                    -> {
                        // For genre 39 or 41, the stem becomes a fixed instruction and is shown.
                        // For any other genre, the stem is shown only if the question's quesBody
                        // is non-empty.
                        if (genreId == 39 || genreId == 41)//翻译题
                        {
                            childStr =if(genreId == 39)//39英译汉
                            { "请将上面的英文篇章翻译成中文"}
                            else if(genreId == 41){
                                "请将上面的中文篇章翻译成英文"
                            }else
                            {childStr}
                            holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility = VISIBLE
                        } else {
                            if (paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesBody.isEmpty()) {
                                holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility = GONE
                            } else {
                                holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility = VISIBLE
                            }
                        }
                    }

                }
                // The text is set even when the view is hidden. A sortIndex of 3 gives "3. ", and
                // a child with no items gives ". ".
                holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionX).text = indexHaoStr.toString() + ". "//序号


                //子题题干
                CustomTextViewToPicture(
                    activity,
                    holder.convertView.findViewById<TextView>(R.id.TvChildAsk),
                    childStr
                )

                //音频下载播放按钮
                holder.convertView.findViewById<ImageView>(R.id.IvChildAudioPlayA).visibility = GONE
            }
            else -> {
                val genreId = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].genreID
                // The child's sortIndexType applies to all its item rows.
                val sortIndexTypeStr = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor,
                    index_A,
                    index_B,
                    index_C
                ).sortIndexType//0时不显示序号
                // position - 1 skips the header row, so position 1 reads itemList[0].
                val indexHaoStrY =
                    PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, index_C).itemList[position - 1].sortIndex
                val itemAnswerStr = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor,
                    index_A,
                    index_B,
                    index_C
                ).itemList[position - 1].itemAnswer
                val itemAnalysisStr = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor,
                    index_A,
                    index_B,
                    index_C
                ).itemList[position - 1].itemAnalysis


                // Translation genres never show an item number. For other genres, a non-zero
                // sortIndexType shows it; for example, sortIndex 2 becomes "2. ".
                if (genreId == 39 || genreId == 41)//翻译题
                {
                    holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionY).visibility = GONE
                } else {
                    if (sortIndexTypeStr == 0) {
                        holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionY).visibility = GONE
                    } else {
                        holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionY).visibility = VISIBLE
                        holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionY).text = "$indexHaoStrY. "
                    }

                }
                //小题答案内容
                CustomTextViewToPicture(

                    activity,
                    holder.convertView.findViewById<TextView>(R.id.TvItemAnswer),
                    ZenrerenMethod.getNewItemAnswer(itemAnswerStr, false)
                )
                //小题解析内容
                CustomTextViewToPicture(
                    activity,
                    holder.convertView.findViewById<TextView>(R.id.TvItemAnalysis),
                    ZenrerenMethod.getNewItemAnalysis(itemAnalysisStr)
                )

            }
        }
    }

    private fun getItemTotalSize(): Int {
        // Looks up the child bean again on every call, so the count reflects the current contents
        // of paperPreviewInfor.
        return PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, index_C).itemList.size

    }

    override fun getItemCount(): Int {
        // The +1 is the header row. An empty itemList still yields one row, the header only.
        return getItemTotalSize() + 1
    }

    override fun getItemId(position: Int): Long {
        // Each row's id is its position, so ids are unique only within the current list order.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a view is only ever reused for a row at the same
        // position. Position 0 alone gets the header layout.
        return position
    }


}
