/*
 * Lists the students held in a ClassStuCognitiveDiagnosisInfor as a full-width bottom sheet, with
 * a title built from its distreIndex, and relays a tapped row position to clickListener. onCreate
 * sets the layout and window before initView wires up the close icon, title, list and adapter
 * callback. A tap outside the sheet cancels it.
 */
package com.zenreren.znbkxx.teacher.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuCognitiveDiagnosisInfor
import com.zenreren.znbkxx.teacher.ui.adapter.AibkCognitiveDiagnosisStuIntervalAdapter
import kotlinx.android.synthetic.main.aibk_dialog_student_interval_list.*

//班级认知指数分学生名单
class DialogCognitiveDiagnosisStuIntervalList(context: Context?, val classStuCognitiveDiagnosisInfor: ClassStuCognitiveDiagnosisInfor) : Dialog(context!!, R.style.CustomDialog) {
    private var clickListener: OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This layout is shared with DialogCognitiveDiagnosisStuNumList, so its view ids must keep
        // serving both dialogs.
        this.setContentView(R.layout.aibk_dialog_student_interval_list)

        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.MyDialogBottomTranslate)
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        onWindowAttributesChanged(layoutParams)
        setCanceledOnTouchOutside(true)

        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        //关闭弹窗
        IvCloseDialog.setOnClickListener {
            dismiss()
        }

        //标题
        TvTitleStuIntervalList.text = "班级认知指数" + classStuCognitiveDiagnosisInfor.distreIndex + "分学生名单"

        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        RvStuIntervalList.layoutManager = mLayoutManager
        //区间学生名单适配器
        val adapter = AibkCognitiveDiagnosisStuIntervalAdapter(context, classStuCognitiveDiagnosisInfor)
        adapter.setClickListener(object : AibkCognitiveDiagnosisStuIntervalAdapter.OnClickListener {
            override fun onClick(pos: Int) {
                // clickListener must be set before a row is tapped, since the non-null assertion
                // throws otherwise; the dialog itself stays open after the tap.
                clickListener!!.onClick(pos)
            }
        })
        RvStuIntervalList.adapter = adapter
    }

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    interface OnClickListener {
        fun onClick(pos: Int)
    }
}
