/*
 * The span and its runnable share frame and animatedView. Start posts the runnable on the
 * TextView, and each run advances the frame and invalidates the view so draw uses the new alpha.
 * The runnable reposts itself until stop removes it and clears the view. A span animates one view
 * at a time.
 */
package com.zenreren.klgcourseware.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.widget.TextView;

/**
 * Speaker icon drawn centred on the text line. While the sentence audio plays the icon pulses
 * (its alpha steps every 300 ms) by redrawing the TextView that shows it.
 */
public class VolumeAlignImageSpan extends ImageSpan {
    private static final int[] ALPHAS = {90, 170, 255};
    /**
     * Starts at the last entry, full opacity. Stop also returns the frame there, so an idle icon
     * draws solid.
     */
    private int frame = ALPHAS.length - 1;
    private TextView animatedView;
    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            // Once the view is cleared, the runnable returns without reposting, which ends the
            // loop.
            if (animatedView == null) {
                return;
            }
            // The alpha cycles 90, 170, 255, then back to 90.
            frame = (frame + 1) % ALPHAS.length;
            animatedView.invalidate();
            animatedView.postDelayed(this, 300);
        }
    };

    public VolumeAlignImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The drawable's bounds are centred on the middle of ascent and descent. With y 100,
        // ascent -30, descent 10 and bounds bottom 40, the midpoint is 90 and transY is 70.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.setAlpha(ALPHAS[frame]);
        drawable.draw(canvas);
        canvas.restore();
    }

    public void startVolumeAnimation(TextView textView) {
        // Any earlier pulse is stopped first, so two runnables never run at once.
        stopVolumeAnimation(textView);
        if (textView == null) {
            return;
        }
        animatedView = textView;
        textView.postDelayed(nextFrame, 300);
    }

    public void stopVolumeAnimation(TextView textView) {
        if (animatedView != null) {
            animatedView.removeCallbacks(nextFrame);
            animatedView = null;
        }
        frame = ALPHAS.length - 1;
        if (textView != null) {
            textView.invalidate();
        }
    }

    /** Stops the pulse before the span is reused for another card or dropped. */
    public void destoryVolumeImageSpan(TextView textView) {
        stopVolumeAnimation(textView);
    }
}
