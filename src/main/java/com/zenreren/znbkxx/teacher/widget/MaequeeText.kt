package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The audio player's introduction line, scrolling when too long, as MarqueeTextView.
 */
class MaequeeText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MarqueeTextView(context, attrs)
