/*
 * Renders search results, each row showing the entry's name with the current keyword highlighted,
 * its test rate rounded to one decimal, its personal score followed by 分, and its mastery level.
 * The keyword is held in searchText, set through setKetWord and read on every bind. Because of
 * that, it must be set before new data is bound.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.FirstVocab

import kotlinx.android.synthetic.main.item_search_vocab.view.*

import java.math.RoundingMode
import java.util.regex.Matcher
import java.util.regex.Pattern

class VocabSearchListAdapter(data: MutableList<FirstVocab>): BaseQuickAdapter<FirstVocab, BaseViewHolder>(data) {
    init {
        mLayoutResId = R.layout.item_search_vocab
    }
    /**
     * Holds the keyword used for highlighting until the next setKetWord call.
     */
    private var searchText=""

    override fun convert(helper: BaseViewHolder, item: FirstVocab?) {
        with(helper.itemView){
            tv_vocab.text = matcherSearchText(mContext,item!!.zsdString,searchText)
            // Half-up rounding turns 85.25 into "85.3", while personalScore on the next line is
            // shown unrounded, so 7.50 stays "7.50分".
            tv_test_rate.text=item.testRate.setScale(1,RoundingMode.HALF_UP).toPlainString()
            tv_index.text=item.personalScore.toPlainString()+"分"
            tv_master.text=item.masteredLevel
        }
    }

    fun setKetWord(text:String){
        searchText=text
    }

    // Highlights the first occurrence of the keyword, matched as literal text
    fun  matcherSearchText( context: Context,text:String?,keyword:String?):SpannableString{
        val ss = SpannableString(text)
        // Quoting makes the keyword match literally, so "a.b" matches only that text; for "apple
        // pie" with keyword "p", only the first match, from index 1 to 2, is styled.
        val pattern: Pattern = Pattern.compile(Pattern.quote(keyword))
        val matcher: Matcher = pattern.matcher(ss)
        if (matcher.find()) {
            val start: Int = matcher.start()
            val end: Int = matcher.end()
            ss.setSpan(TextAppearanceSpan(context,R.style.style_color_0099FF), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return ss
    }
}
