/*
 * Shows the same bottom-sheet layout as the interval list, titled from distreIndex and filled by
 * AibkCognitiveDiagnosisStuNumAdapter from a ClassStuCognitiveDiagnosisInfor. It has no click
 * listener, so row taps are not relayed from this dialog. Only the close icon, the back key or an
 * outside tap closes it.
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
import com.zenreren.znbkxx.teacher.ui.adapter.AibkCognitiveDiagnosisStuNumAdapter
import kotlinx.android.synthetic.main.aibk_dialog_student_interval_list.*

//班级认知指数分学生数
class DialogCognitiveDiagnosisStuNumList(context: Context?, val classStuCognitiveDiagnosisInfor: ClassStuCognitiveDiagnosisInfor) : Dialog(context!!, R.style.CustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setContentView(R.layout.aibk_dialog_student_interval_list)

        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.MyDialogBottomTranslate)
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        onWindowAttributesChanged(layoutParams)
        setCanceledOnTouchOutside(true)

        // Views are looked up through the synthetic import for aibk_dialog_student_interval_list,
        // so initView works only after the setContentView above.
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        //关闭弹窗
        IvCloseDialog.setOnClickListener {
            dismiss()
        }

        //标题
        TvTitleStuIntervalList.text = "班级平均认知指数" + classStuCognitiveDiagnosisInfor.distreIndex + "学生名单"

        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        RvStuIntervalList.layoutManager = mLayoutManager
        //学生名单适配器
        val adapter = AibkCognitiveDiagnosisStuNumAdapter(context, classStuCognitiveDiagnosisInfor)
        RvStuIntervalList.adapter = adapter
    }

}
