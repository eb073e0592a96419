/*
 * Lists theme names as selectable labels and highlights the one equal to currentThemeName. A tap
 * stores the tapped name in currentThemeName and passes it to the listener registered through
 * setClickDialogListener, which must be set before any tap. The adapter does not redraw itself
 * after a tap, so the highlight only moves when the list is bound again.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.widget.BamTextView

class AibkThemeTypeAdapter(
    val activity: AppCompatActivity,
    val dataList: List<String>,
    var currentThemeName: String
) :
    KBaseRecyclerAdapter() {

    private var clickQuesTypeListener: OnClickQuesTypeListener? = null

    override fun getHolderView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(activity).inflate(
            R.layout.aibk_adapter_item_themetype_rank,
            parent, false
        )
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val themeName = dataList[position]
        holder.convertView.findViewById<BamTextView>(R.id.TvThemeTypeName).text = themeName
        // Matching uses exact string equality, so duplicate names in dataList would all be
        // highlighted together.
        holder.convertView.findViewById<BamTextView>(R.id.TvThemeTypeName).isSelected = currentThemeName==themeName
        holder.convertView.findViewById<BamTextView>(R.id.TvThemeTypeName)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    currentThemeName = themeName
                    clickQuesTypeListener!!.onClickThemeType(themeName)
                }
            })
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Uses one view type per position, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    fun setClickDialogListener(onClickQuesTypeListener: OnClickQuesTypeListener?) {
        clickQuesTypeListener = onClickQuesTypeListener
    }

    interface OnClickQuesTypeListener {
        fun onClickThemeType(themeName: String)
    }

}
