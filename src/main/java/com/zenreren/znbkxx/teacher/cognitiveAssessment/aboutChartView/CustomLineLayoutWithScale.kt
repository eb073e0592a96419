/*
 * Adds a row of scale labels to a RelativeLayout, starting from construction. The work waits for
 * the layout's first global layout pass, because label positions depend on its measured width. The
 * listener removes itself, so labels are added only once. Each of the scaleCount labels shows
 * startValue plus an evenly spaced share of endValue, followed by unit. The last label is always
 * endValue plus unit.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.Log
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.utils.DensityUtils

class CustomLineLayoutWithScale(context: Context,rlScale: RelativeLayout,colorString:String,startValue:Int,endValue:Int,scaleCount:Int,unit:String
){


    init {
        showScaleView(context,rlScale,colorString,startValue,endValue,scaleCount,unit)
    }

    private fun showScaleView(context: Context, rlScale: RelativeLayout, colorString: String, startValue:Int,endValue:Int,scaleCount:Int,unit:String) {

        rlScale.viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first stops later layout passes from adding duplicate
                // labels.
                rlScale.viewTreeObserver.removeGlobalOnLayoutListener(this)
                Log.e("===rlWidth===","=============高度================="+rlScale.getHeight()+"=============宽度================="+rlScale.getWidth())

                for (i in 0 until scaleCount) { //要绘制的刻度点数

                    val tvScale = TextView(context)
                    // Worked example: with startValue 0, endValue 100 and scaleCount 5, label i=1
                    // uses 1*100/4 = 25, passed through roundInt. The last label skips the
                    // division and shows 100.
                    if (i==scaleCount-1) tvScale.text = endValue.toString()+unit else tvScale.text =(startValue+(ZenrerenMethod.roundInt(i.toFloat()*endValue/(scaleCount-1),0))).toString()+unit



                    tvScale.textSize = 10f;
                    tvScale.setTextColor(Color.parseColor(colorString))
                    rlScale.addView(tvScale)
                    val params = tvScale.getLayoutParams() as RelativeLayout.LayoutParams
                    params.width = (DensityUtils.dp2px(context,getValueWidth(tvScale.text.toString()).toFloat()))

                    // The first label sits at its own left position. Later labels are placed
                    // proportionally across the layout width, less a small dp inset. Each is then
                    // shifted left by its text width, so the text ends near its tick.
                    if (i==0) params.leftMargin=(tvScale.getLeft()+(rlScale.width-DensityUtils.dp2px(context,40f))*i/(scaleCount-1))
                    else params.leftMargin=(tvScale.getLeft()+(rlScale.width-DensityUtils.dp2px(context,(40f*i/scaleCount)))*i/(scaleCount-1)- getValueWidth(tvScale.text.toString()))

                    // Every label sits 2 dp below the layout's top.
                    params.topMargin = (tvScale.getTop() + DensityUtils.dp2px(context,2f))
                    tvScale.setLayoutParams(params);


                }// end for

            }

        })

    }

    // 测量文字以默认画笔绘制时的像素宽度
    private fun getValueWidth(str:String):Int {
        // A fresh Paint measures at its default text size, not the 10 sp used by the labels.
        val paint= Paint()
        val rect = Rect()
        paint.getTextBounds(str, 0, str.length, rect)

        Log.v("TAG", "height:" + rect.height() + "width:" + rect.width())

        return rect.width()
    }




}
