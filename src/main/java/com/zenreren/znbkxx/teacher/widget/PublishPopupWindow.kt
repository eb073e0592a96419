/*
 * Builds a bottom-sheet style popup for publishing to classes, combining a horizontal class
 * checklist with a date, hour and minute wheel picker for a start and an end time. The three
 * wheels are shared by both times: the checked radio button decides whether a wheel change writes
 * into the start or the end index fields, and switching buttons scrolls the wheels back to that
 * time's saved positions. Every wheel change rewrites the checked button's label and the duration
 * summary from those six indexes. The owner reads the chosen times through startTime and endTime,
 * and handles publish and cancel clicks through the listener it passes in. The class adapter
 * reports check changes back through checked(), which keeps the select-all label in step.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.PublishClassListAdapter
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.model.data.ClassFlag
import com.zenreren.znbkxx.teacher.model.data.TImePickerMin
import com.zenreren.znbkxx.teacher.model.data.TimePickerDate
import com.zenreren.znbkxx.teacher.model.data.TimePickerHour
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The class list is handed to the adapter as is, so check state lives in those ClassFlag objects.
 * clickListener receives both the publish click and the cancel click.
 */
class PublishPopupWindow(val classList: MutableList<ClassFlag>, val context: Context, val clickListener: View.OnClickListener) : PopupWindow(), PublishClassListAdapter.OnCheckedClass {

    /**
     * Assigned in init before any click can reach the select-all handler or checked().
     */
    lateinit var adapter: PublishClassListAdapter

    private lateinit var dateAdapter: ArrayWheelAdapter<TimePickerDate>
    private lateinit var hourAdapter: ArrayWheelAdapter<TimePickerHour>
    private lateinit var minuteAdapter: ArrayWheelAdapter<TImePickerMin>
    /**
     * Filled once by initTimeData, and never changed afterwards. A wheel position is used directly
     * as an index into these lists.
     */
    private val dateList: MutableList<TimePickerDate> = ArrayList()
    private val hourList: MutableList<TimePickerHour> = ArrayList()
    private val minuteList: MutableList<TImePickerMin> = ArrayList()

    /**
     * Saved wheel positions for the start and end times. All start at 0, which is the first day at
     * hour 0, minute 0, so both times begin equal.
     */
    internal var indexDayStart = 0
    internal var indexHourStart = 0
    internal var indexMinStart = 0
    internal var indexDayEnd = 0
    internal var indexHourEnd = 0
    internal var indexMinEnd = 0

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_publish_class, null);

        // Must run before the wheels get their adapters and before showCurrentDuration, because
        // both read the lateinit adapters and the filled lists.
        initTimeData()

        view.findViewById<TextView>(R.id.tv_select_all).setOnClickListener {
            val selectAllTv = view.findViewById<TextView>(R.id.tv_select_all)
            // The tag records the toggle state. Any tag other than "selected", including none,
            // takes the else branch, so the first tap selects all.
            if (selectAllTv.tag == "selected") {
                selectAllTv.text = "全选"
                selectAllTv.tag = "unselected"
                adapter.selectAll(false)
            } else {
                selectAllTv.text = "取消全选"
                selectAllTv.tag = "selected"
                adapter.selectAll(true)
            }
        }
        val manager = LinearLayoutManager(view.context)
        manager.orientation = RecyclerView.HORIZONTAL
        adapter = PublishClassListAdapter(R.layout.item_class, classList, this)
        // Only a left gap of 10dp, converted to pixels, is given to the decoration.
        val spaces: MutableMap<String?, Int?> = HashMap()
        spaces[SpacesItemDecoration.LEFT_SPACE] = DensityUtils.dp2px(view.context, 10f)
        val itemDecoration = SpacesItemDecoration(spaces)
        view.findViewById<RecyclerView>(R.id.rv).addItemDecoration(itemDecoration)
        view.findViewById<RecyclerView>(R.id.rv).layoutManager = manager
        view.findViewById<RecyclerView>(R.id.rv).adapter = adapter

        LinearSnapHelper().attachToRecyclerView(view.findViewById<RecyclerView>(R.id.rv))
        // Each match scrolls the list, so if several classes match, the last one decides the final
        // position.
        classList.forEachIndexed { index, classFlag ->
            if (classFlag.courseClassName == Ext.COURSE_CLASSNAME) {
                view.findViewById<RecyclerView>(R.id.rv).scrollToPosition(index)
            }
        }

        // Shows the range built from the current indexes, which at this point are all 0.
        view.findViewById<TextView>(R.id.tv_answerTime).text = showCurrentDuration()
        view.findViewById<WheelView>(R.id.wheel_day).setCyclic(false)
        view.findViewById<WheelView>(R.id.wheel_hour).setCyclic(false)
        view.findViewById<WheelView>(R.id.wheel_min).setCyclic(false)

        view.findViewById<WheelView>(R.id.wheel_day).setAdapter(dateAdapter)
        view.findViewById<WheelView>(R.id.wheel_hour).setAdapter(hourAdapter)
        view.findViewById<WheelView>(R.id.wheel_min).setAdapter(minuteAdapter)
        view.findViewById<WheelView>(R.id.wheel_day).setTextColorCenter(Color.parseColor("#00afff"))
        view.findViewById<WheelView>(R.id.wheel_hour).setTextColorCenter(Color.parseColor("#00afff"))
        view.findViewById<WheelView>(R.id.wheel_min).setTextColorCenter(Color.parseColor("#00afff"))
        view.findViewById<WheelView>(R.id.wheel_day).setTextSize(15f)
        view.findViewById<WheelView>(R.id.wheel_hour).setTextSize(15f)
        view.findViewById<WheelView>(R.id.wheel_min).setTextSize(15f)
        // Writes into the start or end day index depending on the checked button, then refreshes
        // that button's label and the summary. The hour and minute listeners below follow the same
        // pattern.
        view.findViewById<WheelView>(R.id.wheel_day).setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                if (view.findViewById<RadioButton>(R.id.rb_start).isChecked) {
                    indexDayStart = index
                    showTimeText(indexDayStart, indexHourStart, indexMinStart)
                } else {
                    indexDayEnd = index
                    showTimeText(indexDayEnd, indexHourEnd, indexMinEnd)
                }
                view.findViewById<TextView>(R.id.tv_answerTime).text = showCurrentDuration()
            }
        })

        view.findViewById<WheelView>(R.id.wheel_hour).setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                if (view.findViewById<RadioButton>(R.id.rb_start).isChecked) {
                    indexHourStart = index
                    showTimeText(indexDayStart, indexHourStart, indexMinStart)
                } else {
                    indexHourEnd = index
                    showTimeText(indexDayEnd, indexHourEnd, indexMinEnd)
                }
                view.findViewById<TextView>(R.id.tv_answerTime).text = showCurrentDuration()

            }
        })

        view.findViewById<WheelView>(R.id.wheel_min).setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                if (view.findViewById<RadioButton>(R.id.rb_start).isChecked) {
                    indexMinStart = index
                    showTimeText(indexDayStart, indexHourStart, indexMinStart)
                } else {
                    indexMinEnd = index
                    showTimeText(indexDayEnd, indexHourEnd, indexMinEnd)
                }
                view.findViewById<TextView>(R.id.tv_answerTime).text = showCurrentDuration()
            }
        })

        // Both labels start from day 0 and the start hour and minute indexes, which are all 0
        // here, so they show the same initial time.
        view.findViewById<RadioButton>(R.id.rb_start).text =
            "开始时间" + "\n" + dateList[0].pickerViewText.substring(0, dateList[0].pickerViewText.lastIndexOf("周")) + " " +
                    hourList[indexHourStart].pickerViewText + minuteList[indexMinStart].pickerViewText

        view.findViewById<RadioButton>(R.id.rb_end).text =
            "结束时间" + "\n" + dateList[0].pickerViewText.substring(0, dateList[0].pickerViewText.lastIndexOf("周")) + " " +
                    hourList[indexHourStart].pickerViewText + minuteList[indexMinStart].pickerViewText

        //切换startTime、endTime，滚轮回滚上一次保存的位置
        view.findViewById<RadioGroup>(R.id.rg_time).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Restores the saved positions of the newly checked time so the shared wheels show
                // that time rather than the one just left.
                R.id.rb_start -> {
                    view.findViewById<WheelView>(R.id.wheel_day).setCurrentItem(indexDayStart)
                    view.findViewById<WheelView>(R.id.wheel_hour).setCurrentItem(indexHourStart)
                    view.findViewById<WheelView>(R.id.wheel_min).setCurrentItem(indexMinStart)
                }
                R.id.rb_end -> {
                    view.findViewById<WheelView>(R.id.wheel_day).setCurrentItem(indexDayEnd)
                    view.findViewById<WheelView>(R.id.wheel_hour).setCurrentItem(indexHourEnd)
                    view.findViewById<WheelView>(R.id.wheel_min).setCurrentItem(indexMinEnd)
                }
            }
        }
        // The owner tells publish and cancel apart by the clicked view.
        view.findViewById<TextView>(R.id.tv_publish).setOnClickListener(clickListener)
        view.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener(clickListener)
        contentView = view
        animationStyle = R.style.PopupWindow
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With the popup focusable and outside touches off, taps outside the popup do not reach
        // the views behind it.
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        update()
    }

    private fun initTimeData() {
        // Gives 366 entries, from today (i = 0) to 365 days ahead. Each Calendar is fresh, so
        // adding i days rolls over month and year ends correctly.
        for (i in 0..365) {
            val datetime = Calendar.getInstance()
            datetime.add(Calendar.DAY_OF_YEAR, i)
            datetime.set(Calendar.HOUR, 0)
            datetime.set(Calendar.MINUTE, 0)
            datetime.set(Calendar.SECOND, 0)
            val year = datetime[Calendar.YEAR]
            // Calendar.MONTH is 0-based, so January is stored as 0. The getters pass it straight
            // back to Calendar.set, which expects the same scale.
            val month = datetime[Calendar.MONTH]
            val date = datetime[Calendar.DATE]
            val weekday = datetime[Calendar.DAY_OF_WEEK]
            // shortWeekdays is indexed by the DAY_OF_WEEK constants 1 to 7, so the weekday value
            // can index it directly. The names follow the default locale.
            val weeks = DateFormatSymbols().shortWeekdays
            val strweek = weeks[weekday]
            var dateItem = TimePickerDate(year, month, date, strweek)
            dateList.add(dateItem)
        }

        dateAdapter = ArrayWheelAdapter(dateList)
        for (i in 0..23) {
            var hourItem = TimePickerHour(i)
            hourList.add(hourItem)
        }
        hourAdapter = ArrayWheelAdapter(hourList)
        for (i in 0..59) {
            var minItem = TImePickerMin(i)
            minuteList.add(minItem)
        }
        minuteAdapter = ArrayWheelAdapter(minuteList)
    }

    /**
     * Only the checked button's label changes, so a call made while the end button is checked
     * leaves the start label alone.
     */
    internal fun showTimeText(indexDay: Int, indexHour: Int, indexMin: Int) {
        val day = dateList[indexDay]
        val hour = hourList[indexHour]
        val min = minuteList[indexMin]
        // Keeps the date part of the day's text up to its last "周". The text must contain that
        // character, because lastIndexOf would return -1 and substring(0, -1) would throw.
        val currentTimeText = day.pickerViewText.substring(0, day.pickerViewText.lastIndexOf("周")) + " " +
                hour.pickerViewText + min.pickerViewText
        val rb_start = contentView.findViewById<RadioButton>(R.id.rb_start)
        if (rb_start.isChecked) {
            contentView.findViewById<RadioButton>(R.id.rb_start).text = "开始时间" + "\n" + currentTimeText
        } else {
            contentView.findViewById<RadioButton>(R.id.rb_end).text = "结束时间" + "\n" + currentTimeText
        }
    }

    /**
     * Builds the start moment from the three saved start indexes, with seconds forced to 0 so the
     * result does not depend on the current second. For example, day index 1 gives tomorrow's date
     * in "yyyy-MM-dd HH:mm:ss" form.
     */
    val startTime: String get() {
        val startTimeText = dateList[indexDayStart]
        val startTimeHour = hourList[indexHourStart]
        val startTimeMin = minuteList[indexMinStart]
        val calendar = Calendar.getInstance()
        calendar.set(startTimeText.year, startTimeText.month, startTimeText.date, startTimeHour.hour, startTimeMin.min)
        calendar.set(Calendar.SECOND, 0)
        //转换成format
        val dayFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return dayFormat.format(calendar.time)
    }

    /**
     * Same as startTime, but uses the end indexes. Nothing here checks that the end is after the
     * start.
     */
    val endTime: String get() {
        val endTimeText = dateList[indexDayEnd]
        val endTimeHour = hourList[indexHourEnd]
        val endTimeMin = minuteList[indexMinEnd]
        val calendar = Calendar.getInstance()
        calendar.set(endTimeText.year, endTimeText.month, endTimeText.date, endTimeHour.hour, endTimeMin.min)
        calendar.set(Calendar.SECOND, 0)
        // 转换成format
        val dayFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return dayFormat.format(calendar.time)
    }

    /**
     * Formats both moments to minute precision and joins them as "当前作答期限：start-end" for the
     * summary TextView.
     */
    internal fun showCurrentDuration(): String {
        val dayFormat = SimpleDateFormat("yyyy.MM.dd HH:mm")
        val startTimeText = dateList[indexDayStart]
        val startTimeHour = hourList[indexHourStart]
        val startTimeMin = minuteList[indexMinStart]
        val calendar = Calendar.getInstance()
        calendar.set(startTimeText.year, startTimeText.month, startTimeText.date, startTimeHour.hour, startTimeMin.min)
        val startTime = dayFormat.format(calendar.time)

        val endTimeText = dateList[indexDayEnd]
        val endTimeHour = hourList[indexHourEnd]
        val endTimeMin = minuteList[indexMinEnd]
        // One Calendar is reused for both moments. Setting the end fields overwrites all the
        // fields the format prints, so the start value does not leak into the end.
        calendar.set(endTimeText.year, endTimeText.month, endTimeText.date, endTimeHour.hour, endTimeMin.min)
        val endTime = dayFormat.format(calendar.time)

        return "当前作答期限：" + startTime + "-" + endTime
    }

    /**
     * Called by the adapter when a class check changes. It syncs the select-all text and tag with
     * the adapter's state, so the next tap on select-all toggles in the right direction.
     */
    override fun checked() {
        if (adapter.isSelectAll()) {
            val selectAllTv = contentView.findViewById<TextView>(R.id.tv_select_all)
            selectAllTv.text = "取消全选"
            selectAllTv.tag = "selected"
        } else {
            val selectAllTv = contentView.findViewById<TextView>(R.id.tv_select_all)
            selectAllTv.text = "全选"
            selectAllTv.tag = "unselected"
        }
    }
}
