/*
 * Binds one row per language-ability entry of a template, showing its name, score rate, star
 * ratings for cognition ability and efficiency, and mastery text. Rows follow a single-selection
 * rule: tapping a row marks its entry checked, clears every other entry's flag, tells the listener
 * and rebinds all rows so the highlight moves. The details button only forwards the row's
 * position. The listener lives in one field and must be set through setClickDialogListener before
 * any tap, because both handlers dereference it with !!.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletLanguageSpecificListInfor
import com.zenreren.znbkxx.teacher.widget.BamButton

class AibkGenerateSpecificLanguageAdapter(
    val activity: AppCompatActivity,
    val templetLanguageSpecificListInfor: TempletLanguageSpecificListInfor
): KBaseRecyclerAdapter() {

    /**
     * Receives row and details taps, and stays null until setClickDialogListener is called.
     */
    private var clickAbilityListener: OnClickAbilityListener? = null
    override fun getHolderView(parent: ViewGroup, position: Int): View {

        return LayoutInflater.from(activity).inflate(
            R.layout.aibk_adapter_item_specific_language,
            parent,
            false
        )

    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {

        var langName = templetLanguageSpecificListInfor.get(position).LangName
        var langScoreRate = templetLanguageSpecificListInfor.get(position).LangScoreRate

        var cognitionAbility = templetLanguageSpecificListInfor.get(position).CognitionAbility
        var cognitionEfficiency = templetLanguageSpecificListInfor.get(position).CognitionEfficiency
        var mastery = templetLanguageSpecificListInfor.get(position).Mastery

        holder.convertView.findViewById<TextView>(R.id.TvLanguageAbility).text = langName+"能力"
        // langScoreRate is joined as text, so a value of "85" displays as 85%.
        holder.convertView.findViewById<TextView>(R.id.TvLangScoreRate).text = langScoreRate+"%"

        // The bar only displays the value and does not take clicks.
        holder.convertView.findViewById<RatingBar>(R.id.RecommendStarBar1).setClickable(false)
        // A fractional ability needs one more star to show its partial star
        if(cognitionAbility>cognitionAbility.toInt()){
            // For example, 3.5 gives 4 stars with rating 3.5, while 3.0 gives exactly 3 stars.
            holder.convertView.findViewById<RatingBar>(R.id.RecommendStarBar1).numStars = cognitionAbility.toInt()+1
        }else{
            holder.convertView.findViewById<RatingBar>(R.id.RecommendStarBar1).numStars = cognitionAbility.toInt()
        }
        holder.convertView.findViewById<RatingBar>(R.id.RecommendStarBar1).rating = cognitionAbility.toFloat()


        // A zero efficiency hides the second bar and shows the empty-state text. Both branches set
        // both visibilities, so a reused row never keeps the previous state.
        if(cognitionEfficiency==0){
            holder.convertView.findViewById<TextView>(R.id.TvEmptyRzxl).visibility = View.VISIBLE
            holder.convertView.findViewById<RatingBar>(R.id.RecommendStarBar2).visibility = View.GONE


        }else{
            holder.convertView.findViewById<TextView>(R.id.TvEmptyRzxl).visibility = View.GONE
            holder.convertView.findViewById<RatingBar>(R.id.RecommendStarBar2).visibility = View.VISIBLE

            holder.convertView.findViewById<RatingBar>(R.id.RecommendStarBar2).setClickable(false)
            if(cognitionEfficiency>cognitionEfficiency){
                holder.convertView.findViewById<RatingBar>(R.id.RecommendStarBar2).numStars = cognitionEfficiency+1
            }else{
                holder.convertView.findViewById<RatingBar>(R.id.RecommendStarBar2).numStars = cognitionEfficiency
            }
            holder.convertView.findViewById<RatingBar>(R.id.RecommendStarBar2).rating = cognitionEfficiency.toFloat()

        }


        // mastery is passed to ZenrerenMethod.getScoreRate with 2 as its second argument, and the
        // returned text is shown unchanged.
        var scoreRate= ZenrerenMethod.getScoreRate(mastery, 2)
        holder.convertView.findViewById<TextView>(R.id.TvMastery).setText(scoreRate)


        //选择控件
        var isChecked = templetLanguageSpecificListInfor.get(position).isChecked
        // The row and the details button share the entry's checked flag, so after each rebind only
        // the checked entry is highlighted.
        holder.convertView.findViewById<LinearLayout>(R.id.LlLanguageSpecifiView).isSelected = isChecked
        holder.convertView.findViewById<BamButton>(R.id.BtnCheckDetails).isSelected = isChecked
        //查看详情
        holder.convertView.findViewById<BamButton>(R.id.BtnCheckDetails).setOnClickListener {
            // Only reports the position and leaves the selection unchanged.
            clickAbilityListener!!.onClickAnalysis(position)
        }
        //语言能力
        holder.convertView.findViewById<LinearLayout>(R.id.LlLanguageSpecifiView).setOnClickListener {
            // Highlights the tapped row at once, before notifyDataSetChanged rebinds every row
            // from the updated flags.
            holder.convertView.findViewById<LinearLayout>(R.id.LlLanguageSpecifiView).isSelected = true
            holder.convertView.findViewById<BamButton>(R.id.BtnCheckDetails).isSelected = true

            //CheckItem
            for(i in 0..templetLanguageSpecificListInfor.size-1){
                // For example, with three entries and position 1 the flags become false, true,
                // false, so exactly one entry is checked.
                if(i==position){
                    templetLanguageSpecificListInfor.get(i).isChecked = true
                }else{
                    templetLanguageSpecificListInfor.get(i).isChecked = false
                }
            }
            // The listener runs after the flags are updated, so it can read the new selection from
            // the list.
            clickAbilityListener!!.onClickAbility(position)
            notifyDataSetChanged()

        }


    }

    override fun getItemCount(): Int {

        return templetLanguageSpecificListInfor.size

    }

    /**
     * Both callbacks receive the position that was bound when the row was drawn.
     */
    interface OnClickAbilityListener {
        fun onClickAbility(pos: Int)
        fun onClickAnalysis(pos: Int)
    }

    fun setClickDialogListener(clickAbilityListener: OnClickAbilityListener?) {
        this.clickAbilityListener = clickAbilityListener
    }



    /**
     * Item ids are simply the positions.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for that same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
