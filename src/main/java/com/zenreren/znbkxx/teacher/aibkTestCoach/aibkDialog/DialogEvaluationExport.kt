/*
 * Shows the evaluation export dialog: a list of the export tags currently switched on in the given
 * PaperEvaluationInfor, each with a check box, and an export button that only notifies a listener.
 * Unchecking a row writes into that same object through AdapterEvluationEvport, so the listener
 * owner reads the final choice from it. The loading panel starts hidden and the content panel
 * shown.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor

class DialogEvaluationExport(context: Context?, val activity: AppCompatActivity, val paperEvaluationInfor: PaperEvaluationInfor):
    Dialog(context!!, R.style.CustomDialog) {

    private var clickExportListener : OnClickExportListener ?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_evaluation_export)
        window!!.setGravity(Gravity.CENTER)
        window!!.setWindowAnimations(R.style.MyDialogScale)
        setCanceledOnTouchOutside(true)
        initExportView()
    }

    private fun initExportView() {
        findViewById<LinearLayout>(R.id.LlExportLoadingView).visibility = View.GONE
        findViewById<LinearLayout>(R.id.LlExportContentView).visibility = View.VISIBLE

        ZenrerenMethod.addClickScale(findViewById<AppCompatTextView>(R.id.TvEvaluationExport));

        // setClickExportListener must be called before the first tap, because the listener is
        // asserted with !! when the button is clicked.
        findViewById<AppCompatTextView>(R.id.TvEvaluationExport).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // 请求评语导出
                clickExportListener!!.onExportEva()
            }

        })

        // Tags are added in a fixed order and only if their flag is true, so a tag that starts off
        // never gets a row and cannot be switched on here; with all four off, the list is empty.
        val  listTags = mutableListOf<String>();
        if(paperEvaluationInfor.commentExportTags.answerAnalysis){
            listTags.add("试题解析")
        }
        if(paperEvaluationInfor.commentExportTags.listenText){
            listTags.add("听力原文")
        }
        if(paperEvaluationInfor.commentExportTags.listenVideo ){
            listTags.add("听力音频")
        }
        if(paperEvaluationInfor.commentExportTags.zsd ){
            listTags.add("试题知识点")
        }

        val VlManager = LinearLayoutManager(activity)
        VlManager!!.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.RvEvaluationExport)!!.layoutManager = VlManager!!
        // The list is built only once, in onCreate, and rows are not removed when a box is
        // unchecked, so an unchecked tag stays visible and can be checked again.
        val adapterEvport =  AdapterEvluationEvport(activity, paperEvaluationInfor, listTags)
        findViewById<RecyclerView>(R.id.RvEvaluationExport).adapter = adapterEvport


    }

    fun setClickExportListener(clickExportListener: OnClickExportListener?) {
        this.clickExportListener = clickExportListener
    }

    interface OnClickExportListener{
        fun onExportEva();
    }
}
