/*
 * Keeps one sweep angle from setAngle and draws it in onDraw as a stroked arc that starts at the
 * top.
 */
package com.zenreren.klgcourseware.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Countdown ring: the part of the circle still to run (surplus of total) is drawn as an arc.
 */
public class CountTimeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * The ring is full until the first setAngle call.
     */
    private float sweepAngle = 360;

    public CountTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#004ce8"));
    }

    public void setAngle(int surplusTime, int totalTime) {
        // A surplus of 15 with a total of 60 gives 90 degrees. A total of 0 or less draws nothing
        // and avoids dividing by zero.
        sweepAngle = totalTime <= 0 ? 0 : 360f * surplusTime / totalTime;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the shorter side, at least 2 px. The oval is inset by it so
        // the line stays inside the view.
        float stroke = Math.max(2, Math.min(getWidth(), getHeight()) / 12f);
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(oval, -90, sweepAngle, false, paint);
    }
}
