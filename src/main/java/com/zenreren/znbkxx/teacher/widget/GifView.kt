package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The loading image of the question pages; an animated drawable set on it runs while it shows.
 */
class GifView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
