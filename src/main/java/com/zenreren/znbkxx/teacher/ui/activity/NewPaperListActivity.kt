/*
 * Shows a teacher's list of papers, grouped under date headers, filtered by paper category (layer)
 * and completion state (finish), with pull-to-refresh and a load-more that grows the page size
 * rather than the page number. initView reads the starting filters from the intent and wires up
 * the adapter, the refresh listener and the filter popup. onStart and every refresh call
 * initPaper, and startObserve rebuilds the shared paperList when the view model publishes data.
 * Child clicks on a row open other screens or start view-model requests, whose results come back
 * through the other observers; position and type hold per-click state until then.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.tu.loadingdialog.LoadingDailog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.PaperTrailListAdapter
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.AibkPaperEvaluationActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.AibkPaperPreviewActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.AibkQuesMarkActivity
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.databinding.ActivityNewPaperBinding
import com.zenreren.znbkxx.teacher.model.data.PaperTrailSection
import com.zenreren.znbkxx.teacher.ui.fragment.StuProgressDialog
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel
import com.zenreren.znbkxx.teacher.widget.AIFilterPopupWindow
import com.zenreren.znbkxx.teacher.widget.AnswerTimeEditPopupWindow
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_new_paper.*
import brideZa.CheckScoreActivity

/**
 * 试卷列表
 */
class NewPaperListActivity :
    BaseVMActivity<PaperViewModel, ActivityNewPaperBinding>(), BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener,
    ChipGroup.OnCheckedChangeListener {

    /**
     * Assigned in initView and filled again by the mPaperTrailInfo observer.
     */
    private lateinit var paperAdapter: PaperTrailListAdapter
    /**
     * A new window is created on each tv_time child click; tv_confirm, iv_close and the duration
     * observer act on the latest one.
     */
    private var timeEditWindow: AnswerTimeEditPopupWindow? = null
    /**
     * Set to 0 for tv_submited and 1 for tv_evaluationed just before getStuProgress, then passed
     * to StuProgressDialog when mSubmittedInfo arrives.
     */
    private var type = 0
    /**
     * Paper category filter sent to getMobilePaperList; -1 means all, and 3, 4, 5, 6, 7 and 9 each
     * match one chip in cg_type.
     */
    private var layer = -1
    /**
     * Completion filter: -1 all, 1 unfinished, 2 finished.
     */
    private var finish = -1
    /**
     * One flat list of header and paper sections, passed to the adapter by reference, so
     * child-click positions index straight into it.
     */
    private val paperList = mutableListOf<PaperTrailSection>()
    private var position = 0  //第几个item点击修改时间
    /**
     * The activity is both click and checked-change listener, so tv_done, tv_reset and chip
     * changes inside the popup land in onClick and onCheckedChanged.
     */
    private val filterPopupWindow by lazy { AIFilterPopupWindow(this, this, this) }
    /**
     * Cannot be dismissed by the user; only the mEditDurationInfo and mErrorMsg observers close
     * it.
     */
    private val editLoadingDialog by lazy {
        LoadingDailog.Builder(this)
            .setMessage("修改中...")
            .setCancelOutside(false)
            .setCancelable(false)
            .create()
    }


    override fun providerVMClass(): Class<PaperViewModel>? =
        PaperViewModel::class.java


    /**
     * 初始化试题筛选选项
     */
    private fun setFilter() {
        val cg_type = filterPopupWindow.contentView.findViewById<ChipGroup>(R.id.cg_type)
        // Chip index does not follow the layer value: 7 selects child 3, 6 selects child 4, 5
        // child 5 and 9 child 6. Any other value leaves the chips as they are.
        when (layer) {
            -1 -> {
                //全部类型
                (cg_type.getChildAt(0) as Chip).isChecked = true
            }

            3 -> {
                //考试卷
                (cg_type.getChildAt(1) as Chip).isChecked = true

            }
            4 -> {
                //课后练习
                (cg_type.getChildAt(2) as Chip).isChecked = true
            }
            6 -> {
                //试卷超市
                (cg_type.getChildAt(4) as Chip).isChecked = true
            }
            7 -> {
                //生成卷
                (cg_type.getChildAt(3) as Chip).isChecked = true
            }
            9 -> {
                //智能卷
                (cg_type.getChildAt(6) as Chip).isChecked = true
            }
            5 -> {
                //本地试卷
                (cg_type.getChildAt(5) as Chip).isChecked = true
            }

        }
        val cg_finish = filterPopupWindow.contentView.findViewById<ChipGroup>(R.id.cg_finish)

        // Maps finish to cg_finish children 0, 1 and 2; other values check nothing.
        when (finish) {
            -1 -> {
                //全部完成状态
                (cg_finish.getChildAt(0) as Chip).isChecked = true

            }
            1 -> {
                //未完结试卷
                (cg_finish.getChildAt(1) as Chip).isChecked = true
            }
            2 -> {
                //已完结试卷
                (cg_finish.getChildAt(2) as Chip).isChecked = true
            }
        }
    }

    /**
     * 重置筛选
     */
    private fun reSet() {

        // Only the chips are checked here; layer and finish change only as onCheckedChanged
        // reports them, and nothing reloads until tv_done.
        val view = filterPopupWindow.contentView
        val finishChipGroup = view.findViewById<ChipGroup>(R.id.cg_finish)
        (finishChipGroup.getChildAt(0) as Chip).isChecked = true

        val paperChipGroup = view.findViewById<ChipGroup>(R.id.cg_type)
        (paperChipGroup.getChildAt(0) as Chip).isChecked = true
    }

    override fun initView() {
        // 初始化 Toolbar
        findViewById<ImageView>(R.id.iv_filter).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)

        // Missing extras fall back to -1, meaning no filter on that field.
        layer = intent.getIntExtra("layer", -1)
        finish = intent.getIntExtra("finish", -1)
        // pageNo stays at 1; load-more widens pageSize and fetches from the start again.
        viewModel.pageNo.value = 1
        viewModel.pageSize.value = 10

        // Passing paperList lets the observer refill this same list and hand it back through
        // setNewData.
        paperAdapter = PaperTrailListAdapter(R.layout.item_paper_trail_header, paperList, false)
        paperAdapter.setOnItemClickListener(this)
        paperAdapter.setOnItemChildClickListener(this)
        val emptyView = layoutInflater.inflate(R.layout.adapter_item_empty, null)
        paperAdapter.emptyView = emptyView

        //、添加底部间隔
        val spaceParam = HashMap<String, Int>()
        // 12dp of space below each row.
        spaceParam[SpacesItemDecoration.BOTTOM_SPACE] = DensityUtils.dp2px(this, 12f)
        //布局管理器
        val layoutManager = LinearLayoutManager(this)
        rv_paper.addItemDecoration(SpacesItemDecoration(spaceParam))
        rv_paper.adapter = paperAdapter
        rv_paper.layoutManager = layoutManager
        // A refresh resets paging to the first 10 rows before refetching.
        swipe_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //先初始化参数
                viewModel.pageNo.value = 1
                viewModel.pageSize.value = 10
                initPaper()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //判断当前数据项是否大于一页
                val info = viewModel.mPaperTrailInfo.value
                // More is fetched only when the total count reaches the current page size.
                // Example: pageSize 10 and count 23 gives pageSize 20, and the first 20 rows are
                // requested.
                if (info != null && info.count >= viewModel.pageSize.value!!) {
                    viewModel.pageSize.value = viewModel.pageSize.value!! + 10
                    //递进加载
                    initPaper()
                } else {
                    refreshLayout.finishLoadMore()
                }
            }

        })
        // Runs after layer and finish are read, so the popup opens showing the filters the screen
        // started with; it also creates the lazy popup.
        setFilter()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_filter -> {
                // The listener is set on each open so closing the popup plays the exit animation.
                filterPopupWindow.setOnDismissListener {
                    //退出动画
                    dismissAnimation()
                }
                // Drops the popup 10 pixels below the title.
                filterPopupWindow.showAsDropDown(tv_title, 0, 10)
                //开启动画
                showAnimation()
            }
            // Applies the current layer and finish; pageNo and pageSize are left as they are, so a
            // page size widened by load-more carries over.
            R.id.tv_done -> {
                //初始化页面
                initPaper()
                filterPopupWindow.dismiss()
            }
            R.id.tv_reset -> {
                reSet()
            }
            R.id.iv_back -> finish()

            // Equal start and end times pass this check; only an end before the start is refused.
            R.id.tv_confirm -> {
                if (timeEditWindow!!.endTime < timeEditWindow!!.startTime) {
                    MyToast.showToast("结束时间不得小于开始时间")
                    return
                }
                // The dialog stays up until mEditDurationInfo or mErrorMsg reports back. position
                // comes from the last tv_time click.
                editLoadingDialog.show()
                viewModel.setPaperAnswerDuration(
                    paperList[position].t.paperID,
                    Ext.COURSE_CLASSID,
                    timeEditWindow!!.startTime,
                    timeEditWindow!!.endTime,
                    CurrentUser.getToken(),
                    CurrentUser.getSchoolID(),
                    paperList[position].t.setID,
                    Ext.GLOBAL_GRADE,
                    CurrentUser.getUserID()
                )
            }
            R.id.iv_close -> {
                timeEditWindow?.dismiss()
            }
        }
    }

    /**
     * One listener serves both chip groups; every id belongs to one group, so each call changes at
     * most one field, and other ids are ignored.
     */
    override fun onCheckedChanged(chipGroup: ChipGroup, checkedId: Int) {

        when (checkedId) {
            //本地试卷
            R.id.cp_type_local -> layer = 5
            //考试卷
            R.id.cp_exam -> layer = 3
            //课后练习
            R.id.cp_practice -> layer = 4
            //生成卷
            R.id.cp_generate -> layer = 7
            //试卷超市
            R.id.cp_market -> layer = 6
            //智能卷
            R.id.cp_intelligent -> layer = 9
            //全部卷子
            R.id.cp_type_all -> layer = -1

            //全部完成状态
            R.id.cp_finish_all -> finish = -1
            //未完结试卷
            R.id.cp_unfinished -> finish = 1
            //已完结试卷
            R.id.cp_finished -> finish = 2
        }

    }

    /**
     * Items whose t is null are skipped, so only paper rows open the preview.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is PaperTrailListAdapter && adapter.data[position].t != null) {
            val paperId = adapter.data[position].t.paperID
            val setId = adapter.data[position].t.setID
            AibkPaperPreviewActivity.launch(this, paperId, setId, false)
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // The intent built below is only started for tv_detail, which adds paperName and the
        // target class first.
        val setId = paperList[position].t.setID
        val paperId = paperList[position].t.paperID
        val paperName = paperList[position].t.paperName
        val layer = paperList[position].t.layer
        val start = paperList[position].t.startTime
        val end = paperList[position].t.endTime
        val intent = Intent().apply {
            putExtra("setId", setId)
            putExtra("paperId", paperId)
            putExtra("layer", layer)
        }

        when (view?.id) {
            //修改作答期限
            R.id.tv_time -> {
                // The activity is the window's click listener, so tv_confirm and iv_close come
                // back to onClick.
                timeEditWindow = AnswerTimeEditPopupWindow(this, start, end, this)
                timeEditWindow?.setOnDismissListener { dismissAnimation() }
                timeEditWindow?.showAtLocation(tv_title, Gravity.BOTTOM, 0, 0)
                showAnimation()
                // This is remembered so that the tv_confirm click edits the paper whose deadline
                // window was opened.
                this.position = position
                val tv_answerTime =
                    timeEditWindow?.contentView?.findViewById<TextView>(R.id.tv_answerTime)
                // Adapter view positions count header views while position indexes the data, so
                // headerLayoutCount is added. Example: one header and data position 4 give view
                // position 5.
                val time = adapter?.getViewByPosition(
                    rv_paper,
                    position +
                            (adapter?.headerLayoutCount ?: 0),
                    R.id.tv_time
                ) as TextView
                tv_answerTime?.text =
                    "当前作答期限：" + time.text

            }
            //打分
            R.id.tv_comment -> {
                // With nothing to mark, the click does nothing.
                if (paperList[position].t.evalCount == 0)
                    return
                AibkQuesMarkActivity.launch(
                    this,
                    setId,
                    "",
                    paperId,
                    paperName,
                    false
                )
            }
            //查看分数
            R.id.tv_detail -> {
                // Papers with state 2 do not open the score page.
                if (paperList[position].t.state == 2)
                    return
                intent.putExtra("paperName", paperName)
                intent.setClass(this, CheckScoreActivity::class.java)
                startActivity(intent)
            }

            //查看试卷评价
            R.id.tv_mark -> {
                AibkPaperEvaluationActivity.launch(this, paperId, setId, layer)
            }

            R.id.tv_submited -> {
                // type must be set before the request so the later dialog shows the right list.
                type = 0
                viewModel.getStuProgress(
                    paperId,
                    Ext.COURSE_CLASSID,
                    CurrentUser.getSchoolID(),
                    CurrentUser.getToken(),
                    CurrentUser.getUserID()
                )
            }
            R.id.tv_evaluationed -> {
                type = 1
                viewModel.getStuProgress(
                    paperId,
                    Ext.COURSE_CLASSID,
                    CurrentUser.getSchoolID(),
                    CurrentUser.getToken(),
                    CurrentUser.getUserID()
                )
            }
            //催交作业按钮
            R.id.iv_hastencall -> {
                // The result arrives through mHastenCall.
                viewModel.doHastenCall(
                    CurrentUser.getToken(),
                    CurrentUser.getUserID(),
                    paperId,
                    setId,
                    Ext.COURSE_CLASSID,
                    paperName,
                    CurrentUser.getSchoolID()
                )
            }
        }

    }

    override fun setLayoutID(): Int = R.layout.activity_new_paper


    /**
     * 初始化试卷列表
     */
    private fun initPaper() {
        // The second argument is always 1 and the last always empty; only the filters and paging
        // vary.
        viewModel.getMobilePaperList(
            Ext.COURSE_CLASSID,
            1,
            finish,
            layer,
            viewModel.pageNo.value!!,
            viewModel.pageSize.value!!,
            CurrentUser.getSchoolID(),
            CurrentUser.getToken(),
            CurrentUser.getUserID(),
            ""
        )
    }


    override fun onStart() {
        super.onStart()
        // Reloads each time the screen becomes visible, so changes made in the screens opened from
        // here show on return.
        initPaper()
    }

    override fun startObserve() {
        // Each date group adds one header and then its papers. Example: groups of 3 and 2 papers
        // give 7 entries.
        viewModel.mPaperTrailInfo.observe(this, Observer { info ->
            paperList.clear()
            //增加分组 head
            info.list.forEach {
                val section = PaperTrailSection(true, it.createTime)
                paperList.add(section)
                //增加nomal
                it.paperList.forEach { paper ->
                    val section = PaperTrailSection(paper)
                    paperList.add(section)
                }
            }
            paperAdapter.setNewData(paperList)

            //先判断是否是刷新
            swipe_layout.finishRefresh()
            //判断加载是否已到最后
            swipe_layout.setEnableLoadMore(viewModel.pageSize.value!! < info.count)
            // When the page size equals the total, the footer switches to no-more-data; any other
            // result just ends the current load.
            if (viewModel.pageSize.value!! != info.count) {
                //关闭加载
                swipe_layout.finishLoadMore()
            } else {
                swipe_layout.finishLoadMoreWithNoMoreData()
            }
        })
        viewModel.mEditDurationInfo.observe(this, Observer<Boolean> { success ->
            editLoadingDialog.dismiss()
            when (success) {
                // The time window stays open so another range can be tried.
                false -> {
                    MyToast.showToast("试卷已到期，无法修改作答期限")
                }
                // The window closes and the list reloads to show the new period.
                true -> {
                    MyToast.showToast("修改成功")
                    timeEditWindow?.dismiss()
                    initPaper()
                }
            }
        })

        // A new dialog opens for each result and receives both the list and the type stored at
        // click time.
        viewModel.mSubmittedInfo.observe(this, Observer { list ->
            StuProgressDialog().apply {
                arguments = bundleOf("info" to list, "type" to type)
            }.show(supportFragmentManager, "")
        })

        viewModel.mHastenCall.observe(this, Observer {
            // Results other than 0 and 1 reload the list instead of showing a message.
            when (it) {
                0 -> MyToast.showToast("催交作业失败")
                1 -> MyToast.showToast("催交作业成功")
                else -> initPaper()
            }
        })

        // Any error clears every busy indicator this screen may have started, including
        // loadingDialog from the base class, before showing the message.
        viewModel.mErrorMsg.observe(this, Observer {
            loadingDialog.dismiss()
            editLoadingDialog.dismiss()
            swipe_layout.finishRefresh()
            swipe_layout.finishLoadMore()
            MyToast.showToast(it)
        })
    }

}
