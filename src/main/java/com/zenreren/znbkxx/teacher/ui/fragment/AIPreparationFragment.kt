/*
 * Shows a teacher's published review papers for the current course class, lets the teacher filter
 * and page through them, and drives the publish, deadline-edit, progress and reminder actions on
 * each paper. Clicks and chip changes only record state (`finish`, `layer`, `position`, `type`) or
 * start a view-model request. Every screen update happens later in the LiveData observers set up
 * in `startObserve`, which usually end by reloading the list through `initPaper`. Publishing is a
 * chain: a list click saves `position` and fetches class flags, the flag observer opens
 * `publishWindow`, and that window's release button calls `release(position)`. `onResume` reloads
 * both the evaluation summary and the list, so returning from any launched activity shows fresh
 * data.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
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
import com.zenreren.znbkxx.teacher.Ext.Companion.COURSE_CLASSID
import com.zenreren.znbkxx.teacher.Ext.Companion.COURSE_CLASSNAME
import com.zenreren.znbkxx.teacher.Ext.Companion.GLOBAL_GRADE
import com.zenreren.znbkxx.teacher.Ext.Companion.INFOLIST
import com.zenreren.znbkxx.teacher.Ext.Companion.STAGE_NO
import com.zenreren.znbkxx.teacher.Ext.Companion.TESTNAME
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.ClassListAdapter
import com.zenreren.znbkxx.teacher.adapter.PaperTrailListAdapter
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.AibkPaperEvaluationActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.AibkPaperPreviewActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.AibkQuesMarkActivity
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FragmentAipreparationBinding
import com.zenreren.znbkxx.teacher.model.OperationHelp
import com.zenreren.znbkxx.teacher.model.data.ClassFlag
import com.zenreren.znbkxx.teacher.model.data.PaperTrailSection
import com.zenreren.znbkxx.teacher.ui.activity.BasicPaperActivity
import com.zenreren.znbkxx.teacher.ui.activity.BasicPaperReceiverActivity
import com.zenreren.znbkxx.teacher.ui.activity.PaperLibraryActivity
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.utils.MkUtils
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel
import com.zenreren.znbkxx.teacher.widget.AIFilterPopupWindow
import com.zenreren.znbkxx.teacher.widget.AnswerTimeEditPopupWindow
import com.zenreren.znbkxx.teacher.widget.ClassMenu
import com.zenreren.znbkxx.teacher.widget.PublishPopupWindow
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yalantis.ucrop.util.ScreenUtils
import kotlinx.android.synthetic.main.fragment_aipreparation.*
import brideZa.CheckScoreActivity

class AIPreparationFragment : BaseVMFragment<PaperViewModel, FragmentAipreparationBinding>(),
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener,
    ChipGroup.OnCheckedChangeListener {
    /**
     * Flat list behind `paperAdapter`: one header row per trail group, followed by that group's
     * paper rows. It is cleared and refilled on every `mPaperTrailInfo` update.
     */
    private lateinit var paperAdapter: PaperTrailListAdapter
    private val paperList = mutableListOf<PaperTrailSection>()
    /**
     * Class checkboxes shown by `publishWindow`. They are refilled in place by the `mClassFlag`
     * observer, so the window sees new data without being rebuilt.
     */
    val classFlagList = mutableListOf<ClassFlag>()
    /**
     * Row index saved by a list click (release or deadline edit). It is read later by `release`
     * and by `btn_commit` in `onClick`, so it must be set before those windows act.
     */
    private var position: Int = 0
    private var timeEditWindow: AnswerTimeEditPopupWindow? = null
    /**
     * Progress-dialog mode sent with `mSubmittedInfo`: 0 for the submitted views, 1 for the
     * unsubmitted views.
     */
    private var type = 0
    /**
     * Completion filter sent to `getMobilePaperList`. The "all" chip and a refresh set it to -1;
     * the other chips set 1 or 0.
     */
    private var finish = -1
    /**
     * Paper-type filter sent to `getMobilePaperList`. It is -1 for all, otherwise the layer number
     * chosen in `onCheckedChanged`.
     */
    private var layer = -1
    /**
     * Starts at -1 so the first `setClass` call never hits its same-position early return.
     */
    private var classPosition: Int = -1
    override fun setLayoutID(): Int {
        return R.layout.fragment_aipreparation
    }

    override fun providerContext(): Any {
        return this
    }

    override fun providerVMClass(): Class<PaperViewModel>? {
        return PaperViewModel::class.java
    }

    override fun initView() {
        binding.model = viewModel
        tv_title.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/cool_black.TTF")
        tv_empty.typeface = Typeface.createFromAsset(requireActivity().assets, "fonts/happy.ttf")
        tv_test.text = "${TESTNAME}复习"
        initScrollView()
        initSpinner()
        initList()
        reSet()
    }

    private fun initScrollView() {
        // Sizes the first six children of `ll` to a quarter of the screen width, so four fit
        // across at once. On a 1080 px screen each is 270 px, and all six span 1620 px.
        for (i in 0..5){
            val tv = ll.getChildAt(i) as TextView
            tv.width= ScreenUtils.getScreenWidth(context)/4
        }
    }

    private fun initSpinner() {
        tv_classname.text = COURSE_CLASSNAME
        tv_classname.setOnClickListener(this)
        tv_filter.setOnClickListener(this)
        tv_textbook.setOnClickListener(this)
        tv_topic.setOnClickListener(this)
        tv_test.setOnClickListener(this)
        tv_library.setOnClickListener(this)
        tv_ai_review.setOnClickListener(this)
        tv_local.setOnClickListener(this)
        tv_emu.setOnClickListener(this)
    }

    private fun initList() {
        // Paging keeps `pageNo` at 1 and grows `pageSize`, so each load refetches the whole list
        // from the start.
        viewModel.pageNo.value = 1
        viewModel.pageSize.value = 10
        paperAdapter = PaperTrailListAdapter(R.layout.item_paper_trail_header, paperList, false)
        paperAdapter.setOnItemClickListener(this)
        paperAdapter.setOnItemChildClickListener(this)
        // Shown by the adapter whenever `paperList` is empty.
        val emptyView = layoutInflater.inflate(R.layout.adapter_item_empty, null)
        paperAdapter.setEmptyView(emptyView)
        val layoutManager = LinearLayoutManager(requireContext())
        val map = hashMapOf<String, Int>()
        map[SpacesItemDecoration.BOTTOM_SPACE] = DensityUtils.dp2px(requireContext(), 12f)
        rv_paper.addItemDecoration(SpacesItemDecoration(map))
        rv_paper.adapter = paperAdapter
        rv_paper.layoutManager = layoutManager
        swipe_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh resets paging to 10 rows, clears both filters to -1, re-checks
                // the first chip in each filter group, and then reloads the summary and the list.
                initEffectiveInfo()
                viewModel.pageNo.value = 1
                viewModel.pageSize.value = 10
                finish = -1
                layer = -1
                reSet()
                initPaper()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                val info = viewModel.mPaperTrailInfo.value
                // Loads more only if the last response had at least `pageSize` rows. Example: with
                // `pageSize` 10 and a count of 25, the size becomes 20 and the list reloads; with
                // a count of 8 the spinner just stops.
                if (info != null && info.count >= viewModel.pageSize.value!!) {
                    viewModel.pageSize.value = viewModel.pageSize.value!! + 10
                    initPaper()
                } else {
                    refreshLayout.finishLoadMore()
                }
            }
        })

    }

    /**
     * Requests the paper list for the stored class, using the current `finish`/`layer` filters and
     * the current page size. The result arrives through `mPaperTrailInfo`.
     */
    private fun initPaper() {
        viewModel.getMobilePaperList(
            COURSE_CLASSID,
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

    /**
     * Requests the class's evaluation summary. The result arrives through `mEffectiveInfo`.
     */
    private fun initEffectiveInfo() {
        viewModel.getEffectivenessEvaluation(
            CurrentUser.getToken(),
            CurrentUser.getUserID(), COURSE_CLASSID, GLOBAL_GRADE
        )
    }

    private val filterPopupWindow: AIFilterPopupWindow by lazy {
        AIFilterPopupWindow(requireContext(), this, this)
    }

    /**
     * Builds the class menu from `INFOLIST` course class names on first use. `INFOLIST` must be
     * non-null by then, or the `!!` throws.
     */
    private val classPopupWindow: ClassMenu by lazy {
        val names = mutableListOf<String>()
        INFOLIST!!.forEach {
            names.add(it.courseClassName)
        }
        ClassMenu(requireContext(), names, this)
    }
    /**
     * Holds the same `classFlagList` instance that the `mClassFlag` observer fills, and supplies
     * the start and end times used by `release`.
     */
    internal val publishWindow: PublishPopupWindow by lazy {
        PublishPopupWindow(
            classFlagList,
            requireContext(),
            this
        )
    }
    /**
     * Cannot be cancelled by the user. It closes only through the `success` or `mErrorMsg`
     * observer.
     */
    private val loadingDialog: LoadingDailog by lazy {
        LoadingDailog.Builder(context)
            .setMessage("发布中...")
            .setCancelOutside(false).setCancelable(false).create()
    }
    private val editLoadingDialog: LoadingDailog by lazy {
        LoadingDailog.Builder(context)
            .setMessage("修改中...")
            .setCancelOutside(false).setCancelable(false).create()
    }

    /**
     * Sends the paper at `position` for release to the classes checked in `publishWindow`. It
     * stops with a toast if no class is checked, and otherwise waits on the non-cancellable dialog
     * until `success` or `mErrorMsg` fires.
     */
    private fun release(position: Int) {
        val setID = paperList[position].t.setID
        val paperID = paperList[position].t.paperID
        val paperName = paperList[position].t.paperName
        val layer = paperList[position].t.layer
        val checkedClass = classFlagList.filter {
            it.checked
        }
        if (checkedClass.isEmpty()){
            MyToast.showToast("请选择发布班级")
            return
        }
        loadingDialog.show()
        // The paper ID and name go in as one-element lists, and the window's start/end times are
        // sent unchanged. The caller in `onClick` has already checked that end is not before
        // start.
        viewModel.releaseAuditPaper(
            false,
            setID,
            GLOBAL_GRADE,
            CurrentUser.getToken(),
            mutableListOf(paperID),
            mutableListOf(paperName),
            publishWindow.startTime,
            publishWindow.endTime,
            checkedClass.toMutableList(),
            CurrentUser.getUserID(),
            CurrentUser.getSchoolID(),
            layer,
            -1,
            CurrentUser.getUserName(),
        )
    }
    /**
     * Switches to the class chosen in the class menu. Choosing the same row again does nothing;
     * otherwise the menu's selection map is set so only `position` is true, the label changes, and
     * both the summary and the list reload.
     */
    fun setClass(name: String, position: Int){
        if (classPosition == position){
            return
        }
        classPosition = position
        classPopupWindow.adapter.posList.forEach {
           classPopupWindow.adapter.posList[it.key] = false
        }
        classPopupWindow.adapter.posList[position] = true
        classPopupWindow.adapter.notifyDataSetChanged()
        tv_classname.text = name
        initEffectiveInfo()
        initPaper()
    }

    /**
     * Checks the first chip in the completion group and the first chip in the type group. The
     * first call, from `initView`, also creates `filterPopupWindow`.
     */
    private fun reSet() {
        (filterPopupWindow.contentView.findViewById<ChipGroup>(R.id.cg_finish).getChildAt(0) as Chip).isChecked = true
        (filterPopupWindow.contentView.findViewById<ChipGroup>(R.id.cg_type).getChildAt(0) as Chip).isChecked = true
    }

    @SuppressLint("SetTextI18n")
    override fun startObserve() {
        // An empty coverage rate or difficulty is shown as `--` instead of a blank.
        viewModel.mEffectiveInfo.observe(this, Observer {
            tv_paper_num.text = HtmlUtils.setText(
                "针对${COURSE_CLASSNAME}，您已发布${it.releasePaperCount}份试卷，质量评估概况如下:"
            )
            tv_coverrate.text = (if (it.coverTotalZsdRate.isNotEmpty()) it.coverTotalZsdRate else "--").toString() + "%"
            tv_difficulty.text = (if (it.difficulty.isNotEmpty()) it.difficulty else "--").toString()
            if (it.effective.isEmpty()) {
            }
        })
        // Flattens trails into sections. Example: two trails holding 3 and 1 papers give 2 headers
        // plus 4 papers, which is 6 rows. A count of 0 hides `group` and shows `group2`.
        viewModel.mPaperTrailInfo.observe(this, Observer {
            paperList.clear()
            if (it.count == 0){
                group.visibility = View.INVISIBLE
                group2.visibility = View.VISIBLE
            }else{
                group.visibility = View.VISIBLE
                group2.visibility = View.GONE
            }
            it.list.forEach { trail ->
                val title = PaperTrailSection(true, trail.createTime)
                paperList.add(title)
                trail.paperList.forEach { paper ->
                    val info = PaperTrailSection(paper)
                    paperList.add(info)
                }
            }
            paperAdapter.setNewData(paperList)
            swipe_layout.finishRefresh()
            // Load-more stays on while fewer rows were asked for than exist. If `pageSize` equals
            // the count exactly, the footer is marked as having no more data.
            swipe_layout.setEnableLoadMore(viewModel.pageSize.value!! < it.count)
            if (viewModel.pageSize.value != it.count) {
                swipe_layout.finishLoadMore()
            } else {
                swipe_layout.finishLoadMoreWithNoMoreData()
            }
        })
        // On a successful release this closes the publish window, shows the per-class results in
        // `PublishResultDialog` under the `release` key, logs operation 1, and reloads the list.
        // On failure the window stays open.
        viewModel.success.observe(this, Observer {
            loadingDialog.dismiss()
            if (it.releaseResult) {
                publishWindow.dismiss()
                val dialog = PublishResultDialog()
                val args = bundleOf()
                args.putParcelableArrayList("release",it.classEffectiveList)
                dialog.arguments = args
                dialog.show(parentFragmentManager,"")
                OperationHelp.operationLog(1,activity)
                initPaper()
            }else{
                MyToast.showToast("发布失败")
            }
        })
        // `false` means the paper has expired and its deadline cannot change; `true` closes the
        // edit window and reloads. A null value only closes the loading dialog.
        viewModel.mEditDurationInfo.observe(this, Observer {
            editLoadingDialog.dismiss()
            if (it == false) {
                MyToast.showToast("试卷已到期，无法修改作答期限")
            } else if (it == true) {
                MyToast.showToast("修改成功")
                timeEditWindow?.dismiss()
                initPaper()
            }
        })
        // Opens the student progress dialog with the `type` that the last progress click set just
        // before its request.
        viewModel.mSubmittedInfo.observe(this, Observer {
            val dialog = StuProgressDialog()
            val args = bundleOf("info" to it, "type" to type)
            dialog.arguments = args
            dialog.show(parentFragmentManager, "")
        })
        // Fires after a row's release button fetched class states. It refills the shared class
        // list, then opens `publishWindow` at the bottom with the entry animation.
        viewModel.mClassFlag.observe(this, Observer {
            classFlagList.clear()
            classFlagList.addAll(it)
            publishWindow.setOnDismissListener {
                dismissAnimation()
            }
            publishWindow.showAtLocation(
                tv_title,
                Gravity.BOTTOM,
                0, 0
            )
            showAnimation()
        })
        // 0 and 1 report the reminder's failure or success; any other value just reloads the list.
        viewModel.mHastenCall.observe(this, Observer {
            if (it == 0) {
                MyToast.showToast("催交作业失败")
            }else if (it == 1){
                MyToast.showToast("催交作业成功")
            } else {
                initPaper()
            }
        })
        // Any request error closes both loading dialogs and both refresh spinners, so none is left
        // running.
        viewModel.mErrorMsg.observe(this, Observer {
            loadingDialog.dismiss()
            editLoadingDialog.dismiss()
            swipe_layout.finishRefresh()
            swipe_layout.finishLoadMore()
            MyToast.showToast(it)
        })
    }

    override fun onResume() {
        super.onResume()
        initEffectiveInfo()
        initPaper()
    }

    /**
     * Shared by the paper list and the class menu's adapter. Header rows in the paper list are
     * ignored; a paper row opens its preview.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is PaperTrailListAdapter) {
            if (adapter.data[position].isHeader) {
                return
            }
            val paperID = adapter.data[position].t.paperID
            val setID = adapter.data[position].t.setID
            AibkPaperPreviewActivity.launch(requireActivity(), paperID, setID, false)
        } else if (adapter is ClassListAdapter) {
            // Saves the chosen class's name, ID and grade both in the shared globals and in
            // `MkUtils`. Grades K6 through K9 set `STAGE_NO` to "B"; any other grade sets "C".
            COURSE_CLASSNAME = Ext.INFOLIST!![position].courseClassName
            MkUtils.encode("COURSE_CLASSNAME", COURSE_CLASSNAME)
            COURSE_CLASSID = Ext.INFOLIST!![position].courseClassID
            MkUtils.encode("COURSE_CLASSID", COURSE_CLASSID)
            GLOBAL_GRADE = Ext.INFOLIST!![position].globalGrade
            MkUtils.encode("GLOBAL_GRADE", GLOBAL_GRADE)
            STAGE_NO = when (GLOBAL_GRADE) {
                "K9", "K8", "K7", "K6" -> "B"
                else -> "C"
            }
            setClass(COURSE_CLASSNAME,position)
            classPopupWindow.dismiss()
        }
    }
    /**
     * Reads the row's paper fields before dispatching on the clicked child view, then fills an
     * intent with set ID, paper ID and layer. Only the `ll_look_paper_ques` branch uses that
     * intent.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
        val setID = paperList[position].t.setID
        val paperID = paperList[position].t.paperID
        val paperName = paperList[position].t.paperName
        val layer = paperList[position].t.layer
        val startTime = paperList[position].t.startTime
        val endTime = paperList[position].t.endTime
        val intent = Intent()
        intent.putExtra("setId", setID)
        intent.putExtra("paperId", paperID)
        intent.putExtra("layer",layer)
        when (v?.id) {
            R.id.ll_look_paper_auto -> {
                AibkPaperEvaluationActivity.launch(requireActivity(), paperID, setID, layer)
            }
            R.id.ll_look_paper_ques -> {
                // Rows in state 2 do not open the score screen.
                if (paperList[position].t.state == 2) {
                    return
                }
                intent.putExtra("paperName", paperName)
                intent.setClass(requireActivity(), CheckScoreActivity::class.java)
                startActivity(intent)
            }
            R.id.ll_look_paper_exa -> {
                // Papers with an `evalCount` of 0 do not open the marking screen.
                if (paperList[position].t.evalCount == 0) {
                    return
                }
                AibkQuesMarkActivity.launch(
                    requireActivity(),
                    setID,
                    "",
                    paperID,
                    paperName,
                    false
                )
            }
            // Starts the publish chain: saves the row index and fetches class states. The
            // `mClassFlag` observer then opens `publishWindow`.
            R.id.btn_release -> {
                this.position = position
                viewModel.getGradeClassWithPaperState(
                    GLOBAL_GRADE,
                    CurrentUser.getSchoolID(), setID, paperID,
                    CurrentUser.getToken(), CurrentUser.getUserID()
                )
            }
            R.id.tv_answerTime -> {
                timeEditWindow = AnswerTimeEditPopupWindow(requireContext(), startTime, endTime, this)
                timeEditWindow?.setOnDismissListener {
                    dismissAnimation()
                }
                timeEditWindow?.showAtLocation(
                    tv_title,
                    Gravity.BOTTOM,
                    0, 0
                )
                showAnimation()
                this.position = position
                // Reads the row's displayed deadline text (offset by the adapter's header count)
                // and copies it into the edit window's label.
                val tvAnswerTime =
                    adapter?.getViewByPosition(rv_paper, position + adapter.headerLayoutCount, R.id.tv_answerTime) as TextView
                timeEditWindow!!.contentView.findViewById<TextView>(R.id.tv_answerTime).text =
                    "当前作答期限：${tvAnswerTime.text}"
            }

            // These views set `type` to 0, and the unsubmitted views below set 1, before the
            // progress request that `mSubmittedInfo` answers.
            R.id.tv_submited, R.id.iv_submited, R.id.tv_progress2 -> {
                type = 0
                viewModel.getStuProgress(paperID, COURSE_CLASSID, CurrentUser.getSchoolID(),
                    CurrentUser.getToken(), CurrentUser.getUserID())
            }
            R.id.ll_unsubmited,  R.id.iv_unsubmited2,R.id.tv_unsubmited2 -> {
                type = 1
                viewModel.getStuProgress(paperID, COURSE_CLASSID, CurrentUser.getSchoolID(),
                    CurrentUser.getToken(), CurrentUser.getUserID())
            }
            R.id.iv_hastencall -> {
                viewModel.doHastenCall(
                    CurrentUser.getToken(),
                    CurrentUser.getUserID(),
                    paperID,
                    setID,
                    COURSE_CLASSID,
                    paperName,
                    CurrentUser.getSchoolID()
                )
            }
        }
    }

    /**
     * Handles clicks from the fragment's own views and from the filter, class, publish and
     * deadline windows. The `btn_release` case here is the publish window's button, not the one on
     * a list row.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ai_error_book -> {
                val intent = Intent(requireContext(), BasicPaperActivity::class.java)
                // The layer extras sent to `BasicPaperActivity` (3, 4, 7, 6, 8) match the layer
                // numbers used by the type filter chips.
                intent.putExtra("layer",3)
                startActivity(intent)
            }
            R.id.ai_similar_book -> {
                val intent = Intent(requireContext(), BasicPaperActivity::class.java)
                intent.putExtra("layer",4)
                startActivity(intent) }
            R.id.ai_forecast_book -> {
                val intent = Intent(requireContext(), BasicPaperActivity::class.java)
                intent.putExtra("layer",7)
                startActivity(intent) }
            R.id.ai_student_book -> {
                val intent = Intent(requireContext(), BasicPaperActivity::class.java)
                intent.putExtra("layer",6)
                startActivity(intent) }
            R.id.btn_receiver_askgrgil -> startActivity(
                Intent(
                    requireContext(),
                    BasicPaperReceiverActivity::class.java
                )
            )
            R.id.ll_library -> startActivity(Intent(requireContext(), PaperLibraryActivity::class.java))
            R.id.ai_reset -> {
                val intent = Intent(requireContext(), BasicPaperActivity::class.java)
                intent.putExtra("layer",8)
                startActivity(intent) }
            R.id.tv_reset -> reSet()
            // The chip listener only records `finish` and `layer`; this button applies them by
            // closing the filter and reloading.
            R.id.tv_filter -> {
                filterPopupWindow.dismiss()
                initPaper()
            }
            R.id.tv_textbook -> {
                // Scrolls `nsv` so `textView2` sits 10 px below the top, then shows the filter
                // dropdown 10 px under it.
                nsv.scrollTo(0, textView2.top - 10)
                filterPopupWindow.setOnDismissListener {
                    dismissAnimation()
                }
                filterPopupWindow.showAsDropDown(
                    textView2,
                    0, 10
                )
                showAnimation()
            }
            R.id.iv_close -> publishWindow.dismiss()
            R.id.btn_release -> {
                if (publishWindow.endTime < publishWindow.startTime) {
                    MyToast.showToast("结束时间不得小于开始时间")
                    return
                }
                release(position)
            }
            R.id.iv_close2 -> timeEditWindow?.dismiss()
            // Checks that the new end time is not before the new start time. It then sends both
            // times for the paper at the saved `position`, and `mEditDurationInfo` reports the
            // result.
            R.id.btn_commit -> {
                val endTime = timeEditWindow!!.endTime
                if (endTime < timeEditWindow!!.startTime){
                    MyToast.showToast("结束时间不得小于开始时间")
                    return
                }
                editLoadingDialog.show()
                viewModel.setPaperAnswerDuration(
                    paperList[position].t.paperID,
                    COURSE_CLASSID,
                    timeEditWindow!!.startTime,
                    timeEditWindow!!.endTime,
                    CurrentUser.getToken(),
                    CurrentUser.getSchoolID(),
                    paperList[position].t.setID,
                    GLOBAL_GRADE,
                    CurrentUser.getUserID()
                )
            }
            // Opens the class menu 100 px to the left of the class name label and 10 px below it.
            R.id.fl_class -> {
                classPopupWindow.setOnDismissListener {
                    dismissAnimation()
                }
                classPopupWindow.showAsDropDown(
                    binding.tvClassname,
                    -100, 10
                )
                showAnimation()
            }
        }
    }

    /**
     * Only records the filter value for the checked chip; nothing reloads until the filter button
     * is pressed. IDs not listed here leave both values unchanged.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        when (checkedId) {
            R.id.cp_finish_all -> finish = -1
            R.id.cp_finished -> finish = 1
            R.id.cp_unfinished -> finish = 0
            R.id.cp_type_all -> layer = -1
            R.id.cp_type_student -> layer = 6
            R.id.cp_type_local -> layer = 5
            R.id.cp_type_forecast -> layer = 7
            R.id.cp_type_homework -> layer = 3
            R.id.cp_type_ai -> layer = 4
            R.id.cp_type_emu -> layer = 8
        }
    }

}
