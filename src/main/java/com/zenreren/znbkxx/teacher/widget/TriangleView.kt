/*
 * Draws a small filled triangle that points up, in the colour from the tri_color attribute. A
 * default colour is used when that attribute is absent. The view always measures itself at 8 by 4
 * raw pixels, whatever size the parent offers.
 */
package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.zenreren.znbkxx.teacher.R

class TriangleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    var paint: Paint = Paint()
    val path: Path = Path()
    private var mColor: Int = 0

    init {
        setViewAttributes(context, attrs, defStyleAttr)
    }

    private fun setViewAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Reads the tri_color attribute from XML or from the default style.
        val arrays: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TriangleView, defStyleAttr, 0)
        mColor = arrays.getColor(R.styleable.TriangleView_tri_color, Color.parseColor("#00afff"))
        // The TypedArray must be recycled after its values are read.
        arrays.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        paint.color = mColor
        paint.isAntiAlias = true
        // Apex at (4,0), with the base running from (0,4) to (8,4). These are pixel units, not dp.
        path.moveTo(4f, 0f)
        path.lineTo(0f, 4f)
        path.lineTo(8f, 4f)
        path.lineTo(4f, 0f)
        canvas?.drawPath(path, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces the size super just computed with a fixed 8×4 px.
        setMeasuredDimension(8, 4)
    }
}
