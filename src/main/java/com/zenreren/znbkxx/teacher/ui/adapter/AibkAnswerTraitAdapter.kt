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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassAnswertraitInfor
import com.zenreren.znbkxx.teacher.utils.DensityUtils

/**
 * 答题特征: one bar per question genre of TypeList, 2dp per percent of its right rate (the scale of
 * the class average line), blue at or above the class average avgRightRate (percent) and orange
 * below. A tap hands the genre, its rate in percent and the bar's place on screen to the listener.
 */
class AibkAnswerTraitAdapter(
    val activity: ComponentActivity,
    val avgRightRate: Int,
    val classAnswertraitInfor: ClassAnswertraitInfor
) : KBaseRecyclerAdapter() {

    override fun getHolderView(parent: ViewGroup?, position: Int): View {
        return LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_estimate_grade, parent, false)
    }

    override fun getItemViewType(position: Int): Int = position

    override fun getItemCount(): Int = classAnswertraitInfor.typeList.size

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val type = classAnswertraitInfor.typeList[position]
        val rate = (type.typeRightRate * 100).toInt()
        val good = rate >= avgRightRate
        val tvRate = holder.convertView.findViewById<TextView>(R.id.TvPeopleNum)
        tvRate.text = "$rate%"
        tvRate.setTextColor(Color.parseColor(if (good) "#00afff" else "#f9ad4f"))
        val ivBar = holder.convertView.findViewById<ImageView>(R.id.IvGradePeopleNum)
        ivBar.setImageResource(if (good) R.drawable.aibk_chart_background2_radius_blue_5 else R.drawable.aibk_chart_background2_radius_orange_5)
        val layoutParams = ivBar.layoutParams
        layoutParams.height = DensityUtils.dp2px(activity, rate * 2f)
        ivBar.layoutParams = layoutParams
        holder.convertView.findViewById<TextView>(R.id.TvGradeRange).text = type.genreName
        ivBar.setOnClickListener { v ->
            val location = IntArray(2)
            v.getLocationOnScreen(location)
            clickListener?.onClick(type.genreName, rate.toString(), location[0] + v.width / 2, location[1])
        }
    }

    private var clickListener: OnClickListener? = null

    interface OnClickListener {
        fun onClick(genreName: String, typeRightRate: String, x: Int, y: Int)
    }

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }
}
