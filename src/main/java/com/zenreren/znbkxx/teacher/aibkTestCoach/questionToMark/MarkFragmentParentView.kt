/*
 * Fragment page that lists every student's answer to one child question for the marking activity.
 * The constructor supplies the students' StuAnswerMark list, the child position, an item position
 * and the question type code. initView finds the views, and initItemAdapter either shows the empty
 * layout or flattens the students into ItemXMark rows. initData builds those rows once, and they
 * are sorted by state and handed with the audio tracker to MarkFragmentChildView, which fills the
 * vertical list. Visibility follows setUserVisibleHint once onCreate has run.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark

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

/**
 * @Description: item中的ViewPager
 */
class MarkFragmentParentView(
    val activity: AibkQuesMarkActivity,
    private val mAudioTracker: AudioTracker? = null,//音频播放对象
    private var stuAnswerList: List<StuAnswerMark>,
    private var childIndex: Int,
    private val index: Int,
    private val typeNo: String
) : KBaseFragment() {

    /**
     * Set in onCreate. Until then, setUserVisibleHint keeps the root view invisible even when the
     * page is reported visible.
     */
    protected var isCreate = false
    private lateinit var tvHint: TextView
    private lateinit var rvMarkParentView: RecyclerView
    private lateinit var rlEmpty: RelativeLayout
    /**
     * Kept across view creations, so a rebuilt view reuses the rows already built instead of
     * appending them a second time.
     */
    private  var childAnswerList = mutableListOf<ItemXMark>()
    override fun createLayout(): Int {
        return R.layout.aibk_adapter_mark_parent_view
    }

    override fun initView(parent: View?) {
        if (parent != null) {
            rvMarkParentView = parent.findViewById(R.id.rv_answer) as RecyclerView
            rlEmpty = parent.findViewById(R.id.rl_empty) as RelativeLayout
            tvHint = parent.findViewById(R.id.tv_hint) as TextView
            tvHint.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/happy.ttf")
        }
        initItemAdapter(rvMarkParentView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreate = true//创建完成了
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isCreate) {
            view?.visibility = View.VISIBLE
        } else {
            view?.visibility = View.INVISIBLE
        }
    }

    //初始化Rv
    private fun initItemAdapter(rvAnswer: RecyclerView) {
        // When there are no students, only the empty layout is shown and no adapter is attached to
        // the list.
        if (stuAnswerList.isEmpty()) {
            rlEmpty.visibility = View.VISIBLE
            return
        }
        if (childAnswerList.isEmpty()) {
            initData()
        }
        //itemRv布局
        val layoutMyPapParentView = LinearLayoutManager(activity)
        layoutMyPapParentView.orientation = LinearLayoutManager.VERTICAL
        rvAnswer.layoutManager = layoutMyPapParentView
        // sortBy orders rows by ascending state and keeps the original student order among rows
        // with equal state.
        if (childAnswerList.size > 1) {
            childAnswerList.sortBy { answer -> answer.state }
        }
        val mAdapter = MarkFragmentChildView(activity,mAudioTracker,childAnswerList,typeNo)
        rvAnswer.adapter = mAdapter

    }

    //遍历整理数据,存到个人收卷列表List中
    private fun initData() {
        // Each student must have a child at childIndex, and that child must have a first item, or
        // an item at index for the last branch. Otherwise the lookup throws.
        for (i in stuAnswerList.indices){
            if (stuAnswerList[i].childAnswerList[childIndex].sortIndexType == 0){
                // row is the ItemXMark object from the student's own itemList, so the assignments
                // below write into stuAnswerList's entities rather than into a copy. The
                // student-level name, ids and comment travel with the row.
                val row = stuAnswerList[i].childAnswerList[childIndex].itemList[0]
                row.itemAnswer = stuAnswerList[i].childAnswerList[childIndex].itemAnswer
                row.stuName  = stuAnswerList[i].stuName
                row.quesID  = stuAnswerList[i].quesID
                row.stuId = stuAnswerList[i].stuID
                row.evalScore = stuAnswerList[i].childAnswerList[childIndex].evalScore
                row.totalScore = stuAnswerList[i].childAnswerList[childIndex].totalScore
                row.childIndex = stuAnswerList[i].childAnswerList[childIndex].childIndex
                row.comment = stuAnswerList[i].comment
                row.imagePath = stuAnswerList[i].childAnswerList[childIndex].imagePath
                row.state = stuAnswerList[i].childAnswerList[childIndex].state
                var asnwerStr = ""
                when (typeNo) {
                    "N", "S" -> {
                        // The stored answer is split on a dollar sign followed by the ideographic
                        // comma, then rejoined with the ideographic comma alone, with each empty
                        // part shown as 未填写. For example, A$、$、B becomes A、未填写、B.
                        var parts = stuAnswerList[i].childAnswerList[childIndex].stuAnswer.split("$\u3001")
                        parts.forEachIndexed{ partIndex, part  ->
                            var partStr = part
                            if (partStr.isEmpty()) {
                                partStr = "未填写"
                            }
                            if (partIndex < parts.size - 1) {
                                asnwerStr += "$partStr、"
                            } else {
                                asnwerStr += partStr
                            }
                        }
                    }
                    else -> {
                        // Other types build the text from each item's own stuAnswer in item order.
                        // Items x and empty give x、未填写.
                        var lens = stuAnswerList[i].childAnswerList[childIndex].itemList.size
                        stuAnswerList[i].childAnswerList[childIndex].itemList.forEachIndexed{ itemIndex, item  ->
                            var answer = item.stuAnswer
                            if (answer.isEmpty()) {
                                answer = "未填写"
                            }
                            if (itemIndex < lens - 1) {
                                asnwerStr += "$answer、"
                            } else {
                                asnwerStr += answer
                            }
                        }
                    }
                }
                row.stuAnswer = asnwerStr
                childAnswerList.add(row)
            }else{
                // Here the child's whole answer goes into childAnswer, and the row's own stuAnswer
                // is left as the item holds it.
                if (typeNo == "U") {//直接取itemList中第一个
                    val row = stuAnswerList[i].childAnswerList[childIndex].itemList[0]
                    row.stuName = stuAnswerList[i].stuName
                    row.quesID = stuAnswerList[i].quesID
                    row.stuId = stuAnswerList[i].stuID
                    row.evalScore = stuAnswerList[i].childAnswerList[childIndex].evalScore
                    row.totalScore = stuAnswerList[i].childAnswerList[childIndex].totalScore
                    row.childIndex = stuAnswerList[i].childAnswerList[childIndex].childIndex
                    row.comment = stuAnswerList[i].comment
                    row.imagePath = stuAnswerList[i].childAnswerList[childIndex].imagePath
                    row.state = stuAnswerList[i].childAnswerList[childIndex].state
                    row.childAnswer = stuAnswerList[i].childAnswerList[childIndex].stuAnswer
                    childAnswerList.add(row)
                }else{
                        // Only the name, ids, child position and comment are copied here. Score,
                        // state and answer stay as the item at position index already has them, so
                        // the later sort uses that item's own state.
                        val row = stuAnswerList[i].childAnswerList[childIndex].itemList[index]
                        row.stuName = stuAnswerList[i].stuName
                        row.quesID = stuAnswerList[i].quesID
                        row.stuId = stuAnswerList[i].stuID
                        row.childIndex = stuAnswerList[i].childAnswerList[childIndex].childIndex
                        row.comment = stuAnswerList[i].comment
                        childAnswerList.add(row)
                }
            }
        }
    }


}
