/*
 * Shows a list of paper sets in which each set is a header row followed by one row per paper, and
 * drives publishing, answer-time editing, reminders and student-progress lookups from those rows.
 * initView reads the arguments and wires the list; onResume, pull-to-refresh and load-more all go
 * through initPaper to the view model, and the paperSetList observer rebuilds paperList from
 * scratch on each response. Child-view taps start view-model requests whose LiveData results open
 * dialogs or popup windows. The popups send their button clicks back to onClick, which acts on the
 * row index saved in position by the earlier tap.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.tu.loadingdialog.LoadingDailog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.PaperSetAdapter
import com.zenreren.znbkxx.teacher.adapter.PaperSetReceiverAdapter
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.AibkPaperEvaluationActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.AibkPaperPreviewActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.AibkQuesMarkActivity
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FmtPaperListBinding
import com.zenreren.znbkxx.teacher.model.OperationHelp
import com.zenreren.znbkxx.teacher.model.data.ClassFlag
import com.zenreren.znbkxx.teacher.model.data.PaperSetInfoSection
import com.zenreren.znbkxx.teacher.ui.activity.BasicPaperActivity
import com.zenreren.znbkxx.teacher.ui.activity.BasicPaperReceiverActivity
import com.zenreren.znbkxx.teacher.ui.activity.SearchActivity
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel
import com.zenreren.znbkxx.teacher.widget.AnswerTimeEditPopupWindow
import com.zenreren.znbkxx.teacher.widget.PublishPopupWindow
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fmt_paper_list.*
import brideZa.CheckScoreActivity

class BasicPaperFragment : BaseVMFragment<PaperViewModel, FmtPaperListBinding>(),
    View.OnClickListener, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Picks the adapter and is read lazily, so the "from" argument must be in place before the
     * adapter is first touched; requireArguments throws if the fragment has no arguments.
     */
    private val from: String? by lazy {
        requireArguments().getString("from")
    }

    /**
     * The next fields default to -1, -1, "" and 1 until initView overwrites them from the
     * arguments with the same defaults.
     */
    internal var layer = -1
    internal var finish = -1
    internal var searchInfo = ""
    /**
     * Grows by 10 on each load-more and goes back to 10 on refresh; it is sent as the request
     * size, so loading more asks again for a larger list.
     */
    private var pageSize = 10
    /**
     * Holds the count from the last list response; paging decisions compare it with pageSize.
     */
    private var totalCount = 0
    /**
     * Set to 0 or 1 by the tapped child view just before the progress request, then passed to
     * StuProgressDialog when the result arrives.
     */
    private var type = 0
    /**
     * Sent with every list request; defaults to 1 when the argument is absent.
     */
    internal var timeSlot = 1

    /**
     * Backing list shared with the adapter; positions from the adapter callbacks index straight
     * into it, so headers and papers share one index space.
     */
    private val paperList = ArrayList<PaperSetInfoSection>()

    private val paperAdapter: BaseSectionMultiItemQuickAdapter<PaperSetInfoSection, BaseViewHolder> by lazy {
        when (from) {
            "basic_receiver" -> PaperSetReceiverAdapter(
                R.layout.item_paper_trail_header_receiver, paperList, true
            )
            else -> PaperSetAdapter(R.layout.item_paper_trail_header, paperList, true)
        }
    }

    /**
     * Filled in place by the mClassFlag observer; the publish window keeps this same list, so its
     * checked flags are what release later reads.
     */
    private val classFlagList = ArrayList<ClassFlag>()
    /**
     * Built once on first use with this fragment as click listener, so its publish and cancel
     * buttons arrive in onClick.
     */
    private val publishWindow by lazy {
        PublishPopupWindow(
            classFlagList, requireContext(), this@BasicPaperFragment
        )
    }

    /**
     * Replaced on every tv_time tap; onClick reads its start and end times on confirm.
     */
    private var timeEditWindow: AnswerTimeEditPopupWindow? = null
    /**
     * Row index saved by the last publish or time tap, used later by onClick for the matching
     * request.
     */
    private var position = 0

    /**
     * Neither loading dialog can be cancelled by the user, so each must be dismissed by a result
     * or error observer.
     */
    private val loadingDialog by lazy {
        LoadingDailog.Builder(requireContext()).setMessage("发布中...").setCancelOutside(false)
            .setCancelable(false).create()
    }

    private val editLoadingDialog by lazy {
        LoadingDailog.Builder(requireContext()).setMessage("修改中...").setCancelOutside(false)
            .setCancelable(false).create()
    }

    override fun providerVMClass(): Class<PaperViewModel>? {
        return PaperViewModel::class.java
    }

    override fun providerContext(): Any {
        return this
    }

    override fun setLayoutID(): Int {
        return R.layout.fmt_paper_list
    }

    /**
     * Reads the list filters from the arguments before wiring the list, so the first initPaper
     * call from onResume already uses them.
     */
    override fun initView() {
        finish = requireArguments().getInt("finish", -1)
        searchInfo = requireArguments().getString("searchInfo", "")
        layer = requireArguments().getInt("layer", -1)
        timeSlot = requireArguments().getInt("timeSlot", 1)
        initList()
    }

    private fun initList() {
        pageSize = 10
        paperAdapter.apply {
            onItemClickListener = this@BasicPaperFragment
            onItemChildClickListener = this@BasicPaperFragment
            // Shown by the adapter when paperList is empty.
            val emptyView = layoutInflater.inflate(R.layout.adapter_item_empty, null)
            setEmptyView(emptyView)
        }

        val layoutManager = LinearLayoutManager(requireContext())
        // Adds a 12dp top gap to each item.
        rv_paper.addItemDecoration(
            SpacesItemDecoration(
                hashMapOf(
                    Pair(
                        SpacesItemDecoration.TOP_SPACE,
                        DensityUtils.dp2px(requireContext(), 12f)
                    )
                )
            )
        )
        rv_paper.adapter = paperAdapter
        rv_paper.layoutManager = layoutManager
        swipe_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh drops back to the first 10 items.
                pageSize = 10
                initPaper(finish, searchInfo)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Only requests more when the last count reached the current size; for example,
                // with 25 items and pageSize 20 the next request asks for 30.
                if (totalCount >= pageSize) {
                    pageSize += 10
                    initPaper(finish, searchInfo)
                }
            }

        })
    }

    /**
     * Publishes one paper to every class the user ticked in the publish window, using that
     * window's start and end times.
     */
    private fun release(position: Int) {
        val setId = paperList[position].t.setID
        val paperId = paperList[position].t.paperID
        val paperName = paperList[position].t.paperName
        val releaseClassFlag = classFlagList.filter {
            it.checked
        }
        // With no ticked class the request is not sent and the window stays open.
        if (releaseClassFlag.isNullOrEmpty()) {
            MyToast.showToast("请选择发布班级")
            return
        }
        loadingDialog.show()
        viewModel.releaseAuditPaper(
            false,
            SetID = setId,
            GlobalGrade = Ext.GLOBAL_GRADE,
            Token = CurrentUser.Token,
            PaperList = mutableListOf(paperId),
            PaperNameList = mutableListOf(paperName),
            StartTime = publishWindow.startTime,
            EndTime = publishWindow.endTime,
            ClassList = releaseClassFlag.toMutableList(),
            UserID = CurrentUser.UserID,
            SchoolID = CurrentUser.SchoolID,
            Layer = layer,
            PaperLibraryType = -1,
            TeacherName = CurrentUser.UserName
        )
    }

    /**
     * The finish and searchInfo parameters are passed in, while layer, pageSize and timeSlot come
     * from the fields.
     */
    fun initPaper(finish: Int, searchInfo: String) {
        viewModel.getSetList(finish, layer, 1, pageSize, searchInfo, timeSlot)
    }

    override fun startObserve() {
        viewModel.paperSetList.observe(this, Observer {
            // Dismisses the loading dialog of whichever of the three host activities this fragment
            // sits in; other hosts are left alone.
            when (activity) {
                is BasicPaperActivity -> {
                    (activity as BasicPaperActivity).loadingDialog.dismiss()
                }
                is BasicPaperReceiverActivity -> {
                    (activity as BasicPaperReceiverActivity).loadingDialog.dismiss()
                }
                is SearchActivity -> {
                    (activity as SearchActivity).loadingDialog.dismiss()
                }
            }
            totalCount = it.count
            // Rebuilds the rows on each response; for example, two sets with three and one papers
            // give six rows, a header before each group.
            paperList.clear()
            it.list.forEach { set ->
                paperList.add(
                    PaperSetInfoSection(
                        true,
                        set.setID,
                        set.setName,
                        set.createTime,
                        layer
                    )
                )
                set.paperList.forEach { paper ->
                    paper.setID = set.setID
                    paperList.add(
                        PaperSetInfoSection(paper)
                    )
                }
            }
            paperAdapter.setNewData(paperList)
            swipe_layout.finishRefresh()
            // Load-more stays enabled only while fewer items were asked for than exist; pageSize
            // 10 with count 25 keeps it on.
            swipe_layout.setEnableLoadMore(pageSize < totalCount)
            // When pageSize equals the response count exactly, for example 20 and 20, the footer
            // shows no more data; any other case just ends the load-more state.
            when (pageSize) {
                it.count -> {
                    swipe_layout.finishLoadMoreWithNoMoreData()
                }
                else -> {
                    swipe_layout.finishLoadMore()
                }
            }
        })

        // On a successful release the window closes, the per-class result list goes to
        // PublishResultDialog, the action is logged and the list reloads; a failed release leaves
        // the window open.
        viewModel.success.observe(this, Observer {
            loadingDialog.dismiss()
            if (it.releaseResult) {
                publishWindow.dismiss()
                val dialog = PublishResultDialog()
                dialog.arguments = bundleOf().apply {
                    putParcelableArrayList(
                        "release",
                        it.classEffectiveList
                    )
                }
                dialog.show(parentFragmentManager, "")
                OperationHelp.operationLog(
                    1,
                    activity
                )
                initPaper(finish, searchInfo)
            } else {
                MyToast.showToast("发布失败")
            }
        })

        // False means the paper has expired and the window stays open; true closes the window and
        // reloads so the row shows the new period.
        viewModel.mEditDurationInfo.observe(this, Observer {
            editLoadingDialog.dismiss()
            when (it) {
                false -> {
                    MyToast.showToast("试卷已到期，无法修改作答期限")
                }
                true -> {
                    MyToast.showToast("修改成功")
                    timeEditWindow?.dismiss()
                    initPaper(finish, searchInfo)
                }
            }
        })

        // The dialog receives the type set by the tap that started this request.
        viewModel.mSubmittedInfo.observe(this, Observer {
            val dialog = StuProgressDialog()
            dialog.arguments = bundleOf("info" to it, "type" to type)
            dialog.show(parentFragmentManager, "")
        })

        // Classes already released to are pre-ticked before the window is shown at the bottom of
        // the list.
        viewModel.mClassFlag.observe(this, Observer {
            classFlagList.clear()
            classFlagList.addAll(it)
            classFlagList.forEach {
                if (it.isRelease) {
                    it.checked = true
                }
            }
            publishWindow.apply {
                setOnDismissListener(PopupWindow.OnDismissListener {
                    dismissAnimation()
                })
                adapter.notifyDataSetChanged()
                showAtLocation(rv_paper, Gravity.BOTTOM, 0, 0)
                showAnimation()
            }
        })

        // 0 and 1 report failure and success; any other value reloads the list instead of showing
        // a message.
        viewModel.mHastenCall.observe(this, Observer {
            when (it) {
                0 -> {
                    MyToast.showToast("催交作业失败")
                }
                1 -> {
                    MyToast.showToast("催交作业成功")
                }
                else -> {
                    initPaper(finish, searchInfo)
                }
            }
        })

        // Any error clears every loading state this fragment may have started, since it cannot
        // tell which request failed.
        viewModel.mErrorMsg.observe(this, Observer {
            loadingDialog.dismiss()
            editLoadingDialog.dismiss()
            swipe_layout.finishRefresh()
            swipe_layout.finishLoadMore()
            MyToast.showToast(it)
        })
    }

    /**
     * Header rows have no paper, so tapping them does nothing; paper rows open the preview in read
     * mode.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (paperList[position].t == null) return
        when (adapter) {
            is PaperSetReceiverAdapter -> {
                val paperId = adapter.data[position].t.paperID
                val setId = adapter.data[position].t.setID
                AibkPaperPreviewActivity.launch(requireActivity(), paperId, setId, false)
            }
            is PaperSetAdapter -> {
                val paperId = adapter.data[position].t.paperID
                val setId = adapter.data[position].t.setID
                AibkPaperPreviewActivity.launch(requireActivity(), paperId, setId, false)
            }
        }
    }

    /**
     * The intent is filled for every tap but started only by the detail branch.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val setId = paperList[position].t.setID
        val paperId = paperList[position].t.paperID
        val paperName = paperList[position].t.paperName
        val publishTime = paperList[position].t.startTime
        val endTime = paperList[position].t.endTime
        val intent = Intent()
        intent.putExtra("setId", setId)
        intent.putExtra("paperId", paperId)
        intent.putExtra("layer", layer)
        when (view?.id) {
            R.id.tv_submited, R.id.tv_reporter, R.id.tv_stuProgress -> {
                type = 0
                viewModel.getStuProgress(
                    paperId, Ext.COURSE_CLASSID, CurrentUser.SchoolID,
                    CurrentUser.Token, CurrentUser.UserID
                )
            }
            R.id.tv_unsubmitted, R.id.tv_graphReporter, R.id.tv_unSubmitStuProgress -> {
                type = 1
                viewModel.getStuProgress(
                    paperId, Ext.COURSE_CLASSID, CurrentUser.SchoolID,
                    CurrentUser.Token, CurrentUser.UserID
                )
            }
            // Marking opens only when the paper allows evaluation.
            R.id.tv_comment -> {
                if (paperList[position].t.isCanEval) {
                    AibkQuesMarkActivity.launch(requireActivity(), setId, Ext.STU_ID, paperId, paperName, false)
                }

            }
            // Score details open only when at least one submission exists.
            R.id.tv_detail -> {
                if (paperList[position].t.submitCount != 0) {
                    intent.putExtra("paperName", paperName)
                    intent.setClass(requireActivity(), CheckScoreActivity::class.java)
                    startActivity(intent)
                }
            }
            // The window starts from the row's current start and end times.
            R.id.tv_time -> {
                timeEditWindow = AnswerTimeEditPopupWindow(
                    requireContext(),
                    publishTime,
                    endTime,
                    this@BasicPaperFragment
                )
                timeEditWindow?.apply {
                    setOnDismissListener(PopupWindow.OnDismissListener {
                        dismissAnimation()
                    })
                    showAtLocation(
                        rv_paper, Gravity.BOTTOM, 0, 0
                    )
                    showAnimation()
                }
                // Saved so tv_confirm in onClick edits this row's paper.
                this.position = position
                // Reads the period text already shown in the row, offsetting the position by any
                // adapter header rows.
                val tv = adapter?.getViewByPosition(
                    rv_paper,
                    position + (adapter?.headerLayoutCount ?: 0),
                    R.id.tv_time
                ) as TextView
                timeEditWindow!!.contentView.findViewById<TextView>(R.id.tv_answerTime)
                    .apply {
                        text = StringBuilder().append("当前作答期限：").append(tv.text).toString()
                    }
            }
            // Only fetches classes here; the mClassFlag observer opens the publish window, and
            // onClick does the release using the saved position.
            R.id.tv_publish -> {
                this.position = position
                viewModel.getGradeClassWithPaperState(
                    Ext.GLOBAL_GRADE, CurrentUser.SchoolID, setId, paperId,
                    CurrentUser.Token, CurrentUser.UserID
                )
            }
            R.id.tv_mark -> {
                AibkPaperEvaluationActivity.launch(requireActivity(), paperId, setId, layer)
            }
            R.id.iv_hastencall -> {
                viewModel.doHastenCall(
                    CurrentUser.Token, CurrentUser.UserID, paperId,
                    setId, Ext.COURSE_CLASSID, paperName, CurrentUser.SchoolID
                )
            }
        }
    }

    /**
     * Receives clicks from both popup windows, not from the list.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_publish -> {
                // Stops publishing when the end is before the start; equal times pass.
                if (publishWindow.endTime < publishWindow.startTime) {
                    MyToast.showToast("结束时间不得小于开始时间")
                    return
                }
                release(position)
            }
            R.id.iv_cancel -> {
                publishWindow.dismiss()
            }
            R.id.iv_close -> {
                timeEditWindow?.dismiss()
            }
            R.id.tv_confirm -> {
                // The same time check applies to the answer-period edit before the request is
                // sent.
                if (timeEditWindow!!.endTime < timeEditWindow!!.startTime) {
                    MyToast.showToast("结束时间不得小于开始时间")
                    return
                }
                editLoadingDialog.show()
                viewModel.setPaperAnswerDuration(
                    paperList[position].t.paperID,
                    Ext.COURSE_CLASSID,
                    timeEditWindow!!.startTime,
                    timeEditWindow!!.endTime,
                    CurrentUser.Token,
                    CurrentUser.SchoolID,
                    paperList[position].t.setID,
                    Ext.GLOBAL_GRADE,
                    CurrentUser.UserID
                )
            }
        }
    }

    /**
     * Reloads on every resume, including on return from the activities launched by row taps, so
     * counts and states stay current.
     */
    override fun onResume() {
        super.onResume()
        initPaper(finish, searchInfo)
    }
}
