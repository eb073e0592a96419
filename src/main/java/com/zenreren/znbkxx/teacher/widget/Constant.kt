package com.zenreren.znbkxx.teacher.widget

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.zenreren.znbkxx.teacher.utils.HtmlUtils

/**
 * Binding adapters of the widgets.
 */
object Constant {

    /**
     * The bound text is HTML markup.
     */
    @JvmStatic
    @BindingAdapter("setHtml")
    fun setHtml(textView: TextView, html: String?) {
        textView.text = HtmlUtils.setText(html)
    }
}
