/*
 * Lists one choice-type child question: row 0 shows the child's sort index, question text and an
 * optional audio icon, rows 1 to N show the N options, and row N+1 shows the child's own analysis.
 * Every row reads its data through PreviewInforIndexHelp.getChildListBean with the three indexes
 * at bind time. The option whose optionIndex equals the first item's itemAnswer gets the green
 * background and white text, and the others get the white background. Audio is handed to an
 * OnChildAudioListener, which the host must register through setChildAudioListener before row 0 is
 * bound for a child with an audio path.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewZHT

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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.PreviewInforIndexHelp
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

class PreviewAdapterChildXzt(
    val activity: AppCompatActivity,
    val paperPreviewInfor: PaperPreviewInfor, val index_A: Int, val index_B: Int, val index_C: Int
) : KBaseRecyclerAdapter() {

    /**
     * Null until setChildAudioListener is called; onBindViewHolder dereferences it with !!
     * whenever the child's audio path is non-empty, so a missing listener throws there.
     */
    private var childAudioListener: OnChildAudioListener? = null

    /**
     * Lets the host own the audio player: the adapter only passes the audio path and the play icon
     * of row 0.
     */
    interface OnChildAudioListener {
        fun onInitChildAudioPlayer(path: String, ivPlay: ImageView)
    }

    fun setChildAudioListener(childAudioListener: OnChildAudioListener?) {
        this.childAudioListener = childAudioListener
    }

    /**
     * Example with 4 options: getItemCount is 6, position 5 gets the analysis layout, 0 the
     * question layout and 1 to 4 the option layout. The analysis case is checked first, so with no
     * options position 1 is the analysis row.
     */
    override fun getHolderView(parent: ViewGroup?, position: Int): View {
        return when (position) {
            getChoiceTotalSize() + 1 -> LayoutInflater.from(activity)
                .inflate(R.layout.aibk_adapter_item_itemanalysis, parent, false)
            0 -> LayoutInflater.from(activity)
                .inflate(R.layout.aibk_adapter_item_childask, parent, false)
            else -> LayoutInflater.from(activity)
                .inflate(R.layout.aibk_adapter_item_child_xzt, parent, false)
        }
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        if (position == getChoiceTotalSize() + 1) {
            // This row shows only this child's own childAnalysis, not a join over sibling
            // children.
            val chileAnalysis = PreviewInforIndexHelp.getChildListBean(
                paperPreviewInfor, index_A, index_B, index_C
            ).childAnalysis
            CustomTextViewToPicture(
                activity,
                holder.convertView.findViewById(R.id.TvItemAnalysis),
                ZenrerenMethod.getNewItemAnalysis(chileAnalysis)
            )
        } else {
            if (position == 0) {
                // Needs a non-empty itemList, because the sort index is read from its first
                // element.
                val sortIndex = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor, index_A, index_B, index_C
                ).itemList[0].itemSortIndex
                val chileAsk = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor, index_A, index_B, index_C
                ).childAsk
                holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionX).text =
                    sortIndex.toString() + ". "
                CustomTextViewToPicture(
                    activity,
                    holder.convertView.findViewById(R.id.TvChildAsk),
                    chileAsk
                )
                //小题子题音频初始化----------------------------------开始--------------------------------+
                val path = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor, index_A, index_B, index_C
                ).childAudio.path
                // Visibility is set in both branches, so the icon never keeps the state of an
                // earlier bind.
                if (path.isEmpty()) {
                    holder.convertView.findViewById<ImageView>(R.id.IvChildAudioPlayA).visibility =
                        View.GONE
                } else {
                    holder.convertView.findViewById<ImageView>(R.id.IvChildAudioPlayA).visibility =
                        View.VISIBLE
                    // Runs on every bind of row 0, so the listener may receive the same path and
                    // view more than once.
                    childAudioListener!!.onInitChildAudioPlayer(
                        path,
                        holder.convertView.findViewById(R.id.IvChildAudioPlayA)
                    )
                }
                //小题子题音频初始化------------------------------------结束-----------------------------+
            } else {
                // Options start at row 1, so position - 1 maps row 1 to childOptionList[0].
                val optionIndex = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor, index_A, index_B, index_C
                ).childOptionList.get(position - 1).optionIndex
                val option = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor, index_A, index_B, index_C
                ).childOptionList.get(position - 1).option
                //渲染选项
                val showType = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor, index_A, index_B, index_C
                ).childOptionList.get(position - 1).showType //0 文字，否则图片
                // For either showType the label goes on BtnOptionIndex and the content is rendered
                // by CustomTextViewToPicture into TvOptionContent.
                if (showType == 0) {
                    holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).text =
                        optionIndex
                    CustomTextViewToPicture(
                        activity,
                        holder.convertView.findViewById(R.id.TvOptionContent),
                        option
                    )
                } else {
                    holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).text = optionIndex
                    CustomTextViewToPicture(
                        activity,
                        holder.convertView.findViewById(R.id.TvOptionContent), option
                    )
                }
                //顺带渲染正确错误选项
                if (optionIndex.equals(
                        PreviewInforIndexHelp.getChildListBean(
                            paperPreviewInfor, index_A, index_B, index_C
                        ).itemList.get(0).itemAnswer
                    )
                ) { //正确选项
                    // Both branches set BtnDuiGou visibility, text color and background, so a
                    // rebound view keeps no styling from another option.
                    holder.convertView.findViewById<BamButton>(R.id.BtnDuiGou).visibility=View.GONE
                    holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                        .setTextColor(activity.resources.getColor(R.color.lancoooWhite))
                    holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                        .setBackgroundResource(R.mipmap.aibk_icon_choice_green)
                } else {
                    holder.convertView.findViewById<BamButton>(R.id.BtnDuiGou).visibility=View.GONE
                    holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                        .setTextColor(activity.resources.getColor(R.color.textColor))
                    holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                        .setBackgroundResource(R.mipmap.aibk_icon_choice_white)
                }
            }
        }
    }

    /**
     * Each position becomes its own view type, so views are not shared between the question,
     * option and analysis rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        //首项为题干，末项为解析
        return getChoiceTotalSize() + 2
    }

    /**
     * Gives the option count N that getItemCount, getHolderView and onBindViewHolder use to place
     * the analysis row at N + 1.
     */
    private fun getChoiceTotalSize(): Int {
        return PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, index_C)
            .childOptionList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
