/*
 * Binds one student's result row for a list of StuScore items. It picks a medal image or a plain
 * number for the rank, then sets a status label and a score colour from the section. It then fills
 * in the name, the score and the answer length. Every branch sets both visibility and content,
 * because the base adapter reuses row views, and a reused row would otherwise keep an earlier
 * item's image or colour.
 */
package brideZa.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R

import brideZa.data.StuScore

/**
 * Passes the row layout and the backing list straight to the base adapter and adds no state of its
 * own.
 */
class AnalysisAdapter(layoutResId: Int, data: MutableList<StuScore>) :
    BaseQuickAdapter<StuScore, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: StuScore?) {
        // Rank is compared as text, so only the exact strings "1", "2" and "3" get a medal image,
        // while "01" or " 1" fall to the number branch. A null item throws here, so the list must
        // hold no nulls.
        val rank = item!!.rank
        when (rank) {
            "1" -> {
                helper.itemView.findViewById<ImageView>(R.id.rank_iv).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.rank_tv).visibility = View.GONE
                helper.itemView.findViewById<ImageView>(R.id.rank_iv).setImageResource(R.mipmap.icon_first)
            }
            "2" -> {
                helper.itemView.findViewById<ImageView>(R.id.rank_iv).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.rank_tv).visibility = View.GONE
                helper.itemView.findViewById<ImageView>(R.id.rank_iv).setImageResource(R.mipmap.icon_second)
            }
            "3" -> {
                helper.itemView.findViewById<ImageView>(R.id.rank_iv).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.rank_tv).visibility = View.GONE
                helper.itemView.findViewById<ImageView>(R.id.rank_iv).setImageResource(R.mipmap.icon_third)
            }
            else -> {
                // Any other rank shows its text and hides the image, which clears a medal that a
                // reused row may still show.
                helper.itemView.findViewById<TextView>(R.id.rank_tv).visibility = View.VISIBLE
                helper.itemView.findViewById<ImageView>(R.id.rank_iv).visibility = View.GONE
                helper.itemView.findViewById<TextView>(R.id.rank_tv).text = item.rank
            }
        }
        // Section sets the status text and the colour of the score view, not the status view. An
        // unknown section is shown as given, in the fallback colour.
        when (item.section) {
            "优秀" -> {
                helper.itemView.findViewById<TextView>(R.id.state_tv).text = "优秀"
                helper.itemView.findViewById<TextView>(R.id.scoring_tv).setTextColor(helper.itemView.resources.getColor(R.color.c0ACD81))
            }
            "合格" -> {
                helper.itemView.findViewById<TextView>(R.id.state_tv).text = "合格"
                helper.itemView.findViewById<TextView>(R.id.scoring_tv).setTextColor(helper.itemView.resources.getColor(R.color.cFF9137))
            }
            "良好" -> {
                helper.itemView.findViewById<TextView>(R.id.state_tv).text = "良好"
                helper.itemView.findViewById<TextView>(R.id.scoring_tv).setTextColor(helper.itemView.resources.getColor(R.color.c5498FF))
            }
            "不合格" -> {
                helper.itemView.findViewById<TextView>(R.id.state_tv).text = "不合格"
                helper.itemView.findViewById<TextView>(R.id.scoring_tv).setTextColor(helper.itemView.resources.getColor(R.color.cF97878))
            }
            else -> {
                helper.itemView.findViewById<TextView>(R.id.state_tv).text = item.section
                helper.itemView.findViewById<TextView>(R.id.scoring_tv).setTextColor(helper.itemView.resources.getColor(R.color.c666666))
            }
        }
        helper.itemView.findViewById<TextView>(R.id.name_tv).text = item.stuName
        // A "--" score is shown alone. Any other score gets the rate on a second line, so score
        // "43" with scoreRate "86" reads "43", then "(86%)" below it.
        if (item.score == "--") {
            helper.itemView.findViewById<TextView>(R.id.scoring_tv).text = item.score
        } else {
            helper.itemView.findViewById<TextView>(R.id.scoring_tv).text = item.score + "\n(" + item.scoreRate + "%)"
        }
        helper.itemView.findViewById<TextView>(R.id.duration_tv).text = item.answerLength
    }
}
