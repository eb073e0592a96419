/*
 * Shows a paginated list of one student's homework papers, using the student name and ID passed in
 * the launching intent. Every load asks for page 1 with a growing page size. Pull-to-refresh
 * resets that size to 10. Load-more adds 10 while the last reported count is at least the current
 * size. onResume also reloads the list. The paper-list observer replaces the shared list wholesale
 * and resets refresh and load-more state. Row child clicks either send a reminder, whose result
 * code is observed to show a toast or reload, or open the preview, marking or analysis screen for
 * that paper.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.HomeWorkAdapter
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AibkAnalysisAnswerSheetActivity_1v1
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.AibkPaperPreviewActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.AibkQuesMarkActivity
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.databinding.ActivityHomeworkBinding
import com.zenreren.znbkxx.teacher.model.data.PaperBaseInfo
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel
import com.zenreren.znbkxx.teacher.widget.ScaleButton
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class HomeWorkActivity:BaseVMActivity<PaperViewModel, ActivityHomeworkBinding>(), BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Read lazily from the intent and may be null, in which case the string template in the title
     * renders it as "null".
     */
    private val stuName by lazy { intent.getStringExtra("stuName") }
    private val stuID by lazy { intent.getStringExtra("stuID") }
    /**
     * Count from the last response, compared with pageSize to decide whether more items exist. For
     * example, a count of 25 with pageSize 10 allows loading more, while a count of 8 ends paging.
     */
    private var totalCount = 0
    /**
     * Backing list handed to the adapter; the observer clears and refills it instead of appending.
     */
    val list = mutableListOf<PaperBaseInfo>()
    /**
     * Number of items requested from page 1, not a page index, so a larger value returns
     * everything already shown plus the next 10.
     */
    private var pageSize = 10
    lateinit var adapter: HomeWorkAdapter


    override fun providerVMClass(): Class<PaperViewModel> =
        PaperViewModel::class.java

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "${stuName}的作业情况"
        findViewById<ScaleButton>(R.id.sbtn_back).setOnClickListener { finish() }
        val view = layoutInflater.inflate(R.layout.item_empty,null)
        adapter = HomeWorkAdapter(list)
        adapter.setEmptyView(view)
        adapter.onItemChildClickListener=this
        val mLayoutManager=LinearLayoutManager(this)
        mLayoutManager.orientation=RecyclerView.VERTICAL
        val map = HashMap<String, Int>()
        map[SpacesItemDecoration.TOP_SPACE] = DensityUtils.dp2px(this, 10f)
        val itemDecoration = SpacesItemDecoration(map)
        findViewById<RecyclerView>(R.id.rv).apply {
            addItemDecoration(itemDecoration)
            layoutManager=mLayoutManager
            adapter=this@HomeWorkActivity.adapter
        }

        findViewById<SmartRefreshLayout>(R.id.swipe_layout).setOnRefreshListener {
            pageSize = 10
            initPaper()
        }
        // With totalCount 25 and pageSize 20, pageSize becomes 30 and the whole list is fetched
        // again. With totalCount 25 and pageSize 30, the footer is marked as ended.
        adapter.setOnLoadMoreListener({
            if (totalCount >= pageSize) {
                pageSize += 10
                initPaper()
            } else {
                adapter.loadMoreEnd()
            }
        },findViewById(R.id.rv))

    }

    private fun initPaper() {
        // Always requests page 1 with pageSize items; the other fixed arguments are passed as they
        // stand.
        viewModel.getPaperBaseInfoList(CurrentUser.Token, CurrentUser.UserID,stuID,CurrentUser.SchoolID,-1,1,pageSize,1)
    }

    override fun startObserve() {
        // Each result replaces the list contents, so refresh and load-more both arrive here.
        viewModel.mPaperBaseInfoList.observe(this,{
            totalCount = it.count
            list.clear()
            list.addAll(it.list)
            adapter.setNewData(list)
            findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishRefresh()
            //setNewData,所以数据清空，需要重新设置Load more会变为true
            adapter.setEnableLoadMore(true)
            //loadMoreComplete让LoadMoreView从显示变为INVISIBLE，从而显示RecyclerView下面的itemView
            adapter.loadMoreComplete()
        })
        // Code 0 and code 1 each show a toast, and any other value reloads the list.
        viewModel.mHastenCall.observe(this, {
            when(it){
                0 -> MyToast.showToast("催交作业成功")
                1 -> MyToast.showToast("催交作业失败")
                else -> { initPaper()}
            }

        })
    }

    /**
     * Reloads each time the screen returns to the front, so changes made in the launched screens
     * are reflected.
     */
    override fun onResume() {
        super.onResume()
        initPaper()
    }

    override fun setLayoutID(): Int =R.layout.activity_homework

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The row is looked up by position in the adapter's data; the cast throws if that item is
        // not a PaperBaseInfo.
        val paperBaseInfo: PaperBaseInfo?=(adapter!!.data[position]as PaperBaseInfo)
        when (view?.id) {
            R.id.iv_hastencall -> {
                viewModel.doHastenCallOneOnOne(CurrentUser.Token, CurrentUser.UserID,stuID,paperBaseInfo!!.paperID,Ext.SCHOOLID)
            }
            R.id.card -> {
                AibkPaperPreviewActivity.launch(this,paperBaseInfo!!.paperID,"",true)
            }
            R.id.tv_answer -> {
                AibkQuesMarkActivity.launch(this,"setId",stuID,paperBaseInfo!!.paperID,paperBaseInfo!!.paperName,true)
            }
            R.id.tv_analyze -> {
                AibkAnalysisAnswerSheetActivity_1v1.launch(this,stuID,stuName,paperBaseInfo!!.paperID,paperBaseInfo!!.paperName)
            }
            R.id.tv_title -> {
                MyToast.showToast("333333")
            }
        }

    }
}
