/*
 * Binds one question row per QuesScoreRate with the question index, total score, average score, a
 * score rate coloured by band, and the answer length. Tapping the row opens the single-question
 * evaluation screen for that question. The constructor values paperId, typeNo and genreName are
 * passed unchanged to that launch. The rate view's starting colours are kept on the view itself,
 * so a reused row can get them back.
 */
package brideZa.adapter

import android.app.Activity
import android.content.res.ColorStateList
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.AibkSingleQuesEvaluationActivity

import brideZa.data.QuesScoreRate

class ChildAdapter(
    val genreName: String,
    val layer: Int,
    val paperId: String,
    val typeNo: String,
    val activity: Activity,
    val lifecycle: Lifecycle,
    layoutResId: Int,
    data: MutableList<QuesScoreRate>
) :
    BaseQuickAdapter<QuesScoreRate, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: QuesScoreRate?) {
        // The background is set on every bind, so a recycled row cannot keep another colour.
        helper.itemView.findViewById<LinearLayout>(R.id.subject_ll).setBackgroundColor(helper.itemView.resources.getColor(R.color.cf2f2f2))

        helper.itemView.findViewById<TextView>(R.id.subject_tv).text = item!!.sortIndex
        helper.itemView.findViewById<TextView>(R.id.scoring_tv).text = item.totalScore
        helper.itemView.findViewById<TextView>(R.id.score_tv).text = item.avgScore
        val rateTv = helper.itemView.findViewById<TextView>(R.id.rate_tv)
        // Stores the layout's text colours in a tag on the view the first time it is bound, before
        // any band colour overwrites them.
        if (rateTv.getTag(R.id.rate_tv) == null) rateTv.setTag(R.id.rate_tv, rateTv.textColors)
        // "--" is shown as is, with no percent sign and in the layout's own colour.
        if (item.scoreRate == "--") {
            helper.itemView.findViewById<TextView>(R.id.rate_tv).text = item.scoreRate
            (rateTv.getTag(R.id.rate_tv) as? ColorStateList)?.let { rateTv.setTextColor(it) }
        } else {
            helper.itemView.findViewById<TextView>(R.id.rate_tv).text = item.scoreRate + "%"
            if (item.scoreRate.toDouble() >= 85) {
                helper.itemView.findViewById<TextView>(R.id.rate_tv).setTextColor(helper.itemView.resources.getColor(R.color.c0ACD81))

            } else if (item.scoreRate.toDouble() >= 70) {
                helper.itemView.findViewById<TextView>(R.id.rate_tv).setTextColor(helper.itemView.resources.getColor(R.color.c5498FF))

            } else if (item.scoreRate.toDouble() >= 60) {
                helper.itemView.findViewById<TextView>(R.id.rate_tv).setTextColor(helper.itemView.resources.getColor(R.color.cFF9137))

            } else {
                helper.itemView.findViewById<TextView>(R.id.rate_tv).setTextColor(helper.itemView.resources.getColor(R.color.cF97878))
            }
        }
        helper.itemView.findViewById<TextView>(R.id.duration_tv).text = item.answerLength

        // The listener is replaced on every bind and captures this item, so a reused row launches
        // the question it now shows.
        helper.itemView.findViewById<LinearLayout>(R.id.subject_ll).setOnClickListener {
            AibkSingleQuesEvaluationActivity.launch(
                activity,
                paperId,
                item.quesID,
                typeNo,
                genreName
            )
        }
    }
}
