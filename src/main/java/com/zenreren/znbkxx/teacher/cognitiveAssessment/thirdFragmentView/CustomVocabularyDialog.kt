/*
 * Builds a bubble popup under a clicked view that shows an item's test rate, class score and a
 * percentage taken from scoreRate. All setup happens in init. It sizes, positions and styles the
 * bubble, inflates the content layout, wraps that layout in a ViewHolder and fills the three text
 * fields. classMasteredLevel only chooses the colour of the percentage text.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdFragmentView

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.zenreren.bubledialog.BubbleDialog
import com.zenreren.bubledialog.BubbleLayout
import com.zenreren.bubledialog.Util
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod

class CustomVocabularyDialog(
    context: Context?,
    view: View,
    testRateX: String,
    classScoreX: String,
    classMasteredLevel: String,
    scoreRate: Float
) :
    BubbleDialog(context) {

    //region =========Fields======================================================================
    private val mViewHolder: ViewHolder

    //endregion
    //region =========Init========================================================================
    init {
        setClickedView(view)

        // Width is fixed at 140dp converted to pixels, and height wraps the content.
        setLayout(Util.dpToPx(context, 140f), ViewGroup.LayoutParams.WRAP_CONTENT, 0)

        setPosition(Position.BOTTOM)

        setTransParentBackground()
        // The bubble has a white fill, a 1dp border in #0099ff (the same colour used below for
        // "较好"), and a pointer 5dp long and 7dp wide.
        val bubbleLayout = BubbleLayout(context)
        bubbleLayout.setBubbleColor(Color.WHITE)
        bubbleLayout.setBubbleBorderSize(Util.dpToPx(context, 1f))
        bubbleLayout.setBubbleBorderColor(Color.parseColor("#0099ff"))
        bubbleLayout.setLookLength(Util.dpToPx(context, 5f))
        bubbleLayout.setLookWidth(Util.dpToPx(context, 7f))
        setBubbleLayout(bubbleLayout)
        val v: View = LayoutInflater.from(context).inflate(R.layout.aibk_dialog_layout_zsd_study_infor, null)
        mViewHolder = ViewHolder(v)
        addContentView(v)

        mViewHolder.mTvB1.text = testRateX
        mViewHolder.mTvB2.text = classScoreX
        // scoreRate is a fraction scaled to a percent before rounding. For example, 0.456f is
        // passed to roundInt as 45.6 with 0 as the second argument, and the result gets a "%"
        // suffix.
        mViewHolder.mTvB3.text = ZenrerenMethod.roundInt(scoreRate * 100, 0).toString() + "%"
        // Only these three exact labels change the colour. Any other value keeps the layout's
        // default text colour.
        if (classMasteredLevel == "较差") {
            mViewHolder.mTvB3.setTextColor(Color.parseColor("#ff6565"))
        } else if (classMasteredLevel == "一般") {
            mViewHolder.mTvB3.setTextColor(Color.parseColor("#00aa00"))
        } else if (classMasteredLevel == "较好") {
            mViewHolder.mTvB3.setTextColor(Color.parseColor("#0099ff"))
        }
    }

    //endregion
    //region =========Methods=====================================================================
    private class ViewHolder(v: View) {
        /**
         * The three views are looked up once from the inflated content, so the layout must contain
         * TvB1, TvB2 and TvB3.
         */
        var mTvB1: AppCompatTextView = v.findViewById(R.id.TvB1)
        var mTvB2: AppCompatTextView = v.findViewById(R.id.TvB2)
        var mTvB3: AppCompatTextView = v.findViewById(R.id.TvB3)
    }


    //endregion
}
