/*
 * Handles the class answer-trait response. On code 1 it stores the payload on the fragment, then
 * fills in the average-rate text, the change icon and wording, a marker line whose top margin
 * follows the rate, and a horizontal RecyclerView whose item taps show a toast. Every view is
 * looked up in fragment.rootView, so that view must exist when this runs.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.text.Html
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassAnswertraitInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import com.zenreren.znbkxx.teacher.ui.adapter.AibkAnswerTraitAdapter
import com.zenreren.znbkxx.teacher.utils.DensityUtils

import io.reactivex.functions.Consumer

import kotlin.math.abs

class AnswerTraitConsumer(private val fragment: CognitiveDiagnosisFragment) : Consumer<BaseData<ClassAnswertraitInfor>?> {
    @Throws(Exception::class)
    override fun accept(classAnswertraitInforBaseData: BaseData<ClassAnswertraitInfor>?) {
        // Code 1 marks success; a null payload throws at the !! before either branch runs.
        if (classAnswertraitInforBaseData!!.code == 1) {
            // Stored on the fragment so the later reads here and the adapter all use the same
            // object.
            fragment.classAnswertraitInfor = classAnswertraitInforBaseData.data

            //班级正确率
            val stuAvgRightRate = fragment.classAnswertraitInfor!!.stuAvgRightRate
            //正确率变化率
            val stuAvgRightUp = fragment.classAnswertraitInfor!!.stuAvgRightUp
            //班级正确率文字说明
            val tvRightRate = fragment.rootView!!.findViewById<TextView>(R.id.TvRightRate)

            // Scaled and truncated, not rounded: 0.876 becomes 87, and this value feeds the text,
            // the marker and the adapter.
            val avgRightRate = (stuAvgRightRate * 100.00).toInt()
            tvRightRate.text = Html.fromHtml(fragment.resources.getString(R.string.aibk_class_study_average_right_rate, "$avgRightRate%"))

            // Exact comparison, so only a change of exactly 0.0 counts as unchanged.
            if (stuAvgRightUp == 0.00) {
                fragment.rootView!!.findViewById<ImageView>(R.id.IvRightRateChange).setImageResource(R.mipmap.aibk_icon_right_rate_no_change)
                fragment.rootView!!.findViewById<TextView>(R.id.TvRightRateChange).text = Html.fromHtml(fragment.resources.getString(R.string.aibk_class_study_average_right_rate_change_no, "无变化"))
            } else if (stuAvgRightUp < 0.00) {
                fragment.rootView!!.findViewById<ImageView>(R.id.IvRightRateChange).setImageResource(R.mipmap.aibk_icon_right_rate_down)

                // The sign is shown by the icon and the wording, so only the magnitude is printed:
                // -0.053 gives 5%.
                val percentage = "${abs(stuAvgRightUp * 100).toInt()}%"
                fragment.rootView!!.findViewById<TextView>(R.id.TvRightRateChange).text = Html.fromHtml(fragment.resources.getString(R.string.aibk_class_study_average_right_rate_change_down, "降低了", percentage))
            } else if (stuAvgRightUp > 0.00) {
                fragment.rootView!!.findViewById<ImageView>(R.id.IvRightRateChange).setImageResource(R.mipmap.aibk_icon_right_rate_up)

                val percentage = "${abs(stuAvgRightUp * 100).toInt()}%"
                fragment.rootView!!.findViewById<TextView>(R.id.TvRightRateChange).text = Html.fromHtml(fragment.resources.getString(
                                R.string.aibk_class_study_average_right_rate_change_up, "提升了", percentage))
            }

            val tvPicketPoint = fragment.rootView!!.findViewById<TextView>(R.id.TvpicketPoint)
            tvPicketPoint.text = "$avgRightRate%"

            val llPicketLine = fragment.rootView!!.findViewById<LinearLayout>(R.id.LlPicketLine)
            // The cast requires LlPicketLine's parent to be a RelativeLayout.
            val layoutParams = llPicketLine.layoutParams as RelativeLayout.LayoutParams
            // Top margin in dp is 6 + (100 - rate) * 2, so a higher rate sits higher: 87% gives
            // 32dp, 100% gives 6dp, 0% gives 206dp.
            layoutParams.setMargins(0, DensityUtils.dp2px(fragment.activity, 6 + (100 - avgRightRate) * 2f), 0, 0)
            // Reassigning the params makes the view request a new layout with the margin.
            fragment.rootView!!.findViewById<LinearLayout>(R.id.LlPicketLine).layoutParams = layoutParams

            val layoutManagerPaoPao = LinearLayoutManager(fragment.activity)
            layoutManagerPaoPao.orientation = RecyclerView.HORIZONTAL
            fragment.rootView!!.findViewById<RecyclerView>(R.id.RvAnswerTrait).layoutManager = layoutManagerPaoPao
            // The adapter gets the truncated class rate and the whole payload, and the activity
            // must be a ComponentActivity for the cast.
            val adapter = AibkAnswerTraitAdapter(fragment.activity as ComponentActivity, avgRightRate, fragment.classAnswertraitInfor!!)
            adapter.setClickListener(object : AibkAnswerTraitAdapter.OnClickListener {
                override fun onClick(genreName: String, typeRightRate: String, x: Int, y: Int) {
                    // Shows the tapped type's rate, with x shifted left by half the screen width
                    // and y unchanged.
                    MyToast.showToast("$genreName:$typeRightRate%", x - DensityUtils.getScreenWidth(fragment.activity) / 2, y)
                }

            })
            fragment.rootView!!.findViewById<RecyclerView>(R.id.RvAnswerTrait).adapter = adapter

        } else {
            // Any code other than 1 only shows the server message and leaves the views unchanged.
            MyToast.showToast(classAnswertraitInforBaseData.message)
        }

    }

}
