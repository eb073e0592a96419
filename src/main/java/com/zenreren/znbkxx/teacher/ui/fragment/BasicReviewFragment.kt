/*
 * Shows a paged list of paper sets for one layer, with a section header above each set. From it a
 * teacher can open reports, mark papers, preview papers, publish to classes and edit answer
 * periods. initView wires the adapter, load-more and pull-to-refresh. Each of those paths calls
 * initPaper to ask PaperViewModel for data, and the mPaperList observer in startObserve rebuilds
 * the shared `list`. Publishing and period edits start from an item-child click that stores
 * `position`, so the later onClick handlers must run after it. Those handlers read list[position]
 * once a dialog answers, and the loading dialogs they show are dismissed by the success or error
 * observers.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.graphics.Typeface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.tu.loadingdialog.LoadingDailog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.PaperListAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.AibkPaperPreviewActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.AibkQuesMarkActivity
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.base.SharedPreferencesHelper
import com.zenreren.znbkxx.teacher.databinding.FmtBasicReviewBinding
import com.zenreren.znbkxx.teacher.model.OperationHelp
import com.zenreren.znbkxx.teacher.model.data.ClassFlag
import com.zenreren.znbkxx.teacher.model.data.PaperSetSection
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener

import java.io.Serializable

import brideZa.CheckScoreActivity

/**
 * 考试回顾列表界面
 */
class BasicReviewFragment : BaseVMFragment<PaperViewModel, FmtBasicReviewBinding>(), BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, OnDateSelectedListener {

    /**
     * Read lazily from the arguments written by newInstance; it is null if no arguments were set,
     * and then initPaper sends no request.
     */
    private val layer: Int? by lazy {
        arguments?.getInt(LAYER)
    }

    private lateinit var adapter: PaperListAdapter
    private lateinit var headView: View
    /**
     * Index into list of the item whose publish or end-time action was tapped; onClick and release
     * read it after the dialog returns, so it must be set before those dialogs open.
     */
    var position: Int = 0 //当前操作的条目位置

    /**
     * Flat backing list shared with the adapter: one header entry per paper set followed by one
     * entry per paper, indexed by the adapter's data positions.
     */
    private val list = mutableListOf<PaperSetSection>()
    private val classFlagList = mutableListOf<ClassFlag>()

    /**
     * Built once around classFlagList itself, so the mClassFlag observer's clear and addAll change
     * the classes this dialog works with.
     */
    private val dialog: CalendarDialog by lazy {
        CalendarDialog(classFlagList).apply {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_dialog)
        }
    }

    private val editDialog: DateEditDialog by lazy {
        DateEditDialog().apply {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_dialog)
        }
    }

    /**
     * 发布日期集合
     */
    val lists: MutableList<CalendarDay> = mutableListOf()

    override fun providerVMClass() = PaperViewModel::class.java

    override fun initView() {
        // Paging keeps pageNo at 1 and grows pageSize instead, so each load-more refetches from
        // the start with 5 more rows: 5, then 10, then 15.
        viewModel.pageNo.value = 1
        viewModel.pageSize.value = 5

        val manager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        adapter = PaperListAdapter(R.layout.item_paper_head, list)
        adapter.onItemChildClickListener = this
        adapter.onItemClickListener = this
        adapter.setEnableLoadMore(true)
        adapter.openLoadAnimation()
        adapter.setOnLoadMoreListener({
            // A result as long as pageSize suggests more rows exist, so the size grows by 5; with
            // pageSize 10 and a count of 7, loadMoreEnd stops further requests.
            if (viewModel.mPaperList.value!!.count >= viewModel.pageSize.value!!) {
                viewModel.pageSize.value = viewModel.pageSize.value!! + 5
                initPaper()
            } else {
                adapter.loadMoreEnd()
            }
        }, binding.rv)

        binding.swipeLayout.setOnRefreshListener {
            // Refresh resets paging to a single page of 5 before refetching; the reset runs as a
            // runnable posted to the current thread's looper.
            object : Handler() {}.post {
                viewModel.pageNo.value = 1
                viewModel.pageSize.value = 5
                initPaper()
            }
        }

        binding.rv.layoutManager = manager
        // Layers 1 to 4 each have their own header layout; any other value, including 0 or null,
        // falls to the basic header.
        headView = when (layer) {
            1 -> {
                layoutInflater.inflate(R.layout.item_header_review, null)
            }
            2 -> {
                layoutInflater.inflate(R.layout.item_header_emu, null)
            }
            3 -> {
                layoutInflater.inflate(R.layout.item_header_textbook, null)
            }
            4 -> {
                layoutInflater.inflate(R.layout.item_header_topic, null)
            }
            else -> {
                layoutInflater.inflate(R.layout.item_header_basic, null)
            }
        }
        // Each header layout must contain tv_main, tv_text and tv_id, and the font asset is loaded
        // again for each of the three views.
        headView.findViewById<TextView>(R.id.tv_main).typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/cool_black.TTF")
        headView.findViewById<TextView>(R.id.tv_text).typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/cool_black.TTF")
        headView.findViewById<TextView>(R.id.tv_id).typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/cool_black.TTF")

        adapter.addHeaderView(headView)
        binding.rv.adapter = adapter

    }

    /**
     * Requests the current page for this layer, with results arriving through mPaperList; it reads
     * pageNo and pageSize with !!, so both must already be set.
     */
    fun initPaper() {
        layer?.let {
            viewModel.getPaperSetListForMobile(
                CurrentUser.getUserID(),
                CurrentUser.getToken(),
                CurrentUser.getSchoolID(),
                Ext.COURSE_CLASSID,
                it,
                viewModel.pageNo.value!!,
                viewModel.pageSize.value!!
            )
        }
    }

    override fun startObserve() {
        // Each emission discards the previous rows and rebuilds list from scratch.
        viewModel.mPaperList.observe(this, Observer {
            list.clear()

            // The parent fragment is cast by layer: layers 0 to 2 expect PaperFollowingFragment
            // and every other value expects CommonReviewFragment; any other parent throws
            // ClassCastException.
            val headerView: View = when (layer) {
                0, 1, 2 -> {
                    (parentFragment as PaperFollowingFragment).binding.appBar.getChildAt(0)
                }
                else -> {
                    (parentFragment as CommonReviewFragment).binding.appBar.getChildAt(0)
                }
            }
            val params= headerView.layoutParams as AppBarLayout.LayoutParams
            val isAgree = SharedPreferencesHelper.getBoolean("isAgreePermissions", false)

            // Both an empty result and a false permission flag show the empty image and clear the
            // adapter; the app bar scroll flags are left as they were in this case.
            if (it.list.isNullOrEmpty() || !isAgree) {
                binding.ivEmpty.visibility = View.VISIBLE
                adapter.setNewData(null)

            } else {
                binding.ivEmpty.visibility = View.GONE
                // Only when there is data does the app bar's first child get scroll and
                // enter-always flags, letting it collapse as the list scrolls.
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                headerView.layoutParams=params
                it.list.forEach { set ->
                    if (set.paperList.size > 0) {
                        list.add(PaperSetSection(true, "", set, set.paperList[0].layer))

                        set.paperList.forEach { value ->
                            list.add(PaperSetSection(value))
                        }
                    }
                }
                adapter.setNewData(list)

            }
            // Runs for both branches so the refresh and load-more spinners stop and the next
            // gesture can start a new request.
            binding.swipeLayout.finishRefresh()
            adapter.setEnableLoadMore(true)
            adapter.loadMoreComplete()

        })
        // Result of a publish request; on success the calendar dialog closes and the list is
        // reloaded to show the new state.
        viewModel.success.observe(this, Observer {
            loadingDialog.dismiss()
            if (it.releaseResult) {
                dialog.dismiss()
                MyToast.showToast("发布成功")
                OperationHelp.operationLog(1,activity)
                initPaper()
            } else
                MyToast.showToast("发布失败")
        })
        // False means the paper has expired and true means the edit was saved; a null value only
        // dismisses the loading dialog.
        viewModel.mEditDurationInfo.observe(this, Observer {
            editLoadingDialog.dismiss()
            if (it == false) {
                MyToast.showToast("试卷已到期，无法修改作答期限")
            } else if (it == true) {
                MyToast.showToast("修改成功")
                editDialog.dismiss()
                initPaper()
            }
        })
        // Result of the progress request started by the progress views, shown in a new
        // ReviewedDialog each time.
        viewModel.mSubmittedInfo.observe(this, Observer {
            ReviewedDialog.newInstance(null, it).apply {
                setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_dialog)
            }.show(parentFragmentManager, "reviewedDialog")
        })
        // Each emission replaces the class flags and shows the calendar with this fragment as
        // click and date listener, so btn_publish and iv_cancel come back to onClick.
        viewModel.mClassFlag.observe(this, Observer {
            classFlagList.clear()
            classFlagList.addAll(it)
            dialog.apply {
                clickListener = this@BasicReviewFragment
                selectedListener = this@BasicReviewFragment
                text = "请选择发布日期"
            }.show(parentFragmentManager, "calendar")
        })
        // Any error closes both loading dialogs and both spinners so the screen does not stay
        // blocked, then shows the message.
        viewModel.mErrorMsg.observe(this, Observer {
            loadingDialog.dismiss()
            editLoadingDialog.dismiss()
            binding.swipeLayout.finishRefresh()
            adapter.loadMoreComplete()
            MyToast.showToast(it)
        })

    }

    /**
     * Position is a data index with the header excluded, so it matches list directly; the intent
     * carries the set, paper and layer extras used by the report branch.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
        val setId = list[position].t.setID
        val paperId = list[position].t.paperID
        val paperName = list[position].t.paperName
        val intent = Intent().apply {
            putExtra("setId", setId)
            putExtra("paperId", paperId)
            putExtra("layer", layer as Serializable?)

        }
        when (v?.id) {
            //查看成绩
            R.id.tv_view_report -> {
                // Papers in state 2 have no score report to show, so the tap is ignored.
                if (list[position].t.state == 2) return
                intent.apply {
                    putExtra("paperName", paperName)
                    setClass(requireActivity(), CheckScoreActivity::class.java)
                }.let {
                    startActivity(it)
                }

            }
            // These three views all trigger the same student progress request.
            R.id.textView18, R.id.tv_progress, R.id.linearLayout7 -> {
                viewModel.getStuProgress(
                    paperId,
                    Ext.COURSE_CLASSID,
                    CurrentUser.getSchoolID(),
                    CurrentUser.getToken(),
                    CurrentUser.getUserID()
                )
            }
            R.id.tv_judge -> {
                // With no answers to evaluate there is nothing to mark.
                if (list[position].t.evalCount==0){
                    return
                }
                AibkQuesMarkActivity.launch(requireActivity(), setId, "", paperId, paperName,false)
            }
            R.id.tv_publish -> {
                this.position = position
                viewModel.getGradeClassWithPaperState(
                    Ext.GLOBAL_GRADE,
                    CurrentUser.getSchoolID(),
                    setId,
                    paperId,
                    CurrentUser.getToken(),
                    CurrentUser.getUserID()
                )
            }
            R.id.tv_end_time -> {
                this.position = position
                // getViewByPosition expects a layout position, so the header count is added back
                // to the data position.
                val endTimeView: TextView? = adapter?.getViewByPosition(
                    binding.rv,
                    position + adapter.headerLayoutCount,
                    R.id.tv_end_time
                ) as TextView
                editDialog.clickListener = this
                editDialog.answerTime = "当前作答期限：" + endTimeView!!.text
                // The shown period text is split on "~" into start and end, with dots turned into
                // dashes; text without a "~" throws at index 1.
                editDialog.startTime = endTimeView.text.split("~")[0].replace(".", "-")
                editDialog.endTime = endTimeView.text.split("~")[1].replace(".", "-")
                editDialog.show(parentFragmentManager, "editDialog")
            }

        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val setId = list[position].t.setID
        val paperId = list[position].t.paperID
        AibkPaperPreviewActivity.launch(requireActivity(), paperId, setId,false)
    }

    /**
     * Receives clicks from both the calendar dialog and the date edit dialog, acting on the item
     * stored in position.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_publish -> {
                release(position)
            }
            R.id.iv_cancel -> {
                dialog.dismiss()
            }
            R.id.btn_end_time_edit -> {
                // The chosen days are widened to full days, starting at 00:00:00 and ending at
                // 23:59:59.
                editLoadingDialog.show()
                viewModel.setPaperAnswerDuration(
                    list[position].t.paperID,
                    Ext.COURSE_CLASSID,
                    editDialog.binding.tvStarttime.text.toString() + " 00:00:00",
                    editDialog.binding.tvEndtime.text.toString() + " 23:59:59",
                    CurrentUser.getToken(),
                    CurrentUser.getSchoolID(),
                    list[position].t.setID,
                    Ext.GLOBAL_GRADE,
                    CurrentUser.getUserID()
                )
            }
        }
    }

    override fun onDateSelected(
        widget: MaterialCalendarView,
        date: CalendarDay,
        selected: Boolean
    ) {
        // Every selection appends all currently selected dates, and nothing in this class clears
        // lists.
        lists.addAll(widget.selectedDates)
    }


    /**
     * Cannot be cancelled by the user, so it stays up until the success or error observer
     * dismisses it.
     */
    private val loadingDialog by lazy {
        LoadingDailog.Builder(context)
            .setMessage("发布中...")
            .setCancelOutside(false)
            .setCancelable(false)
            .create()
    }

    private val editLoadingDialog by lazy {
        LoadingDailog.Builder(context)
            .setMessage("修改中...")
            .setCancelOutside(false)
            .setCancelable(false)
            .create()

    }

    /**
     * Stops with a toast at the first missing choice, dates first and then checked classes; only
     * when both are present does the loading dialog appear.
     */
    private fun release(position: Int) {
        val state = list[position].t.state
        val setId = list[position].t.setID
        val paperId = list[position].t.paperID
        val paperList: MutableList<String> = mutableListOf()
        paperList.add(paperId)
        val widget = dialog.widget
        val selectedDates = widget.selectedDates

        if (selectedDates.isNullOrEmpty()) {
            MyToast.showToast("请选择发布日期")
            return
        }
        "${if (selectedDates[0].month < 10) "0" + selectedDates[0].month else selectedDates[0].month}.${if (selectedDates[0].day < 10) "0" + selectedDates[0].day else selectedDates[0].day}-${if (selectedDates[selectedDates.size - 1].month < 10) "0" + selectedDates[selectedDates.size - 1].month else selectedDates[selectedDates.size - 1].month}.${if (selectedDates[selectedDates.size - 1].day < 10) "0" + selectedDates[selectedDates.size - 1].day else selectedDates[selectedDates.size - 1].day}"
        selectedDates[0].month
        selectedDates[0].day
        selectedDates[0].year
        selectedDates[selectedDates.size - 1].month
        selectedDates[selectedDates.size - 1].day
        selectedDates[selectedDates.size - 1].year

        val classList = classFlagList.filter {
            it.checked
        }
        if (classList.isNullOrEmpty()) {
            MyToast.showToast("请选择发布班级")
            return
        }

        loadingDialog.show()
    }

    companion object {
        private const val LAYER = "layer"
        /**
         * Storing layer in the arguments bundle lets it survive fragment recreation.
         */
        fun newInstance(layer: Int) = BasicReviewFragment().apply {
            arguments = Bundle().apply {
                putInt(LAYER, layer)
            }
        }
    }

    /**
     * Refetches on every start, so returning from a launched activity reloads the list.
     */
    override fun onStart() {
        super.onStart()
        initPaper()
    }

    override fun providerContext() = this

    override fun setLayoutID() = R.layout.fmt_basic_review
}
