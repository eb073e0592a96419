/*
 * Renders a preview of one correct-mistakes question, entry index_A of testPaperReplaceQuesInfo,
 * showing its source, three coefficients, stem, analysis and the answer text laid out in an
 * AutoFlowLayout. onCreate copies the entry's stem, text pieces, answer info and, unless genreType
 * is 3, its answer-area strings into fields. initView reads those fields, so initAnswerData must
 * have run first. After the flow layout is laid out, one-shot layout listeners add DrawView
 * overlays to fl_layout: area number labels through drawArea, and answer marks through drawAnswer,
 * whose start flag comes from isFirstPosition.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceGCT

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ItemReplace
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewGCT.CorrectMistakesTextAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewGCT.DrawView
import com.example.library.AutoFlowLayout
import com.zenreren.znbkxx.teacher.model.AnswerArea
import com.zenreren.znbkxx.teacher.model.AnswerInfo
import com.zenreren.znbkxx.teacher.model.TextInfo
import com.zenreren.znbkxx.teacher.utils.HtmlUtils

/**
 * 改错题预览页
 */
class QuesReplaceCorrectMistakesFragment(private val activity: AppCompatActivity, val testPaperReplaceQuesInfo: TestPaperReplaceQuesInfor, val index_A: Int) : KBaseFragment(){
    //预览题布局
    override fun createLayout(): Int {
        return R.layout.fmt_gct_preview
    }

    fun getActivity_2(): AppCompatActivity {
        return activity
    }

    override fun initView(view: View?) {

        // An empty resource hides the whole information strip; otherwise the source is shown and
        // the score-rate field inside it is always hidden.
        if (testPaperReplaceQuesInfo.get(index_A).resource.length == 0) {
            getView()!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            getView()!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            val source: String = testPaperReplaceQuesInfo.get(index_A).resource
            getView()!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $source"
            getView()!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).setVisibility(View.GONE)
        }
        showEvaluationCoefficient()

        // questContent is filled by initAnswerData in onCreate.
        getView()!!.findViewById<TextView>(R.id.tv_leader).text = questContent

        //解析
        val childList = testPaperReplaceQuesInfo.get(index_A).childList
        var hasAnalysis = false
        // Only the first child's items are read, so childList must hold at least one entry.
        val childContentBean = childList[0]
        val itemBeanList: List<ItemReplace> = childContentBean.itemList

        val strBuild = StringBuffer()
        for (i in itemBeanList.indices) {
            if (itemBeanList[i].itemAnalysis.isNotEmpty()) {
                hasAnalysis = true
            }
            // A single item gets no number, e.g. "text<br>". Two items give "1.a<br>2.b<br>". An
            // item with no analysis shows "...略" in its slot.
            strBuild.append((if (itemBeanList.size <= 1) "" else (i + 1).toString() + ".") + ("" + (itemBeanList[i].itemAnalysis.ifEmpty { "...略" })) + "<br>")
        }
        // If no item has analysis, the panel shows a single "...略" instead of one numbered "...略"
        // per item; for example, two empty items give "...略", not "1....略<br>2....略<br>".
        getView()!!.findViewById<TextView>(R.id.tv_analyze).text = HtmlUtils.setText(if(hasAnalysis) "" + strBuild.toString() else "...略")
        //答案
        adapter = CorrectMistakesTextAdapter(0, requireContext(), textInfoList, answerArea)
        getView()!!.findViewById<AutoFlowLayout>(R.id.fl).setAdapter(adapter)
        val subChildItemBeanXList = testPaperReplaceQuesInfo.get(index_A).modelAnswerInfoList
        // Child i is read right after setAdapter, one per text entry, so the flow layout must
        // already hold at least textInfoList.size children here.
        for (i in textInfoList.indices) {
            val child: View = getView()!!.findViewById<AutoFlowLayout>(R.id.fl).getChildAt(i)
            // Each listener removes itself after its first call, so area labels are added once and
            // are not stacked again on later relayouts.
            child.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    drawArea(i)
                    child.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        // This pass is also one-shot and runs after the per-child listeners are registered; each
        // answer string yields one DrawView per entry.
        getView()!!.findViewById<AutoFlowLayout>(R.id.fl).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {//在布局完成后绘制划线
                for (i in subChildItemBeanXList.indices) {
                    // The answer holds entries separated by "$|", each made of three "*|" fields:
                    // address, line type and label. For example, "3*|1*|A$|5-7*|4*|" gives entries
                    // for child 3 (type 1, label "A") and for children 5 to 7 (type 4). An entry
                    // with fewer than three fields or a non-numeric type throws.
                    val answerList = subChildItemBeanXList!![i].answer.split("$|")
                    for (k in answerList.indices) {
                        val address = answerList[k].split("*|")[0]
                        val dataPart = answerList[k].split("*|")[1].toInt()
                        val dataA = answerList[k].split("*|")[2]
                        val flChildList: MutableList<View> = ArrayList()
                        // An address "a-b" covers children a through b inclusive and is anchored
                        // at a; if a is greater than b, the list stays empty.
                        if (address.contains("-")) {
                            val indexA = answerList[k].split("*|")[0].split("-")[0].toInt()
                            val indexB = answerList[k].split("*|")[0].split("-")[1].toInt()
                            if (indexA <= indexB) {
                                for (i in indexA..indexB) {
                                    flChildList.add(getView()!!.findViewById<AutoFlowLayout>(R.id.fl).getChildAt(i))
                                    if (i == indexB) {
                                        break
                                    }
                                }
                            }
                            val view: View = getView()!!.findViewById<AutoFlowLayout>(R.id.fl).getChildAt(indexA)
                            // Range entries are drawn without a label; only single-child entries
                            // pass their third field as the label.
                            drawAnswer(dataPart, 0, "", "", indexA, view, flChildList)
                        } else {
                            // A single address passes an empty child list, which only type 4
                            // reads.
                            drawAnswer(dataPart, 0, dataA, "", address.toInt(), getView()!!.findViewById<AutoFlowLayout>(R.id.fl).getChildAt(address.toInt()), ArrayList())
                        }
                    }
                }
                getView()!!.findViewById<AutoFlowLayout>(R.id.fl).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The answer data is copied here so that the fields are filled before initView builds the
        // adapter.
        initAnswerData()
    }

    private lateinit var adapter: CorrectMistakesTextAdapter

    /**
     * GenreType and GenreID together choose whether area labels are drawn and whether a mark
     * counts as an area start.
     */
    private var GenreID = 0
    private var GenreType = 0
    private var questContent: String = ""
    private val textInfoList: MutableList<TextInfo> = ArrayList<TextInfo>()//题面
    private val answerInfoList: MutableList<AnswerInfo> = ArrayList<AnswerInfo>()//答案
    /**
     * Each entry starts with a child index followed by "-", e.g. "2-4"; only the part before the
     * first "-" is read.
     */
    private val answerArea: MutableList<String> = ArrayList<String>()//部分选择答案

    /**
     * 显示题目系数
     */
    private fun showEvaluationCoefficient() {
        getView()!!.findViewById<View>(R.id.include).findViewById<TextView>(R.id.TvNanDu).text = testPaperReplaceQuesInfo.get(index_A).HVAL
        getView()!!.findViewById<View>(R.id.include).findViewById<TextView>(R.id.TvQuFenDu).text = testPaperReplaceQuesInfo.get(index_A).DVAL
        getView()!!.findViewById<View>(R.id.include).findViewById<TextView>(R.id.TvBaoGuangDu).text = testPaperReplaceQuesInfo.get(index_A).EXVAL
    }

    /**
     * 初始化题目数据，进行题目数据分装
     */
    private fun initAnswerData() {
        // genreType must parse as an integer or this throws.
        GenreType = testPaperReplaceQuesInfo.get(index_A).genreType.toInt()
        GenreID = testPaperReplaceQuesInfo.get(index_A).genreID

        // For genre type 3 the area list stays empty, so drawArea and isFirstPosition find no
        // matches.
        if (GenreType != 3) {
            val modelAnswerAreaList: List<AnswerArea> = testPaperReplaceQuesInfo.get(index_A).modelAnswerAreaList
            for (i in modelAnswerAreaList.indices) {
                val area = modelAnswerAreaList[i].answerArea
                answerArea.add(area)
            }
        }

        //题干
        questContent = testPaperReplaceQuesInfo.get(index_A).quesLeaderContent

        //填空部分/填空答案
        textInfoList.addAll(testPaperReplaceQuesInfo.get(index_A).modelTextInfoList)
        answerInfoList.addAll(testPaperReplaceQuesInfo.get(index_A).modelAnswerInfoList)
    }

    /**
     * Only for genre type 2, adds a number label at child position for each area that starts
     * there, numbered by its place in answerArea. For example, with areas ["2-4", "7-9"], position
     * 7 gets label "2" and position 3 gets none; with only one area, nothing is drawn.
     */
    private fun drawArea(position: Int) {
        if (GenreType == 2) {//部分选择题
            for ((i, item) in answerArea.withIndex()) {
                val splitOne = item.split("-")
                if (Integer.valueOf(splitOne[0]) == position) {
                    if (answerArea.size > 1) {//总共只有一个答案区域，不用绘制小标
                        val view: View = getView()!!.findViewById<AutoFlowLayout>(R.id.fl).getChildAt(position)
                        val drawView = DrawView(false, false, view, "" + (i + 1), "", -1, 1, requireContext())
                        getView()!!.findViewById<FrameLayout>(R.id.fl_layout).addView(drawView)
                    }
                }
            }
        }
    }

    /**
     * 绘制小标&划线
     * @param type 线条样式
     * @param colorType 颜色类型
     * @param strNumber 标注文字
     * @param strMarkPrompt 批注提示信息
     * @param position 选项位置
     */
    private fun drawAnswer(type: Int, colorType: Int, strNumber: String, strMarkPrompt: String, position: Int, childA: View, flChildList: List<View>) {
        // Computed once per call and passed only to the types 0–3 view; the type 4 view does not
        // receive it.
        val isFirst = isFirstPosition(position)
        when (type) {
            // Types 0–3 anchor one DrawView at childA and pass the label, prompt and start flag.
            1, 2, 3, 0 -> {//1.下划线  2.双划线  3.波浪线  0.默认
                val drawView = DrawView(false, isFirst, childA, strNumber, strMarkPrompt, type, colorType, requireContext())
                getView()!!.findViewById<FrameLayout>(R.id.fl_layout).addView(drawView)
            }

            4 //4.删除线
            ->  {
                // Type 4 draws across every child in flChildList; any type outside 0–4 adds
                // nothing.
                val deleteView = DrawView(false, flChildList, type, colorType, requireContext())
                getView()!!.findViewById<FrameLayout>(R.id.fl_layout).addView(deleteView)
            }

            else -> {}
        }
    }

    /**
     * 仅在部分选择题（GenreID为48）中判断当前位置是否为某个答案区域的起始位置，
     * 其余情况返回false。
     */
    private fun isFirstPosition(position: Int): Boolean {
        var isFirstPosition = false

        // Several areas starting at the same position still give true; any other genre pair always
        // gives false.
        if (GenreID == 48 && GenreType == 2) {//多区域部分选填题
            for (item in answerArea) {
                val splitOne = item.split("-")
                if (position == Integer.valueOf(splitOne[0])) {
                    isFirstPosition = true
                }
            }
        }
        return isFirstPosition
    }
}
