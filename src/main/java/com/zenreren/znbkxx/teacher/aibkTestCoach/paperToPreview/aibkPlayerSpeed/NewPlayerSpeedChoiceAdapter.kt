/*
 * Shows a fixed list of five playback speeds, 0.8x to 1.2x in steps of 0.1, and lets the user pick
 * one. audioSpeed holds the current choice. Binding colours the row whose speed equals it. A tap
 * overwrites it, rebinds every row so the highlight moves, and reports the new value to the
 * listener about 100 ms later. setClickListener has to be called before the first tap.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPlayerSpeed

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import kotlinx.android.synthetic.main.aibk_adapter_item_speed_choice.view.*

class NewPlayerSpeedChoiceAdapter(
    val activity: AppCompatActivity,
    var audioSpeed: Double
) :
    KBaseRecyclerAdapter() {

    override fun getHolderView(parent: ViewGroup, position: Int): View =
        LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_speed_choice, parent, false)

    // Position picks both the label and the speed that row stands for. A row is highlighted only
    // when audioSpeed is exactly equal to that row's Double literal, so a starting value such as
    // 1.25 leaves every row in textColor2.
    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        holder.convertView.apply {
            if(position==0){
                TvPlayerSpeedItem.text = "0.8x"
                if(audioSpeed == 0.8){
                    TvPlayerSpeedItem.setTextColor(activity.resources.getColor(R.color.lancoooBlue))
                }else{
                    TvPlayerSpeedItem.setTextColor(activity.resources.getColor(R.color.textColor2))
                }
            }else if(position==1){
                TvPlayerSpeedItem.text = "0.9x"
                if(audioSpeed == 0.9){
                    TvPlayerSpeedItem.setTextColor(activity.resources.getColor(R.color.lancoooBlue))
                }else{
                    TvPlayerSpeedItem.setTextColor(activity.resources.getColor(R.color.textColor2))
                }
            }else if(position==2){
                TvPlayerSpeedItem.text = "1.0x"
                if(audioSpeed == 1.0){
                    TvPlayerSpeedItem.setTextColor(activity.resources.getColor(R.color.lancoooBlue))
                }else{
                    TvPlayerSpeedItem.setTextColor(activity.resources.getColor(R.color.textColor2))
                }
            }else if(position==3){
                TvPlayerSpeedItem.text = "1.1x"
                if(audioSpeed == 1.1){
                    TvPlayerSpeedItem.setTextColor(activity.resources.getColor(R.color.lancoooBlue))
                }else{
                    TvPlayerSpeedItem.setTextColor(activity.resources.getColor(R.color.textColor2))
                }
            }else if(position==4){
                TvPlayerSpeedItem.text = "1.2x"
                if(audioSpeed == 1.2){
                    TvPlayerSpeedItem.setTextColor(activity.resources.getColor(R.color.lancoooBlue))
                }else{
                    TvPlayerSpeedItem.setTextColor(activity.resources.getColor(R.color.textColor2))
                }
            }
            // The lambda captures this bind's position, which always maps to the same speed
            // because the list never changes size or order.
            TvPlayerSpeedItem.setOnClickListener {
                if(position==0){
                    audioSpeed = 0.8
                }else if(position==1){
                    audioSpeed = 0.9
                }else if(position==2){
                    audioSpeed = 1.0
                }else if(position==3){
                    audioSpeed = 1.1
                }else if(position==4){
                    audioSpeed = 1.2
                }
                // Rebinds all five rows, so the old row goes back to textColor2 and the tapped row
                // turns lancoooBlue.
                notifyDataSetChanged()
                // The handler posts to the looper of the thread handling the tap, and audioSpeed
                // is read when the callback runs, not when it is posted. For example, tapping 0.9x
                // and then 1.1x within 100 ms reports 1.1 twice.
                Handler().postDelayed({
                    // Throws NullPointerException if no listener has been set.
                    clickListener!!.onClick(audioSpeed)
                }, 100)
            }
        }
    }

    override fun getItemCount(): Int = 5

    override fun getItemId(position: Int): Long = position.toLong()
    // Every position is its own view type, so a holder is only ever reused for the same row.
    override fun getItemViewType(position: Int): Int = position

    interface OnClickListener {
        fun onClick(playerSpeed:Double)
    }
    private var clickListener: OnClickListener? = null

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }
}
