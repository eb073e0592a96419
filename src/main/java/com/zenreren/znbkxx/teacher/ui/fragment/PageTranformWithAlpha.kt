/*
 * Page transformer for ViewPager2 that stacks the pages into a pile. Pages to the right of the
 * current one are pulled back over it, shifted down, shrunk in 10 dp steps and faded. The page
 * leaving to the left fades out as it slides away.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zenreren.znbkxx.teacher.utils.DensityUtils

class PageTranformWithAlpha : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val leftTransOffset = DensityUtils.dp2px(page.context, 10.0f).toFloat()
        // The shrink grows with distance: if 10 dp is 30 px on a 1000 px tall page, position 1
        // gives 0.97 and position 2 gives 0.94.
        val scale = (page.height - position * leftTransOffset) / page.height
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.alpha = 0f
        } else if (position <= 0) { // [-1,0]
            page.alpha = 1 + position
            page.translationZ = position + 3
            page.translationX = 0f
            page.translationY = 0f
            page.scaleX = 1f
            page.scaleY = 1f
        } else if (position < 1) { // (0,1)
            page.alpha = 1f - position * 0.6f
            // Cancelling the pager's own horizontal offset keeps the next page under the current
            // one instead of beside it. Its alpha reaches 0.4 at position 1, the value the last
            // branch starts from.
            page.translationX = -position * page.width
            page.translationY = position * leftTransOffset
            page.translationZ = 3 - position
            page.scaleX = scale
            page.scaleY = scale
        } else { // [1,+Infinity)
            page.alpha = 0.6f + position * -0.2f
            page.translationX = -position * page.width
            page.translationY = position * leftTransOffset
            page.translationZ = -position
            page.scaleX = scale
            page.scaleY = scale
        }
    }
}
