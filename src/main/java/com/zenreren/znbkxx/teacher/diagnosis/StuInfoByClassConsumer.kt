/*
 * Handles the class student-list response for StuDiagnosisActivity by writing straight into the
 * activity's state. On success it refills validStuList, selects the student named by the intent,
 * builds the switch-student popup with the activity as its click listener, and then calls
 * isOpenStuRZZD. Otherwise it toasts the server message.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.model.data.ClassStuInfo
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse
import com.zenreren.znbkxx.teacher.widget.SwitchStudentWindow
import io.reactivex.functions.Consumer

internal class StuInfoByClassConsumer(
    private val activity: StuDiagnosisActivity
):Consumer<ZnbkResponse<ClassStuInfo>> {

    override fun accept(t: ZnbkResponse<ClassStuInfo>) {

        if(t.code == 1){
            activity.run {
                validStuList.clear()
                validStuList.addAll(t.data.classStuInfo)
                // The intent must carry stuId, or this throws. If several entries match, the last
                // match wins. If none matches, position keeps the value it already had.
                stuID = intent.getStringExtra("stuId")!!
                t.data.classStuInfo.forEachIndexed { index, stuInfo ->
                    if(stuID == stuInfo.stuID){
                        position = index
                    }
                }
                stuID = t.data.classStuInfo[position].stuID ?: ""
                viewModel.stuID.value = stuID

                // validStuList was filled with these same objects, so this flag also marks the
                // entry that the popup receives.
                t.data.classStuInfo[position].checked = true

                stuPopupWindow = SwitchStudentWindow(this, validStuList)
                stuPopupWindow.contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
                stuPopupWindow.contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
                // Dismissing the popup undoes the dimming by restoring full alpha and clearing the
                // dim flag.
                stuPopupWindow.setOnDismissListener {
                    val lp: WindowManager.LayoutParams = window.attributes
                    lp.alpha = 1f
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    window.attributes = lp
                }

                findViewById<TextView>(R.id.tv_stuname).text = t.data.classStuInfo[position].stuName

                isOpenStuRZZD()
            }
        }else{
            MyToast.showToast(t.message)
        }
    }
}
