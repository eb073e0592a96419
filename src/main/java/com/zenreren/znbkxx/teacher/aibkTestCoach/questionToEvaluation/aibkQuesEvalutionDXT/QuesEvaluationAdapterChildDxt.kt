/*
 * Fills a RecyclerView with the option rows of the first child of a QuesEvaluationDetail, followed
 * by one analysis row. getItemViewType returns the position, so getHolderView receives the
 * position as the view type and inflates the analysis layout only for the row at choiceTotalSize;
 * onBindViewHolder splits on the same value. Each option row shows its label, its content and its
 * student count and rate. The row whose optionIndex equals the first item's itemAnswer is
 * highlighted.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionDXT

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

/**
 * Reads only childList[0]: an empty childList makes counting and binding throw, and option rows
 * also need itemList[0].
 */
class QuesEvaluationAdapterChildDxt(
    val activity: AppCompatActivity,
    val quesEvaluationDetail: QuesEvaluationDetail
):KBaseRecyclerAdapter() {

    override fun getHolderView(parent: ViewGroup?, viewType: Int):View {
        val vHolder:View = when(viewType){
            // Rows 0 to choiceTotalSize - 1 use the option layout; with 4 options, the analysis
            // layout goes to row 4.
            choiceTotalSize->{
                LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_itemanalysis, parent, false)
            }

            else->{
                LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_child_xzt, parent, false)
            }
        }

        return vHolder
    }

    override fun onBindViewHolder(holder:KBaseRecyclerViewHolder, position: Int) {

        when(position){
            choiceTotalSize->{
                // The analysis row shows the first child's childAnalysis after passing it through
                // ZenrerenMethod.getNewItemAnalysis.
                val childAnalysis = quesEvaluationDetail.childList[0].childAnalysis
                CustomTextViewToPicture(activity, holder.convertView.findViewById<TextView>(R.id.TvItemAnalysis), ZenrerenMethod.getNewItemAnalysis(childAnalysis))
            }

            else->{
                val optionIndex = quesEvaluationDetail.childList[0].childOptionList[position].optionIndex
                val option = quesEvaluationDetail.childList[0].childOptionList[position].option
                val showType = quesEvaluationDetail.childList[0].childOptionList[position].showType
                val stuCount = quesEvaluationDetail.childList[0].childOptionList[position].stuCount
                val rate = quesEvaluationDetail.childList[0].childOptionList[position].rate
                // The aibk_evaluation_percent format string takes stuCount first and rate second.
                val percentString = activity.resources.getString(R.string.aibk_evaluation_percent,stuCount, rate)

                // The button shows optionIndex and the text shows the option plus its count and
                // rate; when showType is not 0 the option is a picture.
                if (showType == 0){
                                        holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).text = optionIndex
                    CustomTextViewToPicture(activity, holder.convertView.findViewById<TextView>(R.id.TvOptionContent), "${option}$percentString")

                }else{
                                        holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).text = optionIndex
                    CustomTextViewToPicture(activity, holder.convertView.findViewById<TextView>(R.id.TvOptionContent), "${option}$percentString")

                }

                // The correct option gets white text on the green choice icon, and every other
                // option gets the normal text colour on the white icon; BtnDuiGou is hidden in
                // both cases.
                if (optionIndex == quesEvaluationDetail.childList[0].itemList[0].itemAnswer){
                                        holder.convertView.findViewById<BamButton>(R.id.BtnDuiGou).visibility = View.GONE
                                        holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setTextColor(activity.resources.getColor(R.color.lancoooWhite))
                                        holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setBackgroundResource(R.mipmap.aibk_icon_choice_green)

                }else{
                                        holder.convertView.findViewById<BamButton>(R.id.BtnDuiGou).visibility = View.GONE
                                        holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setTextColor(activity.resources.getColor(R.color.textColor))
                                        holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setBackgroundResource(R.mipmap.aibk_icon_choice_white)


                }

            }
        }
    }

    /**
     * Read from childOptionList on every access, not cached.
     */
    private val choiceTotalSize:Int get() = quesEvaluationDetail.childList[0].childOptionList.size

    override fun getItemCount(): Int {
        // One extra row holds the analysis, so 4 options give 5 rows.
        return choiceTotalSize+1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so RecyclerView reuses a holder only at the same
        // position, which keeps the viewType check in getHolderView in step with the position.
        return position
    }
}
