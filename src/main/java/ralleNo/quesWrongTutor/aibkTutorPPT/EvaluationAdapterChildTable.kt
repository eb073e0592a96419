/*
 * Shows the answer-option table for one child question, found by three indices in the evaluation
 * data. Each row shows an option label, plus its student count and rate drawn by
 * CustomTextViewToPicture. The row whose label matches itemAnswer is styled as the answer. The row
 * count, the bound data and the highlight all come from the same lookup through
 * PaperEvaluationInforIndexHelp.
 */
package ralleNo.quesWrongTutor.aibkTutorPPT

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.PaperEvaluationInforIndexHelp
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

class EvaluationAdapterChildTable(activity: AppCompatActivity, paperEvaluationInfor: PaperEvaluationInfor, index_A: Int, index_B: Int, index_C: Int, itemAnswer: String):
    KBaseRecyclerAdapter() {
    override fun getHolderView(parent: ViewGroup?, position: Int): View? = LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_table, parent, false)

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // The child bean is looked up again for every field.
        val index = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childOptionList[position].optionIndex
        val count = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childOptionList[position].stuCount
        val rate = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childOptionList[position].rate
        holder.convertView.findViewById<TextView>(R.id.TvOptionIndex).text = index
        // Count and rate are joined with an HTML line break, for example 12 and "40%" become
        // "12<br>40%".
        CustomTextViewToPicture(activity, holder.convertView.findViewById<TextView>(R.id.TvOptionChooseInfor), "$count<br>$rate")
        // Exact string match, so itemAnswer "B" highlights only the row whose optionIndex is "B".
        // That row gets a dark blue label with white text and a blue detail line.
        if (itemAnswer == index){
            holder.convertView.findViewById<TextView>(R.id.TvOptionIndex).setBackgroundResource(R.drawable.aibk_background_table_dark_blue)
            holder.convertView.findViewById<TextView>(R.id.TvOptionIndex).setTextColor(activity.resources.getColor(R.color.lancoooWhite))
            holder.convertView.findViewById<TextView>(R.id.TvOptionChooseInfor).setTextColor(activity.resources.getColor(R.color.lancoooBlue))
        } else {
            // Both branches set every colour, so a row never keeps styling left from an earlier
            // bind.
            holder.convertView.findViewById<TextView>(R.id.TvOptionIndex).setBackgroundResource(R.drawable.aibk_background_table_light_blue)
            holder.convertView.findViewById<TextView>(R.id.TvOptionIndex).setTextColor(activity.resources.getColor(R.color.lancoooBlue))
            holder.convertView.findViewById<TextView>(R.id.TvOptionChooseInfor).setTextColor(activity.resources.getColor(R.color.textColor))
        }
    }

    /**
     * The list is looked up again each time, so the count follows whatever the evaluation data
     * holds right now.
     */
    override fun getItemCount(): Int = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childOptionList.size

    /**
     * Stable ids are just the positions.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position it was made for.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * These constructor arguments are stored as read-only properties. The table always refers to
     * the child question chosen when it was built.
     */
    val activity = activity
    val paperEvaluationInfor = paperEvaluationInfor
    val index_A = index_A
    val index_B = index_B
    val index_C = index_C
    val itemAnswer = itemAnswer
}
