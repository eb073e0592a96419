/*
 * Recycler adapter that draws the class's cognitive-index distribution as vertical bars, one per
 * entry of classIndexMap. On bind, a row's position chooses its colour band, which sets both the
 * head-count text colour and the bar drawable. The bar's height comes from distreNum relative to
 * maxDistreNum, and the row is labelled with distreIndex. A tap on a bar must pass a
 * fast-double-click check before the bound position reaches the listener set through
 * setClickListener.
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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassCognitiveDiagnosisInfor
import com.zenreren.znbkxx.teacher.utils.ButtonUtils
import com.zenreren.znbkxx.teacher.utils.DensityUtils

/**
 * 班级认知指数分布: one bar per entry of classIndexMap, its height scaled against maxDistreNum
 * (at most 200dp), with the head count above and the index range below. A tap on a bar hands its
 * position to the click listener.
 */
class AibkCognitiveDiagnosisAdapter(
    val activity: ComponentActivity?,
    val classCognitiveDiagnosisInfor: ClassCognitiveDiagnosisInfor,
    val maxDistreNum: Int
) : KBaseRecyclerAdapter() {

    /**
     * The colour and drawable arrays are parallel, so index n of both belongs to band n; bands 1
     * and 2 share orange.
     */
    private val textColors = arrayOf("#fa8d8d", "#f9ad4f", "#f9ad4f", "#22d7bb", "#00afff")
    private val barDrawables = arrayOf(
        R.drawable.aibk_chart_background2_radius_red_5,
        R.drawable.aibk_chart_background2_radius_orange_5,
        R.drawable.aibk_chart_background2_radius_orange_5,
        R.drawable.aibk_chart_background2_radius_green_5,
        R.drawable.aibk_chart_background2_radius_blue_5
    )

    override fun getHolderView(parent: ViewGroup?, position: Int): View {
        return LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_estimate_grade, parent, false)
    }

    /**
     * With one view type per position, a recycled holder only returns to its own bar.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * The id equals the position, matching the one-type-per-position scheme.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int = classCognitiveDiagnosisInfor.classIndexMap.size

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val item = classCognitiveDiagnosisInfor.classIndexMap[position]
        // Bands past the fifth keep the last colour.
        val band = minOf(position, textColors.size - 1)
        val tvPeopleNum = holder.convertView.findViewById<TextView>(R.id.TvPeopleNum)
        val ivBar = holder.convertView.findViewById<ImageView>(R.id.IvGradePeopleNum)
        tvPeopleNum.setTextColor(Color.parseColor(textColors[band]))
        tvPeopleNum.text = item.distreNum.toString() + "人"
        ivBar.setImageResource(barDrawables[band])
        val layoutParams = ivBar.layoutParams
        // The height is linear in the head count, and the largest count reaches 200dp; with
        // maxDistreNum 20, a count of 5 gives 5 × 200 / 20 = 50dp.
        layoutParams.height = DensityUtils.dp2px(activity, item.distreNum.toFloat() * 200F / maxDistreNum.toFloat())
        ivBar.layoutParams = layoutParams
        holder.convertView.findViewById<TextView>(R.id.TvGradeRange).text = item.distreIndex
        ivBar.setOnClickListener {
            // The check is keyed on the bar's view id, which every row shares, so quick taps on
            // two different bars are judged together.
            if (!ButtonUtils.isFastDoubleClick(R.id.IvGradePeopleNum)) {
                // The position is captured at bind time, so the listener gets the index into
                // classIndexMap.
                clickListener?.onClick(position)
            }
        }
    }

    private var clickListener: OnClickListener? = null

    interface OnClickListener {
        fun onClick(pos: Int)
    }

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }
}
