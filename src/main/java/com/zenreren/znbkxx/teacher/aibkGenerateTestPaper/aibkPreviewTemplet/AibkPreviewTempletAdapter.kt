/*
 * Fills one recycler row per entry of a template type list for a preview screen. For each bound
 * row it looks up the entry at the holder's layout position and picks an icon from the entry's
 * type code. It then shows a display name and a summary line built from the entry's question list,
 * and hides the row's delete control. The list passed to the constructor is read on every bind,
 * and its size is the row count.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkPreviewTemplet

import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TemplateTypeListInfor

import kotlinx.android.synthetic.main.aibk_adapter_item_questype.view.*

class AibkPreviewTempletAdapter(
    val activity: AppCompatActivity,
    val templateTypeListInfor: TemplateTypeListInfor
) : KBaseRecyclerAdapter() {
    // Inflates with attachToRoot false so that the recycler, not the inflater, adds the row to the
    // parent.
    override fun getHolderView(parent: ViewGroup?, position: Int): View {
        return LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_questype, parent, false)
    }

    // Every value is read from the entry at holder.layoutPosition rather than from the position
    // argument.
    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // Icon chosen by question type code
        when (templateTypeListInfor[holder.layoutPosition].typeNo) {
            "A" -> {
                holder.convertView.IvQuesTypeIcon.setImageResource(R.mipmap.aibk_icon_tick_green)
            }
            "D" -> {
                holder.convertView.IvQuesTypeIcon.setImageResource(R.mipmap.aibk_icon_tick_blue)
            }
            "m", "C" -> {
                holder.convertView.IvQuesTypeIcon.setImageResource(R.mipmap.aibk_icon_tick_orange)
            }
            "X" -> {
                holder.convertView.IvQuesTypeIcon.setImageResource(R.mipmap.aibk_icon_pen_green)
            }
            "N" -> {
                holder.convertView.IvQuesTypeIcon.setImageResource(R.mipmap.aibk_icon_pen_blue)
            }
            "Q", "b", "d", "v", "g", "f" -> {
                holder.convertView.IvQuesTypeIcon.setImageResource(R.mipmap.aibk_icon_pen_orange)
            }
            "E", "F" -> {
                holder.convertView.IvQuesTypeIcon.setImageResource(R.mipmap.aibk_icon_earphones_green)
            }
            "S" -> {
                holder.convertView.IvQuesTypeIcon.setImageResource(R.mipmap.aibk_icon_earphones_blue)
            }
            "x" -> {
                holder.convertView.IvQuesTypeIcon.setImageResource(R.mipmap.aibk_icon_earphones_orange)
            }
            else -> {
                // Any type code not matched above, including an empty one, falls back to this
                // icon; the matching is case-sensitive, so "C" and "c" are different codes.
                holder.convertView.IvQuesTypeIcon.setImageResource(R.mipmap.aibk_icon_synthesis_blue)
            }
        }
        // Prefers genreName, and shows typeName only when genreName is the empty string.
        val typeName = if (templateTypeListInfor[holder.layoutPosition].genreName.isNotEmpty()) {
            templateTypeListInfor[holder.layoutPosition].genreName
        } else {
            templateTypeListInfor[holder.layoutPosition].typeName
        }
        // quesCount is the number of questions in this type.
        val quesCount = templateTypeListInfor[holder.layoutPosition].quesList.size
        // totalItemCount sums itemNum over all questions, so itemNum values 2 and 3 give 5; with
        // an empty quesList it stays 0 and quesScore stays empty.
        var totalItemCount = 0
        var quesScore=""
        for (i in 0 until quesCount) {
            totalItemCount += templateTypeListInfor[holder.layoutPosition].quesList[i].itemNum
            // Reads only the first score of each question, so every question needs a non-empty
            // scoreList or this indexing throws; each pass overwrites quesScore, so the text shown
            // comes from the last question in the list.
            val score:Double=templateTypeListInfor[holder.layoutPosition].quesList[i].scoreList[0]
            quesScore= ZenrerenMethod.killlingDouble(score).toString()
            Log.e("每题分数","==========每题分数X==========="+score)
        }
        holder.convertView.TvQuesTypeName.text = typeName
        // The string resource is formatted with the question count, the item total and the score,
        // then parsed as HTML so that markup in the resource is rendered.
        holder.convertView.TvQuesTypeInfor.text = Html.fromHtml(
            activity.resources.getString(
                R.string.aibk_templet_questype_infor,
                quesCount,
                totalItemCount,
                quesScore
            )
        )
        // Hidden on every bind, so no row in this preview offers deletion.
        holder.convertView.IvDelete.visibility=View.GONE
    }

    // One row per entry in the list.
    override fun getItemCount(): Int {
        return templateTypeListInfor.size
    }

}
