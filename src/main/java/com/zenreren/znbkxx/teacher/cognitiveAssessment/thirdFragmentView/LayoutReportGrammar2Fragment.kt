/*
 * Builds a class grammar report screen from one ClassGrammarListInfor, in four sections. Each
 * section is a vertical RecyclerView with a LayoutReportGraParentAdapter that is given a section
 * number from 1 to 4, and a section is shown or hidden by its count; when all four counts are zero
 * an empty view replaces the whole list area. Sections 2 to 4 start with at most five rows and
 * show a load-more bar, and the matching listener callback hintLoadMore2, 3 or 4 hides that bar
 * again. The export button fetches a report URL through MarkViewModel, then on a worker thread
 * either shares a file already in the per-user report folder or starts a download into it;
 * onDestroy deletes that folder. initView must run before any click, because it sets rootView,
 * which every listener reads.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdFragmentView

import android.os.Environment
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ExportLoadingDialog
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.DownLoadHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassGrammarListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.utils.ExportUtil
import com.zenreren.znbkxx.teacher.utils.ZenrerenUtils

import java.io.File

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The report data comes in through the constructor and is read with !! throughout initView, so a
 * null value fails at the first count read.
 */
class LayoutReportGrammar2Fragment(val classGrammarListInfor: ClassGrammarListInfor?):KBaseFragment(){
    /**
     * Stays null until initView stores the inflated view; every later findViewById goes through it
     * with !!.
     */
    private var rootView: View? = null
    /**
     * Koin resolves the view model lazily, on its first use in exportReport.
     */
    private val mViewModel: MarkViewModel by viewModel()

    override fun createLayout(): Int = R.layout.aibk_fragment_layout_report_grammar_2

    override fun initView(view: View) {
        rootView = view
        // The export button gets the press animation and the click handler here, before its
        // visibility is decided at the end of initView.
        ZenrerenMethod.addClickScale(rootView!!.findViewById<AppCompatImageView>(R.id.IvExportReport))
        rootView!!.findViewById<AppCompatImageView>(R.id.IvExportReport).setOnClickListener {
            exportReport()
        }

        // Section 1 is counted by the list's own size, while sections 2 to 4 use separate count
        // fields.
        val num1 = classGrammarListInfor!!.grammarRecommendList.size
        if (num1>0){
            for (i in 0 until num1){
                // Every recommended item is reset to unchecked before the adapter reads the list,
                // so each new view starts with nothing selected.
                classGrammarListInfor!!.grammarRecommendList[i].isCheck=false
            }
            rootView!!.findViewById<LinearLayoutCompat>(R.id.LlListView1).visibility=View.VISIBLE
            //线性布局
            val layoutManager1: LinearLayoutManager = LinearLayoutManager(activity)
            layoutManager1.orientation = LinearLayoutManager.VERTICAL
            rootView!!.findViewById<RecyclerView>(R.id.RvGrammarList1).layoutManager = layoutManager1
            // Section 1 is given its full count num1 and has no load-more limit.
            val adapter1 = LayoutReportGraParentAdapter(requireActivity(), 1,classGrammarListInfor,num1)
            rootView!!.findViewById<RecyclerView>(R.id.RvGrammarList1).adapter = adapter1
            // Nested scrolling is turned off for each list, so the RecyclerView does not take part
            // in nested scrolling with its parent.
            rootView!!.findViewById<RecyclerView>(R.id.RvGrammarList1).isNestedScrollingEnabled = false

        }else{
            rootView!!.findViewById<LinearLayoutCompat>(R.id.LlListView1).visibility=View.GONE
        }

        // num2 comes from firstGrammer rather than from a list size, and the loop indexes
        // firstSubsetGrammerList with it, so that list must hold at least num2 items.
        val num2 = classGrammarListInfor!!.firstGrammer
        if (num2>0){
            for (i in 0 until num2){
                classGrammarListInfor!!.firstSubsetGrammerList[i].isCheck=false
            }
            rootView!!.findViewById<LinearLayoutCompat>(R.id.LlListView2).visibility=View.VISIBLE
            //线性布局

            // At most 5 items are shown until "load more" is tapped
            val newChildItemCount = if (num2>5) {
                // For example, num2 = 8 shows the bar and the adapter starts with 5 rows, while
                // num2 = 3 hides the bar and passes 3.
                rootView!!.findViewById<RelativeLayout>(R.id.RlLoadMore2).visibility = View.VISIBLE
                5
            } else{
                rootView!!.findViewById<RelativeLayout>(R.id.RlLoadMore2).visibility = View.GONE
                num2
            }

            val layoutManager2: LinearLayoutManager = LinearLayoutManager(activity)
            layoutManager2.orientation = LinearLayoutManager.VERTICAL
            rootView!!.findViewById<RecyclerView>(R.id.RvGrammarList2).layoutManager = layoutManager2
            val adapter2 = LayoutReportGraParentAdapter(requireActivity(), 2,classGrammarListInfor,newChildItemCount)

            // Each section's listener acts only on its own callback, so only hintLoadMore2 does
            // anything for section 2.
            adapter2.setClickListener(object :LayoutReportGraParentAdapter.OnClickListener{
                override fun hintLoadMore2() {
                    rootView!!.findViewById<RelativeLayout>(R.id.RlLoadMore2).visibility = View.GONE
                }

                override fun hintLoadMore3() {

                }

                override fun hintLoadMore4() {
                }

            })

            rootView!!.findViewById<RecyclerView>(R.id.RvGrammarList2).adapter = adapter2
            rootView!!.findViewById<RecyclerView>(R.id.RvGrammarList2).isNestedScrollingEnabled = false

            ZenrerenMethod.addClickScale(rootView!!.findViewById<RelativeLayout>(R.id.RlLoadMore2))
            rootView!!.findViewById<RelativeLayout>(R.id.RlLoadMore2).setOnClickListener {
               // The tap passes the section number to the adapter; the bar stays visible until the
               // adapter calls hintLoadMore2.
               adapter2.refreshNewItemCount(2)

            }
        }else{
            rootView!!.findViewById<LinearLayoutCompat>(R.id.LlListView2).visibility=View.GONE
        }

        // Section 3 repeats the section 2 pattern with secondGrammer and secondSubsetGrammerList,
        // and the list must again hold at least num3 items.
        val num3 = classGrammarListInfor!!.secondGrammer

        if (num3>0){
            for (i in 0 until num3){
                classGrammarListInfor!!.secondSubsetGrammerList[i].isCheck=false
            }
            rootView!!.findViewById<LinearLayoutCompat>(R.id.LlListView3).visibility=View.VISIBLE
            //线性布局

            val newChildItemCount = if (num3>5) {
                rootView!!.findViewById<RelativeLayout>(R.id.RlLoadMore3).visibility = View.VISIBLE
                5
            } else{
                rootView!!.findViewById<RelativeLayout>(R.id.RlLoadMore3).visibility = View.GONE
                num3
            }

            val layoutManager3: LinearLayoutManager = LinearLayoutManager(activity)
            layoutManager3.orientation = LinearLayoutManager.VERTICAL
            rootView!!.findViewById<RecyclerView>(R.id.RvGrammarList3).layoutManager = layoutManager3
            val adapter3 = LayoutReportGraParentAdapter(requireActivity(), 3,classGrammarListInfor,newChildItemCount)

            adapter3.setClickListener(object :LayoutReportGraParentAdapter.OnClickListener{
                override fun hintLoadMore2() {
                }

                override fun hintLoadMore3() {
                    rootView!!.findViewById<RelativeLayout>(R.id.RlLoadMore3).visibility = View.GONE
                }

                override fun hintLoadMore4() {
                }

            })

            rootView!!.findViewById<RecyclerView>(R.id.RvGrammarList3).adapter = adapter3
            rootView!!.findViewById<RecyclerView>(R.id.RvGrammarList3).isNestedScrollingEnabled = false

            ZenrerenMethod.addClickScale(rootView!!.findViewById<RelativeLayout>(R.id.RlLoadMore3))
            rootView!!.findViewById<RelativeLayout>(R.id.RlLoadMore3).setOnClickListener {
                adapter3.refreshNewItemCount(3)
            }
        }else{
            rootView!!.findViewById<LinearLayoutCompat>(R.id.LlListView3).visibility=View.GONE
        }

        // Section 4 repeats the pattern with thirdGrammer and thirdSubsetGrammerList.
        val num4 = classGrammarListInfor!!.thirdGrammer

        if (num4>0){
            for (i in 0 until num4){
                classGrammarListInfor!!.thirdSubsetGrammerList[i].isCheck=false
            }
            rootView!!.findViewById<LinearLayoutCompat>(R.id.LlListView4).visibility=View.VISIBLE
            //线性布局

            val newChildItemCount = if (num4>5) {
                rootView!!.findViewById<RelativeLayout>(R.id.RlLoadMore4).visibility = View.VISIBLE
                5
            } else{
                rootView!!.findViewById<RelativeLayout>(R.id.RlLoadMore4).visibility = View.GONE
                num4
            }

            val layoutManager4: LinearLayoutManager = LinearLayoutManager(activity)
            layoutManager4.orientation = LinearLayoutManager.VERTICAL
            rootView!!.findViewById<RecyclerView>(R.id.RvGrammarList4).layoutManager = layoutManager4
            val adapter4 = LayoutReportGraParentAdapter(requireActivity(), 4,classGrammarListInfor,newChildItemCount)

            adapter4.setClickListener(object :LayoutReportGraParentAdapter.OnClickListener{
                override fun hintLoadMore2() {
                }

                override fun hintLoadMore3() {
                }

                override fun hintLoadMore4() {
                    rootView!!.findViewById<RelativeLayout>(R.id.RlLoadMore4).visibility = View.GONE
                }

            })

            rootView!!.findViewById<RecyclerView>(R.id.RvGrammarList4).adapter = adapter4
            rootView!!.findViewById<RecyclerView>(R.id.RvGrammarList4).isNestedScrollingEnabled = false

            ZenrerenMethod.addClickScale(rootView!!.findViewById<RelativeLayout>(R.id.RlLoadMore4))
            rootView!!.findViewById<RelativeLayout>(R.id.RlLoadMore4).setOnClickListener {
                adapter4.refreshNewItemCount(4)
            }

        }else{
            rootView!!.findViewById<LinearLayoutCompat>(R.id.LlListView4).visibility=View.GONE
        }

        // The empty view appears only when the section 1 list is empty and all three count fields
        // are zero; the export button is hidden with it.
        if (num1==0&&num2==0&&num3==0&&num4==0){
            rootView!!.findViewById<AppCompatImageView>(R.id.IvExportReport).visibility=View.GONE
            rootView!!.findViewById<LinearLayoutCompat>(R.id.LlGrammarListView).visibility=View.GONE
            rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView1).visibility=View.VISIBLE
        }else{
            rootView!!.findViewById<AppCompatImageView>(R.id.IvExportReport).visibility=View.VISIBLE
            rootView!!.findViewById<LinearLayoutCompat>(R.id.LlGrammarListView).visibility=View.VISIBLE
            rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView1).visibility=View.GONE
        }
    }

    /***
     * 导出报告
     */
    private fun exportReport() {
        // One dialog serves the whole export. It is shown when the request is subscribed and
        // dismissed on failure, on a non-success code, or when the file already exists.
        val loading= ExportLoadingDialog(requireActivity())

        //请求接口下载报告
        mViewModel.getExportClassGrammerPlans(Ext.ZSD_AREA)
            .doOnSubscribe {
                loading.show()
            }
            .bindLifeCycle(this)
            .subscribe({
                // A code of 1 is treated as success, and data is used as the download URL.
                if (it.code==1){
                    val url = it.data
                    // The activity is captured here, on the callback thread, before the worker
                    // thread starts.
                    val hostActivity = requireActivity()
                    // The file check and the download start run off the main thread.
                    Thread(Runnable {
                        val path = "Android/data/com.zenreren.znbkxx.teacher/report/" + CurrentUser.getUserID()
                        val filePath = Environment.getExternalStorageDirectory().absolutePath
                        // The substring keeps the last slash, so a URL ending in "/b.zip" gives
                        // the file name "/b.zip".
                        val fileName = url.substring(url.lastIndexOf("/"))
                        val localUrl = "$filePath/$path/$fileName"
                        val file = File(localUrl)
                        // If a file with the same name is already in the user's report folder, it
                        // is shared directly and no download happens.
                        if (file.exists()) {
                            // 存在
                            loading.dismiss()
                            ExportUtil.shareFile(hostActivity, localUrl)
                        } else {
                            // Otherwise the helper gets the dialog and the relative folder path;
                            // the dialog is not dismissed here on this path.
                            DownLoadHelp.downLoadShareZip(
                                hostActivity,
                                loading,
                                url, path
                            )
                        }
                    }).start()
                }else{
                    // On any code other than 1, the dialog is closed and the server's message is
                    // shown.
                    loading.dismiss()
                    MyToast.showToast(it.message)
                }

            }){
                // Called when the request stream fails; the dialog is closed so it does not stay
                // on screen.
                MyToast.showToast(it.message)
                loading.dismiss()
            }
    }


    /**
     * 删除本地文件
     */
    override fun onDestroy() {
        super.onDestroy()
        // Deletes the same per-user report folder that exportReport checks, so an export on a
        // later visit downloads the file again instead of reusing it.
        ZenrerenUtils.deleteLocalDir(
            File(
                Environment.getExternalStorageDirectory().absolutePath +
                        "/Android/data/com.zenreren.znbkxx.teacher/report/" + CurrentUser.getUserID()
            )
        )
    }

}
