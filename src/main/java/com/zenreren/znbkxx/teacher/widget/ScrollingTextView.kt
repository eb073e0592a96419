package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.util.AttributeSet

/**
 * A title line that scrolls when it is too long, as MarqueeTextView.
 */
class ScrollingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MarqueeTextView(context, attrs)
