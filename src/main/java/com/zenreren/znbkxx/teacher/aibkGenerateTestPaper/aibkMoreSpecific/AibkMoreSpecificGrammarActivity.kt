/*
 * Shows a vertical list of grammar entries with their sub-topics and opens an analysis dialog for
 * one sub-topic or for all of them. initData reads the student ID from the Intent and the list
 * from JumpActivityHelp's shared field, and initView builds the adapter from that list. Clicks in
 * the parent adapter go to getGrammarTopicKlg, which builds a sub-topic ID string and requests
 * data through MarkViewModel. On success it shows DialogSpecificGrammarAnalysis.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkMoreSpecific

import android.content.Intent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog.DialogSpecificGrammarAnalysis
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.itemtouchhelper.JumpActivityHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletGrammarSpecificListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TopicGrammarKlgInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel

import kotlinx.android.synthetic.main.aibk_activity_more_specific.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class AibkMoreSpecificGrammarActivity : KBaseActivity(), View.OnClickListener {

    /**
     * This stays null until initData copies it from JumpActivityHelp, and every later use
     * dereferences it with !!.
     */
    private var templetGrammarSpecificListInfor: TempletGrammarSpecificListInfor? = null
    private var topicGrammarKlgInfor: TopicGrammarKlgInfor? = null
    private var stuId = ""
    private val mViewModel by viewModel<MarkViewModel>()

    override fun setLayout() = R.layout.aibk_activity_more_specific

    override fun initView() {
        IvBack.setOnClickListener(this)

        RvMoreSpecific.recycledViewPool.clear()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        RvMoreSpecific.layoutManager = linearLayoutManager
        // This throws if the list is still null, for example when JumpActivityHelp never set its
        // field before the activity started.
        val adapter = AibkMoreSpecificGrammarParentAdapter(this, templetGrammarSpecificListInfor!!)
        adapter.setClickParentListener(object : AibkMoreSpecificGrammarParentAdapter.OnClickListener {
            override fun onClickSingleAnalysis(indexA: Int, indexB: Int) {
                getGrammarTopicKlg(indexA, indexB, isAllAnalysis = false)
            }

            override fun onClickAllAnalysis(indexA: Int, indexB: Int) {
                getGrammarTopicKlg(indexA, indexB,  isAllAnalysis = true)
            }
        })
        RvMoreSpecific.adapter = adapter
    }

    override fun initData() {
        // This throws if the StuID extra is absent; launch always sets it.
        stuId = intent.getStringExtra("StuID")!!
        templetGrammarSpecificListInfor = JumpActivityHelp.mTempletGrammarSpecificListInfor
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.IvBack -> {
                setResult(101)
                finish()

            }

        }
    }

    /**
     * A single analysis sends one sub-topic ID, while an all-analysis joins every sub-topic ID of
     * every parent entry. The same indices and flag are passed on to the dialog in both cases.
     */
    private fun getGrammarTopicKlg(indexA: Int, indexB: Int, isAllAnalysis: Boolean) {
        var subTopicIDS = ""
        if (isAllAnalysis) {
            for (a in 0 until templetGrammarSpecificListInfor!!.size) {
                for (b in 0 until templetGrammarSpecificListInfor!![a].subTopicList.size) {
                    val id = templetGrammarSpecificListInfor!![a].subTopicList[b].subTopicID
                    // The first ID is taken alone and each later one is appended after a pipe, so
                    // sub-topics "7" and "8" under one parent and "9" under the next give "7|8|9".
                    subTopicIDS = if (subTopicIDS.isEmpty())
                        id
                    else {
                        "$subTopicIDS|$id"
                    }
                }
            }

        } else {
            subTopicIDS = templetGrammarSpecificListInfor!![indexA].subTopicList[indexB].subTopicID
        }
        // startLoad runs on subscription, and every result path calls stopLoad; bindLifeCycle
        // binds the request to this activity.
        mViewModel.getTopicKlg(stuId, subTopicIDS)
            .doOnSubscribe { startLoad() }
            .bindLifeCycle(this)
            .subscribe({ data ->
                if (data.code == 1) {
                    // Only code 1 counts as success; any other code shows the response message as
                    // a toast.
                    stopLoad()
                    topicGrammarKlgInfor = data.data
                    DialogSpecificGrammarAnalysis(
                        this,
                        this,
                        templetGrammarSpecificListInfor!!,
                        indexA,
                        indexB,
                        isAllAnalysis,
                        topicGrammarKlgInfor!!
                    ).show()
                } else {
                    stopLoad()
                    MyToast.showToast(data.message)
                }
            }, { err ->
                stopLoad()
                MyToast.showToast(err.message)
            })
    }

    companion object {
        fun launch(activity: AppCompatActivity, stuId: String) {
            val intent = Intent(activity, AibkMoreSpecificGrammarActivity::class.java).apply {
                putExtra("StuID", stuId)
            }
            // The activity starts for a result with request code 101, the same value the back
            // button passes to setResult.
            activity.startActivityForResult(intent, 101)
        }
    }

}
