// Stand-in for AAChartCore-Kotlin's AAChartView (a WebView running Highcharts in the library),
// written from the app's one caller: a plain View that keeps the model and draws each pie series
// as slices (a ring when innerSize is set) in the model's theme colors.
package com.github.aachartmodel.aainfographics.aachartcreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class AAChartView extends View {
    private AAChartModel mModel;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public AAChartView(Context context) {
        super(context);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AAChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void aa_drawChartWithChartModel(AAChartModel model) {
        mModel = model;
        invalidate();
    }

    /** The number of a data point: the point itself or the second item of [name, value]. */
    private static float pointValue(Object point) {
        if (point instanceof Object[] && ((Object[]) point).length > 1) point = ((Object[]) point)[1];
        return point instanceof Number ? ((Number) point).floatValue() : 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mModel == null || mModel.chartType != AAChartType.Pie) return;
        for (Object s : mModel.series) {
            if (!(s instanceof AASeriesElement)) continue;
            AASeriesElement series = (AASeriesElement) s;
            float total = 0f;
            for (Object p : series.data) total += Math.max(0f, pointValue(p));
            if (total <= 0f) continue;
            float w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
            float radius = Math.min(w, h) / 2f * Math.min(100f, series.size) / 100f;
            float cx = getPaddingLeft() + w / 2f, cy = getPaddingTop() + h / 2f;
            float inner = radius * series.innerSize / 100f;
            mPaint.setStyle(inner > 0f ? Paint.Style.STROKE : Paint.Style.FILL);
            mPaint.setStrokeWidth(radius - inner);
            float mid = inner > 0f ? (radius + inner) / 2f : radius;
            mRect.set(cx - mid, cy - mid, cx + mid, cy + mid);
            float angle = -90f;
            for (int i = 0; i < series.data.length; i++) {
                float sweep = Math.max(0f, pointValue(series.data[i])) / total * 360f;
                mPaint.setColor(color(i));
                canvas.drawArc(mRect, angle, sweep, inner <= 0f, mPaint);
                angle += sweep;
            }
        }
    }

    private int color(int i) {
        Object[] theme = mModel.colorsTheme;
        if (theme.length > 0 && theme[i % theme.length] instanceof String) {
            try {
                return Color.parseColor((String) theme[i % theme.length]);
            } catch (IllegalArgumentException ignored) {
                // falls back to grey
            }
        }
        return Color.GRAY;
    }
}
