/*
 * Shows one listening question, chosen by Ext.INDEX_A and Ext.INDEX_B from the shared
 * Ext.PAPER_EVALUATION_INFOR, with its header, optional web-rendered body, audio script, main
 * audio player and a list of child questions. initView fills the header, then builds the content,
 * then the player, then the list, and onStart refills the list data and the footer's answer and
 * analysis text. When the main player starts, it pauses every child player the adapter exposes,
 * and when it finishes it calls rePlay.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.QuestionAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.SubChildVoicePlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ChildEval
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FmtCommentListeningBinding
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.utils.TimeUtils
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel
import com.zenreren.znbkxx.teacher.widget.voicePlayer.VoicePlayer

//听力
class ListeningFragment : BaseVMFragment<HardSolutionViewModel, FmtCommentListeningBinding>(), BaseQuickAdapter.OnItemChildClickListener, VoicePlayer.PlayListener {

    lateinit var adapter: QuestionAdapter
    /**
     * Inflated lazily with no parent. onStart fills it with answers and analysis, and
     * initRecyclerView attaches it as the adapter footer.
     */
    private val foot by lazy { layoutInflater.inflate(R.layout.item_choice_footer, null) }
    /**
     * The same list instance is handed to the adapter, and onStart clears and refills it in place.
     */
    val data: MutableList<ChildEval> = mutableListOf()

    /**
     * Assigned only in initPlayer, so onStartPlay, onFinishPlay or initRecyclerView running before
     * it throws.
     */
    lateinit var player: VoicePlayer

    val type by lazy { requireArguments().getString(TITLE) } //题型
    /**
     * Read once, on first use, and throws if PAPER_EVALUATION_INFOR is null.
     */
    val genre by lazy { Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].genreID }

    /**
     * Reused buffer holding a copy of adapter.subPlayer while each child player is paused.
     */
    val list = mutableListOf<SubChildVoicePlayer>()

    override fun providerContext() = activity

    override fun providerVMClass() = HardSolutionViewModel::class.java

    override fun initView() {
        // Uses genreName, or typeName when genreName is empty or whitespace only.
        binding.tvQuestionname.text = if (Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].genreName.isBlank())
            Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].typeName
        else Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].genreName

        binding.tvQuestionnum.text = "(共${Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].totalItemCount}个小题)"
        // When resource is empty, tvFrom keeps whatever text the layout gives it.
        if (Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].resource.length > 0) {
            binding.tvFrom.text =
                HtmlUtils.setText("来源:<font color='#0099ff'>${Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].resource}</font>")
        }

        // Only types S, x and L render a question body in the web view.
        if (type == "S" || type == "x" || type == "L") {
            initWebView()
        } else {
            binding.wv.visibility = View.GONE
        }

        // initPlayer must run before initRecyclerView because the adapter constructor takes the
        // lateinit player.
        initContent()
        initPlayer()
        initRecyclerView()
    }

    private fun initContent() {
        if (!Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].quesAudio.article.isBlank()) {
            binding.tvContent.visibility = View.VISIBLE
            val content = Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].quesAudio.article
            binding.tvContent.text = HtmlUtils.setText(getString(R.string.aibk_audioscript, content))
        } else {
            binding.tvContent.visibility = View.GONE
        }
    }

    private fun initWebView() {
        val webSettings = binding.wv.settings
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        binding.wv.webViewClient = WebViewClient()
        binding.wv.webChromeClient = WebChromeClient()
        val quesBody = if (type == "L") {
            Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].quesBody
        } else {
            // S and x show the first child's ask, so childList must be non-empty or this throws.
            Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].childList[0].childAsk
        }
        WebStyleUtils.showWebViewCssStyle(activity, binding.wv, quesBody, false)
    }

    private fun initRecyclerView() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext()).apply { orientation = RecyclerView.VERTICAL }
        adapter = QuestionAdapter(requireArguments().getString(TITLE), genre, R.layout.item_question, data, lifecycle, player)
        adapter.setOnItemChildClickListener(this@ListeningFragment)
        binding.rv.adapter = adapter
        adapter.addFooterView(foot)
    }

    private fun initPlayer() {
        val duration = TimeUtils.getTime(Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].quesAudio.timeLength)
        val view = binding.include
        // Before playback, the label reads "00:00/" followed by the formatted total length.
        view.findViewById<TextView>(R.id.tv_musicTime).text = "00:00/$duration"
        player = VoicePlayer(
            view.findViewById(R.id.sb_musicProgress),
            Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].quesAudio.path,
            view.findViewById(R.id.tv_musicTime),
            view.findViewById(R.id.iv_audioIcon),
            true, true, false, this@ListeningFragment)
        // The player receives this fragment's lifecycle events as an observer.
        lifecycle.addObserver(player)
    }

    override fun onFinishPlay() {
        player.rePlay()
    }

    override fun onStartPlay() {
        // Copies the adapter's child players, then pauses each one so that only the main audio
        // plays.
        list.clear()
        list.addAll(adapter.subPlayer)
        for (i in list) {
            i.pause()
        }
        player.play()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        MyToast.showToast("ok")
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so data is cleared first to avoid
        // duplicate children.
        data.clear()
        val answers = StringBuffer()
        val analysis = StringBuffer()
        Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].childList.also {
            data.addAll(it)
            for ((i, j) in it.withIndex()) {
                // Example: if the second child's childAnalysis is empty, this appends "2. ...略\n",
                // otherwise "2." plus its first item's itemAnalysis.
                analysis.append(
                    if (j.childAnalysis.length == 0) "${i + 1}. ...略\n"
                    else "${i + 1}.${j.itemList[0].itemAnalysis}\n"
                )
                if (type != "S" && type != "x") {
                    // A single child gets a bare answer. With several children, type G puts one
                    // numbered answer per line, and other types join them with two spaces, e.g.
                    // "1.A  2.C  ".
                    if (it.size == 1) {
                        answers.append(it.get(0).itemList[0].itemAnswer)
                    } else {
                        if (type == "G") {
                            answers.append("${i + 1}.${j.itemList[0].itemAnswer}\n")
                        } else {
                            answers.append("${i + 1}.${j.itemList[0].itemAnswer}  ")
                        }
                    }
                } else {
                    // Splits each child's childAnswer on "$、" and turns "$/" into 或, so "a$/b$、c"
                    // gives "1.a或b  2.c  ". The numbering restarts for each child.
                    j.childAnswer.split("$、").forEachIndexed { index, answer ->
                        answers.append("${index + 1}.${answer.replace("$/", "或")}  ")
                    }
                }
            }
            foot.findViewById<TextView>(R.id.tv_answer).text = answers
            // Only when no child has an analysis does the whole analysis collapse to "...略".
            foot.findViewById<TextView>(R.id.tv_analyze).text = if (it.all { c -> c.childAnalysis.isEmpty() }) "...略" else analysis
        }
    }

    override fun setLayoutID() = R.layout.fmt_comment_listening

    companion object {
        private const val TITLE = "title"

        /**
         * Stores the title under TITLE, which type and the adapter later read back.
         */
        fun newInstance(title: String) =
            ListeningFragment().apply {
                arguments = Bundle().also {
                    it.putString(TITLE, title)
                }
            }
    }
}
