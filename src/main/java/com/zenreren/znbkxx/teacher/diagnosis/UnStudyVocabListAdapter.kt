/*
 * Binds Vocab items to rows that show vocabString and testRate. The rate is coloured by the type
 * given at construction, using the same 0, 1 and other mapping as the list screens.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.Vocab
import java.math.BigDecimal

class UnStudyVocabListAdapter(val type: Int, data: MutableList<Vocab>) : BaseQuickAdapter<Vocab, BaseViewHolder>(data) {

    init {
        // The row layout is set here because only the data list is passed to the base constructor.
        mLayoutResId = R.layout.item_unstudy_vocab
    }

    override fun convert(helper: BaseViewHolder, item: Vocab?) {
        helper.itemView.apply {
            findViewById<TextView>(R.id.tv_vocab).apply {
                text = item?.vocabString
            }
            findViewById<TextView>(R.id.tv_percent).apply {
                setTextColor(Color.parseColor(
                        if (type == 0) "#00afff"
                        else if (type == 1) "#22d7bb"
                        else "#999999"
                ))
                // The rate is rounded half up to two decimals and printed without an exponent, so
                // 0.125 shows as "0.13".
                text = BigDecimal(item?.testRate).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
        }

    }
}
