/*
 * Offers the same five-speed picker as NewPlayerSpeedChoiceAdapter, from 0.8x to 1.2x, and also
 * keeps two integer properties, index_A and index_B. audioSpeed is the shared state.
 * onBindViewHolder reads it to choose which label is lancoooBlue, and a tap writes it, triggers a
 * full rebind, then hands the value to the registered listener after a 100 ms delay. A listener
 * must be registered before any row is tapped.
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

class PlayerSpeedChoiceAdapter(
    val activity: AppCompatActivity,
    var audioSpeed: Double,
    val index_A: Int,
    val index_B: Int
) :
    KBaseRecyclerAdapter() {

    override fun getHolderView(parent: ViewGroup, position: Int): View =
        LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_speed_choice, parent, false)

    // The label and the speed for each row both come from position 0–4. Highlighting needs exact
    // Double equality, so audioSpeed = 1.0 colours only row 2, while a value outside the five
    // literals highlights nothing.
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
            // Each row's listener maps its own captured position back to the matching speed;
            // position 3, for instance, sets audioSpeed to 1.1.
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
                // A full refresh is needed because the previously selected row, not just the
                // tapped one, must be recoloured.
                notifyDataSetChanged()
                // The delayed callback reads audioSpeed when it fires, so rapid successive taps
                // all report the last selection.
                Handler().postDelayed({
                    // The non-null assertion throws if setClickListener was never called or was
                    // given null.
                    clickListener!!.onClick(audioSpeed)
                }, 100)
            }
        }
    }

    override fun getItemCount(): Int = 5

    override fun getItemId(position: Int): Long = position.toLong()
    // Returning the position gives each row a distinct view type, so holders never migrate between
    // rows.
    override fun getItemViewType(position: Int): Int = position

    interface OnClickListener {
        fun onClick(playerSpeed:Double)
    }
    private var clickListener: OnClickListener? = null

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }
}
