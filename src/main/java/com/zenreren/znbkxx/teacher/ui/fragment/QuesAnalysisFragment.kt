/*
 * Shows the analysis page for one question, taken from the shared view model's list at the
 * "position" argument. A WebView renders the stem, and a RecyclerView lists the options or
 * matching rows with a footer holding the answer and analysis text. initView runs a fixed
 * sequence; the list step needs the player and the filled footer made by earlier steps. For type
 * codes E, F, G, S and x a VoicePlayer plays the question audio and, through the PlayListener
 * callbacks, pauses the adapter's sub-players when it starts. Page scripts highlight blanks after
 * loading and can report the content height back to resize the WebView.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.os.Build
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
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.MatcherAdapter
import com.zenreren.znbkxx.teacher.adapter.QuestionAnalysisAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.SubChildVoicePlayer
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FmtQuesAnalysisBinding
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.utils.TimeUtils
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel
import com.zenreren.znbkxx.teacher.widget.voicePlayer.VoicePlayer

import java.util.ArrayList
import java.util.Locale

class QuesAnalysisFragment : BaseVMFragment<HardSolutionViewModel, FmtQuesAnalysisBinding>(),
    VoicePlayer.PlayListener {

    /**
     * All these lazy values resolve on first use, so the view model list must already be filled
     * when initView runs.
     */
    private val typeNo by lazy { tkModel.typeNo }
    private val genre by lazy { tkModel.genreID }
    /**
     * Null when the fragment has no arguments, which makes the `!!` in tkModel throw.
     */
    private val position by lazy {
        arguments?.getInt("position")
    }
    /**
     * Throws if the LiveData value is null, position is missing, or position is past the end of
     * the list.
     */
    private val tkModel by lazy { viewModel.tkModels.value!![position!!] }
    /**
     * Read from the first child only; the value 32 switches initAnswer, initWebView and
     * initRecyclerView to the matching layout, and an empty childList throws here.
     */
    private val answerType by lazy { tkModel.childList[0].childAnswerType }
    /**
     * Assigned only in initPlayer for the five audio type codes, so every other use checks
     * isInitialized or is guarded by the same codes.
     */
    private lateinit var player: VoicePlayer
    /**
     * Scratch list that onStartPlay refills from the adapter each time before pausing.
     */
    private val playerList: MutableList<SubChildVoicePlayer> = ArrayList()
    /**
     * Assigned only when answerType is not 32.
     */
    private lateinit var adapter: QuestionAnalysisAdapter
    private lateinit var matcherAdapter: MatcherAdapter
    /**
     * Filled by initAnswer with the first child's rows after they are filtered, then given to
     * MatcherAdapter.
     */
    private val matcherData: MutableList<MultiItemEntity> = ArrayList()
    /**
     * Inflated once with no parent; initAnswer sets its texts before initRecyclerView attaches it
     * as the list footer.
     */
    private val foot by lazy {
        layoutInflater.inflate(R.layout.item_choice_footer, null)
    }

    override fun providerContext(): Any? {
        return activity
    }

    override fun providerVMClass(): Class<HardSolutionViewModel> {
        return HardSolutionViewModel::class.java
    }

    override fun setLayoutID(): Int {
        return R.layout.fmt_ques_analysis
    }

    /**
     * initRecyclerView must stay last: it passes the player created by initPlayer and attaches the
     * footer and matcherData filled by initAnswer.
     */
    override fun initView() {
        initListenText()      // 添加听力原文（如果有）
        initPlayer()          // 初始化ABCD听力（如果有）
        initWebView()         // 初始化题干
        initAnswer()          // 添加答案和解析
        initRecyclerView()    // 添加选项
    }

    private fun initListenText() {
        // A blank script, not only an empty one, hides the text view.
        if (tkModel.quesAudio.article.isNotBlank()) {
            view!!.findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_content).text =
                HtmlUtils.setText(getString(R.string.aibk_audioscript, tkModel.quesAudio.article))
        } else {
            view!!.findViewById<TextView>(R.id.tv_content).visibility = View.GONE
        }
    }

    private fun initPlayer() {
        // The same five codes are checked again in initAnswer, initRecyclerView and initWebView,
        // so the lists must be changed together.
        if (typeNo in arrayOf("E", "F", "G", "S", "x")) {
            view!!.findViewById<View>(R.id.include).visibility = View.VISIBLE
            // The label starts as "00:00/" followed by the total length formatted by TimeUtils.
            val musicTime = TimeUtils.getTime(tkModel.quesAudio.timeLength)
            view!!.findViewById<View>(R.id.include).findViewById<TextView>(R.id.tv_musicTime).text =
                "00:00/$musicTime"
            val audioPath = tkModel.quesAudio.path
            player = VoicePlayer(
                view!!.findViewById<View>(R.id.include).findViewById(R.id.sb_musicProgress),
                audioPath,
                view!!.findViewById<View>(R.id.include)
                    .findViewById(R.id.tv_musicTime),
                view!!.findViewById<View>(R.id.include)
                    .findViewById(R.id.iv_audioIcon),
                true, true, false,
                this
            )
            // Registered as a lifecycle observer so the player receives this fragment's lifecycle
            // events.
            lifecycle.addObserver(player)
        } else {
            // On this branch player stays uninitialised.
            view!!.findViewById<View>(R.id.include).visibility = View.GONE
        }
    }

    private fun initAnswer() {
        // Two HTML buffers: analysis lines end with "<br></br>", answer lines with "<br>" or two
        // spaces, and both are rendered by HtmlUtils at the end.
        val answerSpannable = StringBuffer()
        val analysisSpannable = StringBuffer()

        val childList = tkModel.childList
        if (answerType == 32) { //连线题
            childList[0].itemList.forEachIndexed { itemIndex, itemX ->
                itemX.size = childList[0].itemList.size
                // Keeps the original option list, because itemOptionList is replaced below and the
                // correct option must still be found afterwards.
                val unfilteredOptions = childList[0].itemList[itemIndex].itemOptionList
                var list = childList[0].itemList[itemIndex].itemOptionList

                // Drops options picked by nobody and the correct option, then sorts by the count
                // before the last "人": "12人" parses to 12 and comes before "3人". A count without
                // "人" makes substring(0, -1) throw.
                list =
                    list.filter { it.stuCount != "0人" && it.optionIndex != childList[0].itemList[itemIndex].itemAnswer }
                        .sortedByDescending {
                            it.stuCount.substring(
                                0,
                                it.stuCount.lastIndexOf("人")
                            ).toInt()
                        }
                        .toMutableList()
                // Each kept option records its place in the filtered list, its row's sortIndex,
                // the row count and the filtered size; three kept options get index 0, 1, 2 and
                // size 3.
                list.forEachIndexed { index, itemOption ->
                    itemOption.index = index
                    itemOption.parentIndex = itemX.sortIndex
                    itemOption.parentSize = itemX.size
                    itemOption.size = list.size
                }
                itemX.itemOptionList = list
                // Copies the correct option's count and rate onto the row; if no option matches
                // the answer, the row keeps its previous values.
                unfilteredOptions.forEach { option ->
                    if (option.optionIndex == itemX.itemAnswer) {
                        itemX.stuCount = option.stuCount
                        itemX.rate = option.rate
                    }
                }
            }
            matcherData.addAll(childList[0].itemList)
        }
        // i is the 1-based child number used as the line prefix.
        childList.forEachIndexed { childIndex, childX ->
            val i = childIndex + 1;
            // A child with an empty analysis gets a numbered "...略" line in the buffer. If no
            // child has an analysis, the whole analysis collapses to "...略" below.
            if (childX.childAnalysis.isEmpty()) {
                analysisSpannable.append("$i. ...略<br></br>")
            } else if ((typeNo != "k" && childX.childAnswerType == 2) || childX.childAnswerType == 32) {//多选、连线
                childX.itemList.forEach { analysisSpannable.append("${it.sortIndex}.${it.itemAnalysis}<br></br>") }
            } else if (typeNo in arrayOf("E", "F", "G", "S", "x")) { //听力题
                analysisSpannable.append("$i.${childX.itemList[0].itemAnalysis}<br></br>")
            } else if (childList.size == 1) {
                if (typeNo == "A") {
                    analysisSpannable.append("${childX.itemList[0].itemAnalysis}<br></br>")
                } else {
                    analysisSpannable.append("${childX.childAnalysis}<br></br>")
                }
            } else {
                analysisSpannable.append("$i.${childX.childAnalysis}<br></br>")
            }
            // For these codes childAnswer is split on "$、" and each part is numbered from 1, with
            // "$/" turned into "/".
            if (typeNo in arrayOf("m", "N", "U", "b", "Q")) {
                val answerStr = childX.childAnswer.split("$、")
                answerStr.forEachIndexed { index, answer ->
                    val np = index + 1
                    val finalAnswer = answer.replace("$/", "/")
                    // With genre 23, "a$、b" gives "1.a<br>2.b<br>", while a single part is
                    // numbered with the child number i; other genres put all parts on one line as
                    // "1.a  2.b  ".
                    if (genre == 23 || genre == 20 || typeNo in arrayOf("U", "b", "Q")) {
                        if (answerStr.size <= 1) {
                            answerSpannable.append("$i.$finalAnswer<br>")
                        } else {
                            answerSpannable.append("$np.$finalAnswer<br>")
                        }
                    } else {
                        answerSpannable.append("$np.$finalAnswer  ")
                    }
                }
            } else if (childList.size == 1) {
                answerSpannable.append(
                    childList[0].itemList[0].itemAnswer.replace(
                        "$/",
                        "或"
                    )
                )
            } else {
                if (typeNo in arrayOf("g", "X", "G")) {
                    answerSpannable.append(
                        "$i.${
                            childX.itemList[0].itemAnswer.replace(
                                "$/",
                                "或"
                            )
                        }<br>"
                    )
                } else if (typeNo == "k") {
                    // With several items, type k joins their raw answers with "、" and leaves "$/"
                    // untouched.
                    if (childX.itemList.size > 1) {
                        val ls = ArrayList<String>()
                        childX.itemList.forEach { ls.add(it.itemAnswer) }
                        answerSpannable.append("$i.${ls.joinToString("、")}<br>")
                    } else
                        answerSpannable.append(
                            "$i.${
                                childX.itemList[0].itemAnswer.replace(
                                    "$/",
                                    "或"
                                )
                            }<br>"
                        )
                } else answerSpannable.append(
                    "$i.${
                        childX.itemList[0].itemAnswer.replace(
                            "$/",
                            "或"
                        )
                    }  "
                )
            }
        }
        foot.findViewById<TextView>(R.id.tv_answer).text =
            HtmlUtils.setText(answerSpannable.toString())
        // This is true only when no child has an analysis.
        if (childList.all { it.childAnalysis.isEmpty() }) {
            foot.findViewById<TextView>(R.id.tv_analyze).text = "...略"
        } else {
            foot.findViewById<TextView>(R.id.tv_analyze).text =
                HtmlUtils.setText(analysisSpannable.toString())
        }
    }

    private fun initRecyclerView() {
        view!!.findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(requireContext())
        // Matching uses MatcherAdapter over matcherData; every other type gets
        // QuestionAnalysisAdapter over the whole childList.
        if (answerType == 32) {
            matcherAdapter = MatcherAdapter(matcherData)
            view!!.findViewById<RecyclerView>(R.id.rv).adapter = matcherAdapter
            matcherAdapter.addFooterView(foot)
        } else {
            // The player is passed only for the five audio codes, for which initPlayer has already
            // assigned it; other codes pass null, so the lateinit field is never read unassigned.
            adapter =
                QuestionAnalysisAdapter(
                    typeNo,
                    genre.toString(),
                    tkModel.childList,
                    lifecycle,
                    if (typeNo in arrayOf(
                            "E",
                            "F",
                            "G",
                            "S",
                            "x"
                        )
                    ) player else null
                )
            view!!.findViewById<RecyclerView>(R.id.rv).adapter = adapter
            adapter.addFooterView(foot)
        }
    }

    private fun initWebView() {
        val ws = view!!.findViewById<WebView>(R.id.wv).settings
        // JavaScript must be on for the highlight calls in onPageFinished and for the APP bridge.
        ws.javaScriptEnabled = true
        ws.loadWithOverviewMode = true
        view!!.findViewById<WebView>(R.id.wv).webChromeClient = (WebChromeClient())
        // Exposes MyJavaScript to the page as window.APP, the name the resize script below calls.
        view!!.findViewById<WebView>(R.id.wv)
            .addJavascriptInterface(MyJavaScript(), "APP")
        view!!.findViewById<WebView>(R.id.wv).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // html渲染完成之后调用js代码，实现填空题答案高亮
                for (i in 0 until tkModel.childList.size) {
                    for (j in 0 until tkModel.childList[i].itemList.size) {
                        val slot = tkModel.childList[i].itemList[j].itemSortIndex
                        binding.wv.loadUrl(
                            "javascript:setBackGroundColor('blank${slot}','#00000000','0px','1px solid #666666')"
                        )
                        binding.wv.loadUrl(
                            "javascript:CalledByJavaCodeWithPara('blank${slot}','<font color=\"#00afff\">&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp</font>')"
                        )
                    }
                }
                // OPPO手机由js回传内容高度来调整WebView高度
                if (Build.BRAND.lowercase(Locale.ROOT)
                        .contains("oppo")
                ) {
                    binding.wv.loadUrl("javascript:window.APP.resize(document.body.getBoundingClientRect().height)")
                }
            }
        }
        // Bold "A.text<br/>" lines built from the first child's options; they are appended to the
        // stem only for matching questions.
        var options = ""
        tkModel.childList[0].childOptionList.forEach {
            options += "<b>${it.optionIndex}.${it.option}</b><br/>"
        }
        // 按题型选取题干
        val question: String = when (typeNo) {
            "S", "G", "x", "E", "F" -> tkModel.childList[0].childAsk
            "A", "b", "U", "N", "m" -> {
                // Type N with genre 20 is the one A-group case that shows the full body.
                if (typeNo == "N" && genre == 20) {
                    tkModel.quesBody
                } else {
                    tkModel.childList[0].childAsk
                }
            }
            "Q", "P", "X", "H", "C", "D", "k" -> tkModel.quesBody
            "f", "d" -> tkModel.childList[0].childAsk
            "g" -> if (genre == 51 || genre == 50 || genre == 27) {
                tkModel.quesBody
            } else {
                tkModel.childList[0].childAsk
            }
            else -> ""
        }
        if (question == "") {
            view!!.findViewById<WebView>(R.id.wv).visibility = View.GONE
        } else {
            // Each run of exactly 22 underscores collapses to one "_", so a run of 44 becomes
            // "__".
            val targetStr = if (answerType == 32) question + options else question
            WebStyleUtils.showWebViewCssStyle(
                activity,
                view!!.findViewById(R.id.wv),
                targetStr.replace(Regex("______________________"), "_"), false
            )
        }
    }

    /**
     * Bridge object called from page script as window.APP.
     */
    inner class MyJavaScript {
        @JavascriptInterface
        fun resize(height: Float) {
            // JavascriptInterface methods run off the main thread, so the layout change is posted
            // to the UI thread.
            val showWebViewOppo =
                Runnable {
                    val windowWidthPx = resources.displayMetrics.widthPixels
                    // The reported CSS height gets an 80 margin and is scaled by density: 500
                    // becomes 580, which is 1160 px at density 2, with width set to the full
                    // screen width.
                    val webHeight = height + 80
                    val webHeightPx =
                        (webHeight * resources.displayMetrics.density).toInt()
                    val linearParams =
                        LinearLayout.LayoutParams(windowWidthPx, webHeightPx)
                    binding.wv.layoutParams = linearParams
                }
            // If the fragment is detached, activity is null and the resize is skipped.
            activity?.runOnUiThread(showWebViewOppo)
        }
    }

    override fun onFinishPlay() {
        // When the audio ends, it is restarted through rePlay, but only if this question has a
        // player.
        if (this::player.isInitialized) player.rePlay()
    }

    /**
     * Starting the main audio pauses every sub-player the adapter currently holds, so only one
     * source plays.
     */
    override fun onStartPlay() {
        playerList.clear()
        playerList.addAll(adapter.subPlayer)
        playerList.forEach { it.pause() }
        if (this::player.isInitialized) player.play()
    }

}
