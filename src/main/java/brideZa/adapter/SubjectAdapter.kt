/*
 * Binds one row per question type in a RecyclerView list, showing its name, total score, average
 * score, score rate and answer time. The rate's text colour comes from four score bands, and "--"
 * is shown as is in grey. Each row has a nested list of question rows, built by ChildAdapter from
 * the item's quesScoreRateList. The nested list starts collapsed, and tapping the header opens or
 * closes it. Open or closed is kept only in the views, so every bind resets it.
 */
package brideZa.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R

import brideZa.data.TypeScoreRate

/**
 * layer, paperId, activity and lifecycle are not used in binding; they are only handed to each
 * ChildAdapter.
 */
class SubjectAdapter(
    val layer: Int,
    val paperId: String,
    val activity: Activity,
    val lifecycle: Lifecycle,
    layoutResId: Int,
    data: MutableList<TypeScoreRate>
) : BaseQuickAdapter<TypeScoreRate, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: TypeScoreRate?) {
        // item must be non-null here; typeScore and item are the same object.
        item!!.let { typeScore ->
            helper.itemView.apply {
                //题型名称
                findViewById<TextView>(R.id.subject_tv).text =
                    if (item.genreName.isNullOrEmpty()) item.typeName else item.genreName
                //得分
                findViewById<TextView>(R.id.scoring_tv).text = typeScore.totalScore
                //班级
                findViewById<TextView>(R.id.score_tv).text = typeScore.avgScore
                //得分率
                if (typeScore.scoreRate.toString() == "--") {
                    // "--" means no rate, so it is shown without a percent sign, in grey.
                    findViewById<TextView>(R.id.rate_tv).text = typeScore.scoreRate
                    findViewById<TextView>(R.id.rate_tv).setTextColor(
                        helper.itemView.resources.getColor(
                            R.color.c666666
                        )
                    )
                } else {
                    // This branch expects scoreRate to parse as a number.
                    findViewById<TextView>(R.id.rate_tv).text = "${typeScore.scoreRate}%"
                    // Bands are checked from the top down, so the first match wins: 72.5 fails
                    // >=85, passes >=70 and gets c5498FF; 59.9 falls through to cF97878.
                    when {
                        typeScore.scoreRate.toDouble() >= 85 -> findViewById<TextView>(R.id.rate_tv).setTextColor(
                            helper.itemView.resources.getColor(
                                R.color.c0ACD81
                            )
                        )
                        typeScore.scoreRate.toDouble() >= 70 -> findViewById<TextView>(R.id.rate_tv).setTextColor(
                            helper.itemView.resources.getColor(
                                R.color.c5498FF
                            )
                        )
                        typeScore.scoreRate.toDouble() >= 60 -> findViewById<TextView>(R.id.rate_tv).setTextColor(
                            helper.itemView.resources.getColor(
                                R.color.cFF9137
                            )
                        )
                        else -> findViewById<TextView>(R.id.rate_tv).setTextColor(
                            helper.itemView.resources.getColor(
                                R.color.cF97878
                            )
                        )
                    }
                }
                //用时
                findViewById<TextView>(R.id.duration_tv).text = typeScore.answerLength
                // Rows are recycled, so each bind resets the header to the collapsed look.
                // Otherwise a row could show the open state of the item it last held.
                findViewById<LinearLayout>(R.id.subject_cl).setBackgroundColor(
                    resources.getColor(com.zenreren.base.userinfo.R.color.white)
                )
                findViewById<ImageView>(R.id.subject_iv).setImageResource(R.mipmap.icon_down)
                findViewById<RecyclerView>(R.id.subject_rv).visibility = View.GONE
                // The same choice as the title: genreName, or typeName when genreName is null or
                // empty.
                val topicType = if (item.genreName.isNullOrEmpty()) item.typeName else item.genreName
                //题目列表
                if (typeScore.quesScoreRateList?.isNotEmpty() == true) {
                    // A new ChildAdapter is made on every bind, using the item_subject layout for
                    // each question row.
                    val adapter = ChildAdapter(
                        topicType,
                        layer,
                        paperId,
                        item.typeNo,
                        activity,
                        lifecycle,
                        R.layout.item_subject,
                        item.quesScoreRateList
                    )
                    findViewById<RecyclerView>(R.id.subject_rv).apply {
                        layoutManager = LinearLayoutManager(context)
                        this.adapter = adapter
                    }
                } else {
                    // Clearing the adapter stops a recycled row from showing the previous item's
                    // questions.
                    findViewById<RecyclerView>(R.id.subject_rv).adapter = null
                }
                // The listener is set again on each bind, replacing the one left by the row's
                // earlier item. It toggles on the list's current visibility.
                findViewById<LinearLayout>(R.id.subject_cl).setOnClickListener {
                    if (findViewById<RecyclerView>(R.id.subject_rv).visibility == View.VISIBLE) {
                        findViewById<RecyclerView>(R.id.subject_rv).visibility = View.GONE
                        findViewById<ImageView>(R.id.subject_iv).setImageResource(R.mipmap.icon_down)
                        findViewById<LinearLayout>(R.id.subject_cl).setBackgroundColor(
                            resources.getColor(com.zenreren.base.userinfo.R.color.white)
                        )
                    } else {
                        // Opening shows the list, the up icon and the cf2f9ff tint; closing
                        // restores the collapsed look set above.
                        findViewById<RecyclerView>(R.id.subject_rv).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.subject_iv).setImageResource(R.mipmap.icon_up)
                        findViewById<LinearLayout>(R.id.subject_cl).setBackgroundColor(
                            resources.getColor(R.color.cf2f9ff)
                        )
                    }
                }
            }
        }
    }
}
