/*
 * Shows one question taken from the global Ext.PAPER_EVALUATION_INFOR record, at the position
 * given by Ext.INDEX_A and Ext.INDEX_B. It has a header, the question stem rendered as HTML in a
 * WebView, and a RecyclerView whose footer holds the assembled answer and analysis text. initView
 * fills the header, then calls initWebview, then initAnswer, then initRecyclerView. initAnswer
 * must run before the adapter is built, because it fills the adapter's list and the footer text.
 * The type argument from newInstance and the first child's answer type decide the stem source, the
 * adapter and the answer format. The page calls back through the APP bridge to resize the WebView.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.MatcherAdapter
import com.zenreren.znbkxx.teacher.adapter.QuestionAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ChildEval
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ItemOptionEva
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FmtCommentClozeSelectionBinding
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel

import java.util.Locale

class ClozeSectionFragment :
    BaseVMFragment<HardSolutionViewModel, FmtCommentClozeSelectionBinding>() {
    /**
     * Inflated once with no parent. initAnswer fills its text views and initRecyclerView attaches
     * it as the footer of whichever adapter is chosen.
     */
    private val foot by lazy {
        layoutInflater.inflate(
            R.layout.item_choice_footer,
            null
        )
    }
    /**
     * data backs QuestionAdapter. matcherData backs MatcherAdapter and holds the first child's
     * items when its answer type is 32.
     */
    private val data = mutableListOf<ChildEval>()
    private val matcherData = mutableListOf<MultiItemEntity>()
    /**
     * Only one of adapter and matcherAdapter is assigned, depending on the branch in
     * initRecyclerView, so reading the other one throws.
     */
    lateinit var adapter: QuestionAdapter
    lateinit var matcherAdapter: MatcherAdapter
    /**
     * Comes from the arguments set by newInstance. requireArguments throws if the fragment was
     * created without them.
     */
    private val type by lazy { requireArguments().getString(TITLE) }
    /**
     * genre and answerType are read once from the current question. answerType looks only at
     * childList[0], so the question needs at least one child.
     */
    private val genre by lazy {
        Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].genreID
    }
    private val answerType by lazy {
        Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].childList[0].childAnswerType
    }

    override fun providerVMClass(): Class<HardSolutionViewModel>? {
        return HardSolutionViewModel::class.java
    }

    override fun providerContext(): Any? {
        return activity
    }

    override fun initView() {
        // Uses genreName as the heading, falling back to typeName when genreName is blank.
        binding.tvQuestionname.text = Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].run {
            if (genreName.isBlank()) {
                typeName
            } else {
                genreName
            }
        }
        binding.tvQuestionnum.text = "(共${Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].totalItemCount}个小题)"
        // The source line is set only when resource is non-empty.
        if (Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].resource.isNotEmpty()) {
            binding.tvFrom.text = HtmlUtils.setText("来源:<font color='#0099ff'>${Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].resource}</font>")
        }
        initWebview()
        initAnswer()

        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // Matching questions (answer type 32) use MatcherAdapter unless type is "k". For example,
        // type "k" with answer type 32 still gets QuestionAdapter over data.
        if (answerType == 32 && type != "k") {
            matcherAdapter = MatcherAdapter(matcherData)
            binding.rv.adapter = matcherAdapter
            matcherAdapter.addFooterView(foot)
        } else {
            adapter = QuestionAdapter(type, genre, R.layout.item_question, data, lifecycle, null)
            binding.rv.adapter = adapter
            adapter.addFooterView(foot)
        }

    }


    private fun initWebview() {
        binding.wv.apply {
            webChromeClient = WebChromeClient()

        }
        // Registered as "APP" so page script can call window.APP.resize.
        binding.wv.addJavascriptInterface(MyJavaScript(), "APP")
        binding.wv.webViewClient = object : WebViewClient() {
            // After the page loads, the blank for every item of every child gets a restyle and
            // padded colored spaces. Each blank is addressed by id "blank" plus itemSortIndex, so
            // itemSortIndex 3 targets 'blank3'.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                for (j in Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].childList.indices) {
                    for (k in Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].childList[j].itemList.indices) {
                        val itemSortIndex =
                            Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].childList[j].itemList[k].itemSortIndex
                        binding.wv.loadUrl("javascript:setBackGroundColor('blank" + itemSortIndex + "','#00000000','0px','1px solid #666666')")
                        binding.wv.loadUrl("javascript:CalledByJavaCodeWithPara('blank" + itemSortIndex + "','<font color=\"#00afff\">&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp</font>')")

                    }
                }
                // Only on devices whose brand string contains the checked name does the page
                // measure its own height and pass it to resize.
                if (Build.BRAND.lowercase(Locale.ROOT).contains("oppo")) {
                    //oppo机型
                    binding.wv.loadUrl("javascript:window.APP.resize(document.body.getBoundingClientRect().height)")
                }
            }
        }
        val quesDetail =
            Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B]
        var childOption = ""
        // Builds one bold "index.option" line per option of the first child. It is appended to the
        // stem only when answerType is 32.
        quesDetail.childList[0].childOptionList.forEach {
            childOption += "<b>${it.optionIndex}.${it.option}</b><br/>"
        }
        // Picks the stem source by type. "N" and "g" use quesBody for some genres and childAsk for
        // the rest. Unknown types give an empty string, which hides the WebView.
        val quesBody = when (type) {
            "U", "b", "d", "m", "f" -> {
                quesDetail.childList[0].childAsk
            }
            "N" -> {
                if (genre == 20) {
                    quesDetail.quesBody
                } else {
                    quesDetail.childList[0].childAsk
                }
            }
            "g" -> {
                if (genre == 51 || genre == 50 || genre == 27) {
                    quesDetail.quesBody
                } else {
                    quesDetail.childList[0].childAsk
                }
            }
            "C", "D", "H", "X", "k", "P", "Q" -> {
                quesDetail.quesBody
            }
            else -> {
                ""
            }
        }
        if (quesBody == "") {
            binding.wv.visibility = View.GONE
        } else {
            val content = quesBody.plus(if (answerType == 32) childOption else "")
            WebStyleUtils.showWebViewCssStyle(
                activity as Context,
                binding.wv,
                content.replace("______________________".toRegex(), "_"),
                false
            )
        }

    }

    private fun initAnswer() {
        data.clear()
        val stringBuffer = StringBuffer()
        val stringBuffer2 = StringBuffer()
        val childList =
            Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].childList
        //连线题，专门处理一下数据
        if (answerType == 32) {
            //最终需要的结构 item（多个） - itemoptionlist(多个)
            childList[0].itemList.forEachIndexed { i, item ->
                item.size = childList[0].itemList.size
                // Keeps the unfiltered option list, because the loop further down still needs the
                // correct option after item.itemOptionList is replaced.
                val itemOptionList = item.itemOptionList
                //筛选掉无人选择的选项和正确选项
                val tempList = mutableListOf<ItemOptionEva>()
                // Keeps only the wrong options that at least one student picked.
                tempList.addAll(item.itemOptionList.filter {
                    it.stuCount != "0人" && it.optionIndex != childList[0].itemList[i].itemAnswer
                })
                //按选择人数降序排序
                tempList.sortByDescending {
                    // The count is parsed from the text before the last "人", so "12人" sorts as 12.
                    // A value without that character, or without digits before it, throws.
                    it.stuCount.substring(0, it.stuCount.lastIndexOf("人")).toInt()
                }
                // Each kept option records its position, its parent item's index, the parent list
                // size and its own list size. For example, the second kept option of the first of
                // four items gets index 1, parentIndex 0, parentSize 4.
                tempList.forEachIndexed { index, itemOptionEva ->
                    itemOptionEva.apply {
                        this.index = index
                        parentIndex = i
                        parentSize = item.size
                        size = tempList.size
                    }
                }
                item.itemOptionList = tempList
                // Copies the correct option's student count and rate onto the item itself.
                itemOptionList.forEach { itemOptionEva: ItemOptionEva ->
                    itemOptionEva.run {
                        if (optionIndex == item.itemAnswer) {
                            item.stuCount = stuCount
                            item.rate = rate
                        }
                    }
                }
            }
            // matcherData receives the item objects themselves, now holding the rewritten option
            // lists.
            matcherData.addAll(childList[0].itemList)
        }
        data.addAll(childList)
        // Builds two texts in one pass: stringBuffer holds the answers and stringBuffer2 holds the
        // analysis, both numbered by child position.
        childList.forEachIndexed { index, childEval ->
            if (childEval.childAnalysis.isEmpty()) {
                stringBuffer2.append("${index + 1}. ...略<br></br>")
            } else {
                // Multi-select outside type "k", and matching, show analysis per item, prefixed
                // with the item's sortIndex.
                if ((type != "k" && childEval.childAnswerType == 2) || (childEval.childAnswerType == 32)) {
                    //多项选择（非k类型）或者连线
                    childEval.itemList.forEach {
                        stringBuffer2.append("${it.sortIndex}.${it.itemAnalysis}<br></br>")
                    }
                } else {
                    if (childList.size == 1) {
                        //子题数为1，解析中不用加子题号
                        stringBuffer2.append("${childEval.childAnalysis}<br></br>")
                    } else {
                        stringBuffer2.append("${index + 1}.${childEval.childAnalysis}<br></br>")
                    }
                }
            }
            // For these types childAnswer is split on "$、" into parts, and "$/" becomes "/" in
            // each part.
            if (type == "m" ||
                type == "N" ||
                type == "U" ||
                type == "b" ||
                type == "Q"
            ) {
                val answerList = childEval.childAnswer.split("$、")
                answerList.forEachIndexed { index1, s ->
                    val answer = s.replace("$/", "/")
                    if (genre == 23 || genre == 20 ||
                        type == "U" ||
                        type == "b" ||
                        type == "Q"
                    ) {
                        // With several parts, numbering follows the parts; with one part, it
                        // follows the child. For example, "A$、B" in child 2 gives
                        // "1.A<br>2.B<br>", while "A" in child 2 gives "2.A<br>".
                        if (answerList.size > 1) {
                            stringBuffer.append("${index1 + 1}.${answer}<br>")
                        } else {
                            stringBuffer.append("${index + 1}.${answer}<br>")
                        }
                    } else {
                        // For types "m" and "N" with other genres, the parts stay on one line,
                        // separated by two spaces.
                        stringBuffer.append("${index1 + 1}.${answer}  ")
                    }
                }
            } else if (childList.size == 1) {
                // With a single child, only its first item's answer is shown, unnumbered, with
                // "$/" turned into "或". This requires a non-empty itemList.
                stringBuffer.append(childEval.itemList[0].itemAnswer.replace("$/", "或"))
            } else {
                if (type == "g" || type == "X") {
                    stringBuffer.append("${index + 1}." + childEval.itemList[0].itemAnswer.replace("$/", "或") + "<br>")
                } else if (type == "k") {
                    val strList = mutableListOf<String>()
                    val itemList = childEval.itemList
                    if (itemList.size > 1) {
                        itemList.forEach {
                            strList.add(it.itemAnswer)
                        }
                        stringBuffer.append(
                            "${index + 1}." + strList.joinToString(
                                "、"
                            ) + "<br>"
                        )
                    } else {
                        stringBuffer.append("${index + 1}." + itemList[0].itemAnswer.replace("$/", "或") + "<br>")
                    }
                } else {
                    // Other types put numbered answers on one line, separated by two spaces.
                    stringBuffer.append("${index + 1}." + childEval.itemList[0].itemAnswer.replace("$/", "或") + "  ")
                }
            }
        }
        foot.findViewById<TextView>(R.id.tv_answer).text = HtmlUtils.setText(stringBuffer.toString())
        // When every child lacks analysis, one placeholder replaces the numbered placeholders
        // built above.
        if (childList.all { it.childAnalysis.isEmpty() }) {
            foot.findViewById<TextView>(R.id.tv_analyze).text = "...略"
        } else {
            foot.findViewById<TextView>(R.id.tv_analyze).text =
                HtmlUtils.setText(stringBuffer2.toString())
        }
    }

    override fun setLayoutID(): Int {
        return R.layout.fmt_comment_cloze_selection
    }

    inner class MyJavaScript {
        //js通过此方法调用
        @JavascriptInterface
        fun resize(height: Float) {
            activity?.runOnUiThread {
                val screenWidth = resources.displayMetrics.widthPixels           // 屏幕宽度（像素）

                // The page height in CSS pixels gets 80 added, then is scaled by density. For
                // example, 500 at density 2.0 gives 1160 pixels, with the width set to the full
                // screen width.
                val tmpHeight = height + 80
                val desWebViewHeight = (tmpHeight * resources.displayMetrics.density).toInt()
                val layoutParams =
                    LinearLayout.LayoutParams(screenWidth, desWebViewHeight)
                binding.wv.layoutParams = layoutParams
            }

        }
    }

    companion object {
        private const val TITLE = "title"

        /**
         * Stores title under TITLE, where the lazy type property reads it back.
         */
        fun newInstance(title: String): ClozeSectionFragment {
            val fragment = ClozeSectionFragment()
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }
}
