/*
 * Animates a WaveView with property animators that run together: a looping horizontal wave shift,
 * a single rise of the water level from zero, and a looping amplitude animator. start reads the
 * view's current water level and amplitude when it builds the animators, so those must be set on
 * the view before start is called. cancel ends the current set.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.zenreren.znbkxx.teacher.widget.WaveView

class WaveHelper(private val mWaveView: WaveView) {

    private var mAnimatorSet = AnimatorSet()

    fun start() {
        mWaveView.setShowWave(true)
        initAnimation()
        mAnimatorSet.start()
    }

    private fun initAnimation() {
        val animators = ArrayList<Animator>()
        // horizontal animation.
        // wave waves infinitely.
        val waveShiftAnim = ObjectAnimator.ofFloat(
            mWaveView, "waveShiftRatio", 0f, 1f
        )
        waveShiftAnim.repeatCount = ObjectAnimator.INFINITE
        waveShiftAnim.duration = 1000
        waveShiftAnim.interpolator = LinearInterpolator()
        animators.add(waveShiftAnim)

        // vertical animation.
        // water level increases from 0 to the view's current water level
        val waterLevelAnim = ObjectAnimator.ofFloat(
            mWaveView, "waterLevelRatio", 0f, mWaveView.waterLevelRatio
        )
        waterLevelAnim.duration = 3000
        waterLevelAnim.interpolator = DecelerateInterpolator()
        animators.add(waterLevelAnim)

        // amplitude animation.
        // amplitude stays at the view's current ratio, repeating
        val amplitudeAnim = ObjectAnimator.ofFloat(
            mWaveView, "amplitudeRatio", mWaveView.amplitudeRatio, mWaveView.amplitudeRatio
        )
        amplitudeAnim.repeatCount = ObjectAnimator.INFINITE
        amplitudeAnim.repeatMode = ObjectAnimator.REVERSE
        amplitudeAnim.duration = 5000
        amplitudeAnim.interpolator = LinearInterpolator()
        animators.add(amplitudeAnim)

        // The previous set is cancelled before it is replaced, so a repeated start does not leave
        // the old infinite animators running alongside the new ones.
        mAnimatorSet.cancel()
        mAnimatorSet = AnimatorSet()
        mAnimatorSet.playTogether(animators)
    }

    fun cancel() {
        // end() rather than cancel() moves the animators to their end values, so the water level
        // finishes at its target instead of stopping midway.
        mAnimatorSet.end()
    }
}
