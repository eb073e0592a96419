package com.zenreren.znbkxx.teacher.utils

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Pages as cards: the page in front is full size, its neighbours shrink and fade towards the
 * sides.
 */
class CardTransformer(context: Context) : ViewPager.PageTransformer {

    private val minScale = 0.85f
    private val minAlpha = 0.6f

    override fun transformPage(page: View, position: Float) {
        val offset = abs(position).coerceAtMost(1f)
        val scale = 1 - (1 - minScale) * offset
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1 - (1 - minAlpha) * offset
    }
}
