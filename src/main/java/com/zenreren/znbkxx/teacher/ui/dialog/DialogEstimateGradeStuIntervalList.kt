/*
 * Shows the students of a class's estimated-grade distribution as a full-width bottom sheet with a
 * slide-in animation. onCreate inflates the layout, places and sizes the window and allows
 * dismissal by an outside tap. It then calls initView, which builds the title from distreIndex and
 * gives the whole distribution object to a vertical RecyclerView adapter.
 */
package com.zenreren.znbkxx.teacher.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuGradeDistributionInfor
import com.zenreren.znbkxx.teacher.ui.adapter.AibkEstimateGradeStuIntervalAdapter
import com.zenreren.znbkxx.teacher.widget.BamImageView

/**
 * The context parameter is nullable but is forced with !!, so a null context throws before the
 * dialog exists.
 */
class DialogEstimateGradeStuIntervalList(
    context: Context?,
    classStuGradeDistributionInfor: ClassStuGradeDistributionInfor
) :
    Dialog(context!!, R.style.CustomDialog) {

    val classStuGradeDistributionInfor = classStuGradeDistributionInfor

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_estimate_grade_student_interval_list) //设置layout

        val dialogWindow = window
        dialogWindow!!.setGravity(Gravity.BOTTOM) //设置坐标
        dialogWindow.setWindowAnimations(R.style.MyDialogBottomTranslate) //设置弹出动画
        val layoutParams = dialogWindow.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Pushes the edited width and height back to the window, so the sheet spans the screen
        // width.
        onWindowAttributesChanged(layoutParams)
        setCanceledOnTouchOutside(true)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        findViewById<BamImageView>(R.id.IvCloseDialog).setOnClickListener {
            dismiss()
        }

        // distreIndex is concatenated straight into the title. For example, a value of 85 gives
        // 班级平均预估成绩85分, and a null value would show up as the text null.
        var distreIndex = classStuGradeDistributionInfor.distreIndex
        findViewById<TextView>(R.id.TvTitleStuIntervalList).text =
            "班级平均预估成绩" + distreIndex + "分"

        var llManager = LinearLayoutManager(context)
        llManager.orientation = RecyclerView.VERTICAL
        // The layout manager makes the rows stack vertically and scroll inside the wrap-content
        // sheet.
        findViewById<RecyclerView>(R.id.RvStuIntervalList).layoutManager = llManager
        var adapterStuIntervalList =
            AibkEstimateGradeStuIntervalAdapter(context, classStuGradeDistributionInfor)
        findViewById<RecyclerView>(R.id.RvStuIntervalList).adapter = adapterStuIntervalList
    }
}
