// Stand-in for MPAndroidChart 3.1's Easing, written from the app's callers: the easing curve passed
// to Chart.animateY.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInOutQuad = t -> t < 0.5f ? 2f * t * t : 1f - 2f * (1f - t) * (1f - t);
}
