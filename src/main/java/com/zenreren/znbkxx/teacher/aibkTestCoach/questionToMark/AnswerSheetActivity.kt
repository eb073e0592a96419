/*
 * Shows the answer sheet for marking as a vertical list of question types, and hands the position
 * the teacher taps back to the caller. The type list arrives as the serializable extra TypeList
 * and is given to MarkAnswerSheetParentAdapter. A tap in that adapter comes back through
 * OnClickParentListener with three indexes. Those indexes go into the result intent under indexA,
 * indexB and indexC with result code 101, and then the activity finishes.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.Type
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.adapter.MarkAnswerSheetParentAdapter
import com.zenreren.znbkxx.teacher.widget.ScaleButton

/**
 * @Description: 答题卡activity
 */
class AnswerSheetActivity : KBaseActivity(), View.OnClickListener {
    private var indexA: Int = 0
    private var indexB: Int = 0
    private var indexC: Int = 0
    /**
     * Must be filled by initData before initAnswerSheet runs, because the adapter is built with
     * mTypeList!! and throws on null.
     */
    private var mTypeList: MutableList<Type>? = null

    override fun setLayout(): Int {
        return R.layout.activity_mark_answer_sheet
    }

    override fun initView() {
        findViewById<ScaleButton>(R.id.sbtn_back).setOnClickListener(this)
        initAnswerSheet()
    }

    override fun initData() {
        mTypeList = intent.extras?.getSerializable("TypeList") as MutableList<Type>
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sbtn_back -> finish()
        }
    }

    //初始化答题卡
    private fun initAnswerSheet() {
        // Clears the pooled views and sets the view cache to zero, so off-screen rows are neither
        // cached nor reused from an earlier binding.
        findViewById<RecyclerView>(R.id.rv_answer_sheet).recycledViewPool.clear()
        findViewById<RecyclerView>(R.id.rv_answer_sheet).setItemViewCacheSize(0)
        val layoutMyPapParentView = LinearLayoutManager(this)
        layoutMyPapParentView.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.rv_answer_sheet).layoutManager = layoutMyPapParentView
        val mAdapter = MarkAnswerSheetParentAdapter(this, mTypeList!!)
        findViewById<RecyclerView>(R.id.rv_answer_sheet).adapter = mAdapter
        mAdapter.setClickParentListener(object :
            MarkAnswerSheetParentAdapter.OnClickParentListener {
            override fun onClick(index_A: Int, index_B: Int, index_C: Int) {
                indexA = index_A
                indexB = index_B
                indexC = index_C
                val intent = Intent()
                intent.putExtra("indexA", indexA)
                intent.putExtra("indexB", indexB)
                intent.putExtra("indexC", indexC)
                // The caller reads result code 101 together with the three indexes. The back
                // button finishes without setting any result.
                this@AnswerSheetActivity.setResult(101, intent)
                finish()
            }
        })
    }
}
