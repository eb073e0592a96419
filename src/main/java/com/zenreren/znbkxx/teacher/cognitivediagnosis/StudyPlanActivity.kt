/*
 * Shows a teacher the students' weak vocabulary or weak grammar study plan, chosen by the "type"
 * extra, and lets the teacher export that plan as a shareable file. initView styles the header,
 * then fetches the plan through MarkViewModel. On success it places VocabCognitiveFragment or
 * GrammarCognitiveFragment in the fcv container and passes the response data under the "data" key.
 * The share button goes through checkPermission, which either asks for storage write permission or
 * calls exportReport. exportReport gets a download path from the view model, then shares a cached
 * local copy or downloads the file on a background thread.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ExportLoadingDialog
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.DownLoadHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.base.BaseActivity
import com.zenreren.znbkxx.teacher.utils.ExportUtil
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class StudyPlanActivity : BaseActivity(), View.OnClickListener {
    /**
     * The lazy delegate reads the intent on first access. A missing extra gives 0, which selects
     * vocabulary, and any other value selects grammar, both here and in exportReport.
     */
    private val type: Int by lazy { intent.getIntExtra("type", 0) }//词汇，语法
    private val viewModel: MarkViewModel by viewModel()
    override fun isNeedToolBar(): Boolean = false

    override fun setLayout(): Int = R.layout.activity_study_plan_vocab

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        // The search icon is only shown in vocabulary mode. Its listener is attached in both
        // modes, but a GONE view receives no clicks.
        if (type == 0) {
            findViewById<ImageView>(R.id.iv_search).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_search).visibility = View.GONE
        }
        findViewById<ImageView>(R.id.iv_search).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_share).setOnClickListener(this)
        findViewById<TextView>(R.id.textView109).typeface = Typeface.createFromAsset(assets, "fonts/cool_black.TTF")
        // The gradient runs vertically from y=0 to y=30 px. With CLAMP, any glyph pixels below 30
        // px keep the end colour rather than repeating the gradient.
        val gradient = LinearGradient(
            0f,
            0f,
            0f,
            30f,
            Color.parseColor("#00d0ff"),
            Color.parseColor("#0074ff"),
            Shader.TileMode.CLAMP
        );
        // A shader on the paint overrides the TextView's text colour. invalidate then forces a
        // redraw so the gradient appears.
        findViewById<TextView>(R.id.textView109).getPaint().setShader(gradient);
        findViewById<TextView>(R.id.textView109).invalidate()
        findViewById<TextView>(R.id.tv_title).text = "个人薄弱" + if (type == 0) "词汇" else "语法"

        // The dialog stays up until either the success or the error callback of the request below
        // dismisses it.
        loadingDialog.show()
        if (type == 0) {
            // The vocabulary request passes 50 as the third argument, where the grammar request
            // passes 5. The other arguments are the same.
            viewModel.getStuVocabInfoList("", 1, 50, -1)
                .doOnSubscribe {
                }
                .bindLifeCycle(this)
                .subscribe({
                    loadingDialog.dismiss()
                    findViewById<TextView>(R.id.tv_hint).text =
                        "老师您好，\n蓝鸽大数据基于您的学生词汇学习情况，进行智能诊断分析，为您的学生安排如下薄弱词汇学习计划："
                    // The fragment is added into fcv rather than replacing any fragment already
                    // there. The whole response data reaches it only through its arguments bundle.
                    val transaction = supportFragmentManager.beginTransaction()
                    val vocabCognitiveFragment = VocabCognitiveFragment()
                    val bundle = bundleOf(
                        "data" to it.data
                    )
                    vocabCognitiveFragment.arguments = bundle
                    transaction.add(
                        R.id.fcv,
                        vocabCognitiveFragment
                    ).commit()
                }, {
                    loadingDialog.dismiss()
                    // On failure the throwable's message is toasted and no fragment is added.
                    MyToast.showToast(it.message)
                })
        } else {
            viewModel.getStuGrammerList("", 1, 5, -1)
                .doOnSubscribe {
                }
                .bindLifeCycle(this)
                .subscribe({
                    loadingDialog.dismiss()
                    findViewById<TextView>(R.id.tv_hint).text =
                        "老师您好，\n蓝鸽大数据基于您的学生语法学习情况，进行智能诊断分析，为您的学生安排如下薄弱语法学习计划："
                    val transaction = supportFragmentManager.beginTransaction()
                    val grammarCognitiveFragment = GrammarCognitiveFragment()
                    val bundle = bundleOf(
                        "data" to it.data
                    )
                    grammarCognitiveFragment.arguments = bundle
                    transaction.add(
                        R.id.fcv,
                        grammarCognitiveFragment
                    ).commit()
                }, {
                    loadingDialog.dismiss()
                    MyToast.showToast(it.message)
                })


        }

    }


    /**
     * A null view makes v?.id null, so no branch matches and the click is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.iv_search -> startActivity(Intent(this, VocabSearchListActivity::class.java))
            R.id.iv_share -> checkPermission()
        }
    }


    /**
     * Creates one ExportLoadingDialog per call. doOnSubscribe shows it and every outcome path
     * dismisses it, except that the missing-file path hands it to DownLoadHelp.
     */
    private fun exportReport() {
        val dialog = ExportLoadingDialog(this)
        if (type == 0) {
            viewModel.getExportStuVocabPlans()
                .doOnSubscribe {
                    dialog.show()
                }.bindLifeCycle(this)
                .subscribe({ data ->
                    if (data.code == 1) {
                        // Only a response code of 1 is treated as success. Any other code shows
                        // the response message and ends the export.
                        val downPath = data.data
                        // The file check and the download start run on a plain new thread instead
                        // of the RxJava callback thread.
                        Thread {
                            // This directory is relative to external storage and is keyed by the
                            // current user id, so each user gets a separate cache folder.
                            val schoolName: String = "Android/data/com.zenreren.znbkxx.student/report/"+CurrentUser.getUserID()
                            // substring keeps the leading slash. For downPath "x/y/plan.zip" it
                            // yields "/plan.zip", giving ".../report/<id>//plan.zip". A downPath
                            // with no "/" makes lastIndexOf return -1, so substring(-1) throws.
                            val picPath =
                                Environment.getExternalStorageDirectory().absolutePath + "/" + schoolName + "/" + downPath.substring(
                                    downPath.lastIndexOf("/")
                                )
                            // A file already on disk from an earlier export is shared directly and
                            // not downloaded again.
                            if (File(picPath).exists()) {
                                dialog.dismiss()
                                ExportUtil.shareFile(this, picPath)
                            } else {
                                DownLoadHelp.downLoadShareZip(this, dialog, downPath, schoolName)
                            }
                        }.start()
                    } else {
                        dialog.dismiss()
                        MyToast.showToast(data.message)
                    }
                }, {
                    // Network or parse errors toast the message and close the dialog.
                    MyToast.showToast(it.message)
                    dialog.dismiss()
                })
        } else {
            // The grammar branch matches the vocabulary one step for step and uses the same cache
            // directory. A grammar file with the same name as an existing file there would be
            // shared from cache.
            viewModel.getExportStuGrammerPlans()
                .doOnSubscribe {
                    dialog.show()
                }.bindLifeCycle(this)
                .subscribe({ data ->
                    if (data.code == 1) {
                        val downPath = data.data
                        Thread {
                            val schoolName: String = "Android/data/com.zenreren.znbkxx.student/report/"+CurrentUser.getUserID()
                            val picPath =
                                Environment.getExternalStorageDirectory().absolutePath + "/" + schoolName + "/" + downPath.substring(
                                    downPath.lastIndexOf("/")
                                )
                            if (File(picPath).exists()) {
                                dialog.dismiss()
                                ExportUtil.shareFile(this, picPath)
                            } else {
                                DownLoadHelp.downLoadShareZip(this, dialog, downPath, schoolName)
                            }
                        }.start()
                    } else {
                        dialog.dismiss()
                        MyToast.showToast(data.message)
                    }
                }, {
                    MyToast.showToast(it.message)
                    dialog.dismiss()
                })
        }

    }

    /**
     * If permission is not granted, this only requests it with code 100 and does not call
     * exportReport. Export runs only when permission was already held at the time of the click.
     */
    private fun checkPermission() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 100
            );
        } else {
            exportReport()
        }
    }
}
