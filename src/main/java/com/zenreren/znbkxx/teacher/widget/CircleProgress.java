/*
 * Draws a circular progress gauge: a filled white disc, a percentage label with an optional unit
 * line, a background ring, and a gradient progress arc with round dots at both ends. The
 * constructor reads XML attributes and builds the paints. onSizeChanged then derives the radius,
 * the arc rectangle, the text baselines and the arc shader that onDraw relies on. setValue clamps
 * the value and starts a ValueAnimator. Each animation frame writes mPercent and mValue and
 * invalidates the view, so the label and the arc redraw together as the animation runs.
 */
package com.zenreren.znbkxx.teacher.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.zenreren.znbkxx.teacher.R;
import com.zenreren.znbkxx.teacher.utils.DensityUtils;

import java.math.BigDecimal;

public class CircleProgress extends View {

    private static final String TAG = CircleProgress.class.getSimpleName();
    private Context mContext;
    /**
     * Fallback size of 150dp in pixels, passed to DensityUtils.measure for both dimensions.
     */
    private int mDefaultSize;
    // 背景圆形
    private Paint mBgPaint;
    // 文本
    private TextPaint mValuePaint;
    private TextPaint mUnitPaint;

    private boolean antiAlias;
    // 数字属性
    private float mValue;
    private float mMaxValue;
    /**
     * Number of decimal places the label keeps when it rounds mValue in drawText.
     */
    private int mPrecision;
    private String mPrecisionFormat;
    private int mValueColor;
    private float mValueSize;
    private float mValueOffset;
    // 单位属性
    private CharSequence mUnit;
    private int mUnitColor;
    private float mUnitSize;
    private float mUnitOffset;
    // 动画
    private ValueAnimator mAnimator;
    /**
     * Progress as a fraction of mMaxValue, 0 to 1. Only the animator writes it, and drawArc scales
     * it by mSweepAngle.
     */
    private float mPercent = 0.0f;
    private long mAnimTime;

    // 整个圆弧
    private RectF mRectF;

    // 前景圆弧画笔和宽度
    private Paint mArcPaint;
    private float mArcWidth;

    // 开始角度和扫过的角度
    private float mStartAngle;
    private float mSweepAngle;

    // 渐变色
    private SweepGradient mSweepGradient;
    private int[] mGradientColors = {0xFF00FF00, 0xFFFFFF00, 0xFFFF0000};

    private int[] mSpiltColors = {0x00FFFFFF, 0xFFFFFFFF};

    // 背景圆弧画笔,背景箭头画笔
    private Paint mBgArcPaint;
    private Paint mArrowPaint;

    // 背景圆弧颜色和宽度
    private int mBgArcColor;
    private float mBgArcWidth;
    private int mBgArrowColor;

    // 当前点的角度
    private float currentAngle;

    // 控制参数
    private float mRadius;
    private Point mCenterPoint;
    /**
     * Fraction of the radius used to push the value text up (by half of it) and the unit text
     * down.
     */
    private float mTextOffsetPercentInRadius;

    private Paint mSpiltPaint;

    public CircleProgress(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        mContext = context;
        mDefaultSize = DensityUtils.dip2px(150, mContext);
        mAnimator = new ValueAnimator();
        mRectF = new RectF();
        mCenterPoint = new Point();
        initAttrs(attributeSet);
        initPaint();
    }

    private void initAttrs(AttributeSet attributeSet) {
        // The TypedArray must be recycled once all attributes are read, which happens at the end
        // of this method.
        TypedArray typedArray = mContext.obtainStyledAttributes(attributeSet, R.styleable.CircleProgressBar);
        antiAlias = typedArray.getBoolean(R.styleable.CircleProgressBar_antiAlias, true);
        mValue = typedArray.getFloat(R.styleable.CircleProgressBar_value, 0);
        mMaxValue = typedArray.getFloat(R.styleable.CircleProgressBar_maxValue, 100);
        mPrecision = typedArray.getInt(R.styleable.CircleProgressBar_precision, 2);
        mPrecisionFormat = DensityUtils.getPrecisionFormat(mPrecision);
        mValueColor = typedArray.getColor(R.styleable.CircleProgressBar_valueColor, Color.BLACK);
        mValueSize = typedArray.getDimension(R.styleable.CircleProgressBar_valueSize, 15F);

        mUnit = typedArray.getString(R.styleable.CircleProgressBar_unit);
        mUnitColor = typedArray.getColor(R.styleable.CircleProgressBar_unitColor, Color.BLACK);
        mUnitSize = typedArray.getDimension(R.styleable.CircleProgressBar_unitSize, 30F);

        mArcWidth = typedArray.getDimension(R.styleable.CircleProgressBar_arcWidth, 15F);
        mStartAngle = typedArray.getFloat(R.styleable.CircleProgressBar_startAngle, 270);
        mSweepAngle = typedArray.getFloat(R.styleable.CircleProgressBar_sweepAngle, 360);

        mBgArcColor = typedArray.getColor(R.styleable.CircleProgressBar_bgArcColor, Color.WHITE);
        mBgArrowColor = typedArray.getColor(R.styleable.CircleProgressBar_bgArrowColor, Color.WHITE);
        mBgArcWidth = typedArray.getDimension(R.styleable.CircleProgressBar_bgArcWidth, 15F);

        mTextOffsetPercentInRadius = typedArray.getFloat(R.styleable.CircleProgressBar_textOffsetPercentInRadius, 0.5f);

        mAnimTime = typedArray.getInt(R.styleable.CircleProgressBar_animTime, 1000);

        // A result of 0 means arcColors was not set, so the default gradient stays.
        int gradientArrayResId = typedArray.getResourceId(R.styleable.CircleProgressBar_arcColors, 0);
        if (gradientArrayResId != 0) {
            try {
                int[] colors = getResources().getIntArray(gradientArrayResId);
                // An empty int-array, or a failed int-array lookup, means the id names a single
                // color. That color, or a lone
                // array entry, is doubled because updateArcPaint reads indices 0 and 1.
                if (colors.length == 0) {
                    int color = getResources().getColor(gradientArrayResId);
                    mGradientColors = new int[2];
                    mGradientColors[0] = color;
                    mGradientColors[1] = color;
                } else if (colors.length == 1) {
                    mGradientColors = new int[2];
                    mGradientColors[0] = colors[0];
                    mGradientColors[1] = colors[0];
                } else {
                    mGradientColors = colors;
                }
            } catch (Resources.NotFoundException ex) {
                try {
                    int color = getResources().getColor(gradientArrayResId);
                    mGradientColors = new int[]{color, color};
                } catch (Resources.NotFoundException e) {
                    Resources.NotFoundException nf = new Resources.NotFoundException("the give resource not found");
                    nf.initCause(e);
                    throw nf;
                }
            }
        }
        typedArray.recycle();
    }

    private void initPaint() {
        mValuePaint = new TextPaint();
        mValuePaint.setAntiAlias(antiAlias);
        mValuePaint.setTextSize(mValueSize);
        mValuePaint.setColor(mValueColor);
        mValuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mValuePaint.setTextAlign(Paint.Align.CENTER);

        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(antiAlias);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setColor(Color.WHITE);

        mUnitPaint = new TextPaint();
        mUnitPaint.setAntiAlias(antiAlias);
        mUnitPaint.setTextSize(mUnitSize);
        mUnitPaint.setColor(mUnitColor);
        mUnitPaint.setTextAlign(Paint.Align.CENTER);

        // 进度条画笔
        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(antiAlias);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(mArcWidth);
        // 背景圆弧画笔
        mBgArcPaint = new Paint();
        mBgArcPaint.setAntiAlias(antiAlias);
        mBgArcPaint.setColor(mBgArcColor);
        mBgArcPaint.setStyle(Paint.Style.STROKE);
        mBgArcPaint.setStrokeWidth(mBgArcWidth);
        mBgArcPaint.setStrokeCap(Paint.Cap.ROUND);
        // 背景箭头画笔
        mArrowPaint = new Paint();
        mArrowPaint.setAntiAlias(antiAlias);
        mArrowPaint.setStyle(Paint.Style.FILL);
        mArrowPaint.setColor(mBgArrowColor);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(DensityUtils.measure(widthMeasureSpec, mDefaultSize),
                DensityUtils.measure(heightMeasureSpec, mDefaultSize));
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float maxArcWidth = Math.max(mArcWidth, mBgArcWidth);
        // Each side reserves the full width of the wider stroke, and the int division halves the
        // result. For example, w=300, h=400, 10px padding all round and maxArcWidth 15.5 (cast to
        // 15) give min(250, 350)/2 = 125.
        mRadius = Math.min(w - getPaddingLeft() - getPaddingRight() - (int) maxArcWidth * 2,
                h - getPaddingTop() - getPaddingBottom() - (int) maxArcWidth * 2) / 2;
        mCenterPoint.x = w / 2;
        mCenterPoint.y = h / 2;
        // The rect bounds the stroke's center line; with the example above its left edge is
        // 150-125-7.75 = 17.25.
        mRectF.left = mCenterPoint.x - mRadius - maxArcWidth / 2;
        mRectF.top = mCenterPoint.y - mRadius - maxArcWidth / 2;
        mRectF.right = mCenterPoint.x + mRadius + maxArcWidth / 2;
        mRectF.bottom = mCenterPoint.y + mRadius + maxArcWidth / 2;
        // The value baseline sits above center and the unit baseline below it. With radius 125 and
        // a factor of 0.5, the value moves up 31.25 and the unit moves down 62.5, each plus half
        // its text height.
        mValueOffset = mCenterPoint.y + getBaselineOffsetFromY(mValuePaint) - mRadius * mTextOffsetPercentInRadius / 2;
        mUnitOffset = mCenterPoint.y + mRadius * mTextOffsetPercentInRadius + getBaselineOffsetFromY(mUnitPaint);
        // The shader spans getWidth() by getHeight(), so it is rebuilt here once the real size is
        // known.
        updateArcPaint();
        Log.d(TAG, "onSizeChanged: 控件大小 = (" + w + ", " + h + ")" +
                "圆心坐标 = " + mCenterPoint.toString() +
                ";圆半径 = " + mRadius +
                ";圆的外接矩形 = " + mRectF.toString());
    }

    /**
     * 获取文字中心线到y轴中心点的偏移量,解决使用Align.CENTER时，绘制的文字并非真正居于中心的问题
     *
     * @param paint 画笔
     * @return 偏移量
     */
    private float getBaselineOffsetFromY(Paint paint) {
        return DensityUtils.measureTextHeight(paint) / 2f;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: the disc is painted first, the text over it, and both arcs last.
        drawCircle(canvas);
        drawText(canvas);
        drawArc(canvas);
    }

    private void drawCircle(Canvas canvas) {
        mBgPaint.setStrokeWidth(mRadius + 10);
        canvas.drawCircle(mCenterPoint.x, mCenterPoint.y, mRadius, mBgPaint);
    }

    private void drawText(Canvas canvas) {
        // 当前刻度值
        if (mValue > 0) {
            BigDecimal bigDecimal = new BigDecimal(mValue);
            bigDecimal = bigDecimal.setScale(mPrecision, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();

            String value = bigDecimal.toPlainString();
            canvas.drawText(value + "%", mCenterPoint.x, mValueOffset, mValuePaint);
        } else {
            canvas.drawText("0%", mCenterPoint.x, mValueOffset, mValuePaint);

        }
        // 单位
        if (mUnit != null) {
            canvas.drawText(mUnit.toString(), mCenterPoint.x, mUnitOffset, mUnitPaint);
        }
    }

    /**
     * 画圆弧
     *
     * @param canvas
     */
    private void drawArc(Canvas canvas) {
        // Progress angle in degrees, for example 0.25 * 360 = 90.
        currentAngle = mPercent * mSweepAngle;

        canvas.save();

        // 外部圆背景
        canvas.drawArc(mRectF, 270, mSweepAngle, false, mBgArcPaint);

        // FILL makes the two end markers solid discs with a radius of half the stroke width.
        mArcPaint.setStyle(Paint.Style.FILL);
        // 将进度角度换算为从12点钟方向起算的弧度
        currentAngle = (float) ((90 - currentAngle) * (Math.PI / 180));
        // startX holds the rect's top and startY its left, so below startY is the x origin and
        // startX is the y origin.
        float startX = mRectF.top;
        float startY = mRectF.left;
        float width = mRectF.width();
        float height = mRectF.height();
        // 绘制开始点
        canvas.drawCircle(startY + width / 2, startX, mArcWidth / 2, mArcPaint);
        // 绘制结束点
        canvas.drawCircle((float) (startY + width / 2 * (Math.cos(currentAngle) + 1)),
                (float) (startX + (height) * -1 / 2 * (Math.sin(currentAngle) - 1)), mArcWidth / 2, mArcPaint);

        // 内部前景
        mArcPaint.setStyle(Paint.Style.STROKE);
        // Recomputed in degrees because the step above overwrote currentAngle with radians.
        currentAngle = mPercent * mSweepAngle;
        // The progress arc uses the gradient shader set by updateArcPaint.
        canvas.drawArc(mRectF, 270, currentAngle, false, mArcPaint);
        currentAngle = (float) ((90 - currentAngle) * (Math.PI / 180));
        canvas.restore();
    }

    /**
     * 更新arc的画笔,根据渐变色
     */
    private void updateArcPaint() {
        // The gradient runs diagonally from the view's top-left (entry 1) to its bottom-right
        // (entry 0), so mGradientColors needs at least two entries. Before layout the width and
        // height are 0.
        LinearGradient gradient = new LinearGradient(0, 0, getWidth(), getHeight(), mGradientColors[1], mGradientColors[0], Shader.TileMode.CLAMP);
        mArcPaint.setShader(gradient);
    }

    public boolean isAntiAlias() {
        return antiAlias;
    }

    public CharSequence getUnit() {
        return mUnit;
    }

    public void setUnit(CharSequence unit) {
        this.mUnit = unit;
    }


    public float getValue() {
        return mValue;
    }

    public void setValue(float value) {
        // Only values above the maximum are clamped. Each call animates from 0, so with a max of
        // 100, setValue(150) runs 0→1.0 and setValue(40) runs 0→0.4.
        value = value > mMaxValue ? mMaxValue : value;
        startAnimator(0, value / mMaxValue, mAnimTime);

    }

    private void startAnimator(float start, float end, long animTime) {
        // Cancels the previous run so two animators never write mPercent at once. A fresh animator
        // and listener are built each time.
        mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(start, end);
        mAnimator.setDuration(animTime);
        mAnimator.addUpdateListener(animation -> {
            mPercent = (float) animation.getAnimatedValue();
            // mValue is derived from the animated fraction, so the label counts up with the arc
            // and ends at end × mMaxValue.
            mValue = mPercent * mMaxValue;
            invalidate();
        });
        mAnimator.start();
    }

    public float getMaxValue() {
        return mMaxValue;
    }

    public void setMaxValue(float mMaxValue) {
        // Changes no current progress and triggers no redraw; the next animation frame recomputes
        // mValue from it.
        this.mMaxValue = mMaxValue;
    }

    public int getPrecision() {
        return mPrecision;
    }

    public void setPrecision(int precision) {
        // Takes effect at the next drawText call; no invalidate is issued here.
        mPrecision = precision;
        mPrecisionFormat = DensityUtils.getPrecisionFormat(precision);
    }

    public int[] getGradientColors() {
        return mGradientColors;
    }

    public void setGradientColors(int[] gradientColors) {
        mGradientColors = gradientColors;
        updateArcPaint();
    }

    public int[] getSpiltColors() {
        return mSpiltColors;
    }

    public void setSpiltColors(int[] spiltColors) {
        mSpiltColors = spiltColors;
        updateArcPaint();
    }

    public long getAnimTime() {
        return mAnimTime;
    }

    public void setAnimTime(long animTime) {
        // Used only by later setValue calls; reset always uses 1000 ms.
        mAnimTime = animTime;
    }

    public void reset() {
        // Animates from the current fraction back to 0 over a fixed 1000 ms.
        startAnimator(mPercent, 0, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // end() jumps the animator to its final value, so the last update still sets mPercent
        // before detach.
        if (mAnimator.isRunning()) {
            mAnimator.end();
        }
        super.onDetachedFromWindow();
    }
}
