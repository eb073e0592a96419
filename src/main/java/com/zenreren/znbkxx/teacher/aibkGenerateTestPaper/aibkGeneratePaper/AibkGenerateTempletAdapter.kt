/*
 * Binds the list of test-paper templates; each row shows a name, a formatted summary of type
 * count, item count and full score, a check button and a delete icon. Checking is a toggle that
 * allows at most one checked entry: each toggle updates every entry's isChecked, calls onCheck and
 * rebinds all rows. A row tap goes to onPreview. A delete tap removes a non-system entry from the
 * list after onDelete receives its position and the size before removal. onItemMove swaps entries
 * for drag reordering, and getTempletListInforAndRefresh swaps in a whole new list.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.itemtouchhelper.IItemTouchHelperAdapter
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.itemtouchhelper.OnStartDragListener
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletPaperListInfor
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.ScrollingTextView

import java.util.Collections

class AibkGenerateTempletAdapter(
    val activity:AppCompatActivity,
    var templetPaperListInfor: TempletPaperListInfor,
    val dragListener: OnStartDragListener
    ): KBaseRecyclerAdapter() , IItemTouchHelperAdapter{

    /**
     * Set through setOnDelListener. Check and row taps need it to be set, and delete taps are
     * ignored while it is null.
     */
    private var onSwipeListener:OnSwipeListener? = null

    override fun getHolderView(parent: ViewGroup, position: Int): View {

        return LayoutInflater.from(activity).inflate(
            R.layout.aibk_adapter_item_template,
            parent,
            false
        )

    }
    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {

        // Fields are read from the holder's current adapter position.
        var templetName = templetPaperListInfor.get(holder.adapterPosition).templetName
        var typeCount = templetPaperListInfor.get(holder.adapterPosition).typeCount
        var itemCount = templetPaperListInfor.get(holder.adapterPosition).itemCount
        var fullScore = templetPaperListInfor.get(holder.adapterPosition).fullScore
        var isChecked = templetPaperListInfor.get(holder.adapterPosition).isChecked
        var resource = templetPaperListInfor.get(position).resource
        // A resource of 0 marks a system template: its delete icon uses the off image, and
        // deletion is refused below.
        if(resource==0){
            holder.convertView.findViewById<BamImageView>(R.id.IvDeleteFormPlate).setImageResource(R.mipmap.aibk_icon_delete_templet_off)
        }else{
            holder.convertView.findViewById<BamImageView>(R.id.IvDeleteFormPlate).setImageResource(R.mipmap.aibk_icon_delete_templet)
        }
        holder.convertView.findViewById<ScrollingTextView>(R.id.TvTempletName).setText(templetName)
        // The string resource's placeholders are filled with typeCount, itemCount and fullScore
        // formatted by ZenrerenMethod.killlingDouble, and the result is parsed as HTML to give
        // styled text.
        holder.convertView.findViewById<ScrollingTextView>(R.id.TvTempletInfor).setText(Html.fromHtml(activity.resources.getString(
            R.string.aibk_templet_infor,
            typeCount,
            itemCount, ZenrerenMethod.killlingDouble(fullScore)
        )))

        holder.convertView.findViewById<BamButton>(R.id.BtnCheck).isSelected = isChecked

        holder.convertView.findViewById<BamButton>(R.id.BtnCheck).setOnClickListener {
            // Flips this row's check state; the loop then copies the new state to this entry and
            // clears all the others.
            holder.convertView.findViewById<BamButton>(R.id.BtnCheck).isSelected = !holder.convertView.findViewById<BamButton>(R.id.BtnCheck).isSelected
            // For example, if entry 2 is checked and tapped again it flips to false and no entry
            // stays checked. Tapping entry 0 instead leaves only entry 0 checked.
            for(i in 0..templetPaperListInfor.size-1){
                 if(i==holder.adapterPosition){
                     templetPaperListInfor.get(i).isChecked = holder.convertView.findViewById<BamButton>(R.id.BtnCheck).isSelected
                 }else{
                     templetPaperListInfor.get(i).isChecked = false
                 }
            }
            onSwipeListener!!.onCheck()
            notifyDataSetChanged()
        }

        // Returning false leaves the long press unconsumed, so it is not handled here.
        holder.convertView.findViewById<LinearLayout>(R.id.LlItemView).setOnLongClickListener(object :
            View.OnLongClickListener{
            override fun onLongClick(view: View?): Boolean {
                return false
            }
        })

        holder.convertView.findViewById<LinearLayout>(R.id.LlItemView).setOnClickListener {
            Log.e("==显示==","==index=="+holder.adapterPosition+"==========="+"点击的内容=============="+templetPaperListInfor.get(holder.adapterPosition).templetName)
            // Passes the item view and the current position to the preview callback.
            onSwipeListener!!.onPreview(holder.itemView,holder.adapterPosition)
        }

        holder.convertView.findViewById<BamImageView>(R.id.IvDeleteFormPlate).setOnClickListener {

            // Without a listener the tap does nothing, not even the system-template toast.
            if(onSwipeListener!=null){

                if(resource==0){
                    MyToast.showToast("系统模板不支持删除")
                }else if(holder.adapterPosition != RecyclerView.NO_POSITION){
                    // totalCount is the size before the removal on the next line, for example 5
                    // when the removal leaves 4.
                    onSwipeListener!!.onDelete(holder.itemView,holder.adapterPosition,templetPaperListInfor.size)
                    templetPaperListInfor.removeAt(holder.adapterPosition)
                    // Only the removed slot is notified. The remaining rows' handlers read
                    // adapterPosition at tap time, so they still reach the right entry.
                    notifyItemRemoved(holder.adapterPosition)
                    Log.e("==显示==","===========最新删除的position==============="+templetPaperListInfor.size)
                }
            }

        }

    }

    override fun getItemCount(): Int {
        return templetPaperListInfor.size
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Swaps the two entries so the list order matches the screen after each drag step, and
        // notifyItemMoved animates the move without a rebind.
        Collections.swap(templetPaperListInfor, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)

    }

    override fun onItemDismiss(position: Int) {

    }


    /**
     * Callbacks for check, preview and delete. Delete receives the list size before the removal.
     */
    interface OnSwipeListener {
        fun onCheck()
        fun onPreview(view: View?, pos: Int)
        fun onDelete(view: View?, pos: Int,totalCount:Int)
    }



    fun setOnDelListener(mOnDelListener: OnSwipeListener?) {
        onSwipeListener = mOnDelListener
    }

    /**
     * Rebinds every row from the current list.
     */
    fun refreshView(){
       notifyDataSetChanged()
    }

    fun getTempletListInforAndRefresh(templetPaperListInforX:TempletPaperListInfor){

       // Replaces the list reference, so later binds, moves and removals act on the new list.
       this.templetPaperListInfor = templetPaperListInforX
       notifyDataSetChanged()
    }

}
