/*
 * Shows a dialog for moving a start date and an end date, both "yyyy-MM-dd" strings, with minus
 * and plus buttons that repeat while held down. onCreateDialog inflates the binding and restores
 * saved values. It then sets the first button states and copies the three strings into a
 * PaperViewModel, whose LiveData the layout displays. A touch-down starts a single-thread
 * scheduled executor that posts the touched view's id to a main-thread Handler every 100 ms. The
 * Handler reads the current dates from the model, checks the bounds and writes the stepped date
 * back; touch-up or cancel shuts the executor down.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.databinding.DialogEditdateBinding
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class DateEditDialog : AppCompatDialogFragment(), View.OnTouchListener {

    lateinit var binding: DialogEditdateBinding

    /**
     * The caller must set startTime and endTime to parseable "yyyy-MM-dd" dates before the dialog
     * is created, because onCreateDialog parses them directly; the Handler later overwrites both
     * from the model.
     */
    var startTime: String = ""
    var endTime: String = ""
    var answerTime: String = ""
    /**
     * Attached to the confirm button inside onCreateDialog, so it only takes effect if assigned
     * before the dialog is built.
     */
    var clickListener: View.OnClickListener? = null
    /**
     * Replaced on every press, so each executor serves exactly one hold of one button.
     */
    private lateinit var scheduledExecutor: ScheduledExecutorService

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_editdate,
            null,
            false
        )
        binding.btnLeft.setOnTouchListener(this)
        binding.btnRight.setOnTouchListener(this)
        // Saved values win over the caller's fields, and each key falls back to the field's value
        // when absent.
        savedInstanceState?.let {
            startTime = it.getString("startTime") ?: startTime
            endTime = it.getString("endTime") ?: endTime
            answerTime = it.getString("answerTime") ?: answerTime
        }
        //判断减号状态
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        // The end-date minus button starts dimmed when end is exactly one day after start, for
        // example start on day N and end on day N+1.
        val calendar = Calendar.getInstance()
        calendar.time = simpleDateFormat.parse(startTime)
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        if (simpleDateFormat.parse(endTime) == calendar.time) {
            binding.btnLeft.alpha = 0.5f
        } else {
            binding.btnLeft.alpha = 1f
        }

        //如果已过开始时间，则开始时间的加减按钮禁用
        calendar.time = simpleDateFormat.parse(simpleDateFormat.format(Date()))
        // The start date is adjustable only when it is strictly after today; on today or earlier
        // its buttons are dimmed and never get a touch listener, so holding them does nothing.
        if (simpleDateFormat.parse(startTime).after(calendar.time)) {
            binding.tvStarttime.setTextColor(Color.parseColor("#333333"))
            binding.btnLeftDisable.alpha = 1f
            binding.btnRightDisable.alpha = 1f
            binding.btnLeftDisable.isClickable = true
            binding.btnRightDisable.isClickable = true
            binding.btnLeftDisable.setOnTouchListener(this)
            binding.btnRightDisable.setOnTouchListener(this)
        } else {
            binding.tvStarttime.setTextColor(Color.parseColor("#CCCCCC"))
            binding.btnLeftDisable.alpha = 0.5f
            binding.btnRightDisable.alpha = 0.5f
            binding.btnLeftDisable.isClickable = false
            binding.btnRightDisable.isClickable = false
        }
        binding.tvConfirm.setOnClickListener(clickListener)

        // Scoped to this fragment, so the dates shown by the layout live here; the three LiveData
        // values are seeded from the fields just below.
        binding.model = ViewModelProvider(this).get(PaperViewModel::class.java)
        binding.lifecycleOwner = this
        binding.model!!.answerTime.value = answerTime
        binding.model!!.startTime.value = startTime
        binding.model!!.endTime.value = endTime

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        return builder.setView(binding.root).create()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Clears the window background behind the inflated layout and returns the same root that
        // onCreateDialog already set as the dialog's view.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when {
            event?.action == MotionEvent.ACTION_DOWN -> {
                updateAddOrSubtract(v?.id)
            }
            event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL -> {
                stopAddOrSubtract()
            }
        }
        // Consuming every event means the buttons' own click handling never runs; the view id
        // alone selects the action.
        return true
    }

    private fun updateAddOrSubtract(viewId: Int?) {
        // Shutting down any earlier executor keeps two repeaters from posting at once if a new
        // press arrives before the old one ended.
        if (::scheduledExecutor.isInitialized) scheduledExecutor.shutdown()
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor()
        //以固定延迟时间进行执行
        //本次任务执行完成后，需要延迟设定的延迟时间，才会执行新的任务
        scheduledExecutor.scheduleWithFixedDelay({
            val message = Message()
            message.what = viewId!!
            handler.sendMessage(message)
        }, 0, 100, TimeUnit.MILLISECONDS)

    }

    private fun stopAddOrSubtract() {
        scheduledExecutor.shutdown()
    }

    /**
     * Created without an explicit Looper, so it handles messages on the thread that built the
     * fragment; every view and model change happens here, and the executor thread only posts ids.
     */
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // End minus: stops and dims when end already equals start; otherwise end moves
                // back one day, so end can never go below start.
                R.id.btn_left -> {
                    binding.btnRight.alpha = 1f
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    val calendar = Calendar.getInstance()
                    startTime = binding.model!!.startTime.value!!
                    endTime = binding.model!!.endTime.value!!
                    calendar.time = simpleDateFormat.parse(startTime)
                    if (simpleDateFormat.parse(endTime) == calendar.time) {
                        binding.btnLeft.alpha = 0.5f
                        return
                    }
                    calendar.time = simpleDateFormat.parse(endTime)
                    calendar.add(Calendar.DAY_OF_MONTH, -1)
                    binding.model!!.endTime.value = simpleDateFormat.format(calendar.time)
                    binding.btnLeft.alpha = 1f
                }
                // Start minus has no lower bound in this branch; each tick moves start back one
                // day.
                R.id.btn_left_disable -> {
                    binding.btnRightDisable.alpha = 1f
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    val calendar = Calendar.getInstance()
                    startTime = binding.model!!.startTime.value!!
                    calendar.time = simpleDateFormat.parse(startTime)
                    calendar.add(Calendar.DAY_OF_MONTH, -1)
                    binding.model!!.startTime.value = simpleDateFormat.format(calendar.time)
                }
                // End plus: allowed while end is before start plus one year. With start on day S
                // and end one day short of S plus a year, one tick sets end to S plus a year, and
                // the next tick dims the button.
                R.id.btn_right -> {
                    binding.btnLeft.alpha = 1f
                    // The start plus button is brightened only if it was made clickable in
                    // onCreateDialog, so a locked start date stays dimmed.
                    if (binding.btnRightDisable.isClickable) {
                        binding.btnRightDisable.alpha = 1f
                    }
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    val calendar = Calendar.getInstance()
                    startTime = binding.model!!.startTime.value!!
                    endTime = binding.model!!.endTime.value!!
                    calendar.time = simpleDateFormat.parse(startTime)
                    calendar.add(Calendar.YEAR, 1)
                    if (!simpleDateFormat.parse(endTime).before(calendar.time)) {
                        binding.btnRight.alpha = 0.5f
                        return
                    }
                    calendar.time = simpleDateFormat.parse(endTime)
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                    binding.model!!.endTime.value = simpleDateFormat.format(calendar.time)
                }
                // Start plus stops and dims when start equals end; otherwise start moves forward
                // one day, so start never passes end.
                R.id.btn_right_disable -> {
                    binding.btnLeftDisable.alpha = 1f
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    val calendar = Calendar.getInstance()
                    startTime = binding.model!!.startTime.value!!
                    endTime = binding.model!!.endTime.value!!
                    calendar.time = simpleDateFormat.parse(endTime)
                    if (simpleDateFormat.parse(startTime) == calendar.time) {
                        binding.btnRightDisable.alpha = 0.5f
                        return
                    }
                    calendar.time = simpleDateFormat.parse(startTime)
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                    binding.model!!.startTime.value = simpleDateFormat.format(calendar.time)
                }
            }
        }
    }

    /**
     * Prefers the live model values, which the Handler updates, over the fields; the isInitialized
     * check covers saving before onCreateDialog has built the binding.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val model = if (::binding.isInitialized) binding.model else null
        outState.putString("startTime", model?.startTime?.value ?: startTime)
        outState.putString("endTime", model?.endTime?.value ?: endTime)
        outState.putString("answerTime", model?.answerTime?.value ?: answerTime)
    }

    /**
     * Sets the window size on every resume from DensityUtils.dp2px of 300 and 230.
     */
    override fun onResume() {
        super.onResume()
        val lpWin = dialog?.window?.attributes
        lpWin?.width = DensityUtils.dp2px(context, 300f)
        lpWin?.height = DensityUtils.dp2px(context, 230f)

        dialog?.window?.attributes = lpWin
    }
}
