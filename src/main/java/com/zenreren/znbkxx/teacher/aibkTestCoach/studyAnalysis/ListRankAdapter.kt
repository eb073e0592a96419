/*
 * Fills the class ranking list with one row per Stu, and makes each row open
 * StuStudyAnalysisActivity for that student. The first three positions show a medal image instead
 * of a number, and every other row shows stuRank as text. All rows show name, completed count and
 * a rounded score rate.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.studyAnalysis

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.Stu
import java.math.BigDecimal

class ListRankAdapter(activity: Activity, layoutResId: Int, stuList: List<Stu> ) :
    BaseQuickAdapter<Stu, BaseViewHolder>(layoutResId, stuList) {
    private var mActivity=activity
    override fun convert(helper: BaseViewHolder, item: Stu?) {
        val itemView=helper.itemView
        // Every branch sets both visibilities because rows are recycled. The medal depends on
        // position, not on stuRank, so medals match ranks only when the list is in rank order.
        when(helper.position){
            0->{
                itemView.findViewById<ImageView>(R.id.iv_rank).visibility=View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_rank).setImageResource(R.mipmap.icon_rank_one)
                itemView.findViewById<TextView>(R.id.tv_rank).visibility=View.GONE
            }
            1->{
                itemView.findViewById<ImageView>(R.id.iv_rank).visibility=View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_rank).setImageResource(R.mipmap.icon_rank_two)
                itemView.findViewById<TextView>(R.id.tv_rank).visibility=View.GONE
            }
            2->{
                itemView.findViewById<ImageView>(R.id.iv_rank).visibility=View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_rank).setImageResource(R.mipmap.icon_rank_three)
                itemView.findViewById<TextView>(R.id.tv_rank).visibility=View.GONE
            }
            else->{
                itemView.findViewById<ImageView>(R.id.iv_rank).visibility=View.GONE
                itemView.findViewById<TextView>(R.id.tv_rank).visibility=View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_rank).text=item!!.stuRank.toString()
            }
        }

        itemView.findViewById<TextView>(R.id.tv_name).text=item!!.stuName
        itemView.findViewById<TextView>(R.id.tv_num).text=item.stuCompleteNum.toString()
        // Rounded half-up to a whole number with no % sign; a stuPaperRate of 0.625 becomes 62.5
        // and shows as 63.
        itemView.findViewById<TextView>(R.id.tv_scoring).text=
            BigDecimal((item.stuPaperRate*100).toString()).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
        // A new listener is set on each bind and captures the current item, so a recycled row
        // opens the student it now shows.
        itemView.setOnClickListener{
            var intent= Intent(mActivity,StuStudyAnalysisActivity::class.java)
            intent.putExtra("stuId",item.stuID)
            mActivity.startActivity(intent)
        }
    }
}
