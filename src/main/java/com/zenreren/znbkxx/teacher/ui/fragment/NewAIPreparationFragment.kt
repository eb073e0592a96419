/*
 * Shows a teacher's paged list of prepared papers, grouped by creation time, and lets the teacher
 * filter, switch class, publish a paper, change its answer window, check progress and send
 * reminders. Clicks on the page, list rows and popups call PaperViewModel request methods. The
 * results return through the LiveData observers registered in startObserve, which rebuild the
 * list, open dialogs or show toasts. The fragment shares state between a click and the later step
 * that uses it: position marks the row being published or edited, type picks the progress view,
 * and finish and layer hold the filters. classFlagList is shared with the publish popup.
 * Publishing and time edits need two steps: first a row click stores position, then a popup button
 * acts on that row.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Path
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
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
import com.zenreren.znbkxx.teacher.adapter.SwitchClassAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.AibkPaperEvaluationActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.AibkPaperPreviewActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.AibkQuesMarkActivity
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FragmentNewAipreparationBinding
import com.zenreren.znbkxx.teacher.model.OperationHelp
import com.zenreren.znbkxx.teacher.model.data.ClassFlag
import com.zenreren.znbkxx.teacher.model.data.PaperTrailSection
import com.zenreren.znbkxx.teacher.newCognitive.CognitiveFragment
import com.zenreren.znbkxx.teacher.ui.activity.BasicPaperReceiverActivity
import com.zenreren.znbkxx.teacher.ui.activity.NewPaperListActivity
import com.zenreren.znbkxx.teacher.ui.activity.PaperLibraryActivity
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.MkUtils
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel
import com.zenreren.znbkxx.teacher.widget.AIFilterPopupWindow
import com.zenreren.znbkxx.teacher.widget.AnswerTimeEditPopupWindow
import com.zenreren.znbkxx.teacher.widget.PublishPopupWindow
import com.zenreren.znbkxx.teacher.widget.SwitchClassWindow
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.adapter_item_empty.view.*
import kotlinx.android.synthetic.main.fragment_new_aipreparation.*

import brideZa.CheckScoreActivity

/**
 * The fragment is its own click, item-click and chip-change listener. It passes itself to the
 * popups it builds, so onClick receives ids from page views and from popup content alike.
 */
class NewAIPreparationFragment : BaseVMFragment<PaperViewModel, FragmentNewAipreparationBinding>(),
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener,
    View.OnClickListener,
    ChipGroup.OnCheckedChangeListener {

    /**
     * Index into paperList of the row last chosen for publishing or time editing. onItemChildClick
     * sets it; release and the tv_confirm branch read it later. It stays 0 until a row is chosen.
     */
    private var position = 0
    /**
     * Flat list in adapter order: one header section per trail, followed by that trail's paper
     * rows. The adapter is given this instance, and the mPaperTrailInfo observer clears and
     * refills it on every result.
     */
    private val paperList = mutableListOf<PaperTrailSection>()
    /**
     * A new popup is created on each tv_time row click, so this always refers to the latest one.
     * It stays null until the first click.
     */
    private var timeEditWindow: AnswerTimeEditPopupWindow? = null
    private lateinit var paperAdapter: PaperTrailListAdapter
    /**
     * Starts at -1 so the first setClass call always runs, whatever index it gets.
     */
    private var classPosition = -1
    /**
     * 0 for submission progress and 1 for marking progress. The mSubmittedInfo observer passes it
     * to StuProgressDialog, so it must be set before getStuProgress is called.
     */
    private var type = 0

    /**
     * Built on first access, which reSet forces in initView. The fragment is passed for both
     * listener arguments, and the filter chip ids and the tv_reset/tv_done ids come back to
     * onCheckedChanged and onClick.
     */
    private val filterPopupWindow by lazy {
        AIFilterPopupWindow(requireContext(), this, this)
    }
    /**
     * Filled by the mClassFlag observer. The same list instance goes to publishWindow, so the
     * ticks made in the popup are visible to release without copying.
     */
    val classFlagList = mutableListOf<ClassFlag>()

    /**
     * Class names are copied from Ext.INFOLIST once, on first access, and INFOLIST must not be
     * null then. A name's index matches its INFOLIST index, which the class-switch handlers use to
     * read the chosen class.
     */
    private val classPopupWindow by lazy {
        SwitchClassWindow(mutableListOf<String>().apply {
            Ext.INFOLIST!!.forEach {
                add(it.courseClassName)
            }
        }, requireContext(), this, this)
    }

    /**
     * Built with the shared classFlagList. Its startTime and endTime are read when publishing.
     */
    val publishWindow by lazy {
        PublishPopupWindow(classFlagList, requireContext(), this)
    }

    /**
     * Cannot be cancelled by the user. Only the success and mErrorMsg observers dismiss it, so
     * every release request must end in one of those two.
     */
    private val loadingDialog by lazy {
        LoadingDailog.Builder(context)
            .setMessage("发布中...")
            .setCancelOutside(false)
            .setCancelable(false)
            .create()
    }

    /**
     * Shown for answer-duration edits. Dismissed by the mEditDurationInfo or mErrorMsg observer.
     */
    private val editLoadingDialog by lazy {
        LoadingDailog.Builder(context)
            .setMessage("修改中...")
            .setCancelOutside(false)
            .setCancelable(false)
            .create()
    }

    override fun providerVMClass() = PaperViewModel::class.java

    /**
     * Order matters: initList sets pageNo and pageSize before anything reads them with !!, and
     * reSet then ticks the default chips. No load starts here; onResume triggers the first
     * initPaper.
     */
    override fun initView() {
        binding.model = viewModel
        tv_title.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/cool_black.TTF")

        startAnimation()
        initSpinner()
        initList()
        reSet()
    }

    /**
     * Shows the current class name and wires the class switcher, the search/filter entry and the
     * two library shortcuts to onClick.
     */
    private fun initSpinner() {
        tv_classname.text = Ext.COURSE_CLASSNAME

        tv_classname.setOnClickListener(this)
        ll_search.setOnClickListener(this)
        v_fxzlk.setOnClickListener(this)
        v_xxzlk.setOnClickListener(this)
    }

    /**
     * Paging keeps pageNo at 1 and grows pageSize by 10 on each load-more, so each request fetches
     * everything from the start. Example: 10, then 20, then 30 rows.
     */
    private fun initList() {
        viewModel.pageNo.value = 1
        viewModel.pageSize.value = 10
        paperAdapter = PaperTrailListAdapter(R.layout.item_paper_trail_header, paperList, false)
        paperAdapter.setOnItemClickListener(this)
        paperAdapter.setOnItemChildClickListener(this)
        // Inflated without a parent. The adapter shows it when the data list is empty.
        val emptyView = layoutInflater.inflate(R.layout.adapter_item_empty, null)
        emptyView.iv_empty.setImageResource(R.mipmap.aibk_icon_no_homework)
        paperAdapter.setEmptyView(emptyView)
        val manager = LinearLayoutManager(requireContext())
        // Adds 12dp of bottom spacing under every item.
        rv_paper.addItemDecoration(SpacesItemDecoration(HashMap<String, Any>().apply {
           put( SpacesItemDecoration.BOTTOM_SPACE, DensityUtils.dp2px(requireContext(), 12f))
        }))
        rv_paper.adapter = paperAdapter
        rv_paper.layoutManager = manager
        swipe_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh shrinks the page back to the first 10 rows.
                viewModel.pageNo.value = 1
                viewModel.pageSize.value = 10
                // A pull-to-refresh resets both filters to -1 (all) and checks the "all" chips
                // before reloading.
                finish = -1
                layer = -1
                reSet()
                initPaper()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                val info = viewModel.mPaperTrailInfo.value
                // Loads more only while the last count is at least the current page size. Example:
                // count 25 with pageSize 10 grows it to 20 and fetches. With pageSize 30 and count
                // 25, the load-more simply ends.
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
     * Reloads the list for Ext.COURSE_CLASSID with the current finish filter and page values.
     * layer is not sent here; it only reaches NewPaperListActivity through tv_done. Called from
     * onResume, refresh, load-more, setClass and the success observers.
     */
    fun initPaper(){
        viewModel.getMobilePaperList(
            Ext.COURSE_CLASSID,
            1,
            finish,
            -1,
            viewModel.pageNo.value!!, viewModel.pageSize.value!!,
            CurrentUser.getSchoolID()!!, CurrentUser.getToken()!!, CurrentUser.getUserID()!!, ""
        )
    }
    /**
     * Starts decorative animations: iv_ring spins forever with a 3-second cycle, and iv_a to iv_e
     * loop along small arcs. Each block runs in post so the views have been laid out before
     * getLocationOnScreen reads them.
     */
    private fun startAnimation() {
        val ra =
            AnimationUtils.loadAnimation(requireContext(), R.anim.anim_banner04).apply {
                duration = 1000 * 3
                interpolator = LinearInterpolator()
                repeatCount = Animation.INFINITE
            }
        iv_ring.post {
            iv_ring.startAnimation(ra)
        }
        iv_a.post {
            val location = IntArray(2)
            iv_a.getLocationOnScreen(location)
            val x = location[0]
            // The arc's box is 10 by 10 px, placed at the view's screen position raised by 80dp.
            // The arc starts at 270 degrees and sweeps 359, a nearly full circle.
            val y = location[1] - DensityUtils.dp2px(requireContext(), 80f)
            val path = Path()
            path.arcTo(
                x.toFloat(),
                y.toFloat(),
                (x + 10).toFloat(),
                (y + 10).toFloat(),
                270f,
                359f,
                true
            )
            // The animator sets View.X and View.Y from the path's points, so the view circles the
            // arc every 3 seconds, repeating forever.
            ObjectAnimator.ofFloat(iv_a, View.X, View.Y, path).apply {
                duration = 1000 * 3
                repeatCount = Animation.INFINITE
            }
                .start()
        }
        iv_b.post {
            val location = IntArray(2)
            iv_b.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1] - DensityUtils.dp2px(requireContext(), 80f)
            val path = Path()
            path.arcTo(
                x.toFloat(),
                y.toFloat(),
                (x + 10).toFloat(),
                (y + 10).toFloat(),
                270f,
                359f,
                true
            )
            ObjectAnimator.ofFloat(iv_b, View.X, View.Y, path).apply {
                duration = 1000 * 3
                // The delays are 0, 200, 400, 400 and 400 ms for iv_a to iv_e, so the views start
                // out of step.
                startDelay = 200
                repeatCount = Animation.INFINITE
            }
                .start()
        }
        iv_c.post {
            val location = IntArray(2)
            iv_c.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1] - DensityUtils.dp2px(requireContext(), 80f)
            val path = Path()
            path.arcTo(
                x.toFloat(),
                y.toFloat(),
                (x + 10).toFloat(),
                (y + 10).toFloat(),
                270f,
                359f,
                true
            )
            ObjectAnimator.ofFloat(iv_c, View.X, View.Y, path).apply {
                duration = 1000 * 3
                startDelay = 400
                repeatCount = Animation.INFINITE
            }
                .start()
        }
        iv_d.post {
            val location = IntArray(2)
            // Both iv_d and iv_e take their location from iv_c, shifted 50dp left. iv_e is raised
            // 20dp instead of 80dp.
            iv_c.getLocationOnScreen(location)
            val x = location[0] - DensityUtils.dp2px(requireContext(), 50f)
            val y = location[1] - DensityUtils.dp2px(requireContext(), 80f)
            val path = Path()
            path.arcTo(
                x.toFloat(),
                y.toFloat(),
                (x + 10).toFloat(),
                (y + 10).toFloat(),
                270f,
                359f,
                true
            )
            ObjectAnimator.ofFloat(iv_d, View.X, View.Y, path).apply {
                duration = 1000 * 3
                startDelay = 400
                repeatCount = Animation.INFINITE
            }
                .start()
        }
        iv_e.post {
            val location = IntArray(2)
            iv_c.getLocationOnScreen(location)
            val x = location[0] - DensityUtils.dp2px(requireContext(), 50f)
            val y = location[1] - DensityUtils.dp2px(requireContext(), 20f)
            val path = Path()
            path.arcTo(
                x.toFloat(),
                y.toFloat(),
                (x + 10).toFloat(),
                (y + 10).toFloat(),
                270f,
                359f,
                true
            )
            ObjectAnimator.ofFloat(iv_e, View.X, View.Y, path).apply {
                duration = 1000 * 3
                startDelay = 400
                repeatCount = Animation.INFINITE
            }
                .start()
        }
    }

    /**
     * 发布
     */
    private fun release(position: Int) {
        // Reads the row stored in position. That value was set when the row's publish button was
        // tapped, before the class list arrived.
        val setID = paperList[position].t.setID
        val paperID = paperList[position].t.paperID
        val paperName = paperList[position].t.paperName
        val layer = paperList[position].t.layer
        val list = mutableListOf<ClassFlag>()
        classFlagList.forEach {
            if (it.checked) {
                list.add(it)
            }
        }
        // When no class is ticked, it shows a toast and sends no request, and the popup stays
        // open.
        if (list.isEmpty()) {
            MyToast.showToast("请选择发布班级")
            return
        }
        // The dialog stays up until the success or mErrorMsg observer dismisses it.
        loadingDialog.show()
        // Publishes a single paper: its id and name are each wrapped in a one-item list, with the
        // popup's time window and only the ticked classes.
        viewModel.releaseAuditPaper(
            false,
            setID,
            Ext.GLOBAL_GRADE,
            CurrentUser.getToken()!!,
            mutableListOf(paperID),
            mutableListOf(paperName),
            publishWindow.startTime,
            publishWindow.endTime,
            list,
            CurrentUser.getUserID()!!,
            CurrentUser.getSchoolID()!!,
            layer,
            -1,
            CurrentUser.getUserName()!!
        )
    }

    /**
     * Selecting the same index again returns early, with no reload. Otherwise every flag in
     * posList is cleared, only the chosen index is marked, and the list reloads for the class
     * already written to Ext.
     */
    fun setClass(name: String, position: Int) {
        if (classPosition == position) return
        classPosition = position
        classPopupWindow.adapter.posList.forEach {
            classPopupWindow.adapter.posList[it.key] = false
        }
        classPopupWindow.adapter.posList[position] = true
        classPopupWindow.adapter.notifyDataSetChanged()
        tv_classname.text = name
        initPaper()
    }

    /**
     * Ticks the first chip in the finish group and in the type group. The cast to Chip requires
     * each group's first child to be a Chip.
     */
    private fun reSet() {
        (filterPopupWindow.contentView.findViewById<ChipGroup>(R.id.cg_finish).getChildAt(0) as Chip).isChecked = true
        (filterPopupWindow.contentView.findViewById<ChipGroup>(R.id.cg_type).getChildAt(0) as Chip).isChecked = true
    }

    /**
     * Finish filter: -1 for all, 1 for unfinished, 2 for finished, as set in onCheckedChanged.
     */
    private var finish = -1
    /**
     * Paper type filter: -1 for all, or 3, 4, 5, 6, 7 or 9, as set in onCheckedChanged.
     */
    private var layer = -1
    override fun startObserve() {
        // Rebuilds paperList from scratch on every result. Example: two trails holding 3 and 1
        // papers give 6 entries, 2 headers and 4 rows. A count of 0 shows the empty group and
        // hides the list group.
        viewModel.mPaperTrailInfo.observe(this, Observer {
            paperList.clear()
            if (it.count == 0) {
                group_empty.visibility = View.VISIBLE
                group.visibility = View.INVISIBLE
            } else {
                tv_empty.typeface =
                    Typeface.createFromAsset(requireContext().assets, "fonts/happy.ttf")
                group_empty.visibility = View.GONE
                group.visibility = View.VISIBLE
            }

            it.list.forEach { trail ->
                val topBean = PaperTrailSection(true, trail.createTime)
                paperList.add(topBean)
                trail.paperList.forEach { paper ->
                    val paperInfo = PaperTrailSection(paper)
                    paperList.add(paperInfo)
                }
            }
            paperAdapter.setNewData(paperList)
            swipe_layout.finishRefresh()
            // Load-more stays on while pageSize < count. When pageSize equals count, the footer
            // shows no more data. Example: pageSize 20 with count 25 keeps it on; count 20 ends
            // it.
            swipe_layout.setEnableLoadMore(viewModel.pageSize.value!! < it.count)
            if (viewModel.pageSize.value != it.count) {
                swipe_layout.finishLoadMore()
            } else {
                swipe_layout.finishLoadMoreWithNoMoreData()
            }
        })

        // On a successful release it closes the publish popup and shows PublishResultDialog with
        // the per-class results. It then logs the operation and reloads. On failure the popup
        // stays open and a toast appears.
        viewModel.success.observe(this, Observer {
            loadingDialog.dismiss()
            if (it.releaseResult) {
                publishWindow.dismiss()
                val dialog = PublishResultDialog()
                val bundle = bundleOf()
                bundle.putParcelableArrayList("release", it.classEffectiveList)
                dialog.arguments = bundle
                dialog.show(parentFragmentManager, "")
                OperationHelp.operationLog(1, activity)
                initPaper()
            } else {
                MyToast.showToast("发布失败")
            }
        })
        viewModel.mEditDurationInfo.observe(this, Observer {
            editLoadingDialog.dismiss()
            // false means the paper has expired, and the popup stays open. true closes the popup
            // and reloads. Any other value, such as null, only dismisses the loading dialog.
            when (it) {
                false -> MyToast.showToast("试卷已到期，无法修改作答期限")
                true -> {
                    MyToast.showToast("修改成功")
                    timeEditWindow?.dismiss()
                    initPaper()
                }
                else -> {
                }
            }
        })
        viewModel.mSubmittedInfo.observe(this, Observer {
            // type is read when the result arrives, so it reflects the last progress button
            // tapped.
            StuProgressDialog().apply {
                arguments = bundleOf("info" to it, "type" to type)
                show(this@NewAIPreparationFragment.parentFragmentManager, "")
            }
        })
        // Classes the paper is already released to are pre-ticked before the popup opens. This
        // observer is the only place the publish popup is shown, so it always opens with fresh
        // class flags.
        viewModel.mClassFlag.observe(this, Observer {
            classFlagList.clear()
            classFlagList.addAll(it)
            classFlagList.forEach { flag ->
                if (flag.isRelease) flag.checked = true
            }
            // showAnimation is paired with dismissAnimation through the dismiss listener. The same
            // pairing is used for the class and time popups.
            publishWindow.setOnDismissListener { dismissAnimation() }
            publishWindow.showAtLocation(tv_title, Gravity.BOTTOM, 0, 0)
            showAnimation()
        })
        viewModel.mHastenCall.observe(this, Observer {
            // 1 and 0 show success or failure toasts. Any other value reloads the list instead.
            when (it) {
                1 -> MyToast.showToast("催交作业成功")
                0 -> MyToast.showToast("催交作业失败")
                else -> initPaper()
            }
        })
        // Any error ends every pending state: both loading dialogs, refresh and load-more. This
        // keeps the UI from waiting forever on a failed request.
        viewModel.mErrorMsg.observe(this, Observer {
            loadingDialog.dismiss()
            editLoadingDialog.dismiss()
            swipe_layout.finishRefresh()
            swipe_layout.finishLoadMore()
            MyToast.showToast(it)
        })
    }

    /**
     * Resets the filter chips and reloads each time the fragment becomes visible again, for
     * example after returning from a launched activity.
     */
    override fun onResume() {
        super.onResume()
        reSet()
        initPaper()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        if (adapter is PaperTrailListAdapter) {
            // Header sections carry no paper in t, so tapping a header does nothing.
            val paper = adapter.data[position].t ?: return
            val paperId = paper.paperID
            val setID = paper.setID
            AibkPaperPreviewActivity.launch(requireActivity(), paperId, setID, false)
        } else if (adapter is SwitchClassAdapter) {
            //切换班级
            Ext.COURSE_CLASSNAME = Ext.INFOLIST!![position].courseClassName
            MkUtils.encode("COURSE_CLASSNAME", Ext.COURSE_CLASSNAME)
            Ext.COURSE_CLASSID = Ext.INFOLIST!![position].courseClassID
            MkUtils.encode("COURSE_CLASSID", Ext.COURSE_CLASSID)
            Ext.GLOBAL_GRADE = Ext.INFOLIST!![position].globalGrade
            MkUtils.encode("GLOBAL_GRADE", Ext.GLOBAL_GRADE)
            // Grades K6 to K9 map to stage B; every other grade, including an unknown one, maps to
            // C.
            Ext.STAGE_NO = when (Ext.GLOBAL_GRADE) {
                "K6" -> "B"
                "K7" -> "B"
                "K8" -> "B"
                "K9" -> "B"
                else -> "C"
            }
            setClass(Ext.COURSE_CLASSNAME, position)
            (parentFragmentManager.findFragmentByTag("f1") as NewBasicPaperFragment).initPaper()
            classPopupWindow.dismiss()
            (parentFragmentManager.findFragmentByTag("f2") as CognitiveFragment).refreshFragmentData()
        }
    }


    /**
     * Handles ids from the page and from the filter, publish, time-edit and class popups, since
     * each popup was given this fragment as its listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_reset -> reSet()
            R.id.tv_done -> {
                filterPopupWindow.dismiss()
                // Filtering does not change this list. It opens NewPaperListActivity with the
                // current layer and finish values.
                startActivity(Intent(requireContext(), NewPaperListActivity::class.java).apply {
                    putExtra("layer", layer)
                    putExtra("finish", finish)
                })
            }
            R.id.ll_search -> {
                // Scrolls textView2 near the top so the dropdown has room. v_alpha dims the page
                // while the popup is open and is hidden again on dismiss.
                nsv.scrollTo(0, textView2.top - 10)
                filterPopupWindow.setOnDismissListener { v_alpha.visibility = View.GONE }
                filterPopupWindow.showAsDropDown(textView2, 0, 10)
                v_alpha.visibility = View.VISIBLE
            }
            R.id.iv_cancel -> publishWindow.dismiss()
            R.id.tv_publish -> {
                // This tv_publish id is the button inside publishWindow. Row publish taps arrive
                // in onItemChildClick instead. An end time before the start time stops the
                // release.
                if (publishWindow.endTime < publishWindow.startTime) {
                    MyToast.showToast("结束时间不得小于开始时间")
                    return
                }
                release(position)
            }
            R.id.iv_close -> timeEditWindow?.dismiss()
            R.id.tv_confirm -> {
                // tv_confirm can only come from a popup created in the tv_time branch, which also
                // stored position for the row being edited.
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
                    CurrentUser.getToken()!!,
                    CurrentUser.getSchoolID()!!,
                    paperList[position].t.setID,
                    Ext.GLOBAL_GRADE,
                    CurrentUser.getUserID()!!
                )
            }
            R.id.tv_classname -> {
                classPopupWindow.setOnDismissListener { dismissAnimation() }
                classPopupWindow.showAtLocation(binding.tvClassname, Gravity.BOTTOM, 0, 0)
                showAnimation()
            }
            R.id.v_fxzlk ->{
                val intent = Intent(requireActivity(),PaperLibraryActivity::class.java)
                startActivity(intent)
            }
            R.id.v_xxzlk ->{
                val intent = Intent(requireActivity(),BasicPaperReceiverActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Row data is read by position, and the intent extras are filled for every button, but only
     * the tv_detail branch launches that intent.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        if (adapter is PaperTrailListAdapter) {
            val setID = paperList[position].t.setID
            val paperID = paperList[position].t.paperID
            val paperName = paperList[position].t.paperName
            val layer = paperList[position].t.layer
            val startTime = paperList[position].t.startTime
            val endTime = paperList[position].t.endTime
            val intent = Intent()
            intent.putExtra("setId", setID)
            intent.putExtra("paperId", paperID)
            intent.putExtra("layer", layer)
            when (view?.id) {
                R.id.tv_mark ->
                    //查看试卷
                    AibkPaperEvaluationActivity.launch(requireActivity(), paperID, setID, layer)

                R.id.tv_detail -> {
                    //查看成绩
                    if (paperList[position].t.submitCount == 0) return
                    intent.putExtra("paperName", paperName)
                    intent.setClass(requireActivity(), CheckScoreActivity::class.java)
                    startActivity(intent)
                }

                R.id.tv_comment -> {
                    // With no marked answers, the marking screen is not opened.
                    if (paperList[position].t.evalCount == 0) return
                    AibkQuesMarkActivity.launch(requireActivity(), setID, "", paperID, paperName, false)
                }
                R.id.tv_publish -> {
                    // Stores the row first, then asks for class flags. The mClassFlag observer
                    // opens the popup, and its tv_publish button calls release for this stored
                    // row.
                    this@NewAIPreparationFragment.position = position
                    //设置发布window
                    viewModel.getGradeClassWithPaperState(
                        Ext.GLOBAL_GRADE,
                        CurrentUser.getSchoolID()!!,
                        setID,
                        paperID,
                        CurrentUser.getToken()!!,
                        CurrentUser.getUserID()!!
                    )
                }
                // Builds a new popup seeded with the row's current start and end times, and stores
                // the row for tv_confirm.
                R.id.tv_time -> {
                    timeEditWindow = AnswerTimeEditPopupWindow(
                        context = requireContext(),
                        startDate = startTime,
                        endDate = endTime,
                        onClickListener = this@NewAIPreparationFragment
                    )
                        .apply {
                            setOnDismissListener { dismissAnimation() }
                        }
                    timeEditWindow?.showAtLocation(tv_title, Gravity.BOTTOM, 0, 0)
                    showAnimation()
                    this@NewAIPreparationFragment.position = position
                    // Adapter positions include header views, so the data index is offset by
                    // headerLayoutCount. Example: one header and row 3 gives adapter position 4.
                    val tv_duration =
                        adapter.getViewByPosition(
                            binding.rvPaper,
                            position + adapter.headerLayoutCount,
                            R.id.tv_time
                        ) as TextView
                    timeEditWindow?.contentView
                        ?.findViewById<TextView>(R.id.tv_answerTime)
                        ?.text = "当前作答期限：${tv_duration.text}"


                }
                R.id.tv_submited -> {
                    //查看进度
                    type = 0
                    viewModel.getStuProgress(
                        paperID,
                        Ext.COURSE_CLASSID,
                        CurrentUser.getSchoolID()!!,
                        CurrentUser.getToken()!!,
                        CurrentUser.getUserID()!!
                    )
                }
                R.id.tv_evaluationed -> {
                    // 批阅进度（批阅）
                    type = 1
                    viewModel.getStuProgress(
                        paperID,
                        Ext.COURSE_CLASSID,
                        CurrentUser.getSchoolID()!!,
                        CurrentUser.getToken()!!,
                        CurrentUser.getUserID()!!
                    )
                }
                R.id.iv_hastencall -> {
                    // Sends a reminder for this paper in the current class. The mHastenCall
                    // observer reports the result.
                    viewModel.doHastenCall(
                        CurrentUser.getToken()!!,
                        CurrentUser.getUserID()!!,
                        paperID,
                        setID,
                        Ext.COURSE_CLASSID,
                        paperName,
                        CurrentUser.getSchoolID()!!
                    )
                }
            }
        } else if (adapter is SwitchClassAdapter) {
            //切换班级
            Ext.COURSE_CLASSNAME = Ext.INFOLIST!![position].courseClassName
            MkUtils.encode("COURSE_CLASSNAME", Ext.COURSE_CLASSNAME)
            Ext.COURSE_CLASSID = Ext.INFOLIST!![position].courseClassID
            MkUtils.encode("COURSE_CLASSID", Ext.COURSE_CLASSID)
            Ext.GLOBAL_GRADE = Ext.INFOLIST!![position].globalGrade
            MkUtils.encode("GLOBAL_GRADE", Ext.GLOBAL_GRADE)
            Ext.STAGE_NO = when (Ext.GLOBAL_GRADE) {
                "K6" -> "B"
                "K7" -> "B"
                "K8" -> "B"
                "K9" -> "B"
                else -> "C"
            }
            setClass(Ext.COURSE_CLASSNAME, position)
            (parentFragmentManager.findFragmentByTag("f1") as NewBasicPaperFragment).setClass(
                position
            )
            classPopupWindow.dismiss()
            (parentFragmentManager.findFragmentByTag("f2") as CognitiveFragment).refreshFragmentData()
        }
    }

    override fun setLayoutID() = R.layout.fragment_new_aipreparation

    /**
     * Each chip only stores a filter value. finish takes effect on the next initPaper, and both
     * values reach NewPaperListActivity through tv_done. Ids not listed leave both values
     * unchanged.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        when (checkedId) {
            R.id.cp_finished -> finish = 2
            R.id.cp_unfinished -> finish = 1
            R.id.cp_finish_all -> finish = -1
            R.id.cp_type_all -> layer = -1
            R.id.cp_type_local -> layer = 5
            R.id.cp_exam -> layer = 3
            R.id.cp_market -> layer = 6
            R.id.cp_generate -> layer = 7
            R.id.cp_practice -> layer = 4
            R.id.cp_intelligent -> layer = 9
        }
    }

    /**
     * Supplies this fragment as the context provider to the base class.
     */
    override fun providerContext() = this
}
