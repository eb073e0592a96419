/*
 * Draws a custom pie chart on a canvas centred in the view, with a marker circle, a leader line
 * and three text labels beside each slice. setData stores the entries, and initData gives each one
 * a start angle, a sweep from its percentage and a color; setColors can override those colors
 * later. onSizeChanged measures the padded area, and initRectF derives the pie radius and a
 * width-to-height ratio, which onMeasure uses to set the height when it is AT_MOST. onDraw moves
 * the origin to the centre and draws the slices, the hole, then the labels. All of these share one
 * mPaint whose color, style and alignment each step sets as it goes.
 */
package com.zenreren.znbkxx.teacher.ui.mpAndroidChart.myPie;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * 自定义饼状图
 */

public class MyPieView extends View {

    /**
     * Used for slices, hole, markers, lines and most text. Its color is switched for each slice,
     * so every drawing step sets the color it needs first.
     */
    private Paint mPaint;
    /**
     * Black 7sp paint, used only for each slice's title text.
     */
    private Paint mPaintA;
    private Paint mPaintB;

    private RectF mRectF;
    private ArrayList<MyPieEntry> mPieLists;
    /**
     * When null or empty, initData cycles through the default colors array; otherwise it must hold
     * a color for each slice.
     */
    private ArrayList<Integer> mColorLists;

    /**
     * Padded content size, set in onSizeChanged and zero before the first layout.
     */
    private float mTotalWidth;
    private float mTotalHeight;
    //饼图的半径
    private float mRadius;
    //控件缩放比例
    private float mScale;

    // 默认的饼状图颜色
    private final int[] colors = new int[]{0xffCD0000, 0xff6495ED, 0xffE32636, 0xff800000,
            0xff808000, 0xffFF8C69, 0xff808080, 0xffE6B800, 0xff7CFC00};
    // 是否显示中间的圆点
    private boolean mShowHole = true;
    //中间小圆点的颜色
    private int holeColor = Color.WHITE;
    //中间圆孔半径占饼图半径的百分比
    private float holeRadiusProportion = 100f;
    //开始画饼图的角度
    private float startAngle = -90f;

    // 小圆点距离饼图半径的距离
    private float distance = 100;
    // 小圆点的半径
    private float smallCircleRadius = 0;
    // 大圆圈的半径
    private float bigCircleRadius = 0;
    // 点到直线的拐点
    private float xOffset = 15f;
    /**
     * xOffset and yOffset are the horizontal and vertical runs of the leader's first segment, from
     * the big circle to the bend; their ratio fixes that segment's slope.
     */
    private float yOffset = 30f;
    // 拐点到文字之间的线的长度
    private float extend = 260f;

    public MyPieView(Context context) {
        super(context);
        initPaint();
    }

    public MyPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each constructor creates the paints that measurement and drawing use.
        initPaint();
    }

    public MyPieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // mScale stays 0 until the first onSizeChanged, so the first measure pass keeps the
        // default size. Later passes derive the height from the padded width: width 600 and mScale
        // 1.5 give a height of 400.
        if (mScale != 0 && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            int height = (int) (mTotalWidth / mScale);
            setMeasuredDimension(widthMeasureSpec, height);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //去除padding值
        mTotalWidth = w - getPaddingStart() - getPaddingEnd();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
        // The radius depends on size, so the drawing rectangle is rebuilt on every size change.
        // initPaint must already have run, since initRectF reads mPaint's font metrics.
        initRectF();
    }

    /**
     * 计算缩放比例、饼图半径和绘制区域
     */
    private void initRectF() {
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Line height of mPaint's text. It is counted once above and once below the pie in the
        // required height.
        float fontHeight = fontMetrics.bottom - fontMetrics.top + fontMetrics.leading;
        // These are the margins beside the pie. The vertical one covers the marker distance, the
        // big circle and the first leader segment, and the horizontal one also adds the long
        // extend run. With the defaults and bigCircleRadius 0 they are 130 and 375.
        float paddingV = distance + bigCircleRadius + yOffset;
        float paddingH = distance + bigCircleRadius + xOffset + extend;
        //宽高比,需要的画布宽度/需要的画布高度
        float scale = mTotalWidth / (paddingV * 2 + mTotalWidth + fontHeight * 2 - paddingH * 2);
        mScale = scale;
        //宽高比大于需要的，以控件高度为限，否则以控件宽度为限
        float radius = mTotalWidth / mTotalHeight >= scale ? mTotalHeight : mTotalWidth / scale;
        //计算后的半径，注意，已经在中心点
        mRadius = radius / 2 - paddingV - fontHeight - 26;
        // Centred on the origin because onDraw translates the canvas to the view centre before
        // drawing.
        mRectF = new RectF(-mRadius, -mRadius, mRadius, mRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //此时坐标系已经为中心点
        canvas.translate(mTotalWidth / 2, mTotalHeight / 2);
        // With no entries, a hint text is drawn instead, starting left of the centre.
        if (isPieListsNull()) {
            mPaint.setColor(Color.BLACK);
            canvas.drawText("请通过setData添加数据", -120, 0, mPaint);
        } else {
            // Order matters: the hole is painted over the slices' centre, and the labels go last,
            // on top.
            drawPie(canvas);
            drawHole(canvas);
            drawLineAndText(canvas);
        }
    }

    /**
     * 画饼图
     */
    private void drawPie(Canvas canvas) {
        for (MyPieEntry item : mPieLists) {
            mPaint.setColor(item.getColor());
            // useCenter true draws closed wedges reaching the centre. Angles are in degrees,
            // clockwise from the positive x axis, as assigned by initData.
            canvas.drawArc(mRectF, item.getCurrentStartAngle(), item.getSweepAngle(), true, mPaint);
        }
    }

    /**
     * 画中心小圆
     */
    private void drawHole(Canvas canvas) {
        if (mShowHole) {
            mPaint.setColor(holeColor);
            // The hole radius is a percentage of the pie radius; for example, 50 with mRadius 64
            // gives 32.
            float holeRadius = mRadius * holeRadiusProportion / 100;
            canvas.drawCircle(0, 0, holeRadius, mPaint);
        }
    }

    private void drawLineAndText(Canvas canvas) {
        // This is the angle of the leader's first segment, atan(30 / 15). Its cos and sin place
        // the line's start on the big circle along that same slope.
        double atan = Math.atan(yOffset / xOffset);
        float cos = (float) Math.cos(atan);
        float sin = (float) Math.sin(atan);

        for (MyPieEntry entry : mPieLists) {
            float startX = 0;
            float startY = 0;
            float bendX = 0;
            float bendY = 0;
            float endX = 0;
            float endY = 0;

            //扇区中间的角度
            float middleAngle = entry.getCurrentStartAngle() + entry.getSweepAngle() / 2;
            double radians = Math.toRadians(middleAngle);
            float floatCos = (float) Math.cos(radians);
            float floatSin = (float) Math.sin(radians);

            //小圆圈起始位置 x, y
            float ex = (mRadius + distance) * floatCos;
            float ey = (mRadius + distance) * floatSin;

            //画小圆点
            mPaint.setColor(entry.getColor());
            canvas.drawCircle(ex, ey, smallCircleRadius, mPaint);

            //画空心大圆
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(ex, ey, bigCircleRadius, mPaint);
            mPaint.setStyle(Paint.Style.FILL);

            // 确定折线以及文字的方向象限，
            int quadrant = (int) (middleAngle + 90) / 90;
            String title = entry.getLabelx();
            String titleContext = entry.getLabel();
            String contextNumber = entry.getLabely();

            // 计算折点和起始点之间在x轴和y轴方向上的距离
            float xOffsets = bigCircleRadius * cos;
            float yOffsets = bigCircleRadius * sin;

            switch (quadrant) {
                // Upper right: the line goes up and to the right, then runs extend pixels right,
                // and all texts are placed relative to endX.
                case 0:
                    startX = ex + xOffsets;
                    startY = ey - yOffsets;
                    // 计算折点
                    bendX = startX + xOffset;
                    bendY = startY - yOffset;
                    // 计算折线部分结束位置的坐标
                    endX = bendX + extend;
                    endY = bendY;
                    // 画文字
                    mPaint.setTextAlign(Paint.Align.RIGHT);

                    float titleY = bendY - 15f;

                    // 画描述
                    canvas.drawRect(endX - 245f, bendY - 35f, endX - 225f, titleY, mPaint);
                    canvas.drawText(title, endX - 220f, titleY, mPaintA);
                    canvas.drawText(titleContext, endX + 10f, titleY, mPaint);
                    canvas.drawText(contextNumber, endX - 100, bendY + 40f, mPaint);
                    break;
                // Lower right: like case 0, but the first segment bends downward.
                case 1:
                    startX = ex + xOffsets;
                    startY = ey + yOffsets;
                    bendX = startX + xOffset;
                    bendY = startY + yOffset;
                    endX = bendX + extend;
                    endY = bendY;

                    mPaint.setTextAlign(Paint.Align.RIGHT);

                    float titleY1 = bendY - 15f;

                    canvas.drawRect(endX - 245f, bendY - 35f, endX - 225f, titleY1, mPaint);
                    canvas.drawText(title, endX - 220f, titleY1, mPaintA);
                    canvas.drawText(titleContext, endX + 10f, titleY1, mPaint);
                    canvas.drawText(contextNumber, endX - 100, bendY + 40f, mPaint);
                    break;
                // The left-side cases mirror the right: the segments run left, and text is
                // left-aligned from positions near endX.
                case 2:
                    startX = ex - xOffsets;
                    startY = ey + yOffsets;
                    bendX = startX - xOffset;
                    bendY = startY + yOffset;
                    endX = bendX - extend;
                    endY = bendY;

                    mPaint.setTextAlign(Paint.Align.LEFT);

                    float titleY2 = bendY - 15f;
                    // 画描述
                    canvas.drawRect(endX - 5f, titleY2, endX + 15f, bendY - 35f, mPaint);
                    canvas.drawText(title, endX + 20f, titleY2, mPaintA);
                    canvas.drawText(titleContext, endX + 140f, titleY2, mPaint);
                    canvas.drawText(contextNumber, endX + 100f, bendY + 25f, mPaint);
                    break;
                case 3:
                    startX = ex - xOffsets;
                    startY = ey - yOffsets;
                    bendX = startX - xOffset;
                    bendY = startY - yOffset;
                    endX = bendX - extend;
                    endY = bendY;

                    mPaint.setTextAlign(Paint.Align.LEFT);

                    float titleY3 = bendY - 15f;
                    // 画描述
                    canvas.drawRect(endX - 5f, titleY3, endX + 15f, bendY - 35f, mPaint);
                    canvas.drawText(title, endX + 20f, titleY3, mPaintA);
                    canvas.drawText(titleContext, endX + 140f, titleY3, mPaint);
                    canvas.drawText(contextNumber, endX + 100f, bendY + 25f, mPaint);
                    break;
            }

            // 画折线
            canvas.drawLine(startX, startY, bendX, bendY, mPaint);
            canvas.drawLine(bendX, bendY, endX, endY, mPaint);
        }
    }

    public static int sp2px(float sp) {
        // Uses the system display metrics, so no Context is needed. For example, 9sp at
        // scaledDensity 3 gives (int) (27 + 0.5) = 27.
        final float scale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    private void initPaint() {
        //饼图及文字画笔
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(sp2px(9));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1);

        mPaintA = new Paint();
        mPaintA.setAntiAlias(true);
        mPaintA.setColor(Color.BLACK);
        mPaintA.setTextSize(sp2px(7));
        mPaintA.setStyle(Paint.Style.FILL);
        mPaintA.setStrokeWidth(1);

        mPaintB = new Paint();
        mPaintB.setAntiAlias(true);
        mPaintB.setColor(Color.GRAY);
        mPaintB.setTextSize(sp2px(7));
        mPaintB.setStyle(Paint.Style.FILL);
        mPaintB.setStrokeWidth(1);
    }

    /**
     * 初始化
     */
    private void initData() {
        if (isPieListsNull()) {
            return;
        }
        // Slices are laid end to end from startAngle; percentages totalling 100 make the last
        // slice end at 270.
        float currentStartAngle = startAngle;
        for (int i = 0; i < mPieLists.size(); i++) {
            MyPieEntry pieEntry = mPieLists.get(i);
            // 设置饼利图扇区的角度
            pieEntry.setCurrentStartAngle(currentStartAngle);
            // 设置饼利图弧度
            float sweepAngle = (pieEntry.getPercentage() / 100f) * 360f;
            pieEntry.setSweepAngle(sweepAngle);
            // 起始角度递增
            currentStartAngle += sweepAngle;
            // Default colors repeat every nine slices; a supplied list must cover every index.
            if (mColorLists == null || mColorLists.size() == 0) {
                pieEntry.setColor(colors[i % colors.length]);
            } else {
                pieEntry.setColor(mColorLists.get(i));
            }
        }
    }

    /**
     * 设置颜色
     */
    private void initColors() {
        if (isPieListsNull()) {
            return;
        }
        // Overwrites the colors initData chose. mColorLists needs at least as many items as there
        // are entries.
        for (int i = 0; i < mPieLists.size(); i++) {
            MyPieEntry pieEntry = mPieLists.get(i);
            pieEntry.setColor(mColorLists.get(i));
        }
    }

    private boolean isPieListsNull() {
        return mPieLists == null || mPieLists.size() == 0;
    }

    /**
     * 设置数据
     */
    public void setData(ArrayList<MyPieEntry> pieLists) {
        mPieLists = pieLists;
        // Angles and colors are assigned here, so colors from an earlier setColors call are
        // applied now; colors set later go through initColors.
        initData();
        invalidate();
    }

    /**
     * 设置颜色
     */
    public void setColors(ArrayList<Integer> colorLists) {
        mColorLists = colorLists;
        initColors();
        invalidate();
    }

    public void setShowHole(boolean showHole) {
        // Only toggles drawing; the hole color and proportion keep their defaults.
        mShowHole = showHole;
        invalidate();
    }
}
