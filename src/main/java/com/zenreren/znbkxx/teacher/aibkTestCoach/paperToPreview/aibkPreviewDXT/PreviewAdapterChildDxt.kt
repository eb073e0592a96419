/*
 * Shows the options of one choice question from a previewed paper, followed by one final row with
 * that question's analysis. Every row reads the same child entry, found through
 * PreviewInforIndexHelp.getChildListBean with index_A, index_B and 0, so the option count, option
 * content, answer and analysis all come from that one entry. The item count is the option count
 * plus one. Because the view type equals the position, only the row whose position equals the
 * option count gets the analysis layout. The option whose index matches the answer is drawn in
 * green with white text.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewDXT

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.PreviewInforIndexHelp
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

class PreviewAdapterChildDxt(val activity: AppCompatActivity,val paperPreviewInfor: PaperPreviewInfor, val index_A:Int, val index_B:Int)  : KBaseRecyclerAdapter() {

    /**
     * viewType is the position (see getItemViewType), so only the last row matches the option
     * count; with four options, positions 0 to 3 get the option layout and position 4 gets the
     * analysis layout.
     */
    override fun getHolderView(parent: ViewGroup, viewType: Int): View {
        return if (viewType==getChoiceTotalSize()) {
            LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_itemanalysis, parent, false)
        } else {
            LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_child_xzt, parent, false)
        }
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        if (position==getChoiceTotalSize()) {
            // The !! calls throw if the lookup finds no entry or the entry has no analysis.
            val childAnalysis = PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A,index_B,0)!!.childAnalysis
            CustomTextViewToPicture(
                activity,
                holder.convertView.findViewById<TextView>(R.id.TvItemAnalysis),
                ZenrerenMethod.getNewItemAnalysis(childAnalysis!!)
            )
        } else {
            // position can index childOptionList directly because option rows are exactly the
            // positions below its size.
            val optionIndex = PreviewInforIndexHelp.getChildListBean(paperPreviewInfor,index_A,index_B,0)!!.childOptionList[position].optionIndex
            val option = PreviewInforIndexHelp.getChildListBean(paperPreviewInfor,index_A,index_B,0)!!.childOptionList[position].option

            // The index goes on the button and the option (text, or a picture when showType is not
            // 0) beside it.
            if (PreviewInforIndexHelp.getChildListBean(paperPreviewInfor,index_A,index_B,0)!!.childOptionList[position].showType==0) {
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).text = optionIndex
                CustomTextViewToPicture(activity, holder.convertView.findViewById(R.id.TvOptionContent), option)
            } else {
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).text = optionIndex
                CustomTextViewToPicture(activity, holder.convertView.findViewById(R.id.TvOptionContent), option)
            }
            // The correct answer comes from the first element of itemList, so that list must not
            // be empty.
            val itemAnswer = PreviewInforIndexHelp.getChildListBean(paperPreviewInfor,index_A,index_B,0)!!.itemList[0].itemAnswer
            // Only an option whose index exactly equals itemAnswer is marked correct. Both
            // branches set the same three properties, so a bound view never keeps the other
            // state's colours.
            if (optionIndex==itemAnswer) {
                holder.convertView.findViewById<BamButton>(R.id.BtnDuiGou).visibility = View.GONE
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setTextColor(activity.resources.getColor(R.color.lancoooWhite))
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setBackgroundResource(R.mipmap.aibk_icon_choice_green)
            } else {
                holder.convertView.findViewById<BamButton>(R.id.BtnDuiGou).visibility = View.GONE
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setTextColor(activity.resources.getColor(R.color.textColor))
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setBackgroundResource(R.mipmap.aibk_icon_choice_white)
            }
        }
    }

    /**
     * The entry is looked up again on every call rather than cached, so the count follows whatever
     * paperPreviewInfor currently holds.
     */
    private fun getChoiceTotalSize(): Int {
        return PreviewInforIndexHelp.getChildListBean(paperPreviewInfor,index_A,index_B,0)!!.childOptionList.size
    }

    /**
     * One extra row is added after the options for the analysis.
     */
    override fun getItemCount(): Int {
        return getChoiceTotalSize()+1
    }

    /**
     * Positions double as stable ids, since the rows are fixed by the option list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Each position is its own view type, so the last (analysis) row gets its own layout
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
