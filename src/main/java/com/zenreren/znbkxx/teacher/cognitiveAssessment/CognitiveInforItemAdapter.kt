/*
 * Fills a fixed six-row list that summarizes a class's cognitive assessment. Each row gets an icon
 * and title chosen by its position, plus a conclusion text and color taken from the overview data.
 * The position decides which conclusion field is read and which description table that value
 * indexes. A click on the row opens the detail screen for that position. Each conclusion value
 * both indexes a four-entry string table and picks one of four colors, so values outside 0 to 3
 * throw when the table is read.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassRzzdOverviewAppInfor
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondActivityView.ButtonViewChyfrzActivity
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondActivityView.ButtonViewScZsdActivity
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondActivityView.ButtonViewYynlActivity
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondActivityView.ButtonViewZttdActivity

class CognitiveInforItemAdapter(
    val activity: FragmentActivity,
    val classRzzdOverviewAppInfor: ClassRzzdOverviewAppInfor
) :
    KBaseRecyclerAdapter() {

    /**
     * Icon and title tables are indexed directly by row position. Their order must match the click
     * and conclusion branches in onBindViewHolder, and each has six entries to cover getItemCount.
     */
    var arryIcon = intArrayOf(
        R.mipmap.aibk_icon_ca_vocabulary_cognition,
        R.mipmap.aibk_icon_ca_grammar_cognition,
        R.mipmap.aibk_icon_ca_language_ability,
        R.mipmap.aibk_icon_ca_answer_trait,
        R.mipmap.aibk_icon_ca_study_time,
        R.mipmap.aibk_icon_ca_knowledge_coverage,
    )
    val arryTitle = intArrayOf(
        R.string.tv_item_title_1,
        R.string.tv_item_title_2,
        R.string.tv_item_title_3,
        R.string.tv_item_title_4,
        R.string.tv_item_title_5,
        R.string.tv_item_title_6
    )

    /**
     * Each description table has four entries indexed by a conclusion value. Rows 0 and 1 both use
     * the AB table, and row 2 uses this one.
     */
    val arryC = intArrayOf(
        R.string.tv_description_c0,
        R.string.tv_description_c1,
        R.string.tv_description_c2,
        R.string.tv_description_c3
    )
    val arryAB = intArrayOf(
        R.string.tv_description_ab0,
        R.string.tv_description_ab1,
        R.string.tv_description_ab2,
        R.string.tv_description_ab3
    )

    val arryD = intArrayOf(
        R.string.tv_description_d0,
        R.string.tv_description_d1,
        R.string.tv_description_d2,
        R.string.tv_description_d3
    )

    val arryE = intArrayOf(
        R.string.tv_description_e0,
        R.string.tv_description_e1,
        R.string.tv_description_e2,
        R.string.tv_description_e3
    )

    val arryF = intArrayOf(
        R.string.tv_description_f0,
        R.string.tv_description_f1,
        R.string.tv_description_f2,
        R.string.tv_description_f3
    )


    /**
     * Every row inflates the same layout, whatever view type getItemViewType reports.
     */
    override fun getHolderView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(activity)
            .inflate(R.layout.aibk_adapter_item_cognitive_infor, parent, false)
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        holder.convertView!!.findViewById<AppCompatImageView>(R.id.IvItemIcon)
            .setImageResource(arryIcon.get(position))
        holder.convertView!!.findViewById<AppCompatTextView>(R.id.TvItemTitle).text =
            activity.resources.getString(arryTitle.get(position))

        val clickView = holder.convertView!!.findViewById<RelativeLayout>(R.id.RlItem)
        ZenrerenMethod.addClickScale(clickView)
        // Rows 0 and 1 open the same screen and are told apart by the position passed. Rows 4 and
        // 5 share another screen, passing 0 or 1. Rows 2 and 3 each open their own screen.
        holder.convertView!!.findViewById<RelativeLayout>(R.id.RlItem).setOnClickListener {
            when (position) {
                0 -> ButtonViewChyfrzActivity.launch(activity, position)
                1 -> ButtonViewChyfrzActivity.launch(activity, position)
                2 -> ButtonViewYynlActivity.launch(activity)
                3 -> ButtonViewZttdActivity.launch(activity)
                4 -> ButtonViewScZsdActivity.launch(activity, 0)
                5 -> ButtonViewScZsdActivity.launch(activity, 1)
            }
        }

        // The empty text and id 0 remain only for a position outside 0 to 5. For example, position
        // 3 with exerciseTraitConclusion 2 shows the third D string in conclusionColor2.
        var strConclusion = ""
        var conclusionId = 0
        when (position) {
            0 -> {
                conclusionId = classRzzdOverviewAppInfor.conlusionInfo.vocalConclusion
                strConclusion = activity.getString(arryAB.get(conclusionId))
            }
            1 -> {
                conclusionId = classRzzdOverviewAppInfor.conlusionInfo.grammerConclusion
                strConclusion = activity.getString(arryAB.get(conclusionId))
            }
            2 -> {
                conclusionId = classRzzdOverviewAppInfor.conlusionInfo.zHLanguageConclusion
                strConclusion = activity.getString(arryC.get(conclusionId))
            }
            3 -> {
                conclusionId = classRzzdOverviewAppInfor.conlusionInfo.exerciseTraitConclusion
                strConclusion = activity.getString(arryD.get(conclusionId))
            }
            4 -> {
                conclusionId = classRzzdOverviewAppInfor.conlusionInfo.studyTimeConclusion
                strConclusion = activity.getString(arryE.get(conclusionId))
            }
            5 -> {
                conclusionId = classRzzdOverviewAppInfor.conlusionInfo.studySpeedConclusion
                strConclusion = activity.getString(arryF.get(conclusionId))
            }
        }
        showDescriptionAndColor(
            holder.convertView!!.findViewById<AppCompatTextView>(R.id.TvItemDescription),
            strConclusion, conclusionId
        )

        // Only the last row hides its decoration view. Setting both states keeps the result
        // independent of how the holder was bound before.
        if(position==5) {
            holder.convertView!!.findViewById<View>(R.id.ViewItemDecoration).visibility=View.GONE
        }else{
            holder.convertView!!.findViewById<View>(R.id.ViewItemDecoration).visibility=View.VISIBLE
        }
    }


    private fun showDescriptionAndColor(
        TvItemDescription: AppCompatTextView,
        strConclusion: String,
        conclusionId: Int
    ) {
        TvItemDescription.text = strConclusion
        // Ids 0 to 3 each map to one color. Any other id leaves the text view's current color
        // unchanged.
        if (conclusionId == 0) {
            TvItemDescription.setTextColor(activity.resources.getColor(R.color.conclusionColor0))
        } else if (conclusionId == 1) {
            TvItemDescription.setTextColor(activity.resources.getColor(R.color.conclusionColor1))
        } else if (conclusionId == 2) {
            TvItemDescription.setTextColor(activity.resources.getColor(R.color.conclusionColor2))
        } else if (conclusionId == 3) {
            TvItemDescription.setTextColor(activity.resources.getColor(R.color.conclusionColor3))
        }

    }


    override fun getItemCount(): Int {
        return 6
    }

    /**
     * Item ids equal positions, which stay stable because the list never changes length.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the same row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
