package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.util.AttributeSet

/**
 * An on/off switch of the personal centre (eye care).
 */
class ToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : android.widget.ToggleButton(context, attrs)
