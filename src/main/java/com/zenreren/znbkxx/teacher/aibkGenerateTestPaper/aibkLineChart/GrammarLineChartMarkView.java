/*
 * Shows a chart marker for a line-chart point. refreshContent turns the highlighted entry's x
 * value into an index into the knowledge list of the first grammar-info element and fills four
 * text views from it. draw paints a dot bitmap at the point and places the inflated layout above
 * it, or below it when there is no room above, sliding it sideways so it stays inside the chart
 * width. The dot bitmap and the dp-based arrow and corner sizes are computed once at construction
 * and reused by every draw call.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkLineChart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod;
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TopicGrammarKlgInfor;

import java.text.DecimalFormat;

/**
 * 自定义View
 */
public class GrammarLineChartMarkView extends MarkerView {

    /**
     * Maps an entry's numeric x to the axis label string; refreshContent parses that label as the
     * list index, so the formatter must return integer text.
     */
    private IAxisValueFormatter valueFormatter;
    private TopicGrammarKlgInfor topicGrammarKlgInfor;

    //指示器颜色
    private final int DEFAULT_INDICATOR_COLOR = 0xFFFF584F;

    //*******************************************设置显示的View*******************************************
    private TextView TvGrammarName, TvTestRate, TvScoreRate, TvMasteryRate;

    // Arrow related variables
    //箭头宽高、圆角大小、偏移大小(箭头适当偏移以适当处于折点)
    private final int ARROW_HEIGHT = dp2px(2);
    /**
     * These sizes come from dp2px when the instance is built, so they follow screen density: at
     * density 2.0, ARROW_WIDTH is 30 px and ARROW_HEIGHT is 4 px.
     */
    private final int ARROW_WIDTH = dp2px(15);
    private final float ARROW_OFFSET = dp2px(2);
    private final float BG_CORNER = dp2px(6);

    //折点上绘制的圆点图片
    private Bitmap bitmapForDot;

    /**
     * Cached once so draw can centre the dot and offset the box by half the dot height without
     * querying the bitmap each frame.
     */
    private int bitmapWidth, bitmapHeight;

    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Inflates the marker layout, binds the four text views and prepares the dot bitmap; the text
     * views must exist in that layout or later setText calls fail.
     */
    public GrammarLineChartMarkView(Context context, IAxisValueFormatter valueFormatter, TopicGrammarKlgInfor topicGrammarKlgInfor) {
        // 加载marker需要显示的View
        super(context, R.layout.layout_markview);
        this.valueFormatter = valueFormatter;
        this.topicGrammarKlgInfor = topicGrammarKlgInfor;
        TvGrammarName = (TextView) findViewById(R.id.TvGrammarName);
        TvTestRate = (TextView) findViewById(R.id.TvTestRate);
        TvScoreRate = (TextView) findViewById(R.id.TvScoreRate);
        TvMasteryRate = (TextView) findViewById(R.id.TvMasteryRate);
        //绘制圆点
        bitmapForDot = getBitmap(context, R.mipmap.aibk_icon_point_light_green);
        // The dot's size decides how far the box sits from the point in both vertical branches of
        // draw.
        bitmapWidth = bitmapForDot.getWidth();
        bitmapHeight = bitmapForDot.getHeight();
    }

    //绘制圆点
    private static Bitmap getBitmap(Context context, int vectorDrawableId) {
        Bitmap bitmap;
        // On API levels above Lollipop, the drawable is rendered at its intrinsic size into an
        // ARGB_8888 bitmap, which also handles vector resources.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable vectorDrawable = context.getDrawable(vectorDrawableId);
            bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        } else {
            // On older levels the resource is decoded directly as a raster image.
            bitmap = BitmapFactory.decodeResource(context.getResources(), vectorDrawableId);
        }
        return bitmap;
    }


    //设置显示的View
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Chart chart = getChartView();
        // Text is filled only when the marker is attached to a LineChart; for other charts the
        // views keep whatever they last showed.
        if (chart instanceof LineChart) {
            //这里e.getX()为整数，如果x轴自定义了字符串所以使用，valueFormatter.getFormattedValue（x）来获取x轴字符串名称
            final int xValue = Integer.valueOf(valueFormatter.getFormattedValue(e.getX(), chart.getXAxis()));
            // A label that is not an integer throws NumberFormatException here, and an index
            // beyond the knowledge list throws IndexOutOfBoundsException on the next lookups.
            Log.e("refreshContent", "=====内容序号=======" + xValue);

            //关键名字+考查频次+试题评价

            String topicGrammarKlgInforName = topicGrammarKlgInfor.get(0).getKlgList().get(xValue).getName();
            Double testRate = topicGrammarKlgInfor.get(0).getKlgList().get(xValue).getTestRate();

            Double scoreRate = topicGrammarKlgInfor.get(0).getKlgList().get(xValue).getScoreRate();
            Double cognitionScore = topicGrammarKlgInfor.get(0).getKlgList().get(xValue).getCognitionScore();

            TvGrammarName.setText(topicGrammarKlgInforName);
            TvTestRate.setText(String.valueOf(testRate));
            // The score rate is scaled to a percentage before formatting, so 0.85 becomes 85.0.
            TvScoreRate.setText(ZenrerenMethod.INSTANCE.getScoreRate(scoreRate * 100, 4));
            TvMasteryRate.setText(String.valueOf(cognitionScore));
        }

        // Called after the views are filled so the base class can re-measure and lay out the
        // marker with the new text.
        super.refreshContent(e, highlight);
    }

    //设置标记在折点上方水平居中
    @Override
    public MPPointF getOffset() {

        // Puts the marker's bottom centre on the point; this draw override positions the box
        // itself and does not read this offset.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    //绘制标记
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Chart chart = getChartView();
        // Without a chart there is no width to clamp against, so the base class draws the marker
        // unchanged.
        if (chart == null) {
            super.draw(canvas, posX, posY);
            return;
        }
        // 绘制背景和箭头的画笔
        final Paint mArrowPaint = new Paint();
        mArrowPaint.setStyle(Paint.Style.FILL);
        mArrowPaint.setAntiAlias(true);
        mArrowPaint.setColor(DEFAULT_INDICATOR_COLOR);
        mArrowPaint.setAlpha(0);

        final Paint mBackgroundPaint = new Paint();
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(DEFAULT_INDICATOR_COLOR);
        mBackgroundPaint.setAlpha(0);

        final float width = getWidth();
        final float height = getHeight();

        // Every translate below is undone by restoreToCount at the end, so later chart drawing is
        // unaffected.
        final int saveId = canvas.save();
        // translate to the correct position and draw
        canvas.translate(posX, posY);

        //绘制小圆点
        Bitmap bitmap = bitmapForDot;
        // The canvas origin is now the data point, so these offsets centre the dot on it.
        canvas.drawBitmap(bitmap, -bitmapWidth / 2f, -bitmapHeight / 2f, null);

        //绘制箭头和背景，如果在Y轴超出上限则向Y轴正方画
        if (posY < ARROW_HEIGHT + height + bitmapHeight / 2f) {
            // There is not enough room above, so the box goes below the point. With height 100,
            // ARROW_HEIGHT 4 and a 20 px dot, the threshold is 114; at posY 50 the box top lands
            // at 64, just under the dot.
            canvas.translate(0, ARROW_HEIGHT + height + bitmapHeight / 2f);

            final float markerWidth = width / 2f;

            final RectF rect = new RectF(-markerWidth, -height, markerWidth, 0);
            final Path path = new Path();
            // Right-edge clamp: with a 500 px chart, markerWidth 80 and posX 460, the box shifts
            // left by 40 so it spans 340 to 500.
            if (posX > chart.getWidth() - markerWidth) { // 右侧越界 ← 箭头方向
                canvas.translate(-(markerWidth - (chart.getWidth() - posX)), 0);
                //绘制箭头
                path.moveTo(markerWidth - (chart.getWidth() - posX) - ARROW_OFFSET, -(ARROW_HEIGHT + height + ARROW_OFFSET));
                path.lineTo(ARROW_WIDTH / 2f, -(height - BG_CORNER)); //这里调整尖端高度
                path.lineTo(-ARROW_WIDTH / 2f, -(height - BG_CORNER));
                path.moveTo(markerWidth - (chart.getWidth() - posX) - ARROW_OFFSET, -(ARROW_HEIGHT + height + ARROW_OFFSET));
            } else if (posX > markerWidth) {  // 正常情况 箭头居中
                float X = 0;
                path.moveTo(X, -(ARROW_HEIGHT + height));
                path.lineTo(ARROW_WIDTH / 2f, -(height - BG_CORNER)); //这里调整尖端高度
                path.lineTo(-ARROW_WIDTH / 2f, -(height - BG_CORNER));
                path.lineTo(X, -(ARROW_HEIGHT + height));
            } else { // 左侧越界 → 箭头方向
                // Left-edge clamp: at posX 30 with markerWidth 80, the box shifts right by 50 so
                // its left edge meets x 0.
                canvas.translate(markerWidth - posX, 0);
                path.moveTo(-(markerWidth - posX) - ARROW_OFFSET, -(ARROW_HEIGHT + height + ARROW_OFFSET));
                path.lineTo(ARROW_WIDTH / 2f, -(height - BG_CORNER)); //这里调整尖端高度
                path.lineTo(-ARROW_WIDTH / 2f, -(height - BG_CORNER));
                path.moveTo(-(markerWidth - posX) - ARROW_OFFSET, -(ARROW_HEIGHT + height + ARROW_OFFSET));
            }

            canvas.drawPath(path, mArrowPaint);
            canvas.drawRoundRect(rect, BG_CORNER, BG_CORNER, mBackgroundPaint);
            // Moves the origin to the box's top-left corner, where the inflated layout is drawn by
            // draw(canvas).
            canvas.translate(-markerWidth, -height);
        } else {
            // Normal case: the box bottom ends ARROW_HEIGHT plus half the dot height above the
            // point, leaving space for the arrow.
            canvas.translate(0, -height-ARROW_HEIGHT-bitmapHeight/2f);

            final float markerWidth = width / 2f;

            final RectF rect = new RectF(-markerWidth, 0, markerWidth, height);
            final Path path = new Path();

            // 左侧越界 → 箭头方向
            if (posX < markerWidth) {

                // Same left-edge clamp as above: the box slides right until its left edge is at
                // the chart's left edge.
                canvas.translate(markerWidth - posX, 0);

                path.moveTo(-(markerWidth - posX) + ARROW_OFFSET, ARROW_HEIGHT + height + ARROW_OFFSET);
                path.lineTo(ARROW_WIDTH / 2f, height - BG_CORNER); //这里调整尖端高度
                path.lineTo(-ARROW_WIDTH / 2f, height - BG_CORNER);
                path.moveTo(-(markerWidth - posX) + ARROW_OFFSET, ARROW_HEIGHT + height + ARROW_OFFSET);
            } else if (posX > chart.getWidth() - markerWidth) { // 右侧越界 ← 箭头方向
                // Same right-edge clamp: the box slides left until its right edge meets the chart
                // width.
                canvas.translate(-(markerWidth - (chart.getWidth() - posX)), 0);

                path.moveTo(markerWidth - (chart.getWidth() - posX) + ARROW_OFFSET, ARROW_HEIGHT + height + ARROW_OFFSET);
                path.lineTo(ARROW_WIDTH / 2f, height - BG_CORNER); //这里调整尖端高度
                path.lineTo(-ARROW_WIDTH / 2f, height - BG_CORNER);
                path.moveTo(markerWidth - (chart.getWidth() - posX) + ARROW_OFFSET, ARROW_HEIGHT + height + ARROW_OFFSET);
            } else { // 正常情况
                // The arrow tip sits at the dot's top edge, and its base is tucked inside the box
                // above the rounded corner.
                path.moveTo(0, ARROW_HEIGHT + height);
                path.lineTo(ARROW_WIDTH / 2f, height - BG_CORNER); //这里调整尖端高度
                path.lineTo(-ARROW_WIDTH / 2f, height - BG_CORNER);
                path.moveTo(0, ARROW_HEIGHT + height);
            }

            canvas.drawPath(path,mArrowPaint);
            canvas.drawRoundRect(rect, BG_CORNER, BG_CORNER, mBackgroundPaint);
            // Here the rect already starts at y 0, so only the horizontal shift to the left edge
            // is needed before drawing the layout.
            canvas.translate(-markerWidth, 0);
        }

        //绘制标记内容
        draw(canvas);

        //恢复画布状态
        canvas.restoreToCount(saveId);
    }


    /**
     * The result is truncated to whole pixels, so fractional densities round down.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

}
