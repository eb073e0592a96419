/*
 * Shows a searchable, filterable list of exam papers for the current school, and lets the teacher
 * publish a paper to classes. On every resume the catalog is fetched. Its observer selects the
 * first entry at each level of the filter popup and runs a search, and the result fills the list
 * and the count label. Paging grows pageSize while pageNo stays 1, so each load fetches the whole
 * list again. Publishing runs in steps: an export click stores the row position and requests class
 * states, the class observer opens the publish window, and its publish button sends the release
 * for that stored position.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.tu.loadingdialog.LoadingDailog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.chip.Chip
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.SchoolPaperListAdapter
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.AibkPaperPreviewActivity
import com.zenreren.znbkxx.teacher.base.BaseActivity
import com.zenreren.znbkxx.teacher.model.OperationHelp
import com.zenreren.znbkxx.teacher.model.data.ClassFlag
import com.zenreren.znbkxx.teacher.model.data.PaperCatlog
import com.zenreren.znbkxx.teacher.model.data.RelatedArea
import com.zenreren.znbkxx.teacher.model.data.SchoolConfig
import com.zenreren.znbkxx.teacher.model.data.SchoolPaper
import com.zenreren.znbkxx.teacher.ui.fragment.PublishResultDialog
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel
import com.zenreren.znbkxx.teacher.widget.PublishClassWindow
import com.zenreren.znbkxx.teacher.widget.PublishPopupWindow
import com.zenreren.znbkxx.teacher.widget.ScaleButton
import com.zenreren.znbkxx.teacher.widget.SchoolPopupWindow
import com.zenreren.znbkxx.teacher.widget.SchoolPopupWindow.OnSelectedListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.util.stream.Collectors

/**
 * The activity is its own click, item-click, child-click, filter-selection and IME listener, so
 * all UI events are routed through the overrides below.
 */
class PaperLibraryActivity : BaseActivity(), View.OnClickListener, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener, OnSelectedListener ,TextView.OnEditorActionListener{
    private lateinit var adapter: SchoolPaperListAdapter

    private lateinit var viewModel: PaperViewModel
    /**
     * Holds the rows of the last result and is indexed by row position in release and
     * onItemChildClick. It is cleared and refilled with each result.
     */
    private val paperList = mutableListOf<SchoolPaper>()
    /**
     * Catalog levels from schoolConfig, handed to the filter popup. The catalog observer clears
     * and refills this list on each result.
     */
    private val paperLibraries = mutableListOf<PaperCatlog>()
    /**
     * Total paper count from the last result. onLoadMore compares it with pageSize to decide
     * whether more rows can be fetched.
     */
    private var totalCount = 0
    /**
     * Row whose publish flow is in progress. It is set by a tv_export click and read by release
     * when tv_publish is pressed.
     */
    private var position = 0;

    /**
     * Built on first access, which normally comes from the tv_switch click that the catalog
     * observer triggers.
     */
    private val filterPopupWindow: SchoolPopupWindow by lazy {
        SchoolPopupWindow(this, this, this, paperLibraries)
    }
    /**
     * Classes for the paper being published, shared with publishWindow. The mClassFlag observer
     * refills it before the window is shown.
     */
    val classFlagList = mutableListOf<ClassFlag>()
    private val publishWindow: PublishPopupWindow by lazy {
        PublishPopupWindow(classFlagList, this, this)
    }
    override fun initView() {
        // The view model is also registered as a lifecycle observer here, and onDestroy removes it
        // again.
        viewModel = ViewModelProvider(this).get(PaperViewModel::class.java)
        lifecycle.addObserver(viewModel)
        findViewById<ScaleButton>(R.id.sbtn_back).setOnClickListener(this)
        // Placeholder label and a zero count, shown until the catalog and the first search result
        // arrive.
        findViewById<TextView>(R.id.tv_switch).text = "综合"
        findViewById<TextView>(R.id.tv_paper_num).text = "共0份试卷"
        findViewById<ImageView>(R.id.iv_search).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_switch).setOnClickListener(this)
        findViewById<EditText>(R.id.edt_search).setOnEditorActionListener(this)
        initRecyclerView()
        startObserve()
    }

    private fun initRecyclerView() {
        // Paging starts at page 1 with 10 rows. Later loads only raise pageSize.
        viewModel.pageNo.value = 1
        viewModel.pageSize.value = 10
        adapter = SchoolPaperListAdapter(paperList)
        adapter.setOnItemClickListener(this@PaperLibraryActivity)
        adapter.setOnItemChildClickListener(this@PaperLibraryActivity)
        adapter.setEmptyView(layoutInflater.inflate(R.layout.adapter_item_empty, null))
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        var param = hashMapOf<Any, Any>(SpacesItemDecoration.TOP_SPACE to DensityUtils.dp2px(this, 12f))
        findViewById<RecyclerView>(R.id.rv).addItemDecoration(
            SpacesItemDecoration(param)
        )
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.swipe_layout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh goes back to the first 10 rows and searches again with the
                // current filter and search text.
                viewModel.pageNo.value = 1
                viewModel.pageSize.value = 10
                searchPaper()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // More rows are requested only when the last total reaches the current size. For
                // example, with 25 papers and pageSize 10, the next requests ask for 20 and then
                // 30 rows, and the result observer then turns load-more off.
                if(totalCount >= viewModel.pageSize.value!!){
                    viewModel.pageSize.value = viewModel.pageSize.value!! + 10
                    searchPaper()
                }else{
                    findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishLoadMore()
                }
            }
        })
    }

    fun startObserve() {
        // Fires after each getCatalog call, that is on every resume, so returning to this screen
        // resets the filter to its first entries and searches again.
        viewModel.schoolConfig.observe(this, Observer {
            paperLibraries.clear()
            paperLibraries.addAll(it)
            // Clicking tv_switch opens the filter popup before the first child rows of rv_a, rv_b
            // and rv_c are read. The popup is dismissed again once those rows are selected.
            findViewById<TextView>(R.id.tv_switch).performClick()
            // Select the first entry of every catalog level by default
            filterPopupWindow.adapter.setOnItemClick(filterPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_a).getChildAt(0), 0)
            filterPopupWindow.adapter2nd!!.setOnItemClick(
                filterPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_b).getChildAt(0),
                0
            )
            filterPopupWindow.adapter3rd!!.setOnItemClick(
                filterPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_c).getChildAt(0),
                0
            )
            filterPopupWindow.dismiss()
            loadingDialog.show()
            searchPaper()
        })
        viewModel.paperLibrary.observe(this, Observer {
            // The count drives the label, the load-more check in onLoadMore and the footer state
            // below. The loading dialog opened before a search is closed here.
            totalCount = it.count
            loadingDialog.dismiss()
            findViewById<TextView>(R.id.tv_paper_num).text = "共${it.count}份试卷"
            // paperList and the adapter receive the same items, so after each result a row
            // position indexes either one.
            paperList.clear()
            paperList.addAll(it.list)
            adapter.setNewData(it.list)
            findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishRefresh()
            // Load-more stays on while pageSize is below the total, for example pageSize 20 with
            // count 25. When pageSize equals the count exactly, the footer shows "no more data"
            // instead of just finishing.
            findViewById<SmartRefreshLayout>(R.id.swipe_layout).setEnableLoadMore(viewModel.pageSize.value!! < it.count)
            if(viewModel.pageSize.value!! != it.count){
                findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishLoadMore()
            }else{
                findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishLoadMoreWithNoMoreData()
            }
        })
        viewModel.success.observe(this, Observer {
            // Every publish result closes the publishing dialog first, whether or not the release
            // succeeded.
            pusblishDialog.dismiss()
            if (it.releaseResult) {
                publishWindow.dismiss()
                PublishResultDialog().let { dialog ->
                    dialog.arguments = bundleOf().apply {
                        putParcelableArrayList("release", it.classEffectiveList)
                    }
                    dialog.show(supportFragmentManager, "")
                }
                // After a successful release the list is searched again, so the rows show their
                // updated publish state.
                OperationHelp.operationLog(1,this)
                searchPaper()
            } else {
                MyToast.showToast("发布失败")
            }
        })
        viewModel.mClassFlag.observe(this, Observer {
            classFlagList.clear()
            classFlagList.addAll(it)
            // Classes where the paper is already released start out checked. release sends them
            // again unless the teacher unchecks them.
            classFlagList.forEach {
                if (it.isRelease) {
                    it.checked = true
                }
            }
            // Closing the publish window always removes the dim that showAnimation adds below.
            publishWindow.setOnDismissListener {
                dismissAnimation()
            }
            publishWindow.showAtLocation(findViewById<TextView>(R.id.tv_title), Gravity.BOTTOM, 0, 0)
            showAnimation()
        })
        viewModel.mErrorMsg.observe(this, Observer {
            // Any error closes both dialogs and stops refresh and load-more, so no spinner is left
            // running.
            pusblishDialog.dismiss()
            loadingDialog.dismiss()
            findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishLoadMore()
            MyToast.showToast(it)
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.getCatalog(CurrentUser.getToken(), CurrentUser.getUserID(), CurrentUser.getSchoolID())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_search -> {
                // The search icon toggles on its tag. "search" shows the field and switches to a
                // clear icon, and any other tag hides the field again. Hiding does not clear the
                // text, so later searches still send it.
                if (findViewById<ImageView>(R.id.iv_search).tag == "search") {
                    findViewById<ImageView>(R.id.iv_search).tag = "close"
                    findViewById<ImageView>(R.id.iv_search).setImageResource(R.drawable.ic_baseline_clear_24)
                    findViewById<EditText>(R.id.edt_search).visibility = View.VISIBLE
                }else{
                    findViewById<ImageView>(R.id.iv_search).tag = "search"
                    findViewById<ImageView>(R.id.iv_search).setImageResource(R.mipmap.aibk_icon_search)
                    findViewById<EditText>(R.id.edt_search).visibility = View.GONE
                }
            }
            R.id.tv_switch -> {
                showAnimation()
                // The dismiss listener is set before the popup is shown, so closing it always
                // removes the dim.
                filterPopupWindow.setOnDismissListener {
                    dismissAnimation()
                }
                filterPopupWindow.showAsDropDown(findViewById(R.id.view_history), 0, 0)
            }
            R.id.sbtn_back -> finish()
            R.id.tv_reset -> {
                // Reset clears the popup's selection and empties the list without sending a
                // request. tv_done then refuses to search until a type is chosen again.
                filterPopupWindow.resetValue()
                filterPopupWindow.dismiss()
                adapter.setNewData(null)
                findViewById<TextView>(R.id.tv_switch).text = "请选择试卷"
                findViewById<TextView>(R.id.tv_paper_num).text = "共0份试卷"
                findViewById<Chip>(R.id.chip_a).visibility = View.GONE
                findViewById<Chip>(R.id.chip_b).visibility = View.GONE
                findViewById<Chip>(R.id.chip_c).visibility = View.GONE
            }
            R.id.tv_done -> {
                // An empty paperType means no catalog entry is selected, for example after
                // tv_reset. Searching is refused until one is chosen.
                if(filterPopupWindow.paperType.isEmpty()){
                    MyToast.showToast("请选择至少选择一类试卷")
                    return
                }
                filterPopupWindow.dismiss()
                loadingDialog.show()
                searchPaper()
            }
            R.id.iv_cancel -> {
                publishWindow.dismiss()
            }
            R.id.tv_publish -> {
                // The times are compared with compareTo, so an end earlier than the start is
                // rejected and equal times pass.
                if (publishWindow.endTime
                        .compareTo(publishWindow.startTime) < 0
                ) {
                    MyToast.showToast("结束时间不得小于开始时间")
                    return
                }
                // Uses the row stored by the last tv_export click, not a position passed in with
                // this click.
                release(position)
            }
        }
    }

    /**
     * Groups the school's related areas by their Province value. Each key maps to the areas that
     * share it, in stream order.
     */
    fun switchModel(schoolConfig: SchoolConfig): Map<String, List<RelatedArea>> {
        return schoolConfig.relatedArea.stream().collect(Collectors.groupingBy(RelatedArea::Province))

    }

    fun showAnimation() {
        // Sets the activity window to 0.8 alpha and dims behind it while a popup is open.
        // dismissAnimation reverses both steps.
        val lp: WindowManager.LayoutParams = window.attributes
        lp.alpha = 0.8f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }

    fun dismissAnimation() {
        val lp: WindowManager.LayoutParams = window.attributes
        lp.alpha = 1f
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }

    private fun searchPaper() {
        // The personal library is queried without a paper type. Any other selection passes
        // paperType to the general list. Both calls send the current search text and paging
        // values.
        if (filterPopupWindow.paperType == "个人试卷库") {
            viewModel.getPersonalPaperList(
                viewModel.pageNo.value!!,
                viewModel.pageSize.value!!,
                findViewById<EditText>(R.id.edt_search).text.toString()
            )
        } else
            viewModel.getPaperList(
                viewModel.pageNo.value!!,
                viewModel.pageSize.value!!, filterPopupWindow.paperType,
                findViewById<EditText>(R.id.edt_search).text.toString()
            )
    }

    private fun release(position: Int) {
        val paperID = paperList[position].paperID
        val paperName = paperList[position].paperName
        // Only checked classes are sent. If none is checked, the method stops here before the
        // dialog opens.
        var checked = classFlagList.filter { it.checked }
        if (checked.isEmpty()) {
            MyToast.showToast("请选择发布班级")
            return
        }

        // The user cannot cancel this dialog; the success or mErrorMsg observer closes it.
        pusblishDialog.show()

        viewModel.releaseAuditPaper(
            true, "", Ext.GLOBAL_GRADE, CurrentUser.getToken(), mutableListOf(paperID),
            mutableListOf(paperName), publishWindow.startTime,
            publishWindow.endTime, checked.toMutableList(), CurrentUser.getUserID(),
            CurrentUser.getSchoolID(), 5, 0, CurrentUser.getUserName()
        )
    }

    /**
     * position is the catalog level chosen in the filter popup. Level 0 renames tv_switch and
     * hides all chips. Levels 1 to 3 show chip_a, chip_b or chip_c with the text and hide deeper
     * chips, so the chips read as a path. For example, choosing "X" at level 2 shows chip_b as X,
     * hides chip_c and leaves chip_a as it was.
     */
    override fun onSelect(position: Int, text: String) {
        when (position) {
            0 -> {
                findViewById<TextView>(R.id.tv_switch).text = text
                findViewById<Chip>(R.id.chip_a).visibility = View.GONE
                findViewById<Chip>(R.id.chip_b).visibility = View.GONE
                findViewById<Chip>(R.id.chip_c).visibility = View.GONE
            }
            1 -> {
                findViewById<Chip>(R.id.chip_a).visibility = View.VISIBLE
                findViewById<Chip>(R.id.chip_a).text = text
                findViewById<Chip>(R.id.chip_b).visibility = View.GONE
                findViewById<Chip>(R.id.chip_c).visibility = View.GONE
            }
            2 -> {
                findViewById<Chip>(R.id.chip_b).visibility = View.VISIBLE
                findViewById<Chip>(R.id.chip_b).text = text
                findViewById<Chip>(R.id.chip_c).visibility = View.GONE
            }
            3 -> {
                findViewById<Chip>(R.id.chip_c).visibility = View.VISIBLE
                findViewById<Chip>(R.id.chip_c).text = text
            }
        }
    }

    override fun onDestroy() {
        // Removes the observer added in initView before the base class tears down.
        lifecycle.removeObserver(viewModel)
        super.onDestroy()
    }

    override fun isNeedToolBar(): Boolean {
        return false
    }

    override fun setLayout(): Int {
        return R.layout.activity_paperlibrary
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter) {
            is SchoolPaperListAdapter -> {
                // Reads the row from the adapter's own data and opens the preview for that
                // paperID.
                var paperID = adapter.data[position].paperID
                AibkPaperPreviewActivity.launch(this, paperID, "", false)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        when (view?.id) {
            // Stores the row and asks for its classes. The mClassFlag observer opens the publish
            // window when they arrive.
            R.id.tv_export -> {
                val paperID = paperList[position].paperID
                this.position = position
                viewModel.getGradeClassWithPaperState(
                    Ext.GLOBAL_GRADE, CurrentUser.getSchoolID(), "", paperID
                    , CurrentUser.getToken(), CurrentUser.getUserID()
                )
            }
            R.id.ll_export -> {
                // Builds a new window on each click from the paper's released classes. It dims the
                // screen while the window is open and restores it on dismiss, the same way as
                // showAnimation and dismissAnimation.
                val releaseCourseClass = paperList[position].releaseCourseClass
                publishClassWindow = PublishClassWindow(
                    releaseCourseClass.toMutableList(), this
                )
                publishClassWindow!!.setOnDismissListener {
                    val lp: WindowManager.LayoutParams = window.attributes
                    lp.alpha = 1f
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    window.attributes = lp
                }
                publishClassWindow!!.showAtLocation(findViewById<RecyclerView>(R.id.rv), Gravity.BOTTOM, 0, 0)
                val lp: WindowManager.LayoutParams = window.attributes
                lp.alpha = 0.8f
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.attributes = lp
            }
        }
    }

    /**
     * Holds the class window from the last ll_export click and is replaced on each click.
     */
    private var publishClassWindow: PublishClassWindow? = null

    /**
     * Created on first show. setCancelOutside(false) and setCancelable(false) keep the user from
     * closing it.
     */
    private val pusblishDialog: LoadingDailog by lazy {
        LoadingDailog.Builder(this)
            .setMessage("发布中...")
            .setCancelOutside(false)
            .setCancelable(false).create()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The keyboard's search action runs the query again with the current paging. Returning
        // false lets the default editor handling run as well.
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            loadingDialog.show()
            searchPaper()
        }
        return false
    }

}
