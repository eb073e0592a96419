/*
 * Draws a fixed five-bar chart of how many students fall into each score bucket, reading bucket
 * counts and labels from scoreIndexMap entries 0 to 4. Each bind picks a colour pair by position,
 * writes the count with a "人" suffix, then hands the bar and range label to showIvData, which
 * scales the bar height against maxDistreNum. Taps on a bar are passed as the row position to the
 * listener stored by setClickListener, which must be called before any bar is tapped because the
 * handler dereferences it with !!.
 */
package com.zenreren.znbkxx.teacher.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.ComponentActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassEstimateGradeInfor
import com.zenreren.znbkxx.teacher.utils.ButtonUtils
import com.zenreren.znbkxx.teacher.utils.DensityUtils

/**
 * activity supplies both the inflater context and the density used for dp conversion; maxDistreNum
 * is the divisor for every bar height, so it must be positive.
 */
class AibkEstimateGradeAdapter(val activity: ComponentActivity?, val classEstimateGradeInfor: ClassEstimateGradeInfor, val maxDistreNum: Int) : KBaseRecyclerAdapter() {


    override fun getHolderView(parent: ViewGroup?, position: Int): View {
        return LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_estimate_grade, parent, false)
    }

    /**
     * Using the position as the view type means a holder is only ever recycled for the same row.
     */
    override fun getItemViewType(position: Int): Int{
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The count is fixed, so scoreIndexMap must hold at least five entries or the lookups in
     * onBindViewHolder fail.
     */
    override fun getItemCount(): Int {
        return 5
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        var distreNum = classEstimateGradeInfor.scoreIndexMap[position].distreNum
        var distreIndex = classEstimateGradeInfor.scoreIndexMap[position].distreIndex
        // Text colour and bar drawable always change together; positions 1 and 2 share the orange
        // pair.
        when(position){
            0->{
                holder.convertView.findViewById<TextView>(R.id.TvPeopleNum).setTextColor(Color.parseColor("#fa8d8d"))
                holder.convertView.findViewById<ImageView>(R.id.IvGradePeopleNum).setImageResource(R.drawable.aibk_chart_background2_radius_red_5)
            }
            1->{
                holder.convertView.findViewById<TextView>(R.id.TvPeopleNum).setTextColor(Color.parseColor("#f9ad4f"))
                holder.convertView.findViewById<ImageView>(R.id.IvGradePeopleNum).setImageResource(R.drawable.aibk_chart_background2_radius_orange_5)
            }
            2->{
                holder.convertView.findViewById<TextView>(R.id.TvPeopleNum).setTextColor(Color.parseColor("#f9ad4f"))
                holder.convertView.findViewById<ImageView>(R.id.IvGradePeopleNum).setImageResource(R.drawable.aibk_chart_background2_radius_orange_5)
            }
            3->{
                holder.convertView.findViewById<TextView>(R.id.TvPeopleNum).setTextColor(Color.parseColor("#22d7bb"))
                holder.convertView.findViewById<ImageView>(R.id.IvGradePeopleNum).setImageResource(R.drawable.aibk_chart_background2_radius_green_5)
            }
            4->{
                holder.convertView.findViewById<TextView>(R.id.TvPeopleNum).setTextColor(Color.parseColor("#00afff"))
                holder.convertView.findViewById<ImageView>(R.id.IvGradePeopleNum).setImageResource(R.drawable.aibk_chart_background2_radius_blue_5)
            }
        }
        // For example, a distreNum of 12 shows as "12人".
        holder.convertView.findViewById<TextView>(R.id.TvPeopleNum).text = distreNum.toString() + "人"
        var IvGradePeopleNum = holder.convertView.findViewById<ImageView>(R.id.IvGradePeopleNum)
        var TvGradeRange = holder.convertView.findViewById<TextView>(R.id.TvGradeRange)
        showIvData(IvGradePeopleNum,distreNum,TvGradeRange,distreIndex)
        // The listener is replaced on each bind and captures that bind's position.
        holder.convertView.findViewById<ImageView>(R.id.IvGradePeopleNum).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The same view id is passed for every row, so the double-click check is shared by
                // all five bars.
                if(!ButtonUtils.isFastDoubleClick(R.id.IvGradePeopleNum)){
                    clickListener!!.onClick(position)
                }

            }
        })

    }

    // Bar height scales with the head count relative to the largest bucket (max 200dp)
    private fun showIvData(IvGradePeopleNum: ImageView, distreNum: Int, TvGradeRange: TextView,distreIndex: String) {
        var layoutParams = IvGradePeopleNum.layoutParams
        // Linear scale with 200dp for the largest bucket: distreNum 15 with maxDistreNum 30 gives
        // 15 * 200 / 30 = 100dp.
        val height = distreNum.toFloat() * 200F/  maxDistreNum.toFloat()
        layoutParams.height = DensityUtils.dp2px(activity,height)
        IvGradePeopleNum.layoutParams = layoutParams
        TvGradeRange.text = distreIndex
    }

    /**
     * Stays null until setClickListener is called.
     */
    private var clickListener: OnClickListener? = null

    interface OnClickListener {
        fun onClick(pos:Int)
    }

    //提供set方法
    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

}
