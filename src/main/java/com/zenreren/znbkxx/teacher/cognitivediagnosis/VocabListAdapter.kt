/*
 * Binds each vocabulary entry to a text item and routes its two gestures. A long press highlights
 * the item and opens a CustomVocabularyDialog with the entry's test rate and personal score
 * rounded to one decimal place, plus its mastery values. The dialog's dismiss listener restores
 * the normal look. A plain tap passes the entry's klgUniqueID to the listener supplied by the
 * host.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdFragmentView.CustomVocabularyDialog
import com.zenreren.znbkxx.teacher.model.FirstVocab

import kotlinx.android.synthetic.main.item_vocab.view.*

import java.math.RoundingMode

class VocabListAdapter(
    data: List<FirstVocab>,
    val listener: onZsdClickListener
) : BaseQuickAdapter<FirstVocab, BaseViewHolder>(data) {
    init {
        // BaseQuickAdapter inflates mLayoutResId when it creates holders, so this must be set
        // before any row is created.
        mLayoutResId = R.layout.item_vocab
    }

    override fun convert(helper: BaseViewHolder, item: FirstVocab?) {
        with(helper.itemView){
            tv_vocab.text = item?.zsdString
            tv_vocab.setOnLongClickListener {
                tv_vocab.setTextColor(Color.parseColor("#0099ff"))
                tv_vocab.setBackgroundResource(R.drawable.aibk_bg_vocab_select)
                // With half-up rounding, a testRate of 72.35 becomes "72.4", and toPlainString
                // keeps it out of exponent form; `this` here is the item view taken from the with
                // block.
                val dialog= CustomVocabularyDialog(context,this,item!!.testRate.setScale(1,RoundingMode.HALF_UP).toPlainString(),item.personalScore.setScale(1,RoundingMode.HALF_UP).toPlainString(),item.masteredLevel,item.scoreRate)
                // Undoes the highlight from the long press, so the item returns to normal
                // whichever way the dialog closes.
                dialog.setOnDismissListener {
                    tv_vocab.setTextColor(Color.parseColor("#666666"))
                    tv_vocab.setBackgroundResource(R.drawable.aibk_bg_vocab)
                }
                dialog.show()
                // Returning true consumes the long press, so releasing it does not also fire
                // the click listener below.
                true
            }
            tv_vocab.setOnClickListener {
                // Listeners are set again on every bind, so a recycled holder always reports the
                // entry it currently shows.
                listener.onZsdClick(item!!.klgUniqueID)
            }
        }
    }
    /**
     * Implemented by the host to receive the klgUniqueID of a tapped entry.
     */
    interface onZsdClickListener{
        fun onZsdClick(klgUniqueID:String)
    }
}
