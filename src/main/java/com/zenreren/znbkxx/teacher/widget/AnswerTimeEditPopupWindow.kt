/*
 * Lets the user pick a start and an end time on three wheels for day, hour and minute, inside a
 * popup whose two radio buttons choose which of the two times the wheels edit. The constructor
 * first calls initTimeData, which parses both incoming strings, fills the wheel lists and adapters
 * and sets the six index fields; only after that are the wheels wired up and the labels built.
 * Each wheel's listener writes its index into the start or end set, depending on the checked
 * button, and showTimeText then refreshes that button's label. Confirm and close clicks go to the
 * caller's listener, which can read startTime and endTime.
 */
package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.TImePickerMin
import com.zenreren.znbkxx.teacher.model.data.TimePickerDate
import com.zenreren.znbkxx.teacher.model.data.TimePickerHour
import kotlinx.android.synthetic.main.view_edit_answer_time.view.*

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * startDate and endDate must match "yyyy-MM-dd HH:mm", or parsing in initTimeData throws.
 */
class AnswerTimeEditPopupWindow(val context: Context, val startDate :String, val endDate: String,
                                private val onClickListener: View.OnClickListener) : PopupWindow(){

    /**
     * Holds 366 consecutive days beginning on the start date, so a day index is an offset in days
     * from the start date.
     */
    private val dateList: ArrayList<TimePickerDate> = ArrayList()
    /**
     * Hours 0..23 and minutes 0..59 are stored in order, so an index into these lists equals the
     * hour or minute value itself.
     */
    private val hourList: ArrayList<TimePickerHour> = ArrayList()
    private val minuteList: ArrayList<TImePickerMin> = ArrayList()

    private lateinit var dateAdapter: ArrayWheelAdapter<TimePickerDate>
    private lateinit var hourAdapter: ArrayWheelAdapter<TimePickerHour>
    private lateinit var minuteAdapter: ArrayWheelAdapter<TImePickerMin>

    /**
     * Both are set by initTimeData, and dateStart is also compared with the current time to decide
     * whether the start side stays editable.
     */
    lateinit var dateStart: Date
    lateinit var dateEnd: Date

    /**
     * Indices into the three lists. The start day index stays 0 until the wheel moves, because the
     * day list begins on the start date.
     */
    var indexDayStart = 0
    var indexHourStart = 0
    var indexMinStart = 0
    var indexDayEnd = 0
    var indexHourEnd = 0
    var indexMinEnd = 0

    init {
        val popupView = LayoutInflater.from(context).inflate(R.layout.view_edit_answer_time, null)
        // This must run before the adapters and indices are read below, since it initializes the
        // lateinit adapters and all six indices.
        initTimeData(startDate, endDate)
        //"显示非循环滚动条"
        popupView.findViewById<WheelView>(R.id.wheel_day).setCyclic(false)
        popupView.findViewById<WheelView>(R.id.wheel_hour).setCyclic(false)
        popupView.findViewById<WheelView>(R.id.wheel_min).setCyclic(false)

        popupView.findViewById<WheelView>(R.id.wheel_day).adapter = dateAdapter
        popupView.findViewById<WheelView>(R.id.wheel_hour).adapter = hourAdapter
        popupView.findViewById<WheelView>(R.id.wheel_min).adapter = minuteAdapter

        popupView.findViewById<WheelView>(R.id.wheel_day).setTextColorCenter(Color.parseColor("#00afff"))
        popupView.findViewById<WheelView>(R.id.wheel_hour).setTextColorCenter(Color.parseColor("#00afff"))
        popupView.findViewById<WheelView>(R.id.wheel_min).setTextColorCenter(Color.parseColor("#00afff"))

        popupView.findViewById<WheelView>(R.id.wheel_day).setTextSize(15f)
        popupView.findViewById<WheelView>(R.id.wheel_hour).setTextSize(15f)
        popupView.findViewById<WheelView>(R.id.wheel_min).setTextSize(15f)

        // Only the hour and minute wheels are positioned to the start time here; the day wheel is
        // not set.
        popupView.findViewById<WheelView>(R.id.wheel_hour).setCurrentItem(indexHourStart)
        popupView.findViewById<WheelView>(R.id.wheel_min).setCurrentItem(indexMinStart)


        // All three wheel listeners follow the same rule: the checked radio button decides whether
        // the start or the end indices are written, and only that button's label is redrawn.
        popupView.wheel_day.setOnItemSelectedListener { index ->
            if(popupView.findViewById<RadioButton>(R.id.rb_start).isChecked){
                indexDayStart = index
                showTimeText(indexDayStart, indexHourStart, indexMinStart)
            }else{
                indexDayEnd = index
                showTimeText(indexDayEnd, indexHourEnd, indexMinEnd)
            }

        }
        popupView.wheel_hour.setOnItemSelectedListener { index ->
            if(popupView.findViewById<RadioButton>(R.id.rb_start).isChecked){
                indexHourStart = index
                showTimeText(indexDayStart, indexHourStart, indexMinStart)
            }else{
                indexHourEnd = index
                showTimeText(indexDayEnd, indexHourEnd, indexMinEnd)
            }

        }
        popupView.wheel_min.setOnItemSelectedListener { index ->

            if(popupView.findViewById<RadioButton>(R.id.rb_start).isChecked){
                indexMinStart = index
                showTimeText(indexDayStart, indexHourStart, indexMinStart)
            }else{
                indexMinEnd = index
                showTimeText(indexDayEnd, indexHourEnd, indexMinEnd)
            }

        }

        // the date text is cut before its weekday part
        val startDayText = dateList[indexDayStart].pickerViewText
        // Each label shows the day text cut before "周", then a space, then the hour and minute
        // texts.
        popupView.findViewById<RadioButton>(R.id.rb_start).text = "开始时间\n"+"${startDayText.substring(0, startDayText.lastIndexOf("周"))} ${hourList[indexHourStart].pickerViewText}${minuteList[indexMinStart].pickerViewText}"
        val endDayText = dateList[indexDayEnd].pickerViewText
        popupView.findViewById<RadioButton>(R.id.rb_end).text = "结束时间\n"+"${endDayText.substring(0, endDayText.lastIndexOf("周"))} ${hourList[indexHourEnd].pickerViewText}${minuteList[indexMinEnd].pickerViewText}"

        val now = Calendar.getInstance()
        // If the start time has already passed, only the end time can be edited. This runs before
        // the RadioGroup listener is attached, so the wheels are moved to the end side's values
        // here.
        if(now.timeInMillis > dateStart.time){
            popupView.findViewById<RadioButton>(R.id.rb_start).isEnabled = false
            // The end button is taken as the second child of rg_time.
            val radioButton = popupView.findViewById<RadioGroup>(R.id.rg_time).getChildAt(1) as RadioButton
            radioButton.isChecked = true
            popupView.wheel_day.currentItem  = indexDayEnd
            popupView.wheel_hour.currentItem  = indexHourEnd
            popupView.wheel_min.currentItem  = indexMinEnd
        }

        popupView.findViewById<RadioGroup>(R.id.rg_time).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId){
                R.id.rb_start ->{
                    popupView.wheel_day.currentItem  = indexDayStart
                    popupView.wheel_hour.currentItem  = indexHourStart
                    popupView.wheel_min.currentItem  = indexMinStart
                }
                R.id.rb_end ->{
                    popupView.wheel_day.currentItem  = indexDayEnd
                    popupView.wheel_hour.currentItem  = indexHourEnd
                    popupView.wheel_min.currentItem  = indexMinEnd
                }
            }
        }

        // Confirm and close share the caller's listener. The chosen values are not passed to it,
        // so the caller reads startTime and endTime.
        popupView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(onClickListener)
        popupView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(onClickListener)

        this.contentView = popupView
        this.animationStyle = R.style.PopupWindow //设置加载动画
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Outside touches do not dismiss the popup, and being focusable lets it take input while
        // it is shown.
        this.isOutsideTouchable = false
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //设置背景透明
        this.isFocusable = true
        //刷新状态
        this.update()

    }

    private fun initTimeData(startDate: String, endDate: String) {
        // The input pattern has no seconds, while startTime and endTime format with seconds.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        dateStart = sdf.parse(startDate)
        dateEnd = sdf.parse(endDate)

        val cStart = Calendar.getInstance()

        cStart.time = dateStart
        indexHourStart = cStart.get(Calendar.HOUR_OF_DAY)
        indexMinStart = cStart.get(Calendar.MINUTE)


        val cEnd = Calendar.getInstance()
        cEnd.time = dateEnd
        // day offset from the start date, counting the days of every year crossed
        var dayOffset = cEnd.get(Calendar.DAY_OF_YEAR) - cStart.get(Calendar.DAY_OF_YEAR)
        val cYear = cStart.clone() as Calendar
        while (cYear.get(Calendar.YEAR) < cEnd.get(Calendar.YEAR)) {
            // Each crossed year adds its own length, so leap years count 366 days. For a start on
            // day 364 of a 365-day year and an end on day 2 of the next year, 2 - 364 = -362, and
            // adding 365 gives index 3.
            dayOffset += cYear.getActualMaximum(Calendar.DAY_OF_YEAR)
            cYear.add(Calendar.YEAR, 1)
        }
        // To be a valid index into dateList, this offset must fall between 0 and 365.
        indexDayEnd = dayOffset
        indexHourEnd = cEnd.get(Calendar.HOUR_OF_DAY)
        indexMinEnd = cEnd.get(Calendar.MINUTE)


        // There are 366 entries, offsets 0 to 365 from the start date.
        for (i in 0..365) {
            val c = Calendar.getInstance()
            c.time = dateStart
            c.add(Calendar.DAY_OF_YEAR, i)
            // The time fields are cleared, but only year, month, day of month and weekday are read
            // from c.
            c[Calendar.HOUR] = 0
            c[Calendar.MINUTE] = 0
            c[Calendar.SECOND] = 0

            val year = c[Calendar.YEAR]
            // The zero-based Calendar month is stored as is, and startTime and endTime pass it
            // back to Calendar.set unchanged.
            val month = c[Calendar.MONTH]
            val day = c[Calendar.DAY_OF_MONTH]
            // shortWeekdays is indexed by DAY_OF_WEEK values 1 to 7, using the default locale's
            // names.
            val week = DateFormatSymbols().shortWeekdays[c[Calendar.DAY_OF_WEEK]]
            val timePickerDate = TimePickerDate(year, month, day, week)
            dateList.add(timePickerDate)
        }
        dateAdapter = ArrayWheelAdapter(dateList)

        for (i in 0..23) {
            val timePickerHour = TimePickerHour(i)
            hourList.add(timePickerHour)
        }
        hourAdapter = ArrayWheelAdapter(hourList)

        for (i in 0..59) {
            val timePickerMin = TImePickerMin(i)
            minuteList.add(timePickerMin)
        }
        minuteAdapter = ArrayWheelAdapter(minuteList)


    }

    /**
     * The label edited is chosen by the checked button, so callers pass the index set that belongs
     * to that same button.
     */
    fun showTimeText(indexDay: Int, indexHour: Int, indexMin: Int) {
        val dayText = dateList[indexDay].pickerViewText
        val showStrTime = dayText.substring(0, dayText.lastIndexOf("周")) + " " +
                hourList[indexHour].pickerViewText +
                minuteList[indexMin].pickerViewText
        if(contentView.findViewById<RadioButton>(R.id.rb_start).isChecked){
            contentView.findViewById<RadioButton>(R.id.rb_start).text =
                    "开始时间\n" + showStrTime
        }else{
            contentView.findViewById<RadioButton>(R.id.rb_end).text =
                "结束时间\n" + showStrTime
        }


    }

    /**
     * Rebuilds the chosen start from the stored indices, with seconds and milliseconds zeroed. It
     * reflects wheel moves, not the original startDate string.
     */
    val startTime: String get() {
        val date  = dateList[indexDayStart]
        val hour  = hourList[indexHourStart]
        val min  = minuteList[indexMinStart]
        val calendar = Calendar.getInstance()
        calendar.set(date.year,date.month,date.date,hour.hour,min.min,0)
        calendar.set(Calendar.MILLISECOND, 0)

        // Output adds ":ss", which is always "00" because the seconds were zeroed.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdf.format(calendar.time)
    }
    /**
     * Mirrors startTime but uses the end indices.
     */
    val endTime: String get() {
        val date  = dateList[indexDayEnd]
        val hour  = hourList[indexHourEnd]
        val min  = minuteList[indexMinEnd]
        val calendar = Calendar.getInstance()
        calendar.set(date.year,date.month,date.date,hour.hour,min.min,0)
        calendar.set(Calendar.MILLISECOND, 0)

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        return sdf.format(calendar.time)
    }
}
