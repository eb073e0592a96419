package com.zenreren.znbkxx.teacher.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.util.TypedValue
import android.view.View

/**
 * dp/px conversion and screen size. A null context falls back to the system display metrics.
 */
object DensityUtils {

    private fun metrics(context: Context?) =
        (context?.resources ?: Resources.getSystem()).displayMetrics

    @JvmStatic
    fun dp2px(context: Context?, dpVal: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, metrics(context)).toInt()

    @JvmStatic
    fun dp2px(context: Context?, dpVal: Int): Int = dp2px(context, dpVal.toFloat())

    @JvmStatic
    fun dp2px(dpVal: Float): Int = dp2px(null, dpVal)

    /**
     * The same conversion with the arguments the other way round.
     */
    @JvmStatic
    fun dip2px(dpValue: Float, context: Context?): Int = dp2px(context, dpValue)

    @JvmStatic
    fun dip2px(dpValue: Int, context: Context?): Int = dp2px(context, dpValue.toFloat())

    @JvmStatic
    fun px2dp(context: Context?, pxVal: Float): Int = (pxVal / metrics(context).density).toInt()

    @JvmStatic
    fun px2dp(context: Context?, pxVal: Int): Int = px2dp(context, pxVal.toFloat())

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = metrics(context).widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = metrics(context).heightPixels

    /**
     * The size a view takes for a measure spec: the exact size, or the default size capped by
     * an at-most size.
     */
    @JvmStatic
    fun measure(measureSpec: Int, defaultSize: Int): Int {
        val specMode = View.MeasureSpec.getMode(measureSpec)
        val specSize = View.MeasureSpec.getSize(measureSpec)
        return when (specMode) {
            View.MeasureSpec.EXACTLY -> specSize
            View.MeasureSpec.AT_MOST -> minOf(defaultSize, specSize)
            else -> defaultSize
        }
    }

    /**
     * A String.format pattern with the given number of decimals, e.g. 2 -> "%.2f".
     */
    @JvmStatic
    fun getPrecisionFormat(precision: Int): String = "%.${precision}f"

    /**
     * Height of a text line of the paint, from its font metrics.
     */
    @JvmStatic
    fun measureTextHeight(paint: Paint): Float {
        val fontMetrics = paint.fontMetrics
        return Math.abs(fontMetrics.ascent) - fontMetrics.descent
    }
}
