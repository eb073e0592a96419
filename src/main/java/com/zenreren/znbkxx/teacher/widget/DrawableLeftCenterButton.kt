package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.util.AttributeSet

/**
 * A button-styled DrawableCenterTextView: the left drawable stays next to the text, the pair
 * centred.
 */
class DrawableLeftCenterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DrawableCenterTextView(context, attrs, android.R.attr.buttonStyle)
