/*
 * Lists export tag labels as rows, each with a text and a check box, and writes every box change
 * straight back into the matching flag of the shared PaperEvaluationInfor's commentExportTags. The
 * adapter keeps no copy of the flags, so the caller reads the user's choices from that same object
 * afterwards. Binding first reads the flag through isTagChecked, then attaches a listener that
 * maps the label back to its flag.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor

class AdapterEvluationEvport(
    val activity: AppCompatActivity,
    val paperEvaluationInfor: PaperEvaluationInfor,
    val listTags: List<String>,
) : KBaseRecyclerAdapter() {
    override fun getHolderView(parent: ViewGroup?, viewType: Int): View {
        return (LayoutInflater.from(activity).inflate(
            R.layout.aibk_adapter_item_evaluation_point,
            parent,
            false
        ))
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        holder.convertView.findViewById<TextView>(R.id.TvObject).text =
            listTags[position].toString()
        // The box shows the stored flag; every row starts checked because the dialog only lists
        // tags whose flag is already true. The old listener is dropped first so rebinding writes nothing.
        holder.convertView.findViewById<CheckBox>(R.id.ChechBoxObject).setOnCheckedChangeListener(null)
        holder.convertView.findViewById<CheckBox>(R.id.ChechBoxObject).setChecked(isTagChecked(listTags[position]))
        // The listener captures this bind's position; a label outside the four known ones still
        // toggles the box but changes no flag.
        holder.convertView.findViewById<CheckBox>(R.id.ChechBoxObject).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isCheck: Boolean) {
              when(listTags[position] ){
                  "试题解析"->{paperEvaluationInfor.commentExportTags.answerAnalysis = isCheck}
                  "听力原文"->{paperEvaluationInfor.commentExportTags.listenText = isCheck}
                  "听力音频"->{paperEvaluationInfor.commentExportTags.listenVideo = isCheck}
                  "试题知识点"->{paperEvaluationInfor.commentExportTags.zsd = isCheck}
              }
                // The box already holds isCheck when this runs, so its state does not change and
                // the listener is not fired a second time.
                holder.convertView.findViewById<CheckBox>(R.id.ChechBoxObject).setChecked(isCheck)
            }

        })

    }

    /**
     * Maps a label to its stored flag: for example, "听力原文" with listenText false gives false, and
     * any unknown label reads as true.
     */
    private fun isTagChecked(tag: String): Boolean {
        return when (tag) {
            "试题解析" -> paperEvaluationInfor.commentExportTags.answerAnalysis == true
            "听力原文" -> paperEvaluationInfor.commentExportTags.listenText == true
            "听力音频" -> paperEvaluationInfor.commentExportTags.listenVideo == true
            "试题知识点" -> paperEvaluationInfor.commentExportTags.zsd == true
            else -> true
        }
    }

    override fun getItemCount(): Int {
        return listTags.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a recycled holder is only ever handed back to the
     * same row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
