package com.zenreren.znbkxx.teacher.utils

import android.os.Build
import android.text.Html
import android.text.Spanned

/**
 * Text with HTML markup (font colours, bold, line breaks) for a TextView.
 */
object HtmlUtils {

    @JvmStatic
    fun setText(html: String?): Spanned {
        val source = html ?: ""
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(source)
        }
    }
}
