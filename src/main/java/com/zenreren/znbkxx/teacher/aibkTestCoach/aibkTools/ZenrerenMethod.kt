/*
 * Groups stateless helpers: a press-to-enlarge touch effect, rewriting of answer and analysis
 * text, whitespace-collapsed keyword counting and string splitting, second-to-clock-field
 * breakdowns, Chronometer text parsing, integer-to-Chinese-numeral conversion, rounding and
 * percentage formatting, Glide image loading and first-match keyword highlighting. The only shared
 * state is three private lookup arrays read by numberToChinese and by sectionTrans, which
 * numberToChinese calls once per four-digit section. getKeyCount relies on UnitMoreSpan, and
 * returnArray sizes its result with getStringFrequency before filling it and printing it via
 * printArray.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.App
import com.zenreren.znbkxx.teacher.help.GlideRoundTransform

import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

// object一个对象只有一个实例。只能拥有属性和方法。object与class可以继承父类或者接口，可以定义init方法，但是object不可以定义构造函数
object ZenrerenMethod {

    /**
     * 按下时放大，抬起或取消时还原
     */
    fun addClickScale(view: View) = with(view) {
        // Installing this listener replaces any touch listener already set on the view.
        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    this.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200).start()
                }
                // ACTION_MOVE and every other action fall into the else branch, so the view stays
                // enlarged until release or cancel.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    this.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
                }
                else -> {}
            }
            // The lambda returns the view's own onTouchEvent result, so the scale animation is
            // layered on top of normal press and click handling rather than replacing it.
            this.onTouchEvent(event)
        }
    }

    /**
     * 获取新选项解析，方便字符串显示效果
     * @return String
     */
    fun getNewItemAnalysis(itemAnalysis:String):String{
        // An empty analysis is replaced with the aibk_no_text string from App resources.
        return if (itemAnalysis.isEmpty()){
            App.instance().resources.getString(R.string.aibk_no_text)
        }else{
            itemAnalysis
        }
    }

    /**
     * 获取新选项答案
     * @return String
     */
    fun getNewItemAnswer(itemAnswer:String, isTkt:Boolean):String{
        // The regex matches a literal "$、" pair; together with the next line, "A$、B$/C" becomes
        // "A、B或C".
        var newItemAnswer = itemAnswer.replace("\\$、".toRegex(), "、")
        newItemAnswer = newItemAnswer.replace("\\$/".toRegex(), "或")
        if (isTkt) {
            // For isTkt each apostrophe gets a backslash in front, so it's becomes it\'s; the
            // replacement needs doubled escapes because backslashes are special in regex
            // replacement strings.
            newItemAnswer = newItemAnswer.replace("\\'".toRegex(), "\\\\\\'")
        }
        return newItemAnswer
    }

    /**
     * 获取新答案
     */
    fun getNewStuAnswer(itemAnswer:String, isTkt:Boolean):String {
        var newItemAnswer = itemAnswer
        if (isTkt) {
            // Same apostrophe escaping as getNewItemAnswer but without the $、 and $/ rewrites, so
            // the text is otherwise unchanged.
            newItemAnswer = newItemAnswer.replace("\\'".toRegex(), "\\\\\\'")
        }
        return newItemAnswer
    }

    /**
     * 获取关键字出现的次数
     *
     * @param str 文本内容
     * @param key  关键字
     * @return 关键字出现的次数
     */
    fun getKeyCount(str: String, key: String): Int {
        var start = 0
        var index = 0
        // Only str is whitespace-collapsed, not key, and the collapsed copy is rebuilt on every
        // pass; matches are counted without overlap. E.g. str "a  b a b" with key "a b" collapses
        // to "a b a b", matches at 0 and 4, giving 2.
        while (UnitMoreSpan(str).indexOf(key, start).also { start = it } != -1) {
            start += key.length
            index++
        }
        return index
    }

    /**
     * 处理多余空格
     *
     * @param str 传进来的字符串
     * @return 返回处理好多余空格之后的字符串
     */
    fun UnitMoreSpan(str: String): String {
        // Any run of whitespace, including tabs and line breaks, becomes one space, so "a\t\n  b"
        // gives "a b"; leading and trailing runs are kept as a single space, not removed.
        return str.replace("\\s{1,}".toRegex(), " ")
    }

    /**
     * 判断Double是整数还是小数
     * 如果是整数，去掉结果后面的 .0（例如：4.0--> 4）
     * @param value
     * @return
     */
    fun killlingDouble(value: Double): String {
        // toInt truncates toward zero, so 4.0 compares equal and gives "4" while 4.5 keeps "4.5";
        // values outside Int range clamp, fail the comparison and fall back to Double.toString.
        val localString = value.toInt()
        return if (value == localString.toDouble()) {
            localString.toString()
        } else value.toString()
    }

    //解决小数 /有多余的0问题
    fun DeleteRMBZero(a: Double, b: Double): String {
        // Building each BigDecimal from the Double's string form avoids binary drift: 0.3 minus
        // 0.1 gives "0.2" rather than 0.19999999999999998.
        var s = BigDecimal(a.toString()).subtract(BigDecimal(b.toString())).toString()

        val length = s.length
        // Trailing zeros are stripped one at a time and then a dangling point is dropped: "3.50"
        // gives "3.5" and "3.0" gives "3". The loop stops at the first non-zero character, so
        // "10.0" gives "10".
        for (i in 0 until length) {
            if (s.substring(s.length - 1) == "0") {
                s = s.substring(0, s.length - 1)
            } else {
                break
            }
        }
        if (s.endsWith(".")) {
            s = s.substring(0, s.length - 1)
        }
        return s
    }

    /**
     * Splits allString on thisString, skipping i_begin characters from each match start, normally
     * thisString's length; "a,b,c" with "," and 1 yields a, b, c. thisString must be non-null, the
     * array holds getStringFrequency's count plus one, and the last slot takes whatever follows
     * the final match.
     */
    fun returnArray(allString: String, thisString: String?, i_begin: Int): Array<String> {
        var tempAllString = allString
        var i = 0
        val arr = Array(getStringFrequency(tempAllString, thisString?.toLowerCase()) + 1) { "" }
        while (tempAllString.indexOf(thisString!!) != -1) {
            i++
            val thisStr = tempAllString.substring(0, tempAllString.indexOf(thisString))
            arr[i - 1] = thisStr
            tempAllString = tempAllString.substring(tempAllString.indexOf(thisString) + i_begin)
        }
        arr[i] = tempAllString
        printArray(arr)
        return arr
    }

    /**
     * Counts overlapping occurrences because each search restarts one character past the previous
     * match start, so "aaa" with "aa" gives 2. Only allString is lowercased; thisString is
     * compared as given, and returnArray lowercases it before calling.
     */
    fun getStringFrequency(allString: String, thisString: String?): Int {
        var tempAllString = allString.toLowerCase()
        var i = 0
        // The !! makes a null thisString throw NullPointerException here, before any counting.
        tempAllString.indexOf(thisString!!)
        while (tempAllString.indexOf(thisString) != -1) {
            i++
            tempAllString = tempAllString.substring(tempAllString.indexOf(thisString) + 1)
        }
        return i
    }

    /**
     * Writes to standard output, not Logcat; entries look like 0====yyyyy==a, separated by commas
     * with a newline after the last, and an empty array prints nothing.
     */
    fun printArray(array: Array<String>) {
        val length = array.size
        for (i in 0 until length) {
            print(i.toString() + "====yyyyy==" + array[i])
            if (i == array.size - 1) {
                println()
            } else {
                print(",")
            }
        }
    }


    /**
     * 获取指定秒数[小时]
     *
     * @param second
     * @return
     */
    fun getHours(second: Long): String {
        // Hours within the current day: 90000 s leaves remainder 3600 and gives "1". Exactly 86400
        // takes the else branch and gives "24", while 172800 gives "0".
        val remainder = second % (24 * 60 * 60).toLong()
        var hours: Long
        if (second > 24 * 60 * 60) {
            if (remainder == 0L) {
                hours = 0
            } else {
                hours = remainder / 3600
            }
        } else {
            hours = second / 3600
        }
        return hours.toString() + ""
    }

    /**
     * 获取指定秒数[分钟]
     *
     * @param second
     * @return
     */
    fun getMins(second: Long): String {
        // Minutes within the current hour: 3725 s leaves remainder 125 and gives "2"; below one
        // hour it is plain second / 60, so 3599 gives "59".
        val remainder = second % (60 * 60).toLong()
        var mins: Long
        if (second >= 60 * 60) {
            if (remainder == 0L) {
                mins = 0
            } else {
                if (remainder >= 60) {
                    mins = remainder / 60
                } else {
                    mins = 0
                }
            }
        } else {
            mins = second / 60
        }
        return mins.toString() + ""
    }

    /**
     * 获取指定秒数[秒]
     *
     * @param second
     * @return
     */
    fun getSeconds(second: Long): String {
        // For non-negative input every branch reduces to second % 60, so 3725 gives "5" and, with
        // getHours and getMins, reads as 1:2:5. Negative input yields a negative string because %
        // keeps the dividend's sign.
        var remainder = second % (60 * 60).toLong()
        if (second > 60 * 60) {
            if (remainder == 0L) {
                remainder = 0
            } else {
                if (remainder >= 60) {
                    remainder = remainder % 60
                    if (remainder == 0L) {
                        remainder = 0
                    }
                }
            }
        } else {
            remainder = second % 60
            if (remainder == 0L) {
                remainder = 0
            }
        }
        return remainder.toString() + ""
    }

    /**
     * 得到Chronometer当前的时间（秒）
     * @param cmt Chronometer
     * @return Int
     */
    fun getChronometerTime(cmt: Chronometer):Int? {
        val costTimeStr = cmt.text.toString() // 总计耗时：01:24:31
        // Length 7 or more is parsed as H:MM:SS, so "01:24:31" gives 3600 + 1440 + 31 = 5071;
        // exactly 5 characters as MM:SS, so "12:05" gives 725; any other length returns 0, never
        // null. A non-numeric part makes toInt throw NumberFormatException.
        if (costTimeStr.length >= 7){
            val timeArr = costTimeStr.split(":")
            val secondsCount = timeArr[0].toInt()*3600 + timeArr[1].toInt()*60 + timeArr[2].toInt()
            return secondsCount
        }else if (costTimeStr.length == 5){
            val timeArr = costTimeStr.split(":")
            val secondsCount = timeArr[0].toInt()*60 + timeArr[1].toInt()
            return secondsCount
        }
        return 0
    }

    /**
     * Digit names, in-section place units and per-four-digit group units; three group units cover
     * every positive Int, since 2147483647 splits into three sections.
     */
    private val nums = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    private val pos_units = arrayOf("", "十", "百", "千")
    private val weight_units = arrayOf("", "万", "亿")

    /**
     * Zero returns "零" directly; negative input skips the loop and returns an empty string.
     */
    fun numberToChinese(num: Int): String {
        if (num == 0) return "零"
        var lastWasZero = false
        var chineseNumber = ""
        var weightIndex = 0

        var currentNum = num
        while (currentNum > 0) {
            // Sections are taken four digits at a time from the low end and prepended, each
            // non-zero section followed by its group unit.
            val section = currentNum % 10000
            if (lastWasZero) {
                chineseNumber = "${nums[0]}$chineseNumber"
            }
            chineseNumber = sectionTrans(section) + (if (section != 0) weight_units[weightIndex] else "") + chineseNumber
            Log.d("TAG", "")
            // A section of 1 to 999 implies leading zeros, so the next higher section is joined to
            // it with a 零: 10005 becomes 一万零五.
            lastWasZero = section < 1000 && section > 0
            currentNum /= 10000
            ++weightIndex
        }
        var sb = chineseNumber
        // A leading 一十 is shortened to 十: 10 becomes 十, 15 becomes 十五 and, through the next check,
        // 150000 becomes 十五万, while 110 stays 一百一十.
        if ((sb.length == 2||sb.length == 3)&&sb.contains("一十")){
            sb = sb.substring(1,sb.length)
        }
        if (sb.indexOf("一十") == 0) {
            sb = sb.replaceFirst(Regex("一十"), "十")
        }

        return sb
    }

    /**
     * Converts 0 to 9999 by walking digits from the lowest and inserting digit plus place unit at
     * the front. lastWasZero starts true so trailing zeros add nothing, and each run of inner
     * zeros adds one 零: 1010 gives 一千零一十, and 0 gives an empty string.
     */
    fun sectionTrans(section: Int): String {
        val sb = StringBuilder()
        var lastWasZero = true
        var pos = 0
        var sectionTemp = section
        while (sectionTemp > 0) {
            val v = sectionTemp % 10
            if (v == 0) {
                if (!lastWasZero) {
                    lastWasZero = true
                    sb.insert(0, nums[0])
                }
            } else {
                lastWasZero = false
                sb.insert(0, pos_units[pos])
                sb.insert(0, nums[v])
            }
            ++pos
            sectionTemp /= 10
        }
        return sb.toString()
    }

    /**
     * 返回浮点数
     * @param d 原数据
     * @param newScale 小数位数
     * @return Double
     */
    fun formatDouble(d: Double, newScale: Int): Double {
        // BigDecimal(d) uses the exact binary value, so a half that is not exact in binary can
        // round down: 2.675 at scale 2 gives 2.67.
        val   bd = BigDecimal(d).setScale(newScale, BigDecimal.ROUND_HALF_UP)
        return bd.toDouble();
    }

    /**
     * 正确率计算
     * @param small 正确题数
     * @param big 总题数
     * @return Double
     */
    fun getCorrectRateInt(small:Double,big:Int): Double {
        val format1 = DecimalFormat("0.00")
        // The quotient is rounded to two places by DecimalFormat, which rounds HALF_EVEN by
        // default, and parsed back: 2 correct of 3 gives 0.67.
        val num1 = small/big
        return format1.format(num1).toDouble()
    }

    /**
     * Same as getCorrectRateInt but with a Double total.
     */
    fun getCorrectRate(small:Double,big:Double): Double {
        val format1 = DecimalFormat("0.00")
        val num1 = small/big
        return format1.format(num1).toDouble()
    }

    /**
     * 浮点数转百分比
     * @param v 分数
     * @param scale 保留小数点位数
     * @return String
     */
    @Throws(IllegalArgumentException::class)
    fun getScoreRate(v: Double, scale: Int) : String {
        if (scale < 0) {
            throw java.lang.IllegalArgumentException(
                "The scale must be a positive integer or zero"
            )
        } else {
            // The value is rounded, not multiplied by 100, before the sign is appended: 85.456 at
            // scale 1 gives "85.5%". Starting from v.toString() rounds the printed digits, so
            // 2.675 at scale 2 gives "2.68%".
            return BigDecimal(v.toString()).divide(
                BigDecimal("1"),
                scale,
                BigDecimal.ROUND_HALF_UP
            ).toString() + "%"
        }

    }

    /**
     * 应用率
     * @param small 正确题数
     * @param big 总题数
     * @return Float
     */
    fun getBusiness(small:Int,big:Int):Float{
        // Integer arithmetic truncates before formatting, so 2 of 3 gives 66.0, not 66.67; a zero
        // big throws ArithmeticException.
        val num1 = small * 100 / big
        val dformat=DecimalFormat("0.00");//设置保留位数
        val num2 = dformat.format(num1).toDouble();
        return num2.toFloat()
    }

    /**
     * 显示圆角ImageView
     */
    fun showRoundImageView(
        context: Context,
        iv: ImageView,
        resourceId: Int,
        roundingRadius: Int,
        width: Int,
        height: Int
    ) {
        // override requests the image at width by height pixels, and dontAnimate turns off the
        // transition when it appears.
        val options = RequestOptions()
            .override(width, height)
            .fitCenter()
            .transform(RoundedCorners(roundingRadius))
            .dontAnimate()
        Glide.with(context)
            .load(resourceId)
            .apply(options)
            .into(iv)
    }

    /**
     * 返回四舍五入后的整数
     * @param v 分数
     * @return Int
     */
    @Throws(IllegalArgumentException::class)
    fun roundInt(v: Float, scale: Int) : Int {
        if (scale < 0) {
            throw java.lang.IllegalArgumentException(
                "The scale must be a positive integer or zero"
            )
        } else {
            // Rounds HALF_UP to scale places, then toInt drops any remaining fraction, so only
            // scale 0 gives a rounded integer: 2.5 gives 3, while 2.56 at scale 1 becomes 2.6 and
            // then 2.
            return BigDecimal(v.toString()).divide(
                BigDecimal("1"),
                scale,
                BigDecimal.ROUND_HALF_UP
            ).toInt()
        }

    }

    /**
     * 返回四舍五入后的浮点数
     * @param v 分数
     * @return Float
     */
    @Throws(IllegalArgumentException::class)
    fun roundFloat(v: Float, scale: Int) : Float {
        if (scale < 0) {
            throw java.lang.IllegalArgumentException(
                "The scale must be a positive integer or zero"
            )
        } else {
            // v.toString() gives the Float's shortest decimal form, so 2.345f at scale 2 rounds
            // HALF_UP to 2.35.
            return BigDecimal(v.toString()).divide(
                BigDecimal("1"),
                scale,
                BigDecimal.ROUND_HALF_UP
            ).toFloat()
        }

    }

    /**
     * Int类型ASCII码转为char
     * @param i ASCII Int
     * @return Char
     */
    fun intToAscii(i: Int): Char{
        // Int.toChar keeps the low 16 bits as a UTF-16 code unit, so 65 gives 'A'.
        return i.toChar()
    }

    fun loadRoundImage(context: Context, imageView: ImageView, url: String) {
        val radius = 50
        // CenterCrop runs before GlideRoundTransform with radius 50, and R.mipmap.icon_head is
        // shown if the load fails.
        Glide.with(context)
            .load(url)
            .transform(CenterCrop(), GlideRoundTransform(context,radius))
            .error(R.mipmap.icon_head)
            .into(imageView)
    }


    fun getBusinessF(small: Int, big: Int): Int {
        // Integer division truncates before DecimalFormat sees the value, so small 7 and big 2
        // give 3 and the format step leaves it unchanged; a zero big throws ArithmeticException.
        val num = small / big
        val dframat = DecimalFormat("0")
        val result = dframat.format(num).toDouble().toInt()
        return result
    }

    fun matcherSearchText(context: Context, text: String?, keyword: String?): SpannableString {
        val ss = SpannableString(text)
        // keyword is compiled as a regex, so "." acts as syntax; a keyword that is not a valid
        // regex is matched literally, and only the first match is highlighted.
        val pattern = try {
            Pattern.compile(keyword)
        } catch (e: PatternSyntaxException) {
            Pattern.compile(Pattern.quote(keyword))
        }
        val matcher = pattern.matcher(ss)
        if (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the match
            // outside the highlight style.
            ss.setSpan(
                TextAppearanceSpan(context, R.style.style_color_0099FF),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return ss
    }



}
