/*
 * Shows a class score-detail report. When data loads it asks MarkViewModel for class index
 * distribution data for Ext.ZSD_AREA. On success it fills up to three frame layouts with fragments
 * built from that data and reveals the export button. Export asks the server for a report file
 * path, then on a worker thread either shares an existing local copy under the current user's
 * report folder or downloads it. That folder is deleted when the activity is destroyed, so cached
 * reports last only as long as this screen.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondActivityView

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import org.koin.androidx.viewmodel.ext.android.getViewModel

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ExportLoadingDialog
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.DownLoadHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassIndexDistributeInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView.LayoutCjxq1Fragment
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView.LayoutCjxq2Fragment
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView.LayoutCjxq3Fragment
import com.zenreren.znbkxx.teacher.utils.ExportUtil
import com.zenreren.znbkxx.teacher.utils.ZenrerenUtils
import com.zenreren.znbkxx.teacher.widget.ShadowContainer

import java.io.File

import kotlin.LazyThreadSafetyMode

class ButtonViewCjxqActivity :KBaseActivity(), View.OnClickListener{
    /**
     * Resolved through Koin on first access from initData or exportReport; NONE mode skips
     * locking, so it relies on those first accesses coming from one thread.
     */
    private val mViewModel : MarkViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel(MarkViewModel::class)
    }

    companion object {
        /**
         * Passes no extras, because the screen loads all of its content itself from the view
         * model.
         */
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, ButtonViewCjxqActivity::class.java))
        }
    }

    override fun initView() {
        findViewById<AppCompatImageView>(R.id.BtnBack).setOnClickListener(this)
        ZenrerenMethod.addClickScale(findViewById<AppCompatImageView>(R.id.BtnBack))
        findViewById<AppCompatButton>(R.id.BtnDerivedReport).setOnClickListener(this)
        ZenrerenMethod.addClickScale(findViewById<AppCompatButton>(R.id.BtnDerivedReport))
        // The export button stays hidden until the report data has loaded
        findViewById<ShadowContainer>(R.id.ShadowBtnDerivedReport).visibility = View.GONE
    }

    override fun initData() {
        mViewModel.getClassIndexDistributeApp(Ext.ZSD_AREA)
                .doOnSubscribe { startLoad() }
                .bindLifeCycle(this)
                .subscribe({
                    // A response code of 1 counts as success; any other code shows the server
                    // message and leaves the export button hidden with no fragments added.
                    if (it.code == 1){
                        classIndexDistributeInfor = it.data
                        findViewById<ShadowContainer>(R.id.ShadowBtnDerivedReport).visibility = View.VISIBLE
                        // The field was assigned on the line above, so the assertion holds as long
                        // as the response carried data.
                        showFragmentView(classIndexDistributeInfor!!)
                    }else{
                        MyToast.showToast(it.message)
                    }
                    // stopLoad runs after both branches so it always pairs with the startLoad from
                    // doOnSubscribe; the error callback does the same.
                    stopLoad()
                },{
                    MyToast.showToast(it.message)
                    stopLoad()
                })

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.BtnBack -> {
                finish()
            }
            R.id.BtnDerivedReport->{
                exportReport()
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Remove the exported report files cached for the current user
        val rootFilePath = Environment.getExternalStorageDirectory().absolutePath
        // Built the same way as the folder exportReport downloads into, so every report cached for
        // this user is removed here.
        val SAVE_REAL_PATH: String = rootFilePath+"/Android/data/com.zenreren.znbkxx.teacher/report/"+CurrentUser.getUserID()
        ZenrerenUtils.deleteLocalDir(File(SAVE_REAL_PATH))
    }
    /**
     * Assigned only after a successful load; it stays null if the request fails or returns another
     * code.
     */
    private var classIndexDistributeInfor: ClassIndexDistributeInfor ?= null

    /**
     * Fragments 1 and 3 are always added, while fragment 2 is added only when specialFocus has
     * entries; otherwise its container is hidden. Each add is committed as its own transaction.
     */
    private fun showFragmentView(info : ClassIndexDistributeInfor){

        val fragment1 = LayoutCjxq1Fragment(info)
        supportFragmentManager.beginTransaction().add(R.id.FlCjxq1,fragment1).commit()
        if (info.specialFocus.size == 0){
            findViewById<FrameLayout>(R.id.FlCjxq2).visibility = View.GONE
        }else{
            findViewById<FrameLayout>(R.id.FlCjxq2).visibility = View.VISIBLE
            val fragment2 = LayoutCjxq2Fragment(info)
            supportFragmentManager.beginTransaction().add(R.id.FlCjxq2,fragment2).commit()
        }
        val fragment3 = LayoutCjxq3Fragment(info)
        supportFragmentManager.beginTransaction().add(R.id.FlCjxq3,fragment3).commit()

    }


    private fun exportReport(){
        // A fresh dialog is created per click. Every path either dismisses it or hands it to
        // DownLoadHelp.
        val exportLoadingDialog = ExportLoadingDialog(this)
        mViewModel.getExportClassScoreReport(Ext.ZSD_AREA)
                .doOnSubscribe { exportLoadingDialog.show() }
                .bindLifeCycle(this)
                .subscribe({
                    if (it.code == 1){
                        val destFileName = it.data
                        // The file lookup and the download start run on a new plain thread, not on
                        // the subscribe callback's thread.
                        Thread(Runnable {
                            val destFolderName = "Android/data/com.zenreren.znbkxx.teacher/report/" + CurrentUser.getUserID()
                            val destFolderPath = Environment.getExternalStorageDirectory().absolutePath
                            // The substring keeps the leading slash. For example, "x/y/r.zip"
                            // gives "/r.zip", so filePath ends in "report/<user>//r.zip".
                            val fileName = destFileName.substring(destFileName.lastIndexOf("/"))
                            val filePath = destFolderPath+"/"+destFolderName + "/" + fileName
                            // Share the local copy if it was already downloaded, otherwise download it first
                            if (File(filePath).exists()){
                                exportLoadingDialog.dismiss()
                                ExportUtil.shareFile(this, filePath)
                            }else{
                                // The folder is passed relative to external storage, together with
                                // the dialog, so the download flow continues with it.
                                DownLoadHelp.downLoadShareZip(this, exportLoadingDialog, destFileName, destFolderName)
                            }
                        }).start()
                    }else{
                        exportLoadingDialog.dismiss()
                        MyToast.showToast(it.message)
                    }
                },{
                    MyToast.showToast(it.message)
                    exportLoadingDialog.dismiss()
                })
    }

    /**
     * Supplies the layout that holds the back and export buttons, the ShadowContainer and the
     * three fragment containers.
     */
    override fun setLayout(): Int {
        return R.layout.aibk_activity_button_view_cjxq
    }


}
