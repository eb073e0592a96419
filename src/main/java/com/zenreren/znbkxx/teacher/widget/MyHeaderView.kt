/*
 * Draws a pull-to-refresh header for a RefreshLayout by inflating view_header into itself and
 * reacting to state changes. Pulling sets the hint text, releasing starts a pulse on the header
 * and shadow images, and refreshing swaps the text while the pulse keeps running. onFinish stops
 * the pulse and shows either the finished or the failed text. The five hint strings live in the
 * companion, start empty and are shared by every instance, so a header shows whatever values they
 * hold when its state changes.
 */
package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation.RELATIVE_TO_SELF
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView

import com.zenreren.znbkxx.teacher.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.internal.InternalAbstract

/**
 * 下拉刷新头部
 */
class MyHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : InternalAbstract(context, attrs, defStyle) {

    private val tvHint: TextView
    private val ivHeader: ImageView
    private val ivShadow: ImageView
    /**
     * Scales from 0.5 to 1.3 of the view's size on both axes, around the view's centre.
     */
    private val scaleHeader by lazy { ScaleAnimation(0.5f, 1.3f, 0.5f, 1.3f, RELATIVE_TO_SELF, 0.5f, RELATIVE_TO_SELF, 0.5f) }
    private val scaleShadow by lazy { ScaleAnimation(0.5f, 1.3f, 0.5f, 1.3f, RELATIVE_TO_SELF, 0.5f, RELATIVE_TO_SELF, 0.5f) }

    init {
        val view = View.inflate(context, R.layout.view_header, this)
        tvHint = view.findViewById(R.id.tv_hint)
        ivHeader = view.findViewById(R.id.iv_header)
        ivShadow = view.findViewById(R.id.iv_shadow)
    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        ivHeader.clearAnimation()
        ivShadow.clearAnimation()
        if (success)
            tvHint.setText(REFRESH_HEADER_FINISH)
        else
            tvHint.setText(REFRESH_HEADER_FAILED)
        super.onFinish(layout, success)
        // The base onFinish result is discarded, and this fixed value is returned instead.
        return 50
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                // Clears a pulse left over when a release is pulled back, so the images stay still
                // while pulling.
                ivHeader.clearAnimation()
                ivShadow.clearAnimation()
                tvHint.setText(REFRESH_HEADER_PULLING)
            }
            // The pulse started on release keeps running through the refresh, and only onFinish or
            // a new pull clears it.
            RefreshState.Refreshing -> {
                tvHint.setText(REFRESH_HEADER_LOADING)
            }
            RefreshState.ReleaseToRefresh -> {
                tvHint.setText(REFRESH_HEADER_RELEASE)
                excuteAnimation()
            }

            else -> return
        }
    }

    /**
     * Every release reuses the same two lazily built animations, each running 1000 ms and
     * reversing forever until cleared.
     */
    private fun excuteAnimation() {
        scaleHeader.duration = 1000
        scaleHeader.repeatCount = ScaleAnimation.INFINITE
        scaleHeader.repeatMode = ScaleAnimation.REVERSE
        scaleShadow.duration = 1000
        scaleShadow.repeatCount = ScaleAnimation.INFINITE
        scaleShadow.repeatMode = ScaleAnimation.REVERSE
        ivHeader.startAnimation(scaleHeader)
        ivShadow.startAnimation(scaleShadow)
    }

    companion object {

        var REFRESH_HEADER_PULLING = ""
        var REFRESH_HEADER_LOADING = ""
        var REFRESH_HEADER_RELEASE = ""
        var REFRESH_HEADER_FINISH = ""
        var REFRESH_HEADER_FAILED = ""

    }

}
