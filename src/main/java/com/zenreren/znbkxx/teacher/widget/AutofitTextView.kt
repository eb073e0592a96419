package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Shrinks its text size until the text fits the width (CustomScaleTextView does the fitting).
 */
class AutofitTextView(context: Context?, attrs: AttributeSet?) : CustomScaleTextView(context, attrs)
