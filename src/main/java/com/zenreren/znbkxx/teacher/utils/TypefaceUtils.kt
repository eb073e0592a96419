package com.zenreren.znbkxx.teacher.utils

import android.graphics.Typeface
import android.widget.TextView

/**
 * 根据需求，需要什么字体就写什么
 */

fun TextView.setHappyTtf() {
    // Each call loads the font file from assets again. The path must match the asset name exactly.
    this.typeface = Typeface.createFromAsset(this.context.assets, "fonts/happy.ttf")
}

/**
 * The same for a text view given as the argument (the page-state callbacks call it so).
 */
@JvmName("setHappyTtfOf")
fun setHappyTtf(textView: TextView) = textView.setHappyTtf()

fun TextView.setTimesNewRomanBoldItalicTtf() {
    this.typeface = Typeface.createFromAsset(this.context.assets, "fonts/TimesNewRomanBoldItalic.ttf")
}

/**
 * The upper-case extension is part of the asset name.
 */
fun TextView.setCoolBlackTtf() {
    this.typeface =
        Typeface.createFromAsset(this.context.assets, "fonts/cool_black.TTF")
}

fun TextView.setDinBoldTtf() {
    this.typeface =
        Typeface.createFromAsset(this.context.assets, "fonts/DIN Condensed Bold.ttf")
}

/**
 * The same for a text view given as the argument.
 */
@JvmName("setDinBoldTtfOf")
fun setDinBoldTtf(textView: TextView) = textView.setDinBoldTtf()
