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
        // This can run before onCreate or before a view exists. view? skips the change when the
        // view is null.
        if (isVisibleToUser && isCreate) {
            view?.visibility = View.VISIBLE
        } else {
            view?.visibility = View.INVISIBLE
        }
    }

    /**
     * 初始化局部刷新的层级适配器**/
    private fun initItemAdapter(rvMarkParentView: RecyclerView) {
        // With no answers, only the empty layout is shown and no adapter is set.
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
        if (childAnswerList.size > 1) {
            // The sort is stable, so students with the same state keep their input order.
            childAnswerList.sortBy {
                it.state
            }
        }



        rvMarkParentView.adapter =
            MarkFragmentZwChildView(activity, mAudioTracker, childAnswerList, typeNo)
    }


    private fun initData() {
        for (i in 0 until stuAnswerList.size) {
            val child = stuAnswerList[i]
            // Every student must have an entry at childIndex, or this throws.
            val compent = child.childAnswerList[childIndex]
            var selectPosition = 0
            // The last selected item wins. If nothing is selected, the first item is used, and an
            // empty itemList throws.
            for (i in compent.itemList.indices) {
                if (compent.itemList[i].selected) {
                    selectPosition = i
                }
            }
            if (compent.sortIndexType == 0) {
                if (typeNo == "f") {
                    var position = 0
                    for (i in compent.itemList.indices) {
                        if (compent.itemList[i].selected) {
                            position = i
                        }
                    }
                    val item = compent.itemList[position]
                    item.stuName = child.stuName
                    item.quesID = child.quesID
                    item.stuId = child.stuID
                    item.childIndex = compent.childIndex
                    item.comment = child.comment
                    childAnswerList.add(item)
                } else {
                    // Items are the list's own objects, so these assignments also change the
                    // entries in stuAnswerList.
                    val item = compent.itemList[selectPosition]
                    item.stuName = child.stuName
                    item.quesID = child.quesID
                    item.stuId = child.stuID
                    item.evalScore = compent.evalScore
                    item.totalScore = compent.totalScore
                    item.childIndex = compent.childIndex
                    item.comment = child.comment
                    item.imagePath = compent.imagePath
                    // Only this branch copies state. The other branches keep the item's own state
                    // for the sort.
                    item.state = compent.state
                    var str = ""
                    // This writes the component's answer back into the shared item before the
                    // joined string below replaces item.stuAnswer.
                    if (compent.itemList[selectPosition].stuAnswer == "") {
                        compent.itemList[selectPosition].stuAnswer = compent.stuAnswer
                    }
                    // Every entry except the last is added after what has been built so far,
                    // followed by a separator, and the last one is added at the end. For answers
                    // A, B, C the steps are "A、", then "A、B、", then "A、B、C". A single entry gives
                    // just its own answer, and any empty answer shows as 未作答.
                    for (j in compent.itemList.indices) {
                        if (j < compent.itemList.size - 1) {
                            str = if (compent.itemList[j].stuAnswer.isNotEmpty()) {
                                str + compent.itemList[j].stuAnswer + "、"
                            } else {
                                "${str}未作答、"
                            }
                        } else {
                            str += if (compent.itemList[j].stuAnswer.isNotEmpty()) {
                                compent.itemList[j].stuAnswer
                            } else {
                                "未作答"
                            }
                        }
                    }
                    item.stuAnswer = str
                    childAnswerList.add(item)
                }
            } else {
                // When sortIndexType is not 0, the fragment's fixed index picks the item, not the
                // selection.
                val item = compent.itemList[index]
                item.stuName = child.stuName
                item.quesID = child.quesID
                item.stuId = child.stuID
                item.childIndex = compent.childIndex
                item.comment = child.comment
                childAnswerList.add(item)
            }
        }
    }
}
