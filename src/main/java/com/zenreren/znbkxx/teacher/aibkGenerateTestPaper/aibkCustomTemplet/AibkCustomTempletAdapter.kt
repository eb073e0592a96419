/*
 * Shows each question-type entry of a custom template as a RecyclerView row with an icon picked by
 * TypeNo, a name and a summary of counts and score. Rows read customTemplet.content by position,
 * so that list is the shared state. Drags swap its entries through onItemMove, the delete button
 * removes from it, and refreshView replaces the whole template. Edit and delete taps go to the
 * OnSwipeListener set with setOnDelListener.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkCustomTemplet

import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.itemtouchhelper.IItemTouchHelperAdapter
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.itemtouchhelper.OnStartDragListener
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.utils.ButtonUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView

import java.util.Collections

/**
 * A null customTemplet gives zero rows; dragListener is told when a long press should begin a
 * drag.
 */
class AibkCustomTempletAdapter(val activity: AppCompatActivity, var customTemplet: CustomTemplet?,val dragListener: OnStartDragListener) : KBaseRecyclerAdapter(), IItemTouchHelperAdapter {

    private var onSwipeListener: OnSwipeListener? = null

    override fun getHolderView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_questype, parent, false)
    }

    /**
     * Builds one row from content[layoutPosition], and every lookup below uses that same entry.
     */
    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        var TypeNo = customTemplet!!.content[holder.layoutPosition].TypeNo

        // GenreName is shown when present; TypeName is used only when GenreName is empty.
        var TypeName = customTemplet!!.content[holder.layoutPosition].GenreName
        if (TypeName.isEmpty()) {
            TypeName = customTemplet!!.content[holder.layoutPosition].TypeName
        }

        // itemQuesAllNum counts the quesList entries and itemAllNum sums their itemNum, so entries
        // with itemNum 2 and 3 give 2 and 5.
        var itemAllNum = 0
        var questypescore = ""
        var itemQuesAllNum = customTemplet!!.content[holder.layoutPosition].quesList.size
        for (i in 0 until itemQuesAllNum) {
            var itemQuesNum = customTemplet!!.content[holder.layoutPosition].quesList[i].itemNum

            // Reads the first score of each entry, so every scoreList needs at least one value;
            // questypescore is overwritten each pass and ends with the last entry's value.
            var itemscore = customTemplet!!.content[holder.layoutPosition].quesList[i].scoreList[0]
            questypescore = ZenrerenMethod.killlingDouble(itemscore).toString() + ""

            itemAllNum = itemAllNum + itemQuesNum
        }
        // Codes are compared case-sensitively, so "D" gives the blue tick but "d" the orange pen,
        // and any unlisted code gets the synthesis icon.
        if (TypeNo == "A") {
            holder.convertView.findViewById<BamImageView>(com.zenreren.znbkxx.teacher.R.id.IvQuesTypeIcon).setImageResource(com.zenreren.znbkxx.teacher.R.mipmap.aibk_icon_tick_green)
        } else if (TypeNo == "D") {
            holder.convertView.findViewById<BamImageView>(com.zenreren.znbkxx.teacher.R.id.IvQuesTypeIcon).setImageResource(com.zenreren.znbkxx.teacher.R.mipmap.aibk_icon_tick_blue)
        } else if (TypeNo == "m" || TypeNo == "C") {
            holder.convertView.findViewById<BamImageView>(com.zenreren.znbkxx.teacher.R.id.IvQuesTypeIcon).setImageResource(com.zenreren.znbkxx.teacher.R.mipmap.aibk_icon_tick_orange)
        } else if (TypeNo == "X") {
            holder.convertView.findViewById<BamImageView>(com.zenreren.znbkxx.teacher.R.id.IvQuesTypeIcon).setImageResource(com.zenreren.znbkxx.teacher.R.mipmap.aibk_icon_pen_green)
        } else if (TypeNo == "N") {
            holder.convertView.findViewById<BamImageView>(com.zenreren.znbkxx.teacher.R.id.IvQuesTypeIcon).setImageResource(com.zenreren.znbkxx.teacher.R.mipmap.aibk_icon_pen_blue)
        } else if (TypeNo == "Q" || TypeNo == "b" || TypeNo == "d" || TypeNo == "v" || TypeNo == "g" || TypeNo == "f") {
            holder.convertView.findViewById<BamImageView>(com.zenreren.znbkxx.teacher.R.id.IvQuesTypeIcon).setImageResource(com.zenreren.znbkxx.teacher.R.mipmap.aibk_icon_pen_orange)
        } else if (TypeNo == "E" || TypeNo == "F") {
            holder.convertView.findViewById<BamImageView>(com.zenreren.znbkxx.teacher.R.id.IvQuesTypeIcon).setImageResource(com.zenreren.znbkxx.teacher.R.mipmap.aibk_icon_earphones_green)
        } else if (TypeNo == "S") {
            holder.convertView.findViewById<BamImageView>(com.zenreren.znbkxx.teacher.R.id.IvQuesTypeIcon).setImageResource(com.zenreren.znbkxx.teacher.R.mipmap.aibk_icon_earphones_blue)
        } else if (TypeNo == "x") {
            holder.convertView.findViewById<BamImageView>(com.zenreren.znbkxx.teacher.R.id.IvQuesTypeIcon).setImageResource(com.zenreren.znbkxx.teacher.R.mipmap.aibk_icon_earphones_orange)
        } else {
            holder.convertView.findViewById<BamImageView>(com.zenreren.znbkxx.teacher.R.id.IvQuesTypeIcon).setImageResource(com.zenreren.znbkxx.teacher.R.mipmap.aibk_icon_synthesis_blue)
        }

        var TvQuesTypeName = holder.convertView.findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvQuesTypeName)
        TvQuesTypeName.text = TypeName

        var TvQuesTypeInfor = holder.convertView.findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvQuesTypeInfor)
        // The string resource takes entry count, total item count and score text in that order,
        // and the result is parsed as HTML.
        TvQuesTypeInfor.text = Html.fromHtml(activity.resources.getString(com.zenreren.znbkxx.teacher.R.string.aibk_templet_questype_infor, itemQuesAllNum, itemAllNum, questypescore))

        // A long press asks dragListener to start dragging this holder; returning false leaves the
        // event unconsumed.
        holder.convertView.findViewById<LinearLayout>(R.id.LlItemView).setOnLongClickListener(object :View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {
                dragListener.onStartDrag(holder)
                return false
            }

        })
        //编辑
        holder.convertView.findViewById<LinearLayout>(R.id.LlItemView).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Fast repeated taps are ignored; a tap passes the whole template and the current
                // adapter position, and needs a listener to be set.
                if (!ButtonUtils.isFastDoubleClick(com.zenreren.znbkxx.teacher.R.id.LlItemView)){
                    onSwipeListener!!.onTempletRevise(customTemplet!!,holder.adapterPosition)
                }
            }

        })

        //删除
        holder.convertView.findViewById<BamImageView>(R.id.IvDelete).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Deletion is skipped when no listener is set or the holder no longer has a
                // position.
                if (onSwipeListener != null && holder.adapterPosition != RecyclerView.NO_POSITION) {
                    // The entry leaves the backing list before notifyItemRemoved, so the data
                    // matches the new row count.
                    customTemplet!!.content.removeAt(holder.adapterPosition)
                    onSwipeListener!!.onTempletDelete(holder.itemView,holder.adapterPosition)
                    notifyItemRemoved(holder.adapterPosition)
                    Log.e("==显示==","===========最新删除的position==============="+position)
                }
            }

        })
    }

    override fun getItemCount(): Int {
        // Zero rows when there is no template or its content is empty, otherwise one row per
        // entry.
        return if (customTemplet != null && customTemplet!!.content != null && customTemplet!!.content.size > 0) {
            customTemplet!!.content.size
        } else {
            0
        }
    }

    /**
     * Keeps a reference to the passed template and rebinds every row.
     */
    fun refreshView(customTempletX: CustomTemplet) {
        this.customTemplet = customTempletX

        notifyDataSetChanged()
    }

    /**
     * Called during a drag: swaps the two entries so the data order follows the screen, which
     * needs content to be a mutable list.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        //在这边交换数据
        Collections.swap(customTemplet!!.content,fromPosition,toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Swipe dismissal does nothing; rows are removed only by the delete button.
     */
    override fun onItemDismiss(position: Int) {}

    fun setOnDelListener(mOnDelListener: OnSwipeListener?) {
        onSwipeListener = mOnDelListener
    }

    /**
     * onTempletDelete gets the removed row's view and position; onTempletRevise gets the whole
     * template and the tapped position.
     */
    interface OnSwipeListener {
        fun onTempletDelete(view: View?, pos: Int)
        fun onTempletRevise(customTemplet: CustomTemplet, pos: Int)
    }
}
