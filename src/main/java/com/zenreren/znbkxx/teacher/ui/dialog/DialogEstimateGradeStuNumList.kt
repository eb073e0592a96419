/*
 * Lists the students whose estimated grades moved, shown as a full-width bottom sheet. The
 * constructor stores the data and a direction flag. onCreate sets the layout and window, then
 * calls initView, which picks the title from the flag and passes both the data and the flag to the
 * list adapter. As a result, the title and the rows follow the same direction. Unlike the other
 * sheets, its close icon has the id IvCloseNumDialog.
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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuNumUpDownInfor
import com.zenreren.znbkxx.teacher.ui.adapter.AibkEstimateGradeStuNumAdapter
import com.zenreren.znbkxx.teacher.widget.BamImageView

/**
 * A null context throws at construction, because of the !! applied before the superclass call.
 */
class DialogEstimateGradeStuNumList(
    context: Context?,
    classStuNumUpDownInfor: ClassStuNumUpDownInfor,
    isUpScore: Boolean
) :
    Dialog(context!!, R.style.CustomDialog) {

    val classStuNumUpDownInfor = classStuNumUpDownInfor
    /**
     * When true, the sheet shows improvement: the title reads 进步 and the adapter gets true. When
     * false, it shows decline with 退步.
     */
    val isUpScore = isUpScore

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_estimate_grade_student_num_list) //设置layout

        val dialogWindow = window
        dialogWindow!!.setGravity(Gravity.BOTTOM) //设置坐标
        dialogWindow.setWindowAnimations(R.style.MyDialogBottomTranslate) //设置弹出动画
        val layoutParams = dialogWindow.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        onWindowAttributesChanged(layoutParams)
        setCanceledOnTouchOutside(true)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        findViewById<BamImageView>(R.id.IvCloseNumDialog).setOnClickListener {
            dismiss()
        }

        var title = if ((isUpScore)) {
            "班级学生成绩进步"
        } else {
            "班级学生成绩退步"
        }

        findViewById<TextView>(R.id.TvTitleStuNumList).text = title

        var llManager = LinearLayoutManager(context)
        llManager.orientation = RecyclerView.VERTICAL
        findViewById<RecyclerView>(R.id.RvStuNumList).layoutManager = llManager
        // The same isUpScore flag reaches the adapter, so changing only the title logic would
        // leave the rows showing the other direction.
        var adapterStuNumList =
            AibkEstimateGradeStuNumAdapter(context, classStuNumUpDownInfor, isUpScore)
        findViewById<RecyclerView>(R.id.RvStuNumList).adapter = adapterStuNumList
    }
}
