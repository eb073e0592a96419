/*
 * Lists the knowledge points passed in the intent. Tapping one asks the view model for that
 * point's code, and when the code arrives it opens the courseware, passing a level letter chosen
 * from the global grade. The shared card dialog manager is paused when the screen pauses and
 * released when it is destroyed.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.klgcourseware.manager.KlgCardDialogManager
import com.zenreren.klgcourseware.manager.KlgCourseWareManager
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.KnowledgeListAdapter
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.databinding.ActivityShowListZsdBinding
import com.zenreren.znbkxx.teacher.model.data.ImportKlg
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel
import com.zenreren.znbkxx.teacher.widget.ScaleButton

class KnowledgePointActivity : BaseVMActivity<HardSolutionViewModel, ActivityShowListZsdBinding>(),
    BaseQuickAdapter.OnItemClickListener {
    private val quesID by lazy { intent.getStringExtra("quesID") }
    /**
     * Parcelable list from the intent, used both as adapter data and for position lookups in
     * onItemClick.
     */
    private val knowledgeList by lazy { intent.getParcelableArrayListExtra<ImportKlg>("klg") }
    lateinit var adapter: KnowledgeListAdapter


    override fun providerVMClass(): Class<HardSolutionViewModel> {
        return HardSolutionViewModel::class.java
    }

    override fun setLayoutID(): Int {
        return R.layout.activity_show_list_zsd
    }

    override fun initView() {

        findViewById<ScaleButton>(R.id.sbtn_back).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rv_knowledge).layoutManager = LinearLayoutManager(this)
        adapter = KnowledgeListAdapter(R.layout.item_knowledge, knowledgeList)
        adapter.onItemClickListener = this
        findViewById<RecyclerView>(R.id.rv_knowledge).adapter = adapter
    }

    private fun getKlgCode(uniqueCode: String) {
        viewModel.getKlgCode(uniqueCode)
    }

    /**
     * Pauses the singleton card dialog manager so its playback does not continue while the screen
     * is in the background.
     */
    override fun onPause() {
        super.onPause()
        KlgCardDialogManager.getInstance().pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        KlgCardDialogManager.getInstance().release()
    }

    override fun startObserve() {
        // The courseware path joins the bucket server and relative path from
        // Ext.CoursewareOBSInfo, which must be non-null here or the !! throws. Grades "K6" through
        // "K9" map to "B", and any other value maps to "C", so "K8" gives "B" and "K10" gives "C".
        viewModel.klgCode.observe(this, {
            KlgCourseWareManager.getInstance().launchCourseWareKlg(
                this, it, Ext.KNOWLEDGEPOINT_URL,
                "${Ext.CoursewareOBSInfo!!.serverWithBucket}${Ext.CoursewareOBSInfo!!.sysOBSRelativePath}",
                false,
                when (Ext.GLOBAL_GRADE) {
                    "K6" -> {
                        "B"
                    }
                    "K7" -> {
                        "B"
                    }
                    "K8" -> {
                        "B"
                    }
                    "K9" -> {
                        "B"
                    }
                    else -> {
                        "C"
                    }
                })
        })

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Indexes knowledgeList directly, which relies on the adapter showing that same list in
        // the same order.
        getKlgCode(knowledgeList[position].uniqueCode)
    }
}
