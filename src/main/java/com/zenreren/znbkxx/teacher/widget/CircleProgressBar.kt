/*
 * Draws a ring progress indicator whose filled arc, end dots and centered number all follow a
 * fraction held in mPercent. Style attributes are read once in init, and the paints are set up
 * from them before any layout happens. onSizeChanged derives the radius, bounding rectangle, label
 * baseline and arc gradient from the final size, so onDraw depends on it having run first.
 * setValue starts a ValueAnimator from zero to the clamped fraction, and each frame updates
 * mPercent and mValue and invalidates. onDraw then paints the label and the ring from those
 * fields.
 */
package com.zenreren.znbkxx.teacher.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.utils.DensityUtils

import java.math.BigDecimal

/**
 * Needs a non-null attrs, because init passes it on with !!.
 */
class CircleProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Number shown in the center label; while animating it is recomputed as mPercent times
     * mMaxValue.
     */
    private var mValue = 0f
    private var mMaxValue = 0f
    private var mPrecision = 0
    private var mPrecisionFormat = ""
    private var mValueColor = 0
    private var mValueSize = 0f
    //默认百分比
    private var mPercent = 0f
    //圆环宽度
    private var mArcWidth = 0f
    //起始角度
    private var mStartAngle = 0f
    //圆环角度
    private var mSweepAngle = 0f
    //背景圆环颜色
    private var mBgArcColor = 0
    //背景圆环宽度
    private var mBgArcWidth = 0f
    private var mBgRadius = 0f

    //提示文字偏移量
    private var mValueOffset = 0f
    private var mAnimTime: Long = 0
    /**
     * Scratch value used only inside drawArc, holding degrees at some steps and radians at others;
     * nothing carries over between frames.
     */
    private var currentAngle = 0f
    private var mTextOffsetPercentInRadius = 0f
    private var antiAlias = false
    /**
     * Fallback size of 150dp handed to onMeasure for both dimensions.
     */
    private var mDefaultSize = 0

    private val mValuePaint: TextPaint = TextPaint()
    private val mArrowPaint = Paint()
    private val mArcPaint = Paint()
    private val mBgArcPaint = Paint()
    private val mSpiltPaint = Paint()
    //圆圈半径
    private var mRadius = 0f
    //圆圈
    private val mRectF = RectF()
    //中心点
    private val mCenterPoint = Point()
    //圆环渐变色集合
    private var mGradientColors = intArrayOf(0xff00ff00.toInt(), 0xffffff00.toInt(), 0xffff0000.toInt())
    private val mSpiltColors = intArrayOf(0x00ffffff, 0xffffffff.toInt())
    private var mAnimator = ValueAnimator()



    init {
        mDefaultSize = DensityUtils.dip2px(150, context)
        // initAttrs must run before initPaint, because the paints copy the colors, widths and
        // antialias flag read from the attributes.
        initAttrs(attrs!!)
        initPaint()
    }

    private fun initAttrs(attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
        antiAlias = ta.getBoolean(R.styleable.CircleProgressBar_antiAlias, true)
        mValue = ta.getFloat(R.styleable.CircleProgressBar_value, 0f)
        mMaxValue = ta.getFloat(R.styleable.CircleProgressBar_maxValue, 100f)
        mPrecision = ta.getInt(R.styleable.CircleProgressBar_precision, 0)
        mPrecisionFormat = DensityUtils.getPrecisionFormat(mPrecision)
        mValueColor = ta.getColor(R.styleable.CircleProgressBar_valueColor, Color.BLACK)
        mValueSize = ta.getDimension(R.styleable.CircleProgressBar_valueSize, 15f)
        mArcWidth = ta.getDimension(R.styleable.CircleProgressBar_arcWidth, 15f)
        mStartAngle = ta.getFloat(R.styleable.CircleProgressBar_startAngle, 270f)
        mSweepAngle = ta.getFloat(R.styleable.CircleProgressBar_sweepAngle, 360f)
        mBgArcColor = ta.getColor(R.styleable.CircleProgressBar_bgArcColor, Color.WHITE)
        mBgArcWidth = ta.getDimension(R.styleable.CircleProgressBar_bgArcWidth, 15f)
        mBgRadius = ta.getDimension(R.styleable.CircleProgressBar_bgRadius, 15f)
        mTextOffsetPercentInRadius = ta.getFloat(R.styleable.CircleProgressBar_textOffsetPercentInRadius, 0.5f)
        mAnimTime = ta.getInt(R.styleable.CircleProgressBar_animTime, 1000).toLong()
        // arcColors may name an integer array or a single color; 0 means the attribute is unset,
        // which keeps the default three-color gradient.
        val rId = ta.getResourceId(R.styleable.CircleProgressBar_arcColors, 0)
        if (rId != 0) {
            try {
                val colors = try {
                    resources.getIntArray(rId)
                } catch (e: Resources.NotFoundException) {
                    IntArray(0)
                }
                // A color resource has no integer-array form, so a failed or empty array lookup
                // means rId is a single color, which is read directly instead.
                if (colors.size == 0) { // single colors
                    val color = resources.getColor(rId)
                    // A single color is doubled because updateArcPaint reads indices 0 and 1, so
                    // the array needs at least two entries.
                    mGradientColors = intArrayOf(color, color)
                } else if (colors.size == 1) {
                    mGradientColors = intArrayOf(colors[0], colors[0])
                } else {
                    mGradientColors = colors
                }
            } catch (e: Resources.NotFoundException) {
                throw Resources.NotFoundException("the give resource not found")
            }

        }
        // Recycled only after the last attribute is read.
        ta.recycle()
    }

    private fun initPaint() {
        //初始化中间值画笔
        mValuePaint.isAntiAlias = antiAlias
        mValuePaint.textSize = mValueSize
        mValuePaint.color = mValueColor
        //设置DIN字体
        mValuePaint.typeface = Typeface.createFromAsset(context.assets, "fonts/DIN Condensed Bold.ttf")
        mValuePaint.textAlign = Paint.Align.CENTER
        //初始化颜色分隔线画笔
        mSpiltPaint.isAntiAlias = antiAlias
        mSpiltPaint.style = Paint.Style.FILL
        //初始化圆环画笔
        mArcPaint.isAntiAlias = antiAlias
        mArcPaint.style = Paint.Style.STROKE
        mArcPaint.strokeWidth = mArcWidth
        //初始化背景圆环画笔
        mBgArcPaint.isAntiAlias = antiAlias
        mBgArcPaint.color = mBgArcColor
        mBgArcPaint.style = Paint.Style.STROKE
        mBgArcPaint.strokeWidth = mBgArcWidth
        mBgArcPaint.strokeCap = Paint.Cap.ROUND
        //初始化箭头画笔
        mArrowPaint.isAntiAlias = antiAlias
        mArrowPaint.style = Paint.Style.FILL
        mArrowPaint.color = Color.WHITE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = DensityUtils.measure(widthMeasureSpec, mDefaultSize)
        val height = DensityUtils.measure(heightMeasureSpec, mDefaultSize)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val maxArc = Math.max(mArcWidth, mBgArcWidth)
        // Radius is half the smaller inner side minus twice the thicker stroke, using integer
        // division: for a 300x300 view with no padding and 15px strokes, min(270, 270) / 2 = 135.
        mRadius = (Math.min(w - paddingLeft - paddingRight - maxArc.toInt() * 2, h - paddingTop - paddingBottom - maxArc.toInt() * 2) / 2).toFloat()
        //中心点的坐标
        mCenterPoint.x = w / 2
        mCenterPoint.y = h / 2
        //外接矩形的坐标
        mRectF.left = (mCenterPoint.x - mRadius - maxArc / 2)
        mRectF.top = (mCenterPoint.y - mRadius - maxArc / 2)
        mRectF.right = (mCenterPoint.x + mRadius + maxArc / 2)
        mRectF.bottom = (mCenterPoint.y + mRadius + maxArc / 2)
        // Puts the label's baseline half a text height plus 5dp below the center, so the glyphs
        // sit near the middle, nudged a little down.
        mValueOffset = mCenterPoint.y + getBaselineOffsetFromY(mValuePaint)
        // The shader spans the view's width and height, which are final only at this point.
        updateArcPaint()
    }

    private fun getBaselineOffsetFromY(paint: Paint): Float {
        return DensityUtils.measureTextHeight(paint) / 2 + DensityUtils.dp2px(context, 5f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The label is drawn first, so the ring is painted over it.
        drawText(canvas)
        drawArc(canvas)
    }

    /**
     * 绘制内容
     */
    private fun drawText(canvas: Canvas?) {
        // Rounds half up to a whole number and appends "%": 42.5 shows "43%"; toPlainString keeps
        // 100 as "100" instead of "1E+2" after stripTrailingZeros.
        canvas?.drawText(BigDecimal(mValue.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "%", mCenterPoint.x.toFloat(), mValueOffset, mValuePaint)
    }

    /**
     * 绘制圆弧 和 小圆点
     */
    private fun drawArc(canvas: Canvas?) {
        // Turns the fraction into degrees of sweep: 0.25 of a 360 sweep gives 90.
        currentAngle = mSweepAngle * mPercent

        canvas?.save()
        // The background track starts at 270 degrees, which is 12 o'clock in Canvas angles, and
        // runs clockwise for the full sweep.
        canvas?.drawArc(mRectF, 270f, mSweepAngle, false, mBgArcPaint)
        // The shared arc paint is switched to FILL for the two end dots, whose radius of half the
        // arc width rounds off both ends of the stroke; it must be set back to STROKE before the
        // progress arc is drawn.
        mArcPaint.style = Paint.Style.FILL
        // Turns the clockwise-from-top angle into a math angle counted from 3 o'clock, then into
        // radians: 90 degrees of progress gives 0, which puts the end dot at the rightmost point
        // of the ring.
        currentAngle = (90 - currentAngle)
        currentAngle = (Math.PI / 180 * currentAngle).toFloat()
        // With the rectangle's top-left as (cx, cy), the dot formulas reduce to x = centerX + r
        // cos θ and y = centerY − r sin θ, where r is half the rectangle's size; the y term is
        // negated because screen y grows downward.
        val cy = mRectF.top
        val cx = mRectF.left
        val width = mRectF.width()
        val height = mRectF.height()
        //绘制前圆点
        canvas?.drawCircle(cx + width / 2f, cy, mArcWidth / 2f, mArcPaint)
        //绘制后圆点
        canvas?.drawCircle((cx + width / 2f * (Math.cos(currentAngle.toDouble()) + 1)).toFloat(), (cy + -1 * height / 2f * (Math.sin(currentAngle.toDouble()) - 1)).toFloat(), mArcWidth / 2, mArcPaint)





        //绘制进度圆弧
        mArcPaint.style = Paint.Style.STROKE
        currentAngle = mSweepAngle * mPercent
        // The progress arc is stroked with the gradient shader from updateArcPaint, starting at 12
        // o'clock.
        canvas?.drawArc(mRectF, 270f, currentAngle, false, mArcPaint)

        // Converted again because the previous line overwrote currentAngle with degrees; the white
        // dot marks the arc's leading end with radius mBgRadius.
        currentAngle = (90 - currentAngle)
        currentAngle = (Math.PI / 180 * currentAngle).toFloat()

        //绘制白色点
        canvas?.drawCircle((cx + width / 2f * (Math.cos(currentAngle.toDouble()) + 1)).toFloat(), (cy + -1 * height / 2f * (Math.sin(currentAngle.toDouble()) - 1)).toFloat(), mBgRadius, mArrowPaint)
        //设置分隔线画笔的渐变
        val startX = (mCenterPoint.x - mRadius * 0.8).toFloat()
        val startY = (mCenterPoint.y + mRadius * 0.1).toFloat()
        val endX = (mCenterPoint.x).toFloat()
        val endY = (mCenterPoint.y + mRadius * 0.15).toFloat()
        val linearGradient = LinearGradient(startX, startY, endX, endY, mSpiltColors[0], mSpiltColors[1], Shader.TileMode.MIRROR)
        mSpiltPaint.shader = linearGradient
        // Pairs with the save at the start of drawArc.
        canvas?.restore()
    }

    private fun updateArcPaint() {
        // Runs the gradient diagonally across the whole view, from mGradientColors[1] at the
        // top-left to mGradientColors[0] at the bottom-right; an array with fewer than two entries
        // throws here.
        val gradient = LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), mGradientColors[1], mGradientColors[0], Shader.TileMode.CLAMP)
        mArcPaint.shader = gradient
    }

    /**
     * Clamps values above the maximum but not below zero, and always animates from 0: with a
     * maximum of 100, passing 150 animates to 1.0 and passing 40 animates to 0.4 over mAnimTime.
     */
    fun setValue(value: Float) {
        val max = mMaxValue
        var end = value
        if (end > max) {
            end = max
        }
        startAnimator(0f, end / max, mAnimTime)
    }


    private fun startAnimator(start: Float, end: Float, animTime: Long) {
        // Cancelling first leaves one animator writing mPercent, and building a fresh one keeps
        // update listeners from piling up on a reused animator.
        mAnimator.cancel()
        mAnimator = ValueAnimator.ofFloat(start, end)
        mAnimator.duration = animTime
        mAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                mPercent = animation.animatedValue as Float
                // With a maximum of 100 and a target of 0.4, the label ends at 40.
                mValue = mPercent * mMaxValue
                invalidate()
            }
        })
        mAnimator.start()
    }

    override fun onDetachedFromWindow() {
        if (mAnimator.isRunning) {
            // end() jumps to the final value and sends a last update, so the fields hold the
            // target fraction after detaching.
            mAnimator.end()
        }
        super.onDetachedFromWindow()
    }

    fun setMaxValue(maxValue: Float) {
        // Affects only later setValue calls and later animation frames; nothing is redrawn here.
        this.mMaxValue = maxValue
    }

    fun setGradientColors(gradientColors: IntArray) {
        // The shader is rebuilt at once, so the array must hold at least two colors.
        mGradientColors = gradientColors
        updateArcPaint()
    }

}
