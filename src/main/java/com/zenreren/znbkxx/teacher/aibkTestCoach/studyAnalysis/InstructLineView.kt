package com.zenreren.znbkxx.teacher.aibkTestCoach.studyAnalysis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.zenreren.znbkxx.teacher.R

class InstructLineView : View {
    private var mPaint = Paint()
    /**
     * This is the only constructor, so the view has to be inflated from XML. It reads the
     * instructColor attribute as the colour and falls back to black.
     */
    constructor(context: Context?, attrs: AttributeSet?):super(context, attrs){
        val array= context!!.obtainStyledAttributes(attrs, R.styleable.InstructView)
        val mColor = array.getColor(R.styleable.InstructView_instructColor, Color.BLACK)
        array.recycle()
        mPaint.color=mColor

    }
     /**
      * Draws a 20×20 px filled square at the top left, then a stroked line from its corner
      * diagonally to (28,28) and across to x=250. These are raw pixels, not scaled by density.
      * Both shapes use the one paint, so setPaintColor recolours both.
      */
     override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
         mPaint.isAntiAlias = true // 防止边缘的锯齿
            mPaint.style = Paint.Style.FILL
            mPaint.strokeWidth = 2f
            // 画左上角的方块
            var rect= Rect(0,0,20,20)
            canvas.drawRect(rect ,mPaint)
           //设置填充方式为描边
            mPaint.style = Paint.Style.STROKE
            var path = Path()
            //设置绘制起点
            path.moveTo(20f,20f )
            //绘制第一条线
            path.lineTo(28f,28f )

           // 绘制第二条线
            path.lineTo(250f,28f)
            canvas.drawPath( path ,mPaint)

    }
    /**
     * This does not invalidate the view, so the new colour shows on the next draw.
     */
    fun setPaintColor(mColor: Int){
        mPaint.color=mColor
    }
    }
