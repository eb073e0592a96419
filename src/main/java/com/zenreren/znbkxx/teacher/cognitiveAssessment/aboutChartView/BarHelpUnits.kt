/*
 * A shared helper for sizing chart axes. It finds the largest value in an array and rounds a value
 * up to the next multiple of 5, 50 or 100 for the top of a left Y axis. It also holds a table of
 * step numbers and three mutable thresholds that any caller can read or change.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView

object BarHelpUnits {
    val arrayNumber= arrayOf(
        1,2, 3, 4, 5, 10, 15, 20, 30, 40,
        50, 60, 80, 100, 150, 200, 300, 400, 500, 600, 800,
        1000, 2000, 3000, 4000, 5000, 6000, 8000, 10000
    )

    var avgValue:Float=0f
    var goodValue:Float=80f
    var badValue:Float=60f

    /**
     * Throws on an empty array or on any null element.
     */
    fun getMax(values: Array<Int?>):Int{
        var max:Int=values[0]!!
        for (i in values.indices){
            if (max<values[i]!!) max=values[i]!!
        }
        return max
    }

    fun getMax(values: Array<Float?>):Float{
        var max:Float=values[0]!!
        for (i in values.indices){
            if (max<values[i]!!) max=values[i]!!
        }
        return max
    }
    fun getLeftMaxY(value:Int):Float{
        // Rounds up to a multiple of 5: 23 gives 25, while 20 stays 20.
        val maxY:Float =if (value%5==0) (value/5)*5f else (value/5)*5f+5
        return maxY
    }

    fun getLeftMaxY_50(value:Int):Float{
        val maxY:Float =if (value%50==0) (value/50)*50f else (value/50)*50f+50f
        return maxY
    }

    fun getLeftMaxY_100(value:Int):Float{
        val maxY:Float =if (value%100==0) (value/100)*100f else (value/100)*100f+100f
        return maxY
    }







}
