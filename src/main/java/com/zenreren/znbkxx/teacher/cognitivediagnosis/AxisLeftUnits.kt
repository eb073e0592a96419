/*
 * Helpers that pick a rounded upper bound for a chart's left Y axis from data values.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

object AxisLeftUnits {
    val arrayNumber = arrayOf<Int>(1, 2, 3, 4,5,10,15,20,
        30,40,50,60,80,100,150,200, 300, 400, 500, 600, 800,1000,2000,3000,
        4000,5000,6000,8000,10000)

    /**
     * Linear scan; the array must be non-empty, since values[0] is read first.
     */
    fun getMax( values:Array<Int>):Int{
        var max=values[0];
        for(i in values.indices) {
            if(max < values[i])
                max = values[i];
        }
        return max;
    }

    fun getMax( values:Array<Float>):Float{
        var max=values[0];
        for(i in values.indices) {
            if(max < values[i])
                max = values[i];
        }
        return max;
    }

    fun getLeftMaxY(value:Int):Float{
        // Rounds a non-negative value up to a multiple of 5: 12 gives 15 and 10 stays 10. The _50
        // and _100 variants do the same with 50 and 100.
        return (value/5 * 5 + if (value%5==0) 0 else 5).toFloat()
    }
    fun getLeftMaxY_50(value:Int):Float{
        return (value/50 * 50 + if (value%50==0) 0 else 50).toFloat()
    }
    fun getLeftMaxY_100(value:Int):Float{
        return (value/100 * 100 + if (value%100==0) 0 else 100).toFloat()
    }

    /**
     * Takes the first step whose fivefold exceeds the maximum and adds half a step, so a maximum
     * of 23 selects 5 and gives 27.5. If no step qualifies, the loop ends at 10000 with min 0 and
     * the result is 50000.
     */
    fun getYmax(data: Array<Float>): Float {
        val maxY = getMax(data)
        val arraySize = arrayNumber.size
        var min = 0f
        var max = 0f
        // 取第一个五倍后超过数据最大值的刻度单位
        for (i in 0 until arraySize) {
            max = arrayNumber[i].toFloat()
            if (5 * max > maxY) {
                min = arrayNumber[i] / 2f
                break
            }
        }
        val ymax = max * 5f + min
        return ymax
    }

}
