/*
 * Shows a class vocabulary report built from the ClassVocabularyListInfor passed to the
 * constructor, with four sections: recommended words to explain first, frequently tested words,
 * less frequently tested words and rarely tested words. initView fills each section's header count
 * and shows its list only when that count is above zero. The three frequency-based sections start
 * with at most 50 items and show a load-more row that talks to the adapter through OnClickListener
 * callbacks. Exporting asks MarkViewModel for a server path, then either shares a file already
 * cached under a per-user folder or downloads it. onDestroy deletes that whole per-user folder.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdFragmentView

import android.os.Environment
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassVocabularyListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdActivityView.ButtonViewSearchVocActivity
import com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdActivityView.ButtonViewVocabularyReportActivity
import com.zenreren.znbkxx.teacher.utils.ExportUtil
import com.zenreren.znbkxx.teacher.utils.ZenrerenUtils
import com.zenreren.znbkxx.teacher.widget.MyLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

//词汇 - 班级学情
class LayoutReportVocabulary2Fragment(val classVocabularyListInfor: ClassVocabularyListInfor?): KBaseFragment() {

    /**
     * Set once in initView. Every later view lookup and the listener lambdas go through it, so
     * initView must run before any of them.
     */
    private lateinit var rootView: View

    /**
     * Koin resolves this lazily, so the view model is only created the first time exportReport
     * touches it.
     */
    private val mViewModel: MarkViewModel by viewModel()

    override fun initView(view: View) {
        rootView = view
        // The constructor argument must not be null, because the first !! here throws
        // NullPointerException. Section one's count is the size of its list, while the other three
        // counts come from separate fields and can differ from any list length.
        val data1Count = classVocabularyListInfor!!.vocabRecommendList.size
        val firstVocabCount = classVocabularyListInfor!!.firstVocab
        val secondVocabCount = classVocabularyListInfor!!.secondVocab
        val thirdVocabCount = classVocabularyListInfor!!.thirdVocab

        // The headers always show the full totals, even when a list shows only its first 50 items.
        rootView.findViewById<AppCompatTextView>(R.id.TvVoca1).text = "优先推荐讲解词汇（共${data1Count}个）"
        rootView.findViewById<AppCompatTextView>(R.id.TvVoca2).text = "常考词汇（共${firstVocabCount}个）"
        rootView.findViewById<AppCompatTextView>(R.id.TvVoca3).text = "次常考词汇（共${secondVocabCount}个）"
        rootView.findViewById<AppCompatTextView>(R.id.TvVoca4).text = "不常考词汇（共${thirdVocabCount}个）"

        //添加点击缩放属性
        ZenrerenMethod.addClickScale(rootView.findViewById<AppCompatImageView>(R.id.Iv1))
        // The search icon opens the search screen on the host activity; the second icon starts the
        // export flow.
        rootView.findViewById<AppCompatImageView>(R.id.Iv1).setOnClickListener {
            ButtonViewSearchVocActivity.launch(requireActivity())
        }

        ZenrerenMethod.addClickScale(rootView.findViewById<AppCompatImageView>(R.id.Iv2))
        rootView.findViewById<AppCompatImageView>(R.id.Iv2).setOnClickListener {
            exportReport()
        }

        //优先推荐讲解词汇
        if (data1Count > 0) {
            // The recommended section passes its full count to the adapter and has no load-more
            // row, so all of its hintLoadMore callbacks are empty.
            rootView.findViewById<LinearLayoutCompat>(R.id.LlListView1).visibility = View.VISIBLE

            val myLayoutManager = MyLayoutManager()
            // Auto-measure is enabled before the manager is attached, so the list can size itself
            // to its content inside the surrounding layout.
            myLayoutManager.isAutoMeasureEnabled = true
            rootView.findViewById<RecyclerView>(R.id.RvVocabularyList1).layoutManager = myLayoutManager
            // The second argument tells the adapter which section this is (1 to 4), and the last
            // is how many items to show at first.
            val clickAdapter = LayoutReportVocAdapter(requireActivity(), 1, classVocabularyListInfor, data1Count)
            clickAdapter.setClickListener(object : LayoutReportVocAdapter.OnClickListener {
                override fun hintLoadMore2() {}
                override fun hintLoadMore3() {}
                override fun hintLoadMore4() {}
                override fun goToStudyZsd(uniqueID: String) {
                    doSomething(uniqueID)
                }
            })
            rootView.findViewById<RecyclerView>(R.id.RvVocabularyList1).adapter = clickAdapter

        } else {
            rootView.findViewById<LinearLayoutCompat>(R.id.LlListView1).visibility = View.GONE
        }

        //常考词汇
        if (firstVocabCount > 0) {
            rootView.findViewById<LinearLayoutCompat>(R.id.LlListView2).visibility = View.VISIBLE

            // Caps the first page at 50 items and shows the load-more row only when more exist.
            // Example: firstVocab 120 gives 50 with the row visible; 30 gives 30 with it hidden;
            // exactly 50 gives 50 with it hidden, because the test is strictly greater than.
            val data2Count = if (firstVocabCount > 50) {
                rootView.findViewById<RelativeLayout>(R.id.RlLoadMore2).visibility = View.VISIBLE
                50
            } else {
                rootView.findViewById<RelativeLayout>(R.id.RlLoadMore2).visibility = View.GONE
                firstVocabCount
            }

            val myLayoutManager = MyLayoutManager()
            myLayoutManager.isAutoMeasureEnabled = true
            rootView.findViewById<RecyclerView>(R.id.RvVocabularyList2).layoutManager = myLayoutManager
            val clickAdapter = LayoutReportVocAdapter(requireActivity(), 2, classVocabularyListInfor, data2Count)
            clickAdapter.setClickListener(object : LayoutReportVocAdapter.OnClickListener {
                // The adapter calls this when it has nothing more to show. Only the callback that
                // matches this section's number does anything.
                override fun hintLoadMore2() {
                    rootView.findViewById<RelativeLayout>(R.id.RlLoadMore2).visibility = View.GONE
                }
                override fun hintLoadMore3() {}
                override fun hintLoadMore4() {}
                override fun goToStudyZsd(uniqueID: String) {
                    doSomething(uniqueID)
                }
            })
            rootView.findViewById<RecyclerView>(R.id.RvVocabularyList2).adapter = clickAdapter
            //添加点击缩放属性
            ZenrerenMethod.addClickScale(rootView.findViewById<RelativeLayout>(R.id.RlLoadMore2))
            rootView.findViewById<RelativeLayout>(R.id.RlLoadMore2).setOnClickListener {
                // A click asks the adapter to grow section 2. The row stays visible until the
                // adapter calls hintLoadMore2 back.
                clickAdapter.refreshNewItemCount(2)
            }

        } else {
            rootView.findViewById<LinearLayoutCompat>(R.id.LlListView2).visibility = View.GONE
        }

        //次常考词汇
        if (secondVocabCount > 0) {
            rootView.findViewById<LinearLayoutCompat>(R.id.LlListView3).visibility = View.VISIBLE

            // Same 50-item cap and load-more rule as section 2, tied to RlLoadMore3 and adapter
            // section 3.
            val data3Count = if (secondVocabCount > 50) {
                rootView.findViewById<RelativeLayout>(R.id.RlLoadMore3).visibility = View.VISIBLE
                50
            } else {
                rootView.findViewById<RelativeLayout>(R.id.RlLoadMore3).visibility = View.GONE
                secondVocabCount
            }

            val myLayoutManager = MyLayoutManager()
            myLayoutManager.isAutoMeasureEnabled = true
            rootView.findViewById<RecyclerView>(R.id.RvVocabularyList3).layoutManager = myLayoutManager
            val clickAdapter = LayoutReportVocAdapter(requireActivity(), 3, classVocabularyListInfor, data3Count)
            clickAdapter.setClickListener(object : LayoutReportVocAdapter.OnClickListener {
                override fun hintLoadMore2() {}
                override fun hintLoadMore3() {
                    rootView.findViewById<RelativeLayout>(R.id.RlLoadMore3).visibility = View.GONE
                }
                override fun hintLoadMore4() {}
                override fun goToStudyZsd(uniqueID: String) {
                    doSomething(uniqueID)
                }
            })
            rootView.findViewById<RecyclerView>(R.id.RvVocabularyList3).adapter = clickAdapter
            //添加点击缩放属性
            ZenrerenMethod.addClickScale(rootView.findViewById<RelativeLayout>(R.id.RlLoadMore3))
            rootView.findViewById<RelativeLayout>(R.id.RlLoadMore3).setOnClickListener {
                clickAdapter.refreshNewItemCount(3)
            }

        } else {
            rootView.findViewById<LinearLayoutCompat>(R.id.LlListView3).visibility = View.GONE
        }

        //不常考词汇
        if (thirdVocabCount > 0) {
            rootView.findViewById<LinearLayoutCompat>(R.id.LlListView4).visibility = View.VISIBLE

            // Same 50-item cap and load-more rule, tied to RlLoadMore4 and adapter section 4.
            val data4Count = if (thirdVocabCount > 50) {
                rootView.findViewById<RelativeLayout>(R.id.RlLoadMore4).visibility = View.VISIBLE
                50
            } else {
                rootView.findViewById<RelativeLayout>(R.id.RlLoadMore4).visibility = View.GONE
                thirdVocabCount
            }

            val myLayoutManager = MyLayoutManager()
            myLayoutManager.isAutoMeasureEnabled = true
            rootView.findViewById<RecyclerView>(R.id.RvVocabularyList4).layoutManager = myLayoutManager
            val clickAdapter = LayoutReportVocAdapter(requireActivity(), 4, classVocabularyListInfor, data4Count)
            clickAdapter.setClickListener(object : LayoutReportVocAdapter.OnClickListener {
                override fun hintLoadMore2() {}
                override fun hintLoadMore3() {}
                override fun hintLoadMore4() {
                    rootView.findViewById<RelativeLayout>(R.id.RlLoadMore4).visibility = View.GONE
                }
                override fun goToStudyZsd(uniqueID: String) {
                    doSomething(uniqueID)
                }
            })
            rootView.findViewById<RecyclerView>(R.id.RvVocabularyList4).adapter = clickAdapter
            //添加点击缩放属性
            ZenrerenMethod.addClickScale(rootView.findViewById<RelativeLayout>(R.id.RlLoadMore4))
            rootView.findViewById<RelativeLayout>(R.id.RlLoadMore4).setOnClickListener {
                clickAdapter.refreshNewItemCount(4)
            }

        } else {
            rootView.findViewById<LinearLayoutCompat>(R.id.LlListView4).visibility = View.GONE
        }

        // When all four counts are zero, the action icons and the list container are hidden and
        // the empty view is shown. Each branch sets every visibility itself, so the result does
        // not depend on the layout's default states.
        if (data1Count == 0 && firstVocabCount == 0 && secondVocabCount == 0 && thirdVocabCount == 0) {
            rootView.findViewById<AppCompatImageView>(R.id.Iv1).visibility = View.GONE
            rootView.findViewById<AppCompatImageView>(R.id.Iv2).visibility = View.GONE
            rootView.findViewById<LinearLayoutCompat>(R.id.LlVocabularyListView).visibility = View.GONE
            rootView.findViewById<RelativeLayout>(R.id.RlEmptyView1).visibility = View.VISIBLE
        } else {
            rootView.findViewById<AppCompatImageView>(R.id.Iv1).visibility = View.VISIBLE
            rootView.findViewById<AppCompatImageView>(R.id.Iv2).visibility = View.VISIBLE
            rootView.findViewById<LinearLayoutCompat>(R.id.LlVocabularyListView).visibility = View.VISIBLE
            rootView.findViewById<RelativeLayout>(R.id.RlEmptyView1).visibility = View.GONE
        }
    }

    //跳转学情
    private fun doSomething(uniqueID: String) {
        (activity as ButtonViewVocabularyReportActivity).goToStudyZsdView(uniqueID)
    }

    //导出报告
    private fun exportReport() {
        // apply makes show() and dismiss() act on this dialog, and inside the thread `this` is the
        // dialog, which is handed to DownLoadHelp to close later.
        ExportLoadingDialog(requireActivity()).apply {
            // The dialog appears when the request is subscribed. bindLifeCycle ties the
            // subscription to this fragment's lifecycle.
            mViewModel.getExportClassVocabPlans(Ext.ZSD_AREA)
                .doOnSubscribe { show() }
                .bindLifeCycle(this@LayoutReportVocabulary2Fragment)
                .subscribe({
                    // Code 1 means success, and data holds the server path of the exported file.
                    // Any other code dismisses the dialog and shows the server message.
                    if (it.code == 1){
                        val downLoadPath = it.data
                        // The activity is captured on the main thread because requireActivity
                        // throws once the fragment is detached, which may happen while the thread
                        // runs.
                        val hostActivity = requireActivity()
                        Thread{
                            val localDir = "Android/data/com.zenreren.znbkxx.teacher/report/${CurrentUser.getUserID()}"
                            val externalDir = Environment.getExternalStorageDirectory().absolutePath
                            // The path must contain a '/': with none, lastIndexOf returns -1 and
                            // substring throws. The kept part starts with the slash, e.g.
                            // ".../x/plan.zip" gives "/plan.zip", so localPath becomes
                            // "<external>/Android/.../report/<userId>//plan.zip".
                            val dirIndex = downLoadPath.lastIndexOf("/")
                            val fileDir = downLoadPath.substring(dirIndex)
                            val localPath = "$externalDir/$localDir/$fileDir"
                            //判断本地有没有这个文件，有就直接分享
                            val exportFile = File(localPath)
                            // A file cached by an earlier export is shared at once without
                            // downloading. Otherwise DownLoadHelp downloads into localDir and is
                            // given the dialog.
                            if (exportFile.exists()){
                                dismiss()
                                ExportUtil.shareFile(hostActivity, localPath)
                            }else{
                                DownLoadHelp.downLoadShareZip(hostActivity, this, downLoadPath, localDir)
                            }
                        }.start()
                    }else{
                        dismiss()
                        MyToast.showToast(it.message)
                    }
                }, {
                    // A network or stream error shows the throwable's message and closes the
                    // dialog.
                    MyToast.showToast(it.message)
                    dismiss()
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This rebuilds the same per-user folder used in exportReport and deletes it, so cached
        // exports last only while this fragment lives. Both path strings must stay the same.
        val localDir = "Android/data/com.zenreren.znbkxx.teacher/report/${CurrentUser.getUserID()}"
        val externalDir = Environment.getExternalStorageDirectory().absolutePath
        val localPath = "$externalDir/$localDir"
        ZenrerenUtils.deleteLocalDir(File(localPath))
    }

    /**
     * KBaseFragment inflates this layout, and every view id looked up in initView must exist in
     * it.
     */
    override fun createLayout(): Int = R.layout.aibk_fragment_layout_report_vocabulary_2

}
