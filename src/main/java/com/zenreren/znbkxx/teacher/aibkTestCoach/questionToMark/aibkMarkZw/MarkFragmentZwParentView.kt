/*
 * Shows, for one sub-question (childIndex), one answer item per student in a vertical list handled
 * by MarkFragmentZwChildView. initView finds the views, sets the hint font and calls
 * initItemAdapter. If there are no students, initItemAdapter shows the empty panel. Otherwise it
 * has initData build childAnswerList once, sorts that list by state and attaches the child
 * adapter. initData does not copy anything: it picks an existing ItemXMark from each student's
 * data and writes the student's name, ids and comment onto it, so the list shares those objects
 * with stuAnswerList. The isCreate flag from onCreate decides whether setUserVisibleHint shows or
 * hides the root view.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.aibkMarkZw

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioTracker
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ItemXMark
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.StuAnswerMark
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.AibkQuesMarkActivity

class MarkFragmentZwParentView(
    private val activity: AibkQuesMarkActivity,
    private val mAudioTracker: AudioTracker? = null,
    private var stuAnswerList: List<StuAnswerMark>,
    private var childIndex: Int,
    private val index: Int,
    private val typeNo: String
) : KBaseFragment() {
    private lateinit var rlEmpty: RelativeLayout
    private lateinit var tvHint: TextView
    private lateinit var rvMarkParentView: RecyclerView
    /**
     * Filled only while empty, so later runs of initView keep the items built the first time.
     */
    private var childAnswerList = mutableListOf<ItemXMark>()
    protected var isCreate = false

    override fun createLayout(): Int {
        return R.layout.aibk_adapter_mark_parent_view
    }

    override fun initView(pView: View?) {
        if (pView != null) {
            rvMarkParentView = pView.findViewById(R.id.rv_answer)
            rlEmpty = pView.findViewById(R.id.rl_empty)
            tvHint = pView.findViewById(R.id.tv_hint)
            tvHint.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/happy.ttf")
        }
        initItemAdapter(rvMarkParentView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //标志位  标志已经初始化完成
        isCreate = true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Any call before onCreate hides the view, even when it is visible to the user. Hiding
        // uses INVISIBLE, so the view keeps its layout space, and nothing happens while no view
        // exists yet.
        if (isVisibleToUser && isCreate) {
            view?.visibility = View.VISIBLE
        } else {
            view?.visibility = View.INVISIBLE
        }
    }

    /**
     * 初始化局部刷新的层级适配器**/
    private fun initItemAdapter(rvMarkParentView: RecyclerView) {
        // Returning here leaves the RecyclerView without an adapter, so only the empty panel is
        // shown.
        if (stuAnswerList.isEmpty()) {
            rlEmpty.visibility = View.VISIBLE
            return
        }
        if (childAnswerList.isEmpty()) {
            initData()
        }
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        rvMarkParentView.layoutManager = linearLayoutManager
        // sortBy is stable, so items are ordered by ascending state and students with equal state
        // keep their original order.
        if (childAnswerList.size > 1) {
            childAnswerList.sortBy {
                it.state
            }
        }



        rvMarkParentView.adapter =
            MarkFragmentZwChildView(activity, mAudioTracker, childAnswerList, typeNo)
    }


    private fun initData() {
        for (i in 0 until stuAnswerList.size) {
            val studentAnswer = stuAnswerList[i]
            // Every student's childAnswerList must hold more than childIndex entries.
            val childAnswer = studentAnswer.childAnswerList[childIndex]
            // Ends at the last selected entry, and stays 0 when none is selected. For selected
            // flags false, true, true it becomes 2.
            var selectPosition = 0
            for (i in childAnswer.itemList.indices) {
                if (childAnswer.itemList[i].selected) {
                    selectPosition = i
                }
            }
            if (childAnswer.sortIndexType == 0) {
                // For type "f", the loop below finds the same position as selectPosition. Only
                // identity fields and the comment are copied, so the item keeps its own scores,
                // image path, state and stuAnswer.
                if (typeNo == "f") {
                    var position = 0
                    for (i in childAnswer.itemList.indices) {
                        if (childAnswer.itemList[i].selected) {
                            position = i
                        }
                    }
                    val item = childAnswer.itemList[position]
                    item.stuName = studentAnswer.stuName
                    item.quesID = studentAnswer.quesID
                    item.stuId = studentAnswer.stuID
                    item.childIndex = childAnswer.childIndex
                    item.comment = studentAnswer.comment
                    childAnswerList.add(item)
                } else {
                    // Unlike the "f" case, this also copies scores, image path and state from the
                    // child answer, so the later sort by state reflects the child answer's state.
                    val item = childAnswer.itemList[selectPosition]
                    item.stuName = studentAnswer.stuName
                    item.quesID = studentAnswer.quesID
                    item.stuId = studentAnswer.stuID
                    item.evalScore = childAnswer.evalScore
                    item.totalScore = childAnswer.totalScore
                    item.childIndex = childAnswer.childIndex
                    item.comment = studentAnswer.comment
                    item.imagePath = childAnswer.imagePath
                    item.state = childAnswer.state
                    var str = ""
                    // This writes the child answer's stuAnswer back into the shared item before the
                    // joined string below replaces item.stuAnswer.
                    if (childAnswer.itemList[selectPosition].stuAnswer == "") {
                        childAnswer.itemList[selectPosition].stuAnswer = childAnswer.stuAnswer
                    }
                    // Every entry except the last is added after what has been built so far,
                    // followed by a separator, and the last one is added at the end. For answers
                    // A, B, C the steps are "A、", then "A、B、", then "A、B、C". A single entry gives
                    // just its own answer, and any empty answer shows as 未作答.
                    for (j in childAnswer.itemList.indices) {
                        if (j < childAnswer.itemList.size - 1) {
                            str = if (childAnswer.itemList[j].stuAnswer.isNotEmpty()) {
                                str + childAnswer.itemList[j].stuAnswer + "、"
                            } else {
                                "${str}未作答、"
                            }
                        } else {
                            str += if (childAnswer.itemList[j].stuAnswer.isNotEmpty()) {
                                childAnswer.itemList[j].stuAnswer
                            } else {
                                "未作答"
                            }
                        }
                    }
                    // The chosen item now holds the joined text for all entries, for example
                    // "A、未作答、C".
                    item.stuAnswer = str
                    childAnswerList.add(item)
                }
            } else {
                // With a non-zero sortIndexType, the constructor's index picks the entry instead
                // of the selection, so each itemList needs more than index entries. Scores and
                // state are not copied here.
                val item = childAnswer.itemList[index]
                item.stuName = studentAnswer.stuName
                item.quesID = studentAnswer.quesID
                item.stuId = studentAnswer.stuID
                item.childIndex = childAnswer.childIndex
                item.comment = studentAnswer.comment
                childAnswerList.add(item)
            }
        }
    }
}
