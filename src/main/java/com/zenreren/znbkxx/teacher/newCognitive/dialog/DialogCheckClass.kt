/*
 * Shows the class list as a full-width dialog at the bottom of the screen. Choosing a class writes
 * its ID, name and grade into the shared Ext fields before the caller is notified. onCreate sizes
 * the window and then calls initView, which wires a ClassAdapter. A row tap runs setBaseInfor,
 * refreshes the list so the check follows the new class, and passes the position to the listener
 * from setClickListener. Choosing a class leaves the dialog open; within this class, dismiss is
 * called only from the close icon.
 */
package com.zenreren.znbkxx.teacher.newCognitive.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.model.data.BaseInfo

class DialogCheckClass(context: Context?, val classInfor: List<BaseInfo>?) :
    Dialog(context!!, R.style.CustomDialog){
    private var clickListener: OnClickListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_check_class)
        //底部弹出
        window!!.setGravity(Gravity.BOTTOM)
        //底部动画
        window!!.setWindowAnimations(R.style.MyDialogBottomTranslate)
        //底部弹出占全屏
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Applies the new width and height to the window, so it spans the screen width and its
        // height follows the content.
        onWindowAttributesChanged(lp)
        setCanceledOnTouchOutside(false) //点击外部不取消
        // This runs after setContentView because initView looks up views in that layout.
        initView()
    }

    private fun initView() {
        //添加点击缩放
        ZenrerenMethod.addClickScale(findViewById<AppCompatImageView>(R.id.IvCloseDialog))
        findViewById<AppCompatImageView>(R.id.IvCloseDialog).setOnClickListener {
            dismiss()
        }
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.RvCheckClass).layoutManager = layoutManager
        val mAdapter = ClassAdapter(context, classInfor)
        mAdapter.setSwitchSolutionListener(object : ClassAdapter.OnClickSwitchListener {
            override fun onCheckIndex(pos: Int) {
                // Ext is updated first, so the rebinding started next compares rows against the
                // new class name, and the caller's callback already sees the new values.
                // setClickListener must have been given a non-null listener before any tap.
                setBaseInfor(
                    classInfor!![pos].courseClassID,
                    classInfor!![pos].courseClassName,
                    classInfor!![pos].globalGrade
                )
                mAdapter.notifyDataSetChanged()
                clickListener!!.onClickWhich(pos)
            }

        })
        findViewById<RecyclerView>(R.id.RvCheckClass).adapter = mAdapter
    }

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    interface OnClickListener {
        fun onClickWhich(pos: Int)
    }

    fun setBaseInfor(courseClassID: String, courseClassName: String, globalGrade: String) {
        com.zenreren.znbkxx.teacher.Ext.COURSE_CLASSID = courseClassID
        com.zenreren.znbkxx.teacher.Ext.COURSE_CLASSNAME = courseClassName
        com.zenreren.znbkxx.teacher.Ext.GLOBAL_GRADE = globalGrade
        com.zenreren.znbkxx.teacher.Ext.GLOBAL_GRADE_STU = globalGrade
        // K6 to K9 set STAGE_NO to B and K10 to K12 set it to C, so K8 gives B; any other value,
        // such as K5, leaves STAGE_NO as it was.
        if (com.zenreren.znbkxx.teacher.Ext.GLOBAL_GRADE_STU == "K6" || com.zenreren.znbkxx.teacher.Ext.GLOBAL_GRADE_STU == "K7" || com.zenreren.znbkxx.teacher.Ext.GLOBAL_GRADE_STU == "K8" || com.zenreren.znbkxx.teacher.Ext.GLOBAL_GRADE_STU == "K9") {
            com.zenreren.znbkxx.teacher.Ext.STAGE_NO = "B"
        } else if (com.zenreren.znbkxx.teacher.Ext.GLOBAL_GRADE_STU == "K10" || com.zenreren.znbkxx.teacher.Ext.GLOBAL_GRADE_STU == "K11" || com.zenreren.znbkxx.teacher.Ext.GLOBAL_GRADE_STU == "K12") {
            com.zenreren.znbkxx.teacher.Ext.STAGE_NO = "C"
        }
    }
}
