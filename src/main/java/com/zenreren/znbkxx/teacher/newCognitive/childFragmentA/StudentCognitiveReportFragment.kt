/*
 * Loads a class cognitive score report, lists each student's entry inside a LoadSir load service,
 * lets the teacher expand or collapse that list, and exports the report as a file to share.
 * initView must register loadService before it calls showDataView, because the request callbacks
 * switch the load service's state. The adapter exists only after a successful non-empty load, so
 * the expand toggle checks for it first. Export looks for a per-user file under external storage
 * before downloading, and onDestroy deletes that same per-user directory, so a cached export lasts
 * only as long as the fragment.
 */
package com.zenreren.znbkxx.teacher.newCognitive.childFragmentA

import android.content.Context
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ExportLoadingDialog
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.DownLoadHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.base.MessageEvent
import com.zenreren.znbkxx.teacher.callback.EmptyCallback
import com.zenreren.znbkxx.teacher.callback.ErrorCallback
import com.zenreren.znbkxx.teacher.callback.TimeoutCallback
import com.zenreren.znbkxx.teacher.model.ttbean.CognitiveReportBean
import com.zenreren.znbkxx.teacher.newCognitive.adapter.ItemCognitiveReportAdapter
import com.zenreren.znbkxx.teacher.utils.ExportUtil
import com.zenreren.znbkxx.teacher.utils.ZenrerenUtils
import com.zenreren.znbkxx.teacher.utils.setHappyTtf
import com.zenreren.znbkxx.teacher.widget.ShapeCornerBgTextView

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.io.File

class StudentCognitiveReportFragment:KBaseFragment() {


    private lateinit var rootView: View
    /**
     * Wraps the LayoutReportList container; showDataView moves it between the Success, Empty,
     * Error and Timeout states.
     */
    private lateinit var loadService: LoadService<*>
    private lateinit var cognitiveReportBean: CognitiveReportBean
    private lateinit var mAdapter: ItemCognitiveReportAdapter
    private val mViewModel: MarkViewModel by viewModel()
    override fun createLayout(): Int =R.layout.tt_fragment_student_cognitive_report
    override fun initView(view: View) {
        rootView = view
            // The trailing block is the reload listener and is empty, so tapping a state view does
            // not retry the request.
            loadService = LoadSir.getDefault().register(rootView.findViewById<LinearLayout>(R.id.LayoutReportList)) {
            }
                .setCallBack(EmptyCallback::class.java) { _, emptyView ->
                    emptyView.findViewById<ImageView>(R.id.IvEmptyIcon).setImageResource(R.mipmap.tt_icon_normal_empty)
                    // Only the empty state is customized, with its own icon, message and font; the
                    // error and timeout views keep their defaults.
                    val mTvEmptyMessage = emptyView.findViewById<TextView>(R.id.TvEmptyMessage)
                    mTvEmptyMessage.text = "暂无数据哦~"
                    setHappyTtf(mTvEmptyMessage)
                }
                .setCallBack(ErrorCallback::class.java) { _: Context?, _: View? -> }
                .setCallBack(TimeoutCallback::class.java) { _: Context?, _: View? -> }

        // 这是进行请求的方法
        showDataView()


        //箭头图片
        val drawableMoreUp=requireContext().resources.getDrawable(R.mipmap.tt_icon_more_up)
        // setCompoundDrawables draws nothing unless the drawable has bounds, so both arrows get
        // their intrinsic size here.
        drawableMoreUp.setBounds(0,0,drawableMoreUp.minimumWidth,drawableMoreUp.minimumHeight)
        val drawableMoreDown=requireContext().resources.getDrawable(R.mipmap.tt_icon_more_down)
        drawableMoreDown.setBounds(0,0,drawableMoreDown.minimumWidth,drawableMoreDown.minimumHeight)

        // The label text serves as the toggle state: while it reads 查看更多, a tap expands the list
        // and relabels it 收起, and the next tap collapses it again.
        rootView.findViewById<TextView>(R.id.TvCheckMoreOrLess).setOnClickListener {
            // Taps made before a successful load are ignored, because mAdapter is assigned only in
            // showDataView.
            if (this::mAdapter.isInitialized) {
                if (rootView.findViewById<TextView>(R.id.TvCheckMoreOrLess).text == "查看更多") {
                    rootView.findViewById<TextView>(R.id.TvCheckMoreOrLess).text = "收起"
                    rootView.findViewById<TextView>(R.id.TvCheckMoreOrLess)
                        .setCompoundDrawables(drawableMoreUp, null, null, null)
                    mAdapter.showAllList()
                } else {
                    rootView.findViewById<TextView>(R.id.TvCheckMoreOrLess).text = "查看更多"
                    rootView.findViewById<TextView>(R.id.TvCheckMoreOrLess)
                        .setCompoundDrawables(drawableMoreDown, null, null, null)
                    mAdapter.showSixList()
                }
                // Each toggle posts a refresh_fragment_0 event on the default EventBus.
                EventBus.getDefault().post(MessageEvent("refresh_fragment_0"))
            }


        }
        rootView.findViewById<ShapeCornerBgTextView>(R.id.TvExportCognitiveReport).setOnClickListener {
            exportReport()
        }
    }

    fun showDataView() {
        mViewModel.getClassScoreReport_V3()
            .doOnSubscribe {

            }
            .bindLifeCycle(this)
            .subscribe( {
                // A code of 1 means success. Any other code shows the error view, and any stream
                // error shows the timeout view, whatever its cause.
                if (it.code==1){
                    cognitiveReportBean=it.data
                    if (this::cognitiveReportBean.isInitialized){
                        // A successful reply with an empty student list shows the empty view
                        // instead of the list.
                        if (cognitiveReportBean.stuReportDetailInfoList.isNotEmpty()){
                            loadService.showCallback(
                                SuccessCallback::class.java
                            )
                            // A new adapter is built on every successful load and replaces
                            // whatever the RecyclerView held before.
                            mAdapter= ItemCognitiveReportAdapter(requireContext(),cognitiveReportBean,5)
                            rootView.findViewById<RecyclerView>(R.id.RvStuCognitiveReport).adapter=mAdapter

                        }else{
                            loadService.showCallback(
                                EmptyCallback::class.java
                            )
                        }
                    }else{
                        loadService.showCallback(
                            EmptyCallback::class.java
                        )
                    }
                }else{
                    loadService.showCallback(ErrorCallback::class.java)
                }
            },{

                loadService.showCallback(
                    TimeoutCallback::class.java
                )
            })

    }

    private fun exportReport(){
        // A new dialog is made for each export and shown as soon as the request is subscribed.
        // Every failure path dismisses it.
        val exportDialog = ExportLoadingDialog(requireActivity())
        mViewModel.getExportClassScoreReportAPP_V3()
            .doOnSubscribe {
                exportDialog.show()
            }
            .bindLifeCycle(this)
            .subscribe({
               if (it.code==1){
                   val downLoadPath=it.data
                   // The activity is captured on the main thread, since the worker thread below
                   // may run after the fragment detaches.
                   val hostActivity = requireActivity()
                   Thread(Runnable {
                       val appFilePath ="Android/data/com.zenreren.znbkxx.teacher/report/"+ CurrentUser.getUserID()
                       val sdDir = Environment.getExternalStorageDirectory().absolutePath
                       // The name keeps its leading slash. For example, a path ending in
                       // report/a.zip gives /a.zip, so the local path has a double slash before
                       // the name.
                       val index = downLoadPath.lastIndexOf("/")
                       val fileName = downLoadPath.substring(index)
                       val localPath = sdDir + "/" + appFilePath + "/" + fileName
                       val file = File(localPath)
                       // A file already downloaded in this session is shared straight away.
                       // Otherwise DownLoadHelp is given the dialog and the target directory.
                       if (file.exists()) {
                           exportDialog.dismiss()
                           ExportUtil.shareFile(hostActivity,localPath)
                       } else {
                           DownLoadHelp.downLoadShareZip(hostActivity,exportDialog,downLoadPath,appFilePath)
                       }
                   }).start()
               }else{
                   exportDialog.dismiss()
                   // A non-success code shows the server's message as a toast.
                   MyToast.showToast(it.message)
               }
            },{
                MyToast.showToast(it.message)
                exportDialog.dismiss()
            })
    }


    override fun onDestroy() {
        super.onDestroy()
        // This is the same per-user directory that exportReport checks, so destroying the fragment
        // removes every cached export for this user.
        val dir = File(Environment.getExternalStorageDirectory().absolutePath+"/Android/data/com.zenreren.znbkxx.teacher/report/"+ CurrentUser.getUserID())
        ZenrerenUtils.deleteLocalDir(dir)
    }
}
