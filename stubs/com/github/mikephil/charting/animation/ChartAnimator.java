// Stand-in for MPAndroidChart 3.1's ChartAnimator, written from the app's callers: the x and y
// phases (0..1) that renderers multiply into what they draw, animated with ValueAnimators.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener mListener;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    private void start(int durationMillis, Easing.EasingFunction easing, boolean x) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(durationMillis);
        a.setInterpolator(easing != null ? easing : new LinearInterpolator());
        a.addUpdateListener(anim -> {
            float v = (float) anim.getAnimatedValue();
            if (x) mPhaseX = v; else mPhaseY = v;
        });
        if (mListener != null) a.addUpdateListener(mListener);
        if (x) mPhaseX = 0f; else mPhaseY = 0f;
        a.start();
    }

    public void animateX(int durationMillis) {
        start(durationMillis, null, true);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        start(durationMillis, easing, false);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        start(durationMillisX, null, true);
        // Both animators call the listener here, so the chart redraws once for each of them;
        // MPAndroidChart attaches the listener only to the longer-running one.
        start(durationMillisY, null, false);
    }

    public float getPhaseX() { return mPhaseX; }
    public float getPhaseY() { return mPhaseY; }
}
