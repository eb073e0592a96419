/*
 * Shows one tab of hard-question solutions for a teacher: the "type" argument picks the unfinished
 * list when it is 0 and the finished list otherwise, both taken from the view model's
 * HardSolution. initView builds the RecyclerView with an adapter seeded from the current LiveData
 * value, and startObserve replaces that data on each change, sorted newest first and flagged for
 * display. Tapping a row or its first child button opens CommentDetailActivity with the question's
 * ids, while the second child button asks the view model for students who passed or failed that
 * question.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.QuestionListAdapter
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.base.SharedPreferencesHelper
import com.zenreren.znbkxx.teacher.databinding.ViewListBinding
import com.zenreren.znbkxx.teacher.model.OperationHelp
import com.zenreren.znbkxx.teacher.model.data.HardSolution
import com.zenreren.znbkxx.teacher.ui.activity.CommentDetailActivity
import com.zenreren.znbkxx.teacher.viewmodel.CommentViewModel

class HardSolutionListFragment : BaseVMFragment<CommentViewModel, ViewListBinding>(),
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

    private lateinit var adapter: QuestionListAdapter
    /**
     * Read once from the fragment arguments; a missing key gives 0, and null arguments give null,
     * which picks finishedList but leaves each question's finished flag false in the observer.
     */
    val type: Int? by lazy { arguments?.getInt("type") }

    override fun providerVMClass(): Class<CommentViewModel>? = CommentViewModel::class.java

    override fun providerContext(): Any?=activity

    override fun setLayoutID(): Int = R.layout.view_list

    override fun initView() {
        val layoutManager=LinearLayoutManager(requireContext())
        layoutManager.orientation= RecyclerView.VERTICAL
        // The first list comes unsorted from whatever mHardSolution holds at this moment and may
        // be null; the observer later swaps in the sorted list.
        adapter= QuestionListAdapter(if(type==0) viewModel.mHardSolution.value?.unFinishedList else viewModel.mHardSolution.value?.finishedList)
        val emptyView: View = LayoutInflater.from(context).inflate(R.layout.view_empty, null, false)
        adapter.emptyView = emptyView
        adapter.closeLoadAnimation()
        adapter.setOnItemClickListener(this)
        adapter.setOnItemChildClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager=layoutManager
        requireView().findViewById<RecyclerView>(R.id.rv).adapter=adapter


    }

    /**
     * Sends the tapped row's question, paper and set ids, its paper name and its finished flag as
     * "isCommented"; the textView15 branch below builds the same extras, so the two must change
     * together.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val list = (adapter as QuestionListAdapter).data
        val intent = Intent(activity, CommentDetailActivity::class.java)
        intent.putExtra("QuesID", list[position].quesID)
        intent.putExtra("PaperID", list[position].paperID)
        intent.putExtra("SetID", list[position].setID)
        intent.putExtra("PaperName", list[position].paperName)
        intent.putExtra(
            "isCommented",
            list[position].finished
        )
        startActivity(intent)
        // The log entry is written only for finished questions, after the activity has been
        // started.
        if (list[position].finished) {
            OperationHelp.operationLog(7, activity)
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        val questionList = (adapter as QuestionListAdapter).data
        when (view?.id) {
            R.id.textView15 -> {
                val intent = Intent(activity, CommentDetailActivity::class.java)
                intent.putExtra("QuesID", questionList[position].quesID)
                intent.putExtra("PaperID", questionList[position].paperID)
                intent.putExtra("SetID", questionList[position].setID)
                intent.putExtra("PaperName", questionList[position].paperName)
                intent.putExtra(
                    "isCommented", questionList[position].finished)
                startActivity(intent)
                if (questionList[position].finished) {
                    OperationHelp.operationLog(7, activity)
                }
            }
            // Passes the question id with the course class, key and the current user's school,
            // token and user id, then writes its own log entry.
            R.id.textView16 -> {
                viewModel.getHardQuesPassedOrFailedStu(Ext.COURSE_CLASSID,Ext.KEY,questionList[position].quesID,CurrentUser.SchoolID,
                    "C",CurrentUser.Token,CurrentUser.UserID)
                OperationHelp.operationLog(8, activity)
            }
        }
    }

    override fun startObserve() {
        viewModel.mHardSolution.observe(this, Observer<HardSolution?> {
            val isAgreed = SharedPreferencesHelper.getBoolean("isAgreePermissions", false)
            // The list is shown only when typeList is non-empty and the permissions preference is
            // true, otherwise the adapter is cleared; sorting typeList does not change what this
            // check sees.
            if (it!!.typeList?.sortedByDescending { it.avgScoreRate }?.isNotEmpty() == true && isAgreed) {
               val questions= if (type==0) it!!.unFinishedList?.sortedByDescending { it.updateTime}!!
                else it!!.finishedList?.sortedByDescending { it.updateTime } !!
                // Every question gets its finished flag from the tab, so only rows in the type 1
                // tab open the detail screen with isCommented true and write the log entry.
                questions.forEach{ it.finished= type==1 }
                // only the first question older than a week gets flagged
                for (question in questions) {
                    if (QuestionListAdapter.isOutWeek(question.updateTime)) {
                        question.isShow = true
                        break
                    }
                }
                // Posting defers setNewData to a later turn of this thread's message queue instead
                // of changing the adapter inside the LiveData callback.
                Handler().post {
                    adapter.setNewData(questions)
                }
            } else {
                Handler().post {
                    adapter.setNewData(null)
                }
            }
        })
    }


}
