/*
 * Draws a circle on the view's shorter side, optionally filled with two translucent sine-shaped
 * water surfaces clipped to it, and a stroked border around it. Each setter stores its value and
 * redraws, so an animator can drive the ratios through the getter and setter pairs. The front wave
 * uses waveShiftRatio as it is, and the back wave is drawn from the same values shifted by 0.25.
 */
package com.zenreren.znbkxx.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Water in a round glass: two sine waves (behind and front) at a water level. WaveHelper animates
 * the properties waveShiftRatio (sideways motion), waterLevelRatio and amplitudeRatio.
 */
public class WaveView extends View {

    private static final float DEFAULT_AMPLITUDE_RATIO = 0.05f;
    private static final float DEFAULT_WATER_LEVEL_RATIO = 0.5f;

    private float amplitudeRatio = DEFAULT_AMPLITUDE_RATIO;
    private float waterLevelRatio = DEFAULT_WATER_LEVEL_RATIO;
    private float waveShiftRatio = 0f;
    private boolean showWave = false;

    private int behindWaveColor = Color.parseColor("#2800aaff");
    private int frontWaveColor = Color.parseColor("#3c00aaff");

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A zero stroke width keeps the border hidden until setBorder gives it a positive width,
        // because onDraw only strokes the circle when the width is above 0.
        borderPaint.setStrokeWidth(0);
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public float getAmplitudeRatio() {
        return amplitudeRatio;
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    public boolean isShowWave() {
        return showWave;
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public void setBorder(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        this.behindWaveColor = behindWaveColor;
        this.frontWaveColor = frontWaveColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // An empty view is skipped; otherwise drawWave would divide by a zero width.
        if (w == 0 || h == 0) {
            return;
        }
        float border = borderPaint.getStrokeWidth();
        // The circle is inset by half the stroke so the border stays inside the view: 200 × 160
        // with a 4 px border gives radius 78.
        float radius = Math.min(w, h) / 2f - border / 2f;
        if (showWave) {
            clipPath.reset();
            clipPath.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW);
            canvas.save();
            // Clipping to the circle keeps the wave fills inside the glass. The save and restore
            // pair undoes the clip before the border is drawn.
            canvas.clipPath(clipPath);
            // the wave behind runs a quarter period ahead of the front one
            drawWave(canvas, w, h, waveShiftRatio + 0.25f, behindWaveColor);
            drawWave(canvas, w, h, waveShiftRatio, frontWaveColor);
            canvas.restore();
        }
        if (border > 0) {
            canvas.drawCircle(w / 2f, h / 2f, radius, borderPaint);
        }
    }

    private void drawWave(Canvas canvas, int w, int h, float shift, int color) {
        float amplitude = amplitudeRatio * h;
        // Both heights are fractions of the view height, and the level is measured down from the
        // top. A level ratio of 0.5 on h = 200 puts the surface at y = 100, and an amplitude ratio
        // of 0.05 swings it 10 px either way.
        float level = (1f - waterLevelRatio) * h;
        wavePath.reset();
        // The path starts at the bottom left, follows the wave every 2 px, then returns to the
        // bottom right and closes. The fill therefore covers everything under the surface.
        wavePath.moveTo(0, h);
        for (int x = 0; x <= w; x += 2) {
            // One period spans the full width, and a shift of 1 is a full period, so a shift of
            // 0.25 moves the curve by a quarter. At x = 0 the angle is then π/2, and the point
            // lies a full amplitude below the level.
            double angle = 2 * Math.PI * ((double) x / w + shift);
            wavePath.lineTo(x, (float) (level + amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(w, h);
        wavePath.close();
        wavePaint.setColor(color);
        canvas.drawPath(wavePath, wavePaint);
    }
}
