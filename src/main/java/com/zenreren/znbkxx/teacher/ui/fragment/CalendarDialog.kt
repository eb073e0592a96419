/*
 * Builds a dialog that pairs a month calendar with a horizontal, selectable list of classes.
 * Callers set text, selectedListener and clickListener before the dialog is created, because
 * onCreateDialog reads them only once while inflating the layout. Days before today are shown but
 * disabled, and the calendar cannot page back past the current month. Cancel and publish share one
 * click listener, so the caller tells them apart by view id.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.PublishClassListAdapter
import com.zenreren.znbkxx.teacher.model.data.ClassFlag
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import java.util.Calendar
import java.util.Date

class CalendarDialog(private val classList: MutableList<ClassFlag>) : AppCompatDialogFragment() {
    lateinit var widget: MaterialCalendarView
    var text: String = ""
    lateinit var adapter: PublishClassListAdapter
    /**
     * Must be assigned before onCreateDialog runs; a later assignment does not reach the calendar.
     */
    var selectedListener: OnDateSelectedListener? = null
    /**
     * Shared by the cancel and publish buttons, and also read only when the dialog is created.
     */
    var clickListener: View.OnClickListener? = null
    var list: List<ClassFlag> = mutableListOf()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Makes list refer to the same list object passed into the constructor.
        this.list = classList
        val inflate =
            requireActivity().layoutInflater.inflate(R.layout.dialog_date, null).apply {

                val selectAllTv = findViewById<TextView>(R.id.select_all_tv)
                selectAllTv.setOnClickListener {
                    // The tag starts out unset, so the first tap takes the else branch and selects
                    // every class; later taps alternate.
                    if (selectAllTv.tag == "selected") {
                        selectAllTv.text = "全选"
                        selectAllTv.tag = "unselected"
                        // adapter is lateinit but is assigned further down in this block, before
                        // any click can arrive.
                        adapter.selectAll(false)
                    } else {
                        selectAllTv.text = "取消全选"
                        selectAllTv.tag = "selected"
                        adapter.selectAll(true)
                    }
                }
                widget = findViewById(R.id.calendar_view_range)
                widget.setOnDateChangedListener(selectedListener)
                //设置可选范围
                var calendar = Calendar.getInstance()
                calendar.time = Date()
                // Disables days before today; with the minimum date below, days from the 1st of
                // this month to yesterday stay visible but cannot be picked.
                val dec = EnableBeforeTodayDecorator()
                widget.addDecorator(dec)
                // The earliest reachable date is the first day of the current month.
                // CalendarDay months are zero-based, like Calendar.MONTH.
                widget.state().edit().setMinimumDate(
                    CalendarDay.from(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        1
                    )
                )
                    .commit()

                findViewById<TextView>(R.id.tv_cancel).setOnClickListener(clickListener)
                //确认发布
                findViewById<TextView>(R.id.btn_publish).setOnClickListener(clickListener)

                findViewById<TextView>(R.id.tv_title).text = text

                //班级
                val rv: RecyclerView = findViewById(R.id.rv)

                val layoutManager = LinearLayoutManager(this@CalendarDialog.context)
                layoutManager.orientation = RecyclerView.HORIZONTAL
                //创建Adapter
                adapter = PublishClassListAdapter(R.layout.item_class, classList, null)
                rv.layoutManager = layoutManager
                rv.adapter = adapter
                // Scrolls to each class whose name matches Ext.COURSE_CLASSNAME; when several
                // match, the last match is where the list ends up.
                classList.forEachIndexed { index, classFlag ->
                    if (classFlag.courseClassName == Ext.COURSE_CLASSNAME) {
                        rv.scrollToPosition(index)
                    }
                }
            }
        return AlertDialog.Builder(requireContext()).setView(inflate).create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DialogFragment has already created the dialog by this point, and the transparent window
        // background removes the default dialog frame behind the inflated layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    inner class EnableBeforeTodayDecorator : DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay?): Boolean {
            // A day equal to today is not before it, so today and later days stay selectable.
            return day!!.isBefore(CalendarDay.today())
        }

        override fun decorate(view: DayViewFacade?) {
            view?.setDaysDisabled(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sizing is done on resume, once the dialog window is showing; the width is fixed at 300dp
        // converted to pixels and the height follows the content.
        val params = dialog?.window?.attributes
        params?.width = DensityUtils.dp2px(context, 300f)
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
    }
}
