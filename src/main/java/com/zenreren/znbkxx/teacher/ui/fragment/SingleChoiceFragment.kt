/*
 * Shows one question from Ext.PAPER_EVALUATION_INFOR, chosen by Ext.INDEX_A (type) and Ext.INDEX_B
 * (question). initView fills the header, renders the first sub-question's text in the WebView and
 * sets up the list with a footer. onStart refills the list and writes the answers and analysis
 * into that footer. The fragment owns the data list and the footer view, and hands both to the
 * adapter.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.QuestionAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ChildEval
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FmtCommentClozeSelectionBinding
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel

/**
 * Shows a question with its sub-questions, and their answers and analysis in a footer.
 */
class SingleChoiceFragment :
    BaseVMFragment<HardSolutionViewModel, FmtCommentClozeSelectionBinding>() {

    /**
     * Inflated once with no parent and reused, so each onStart overwrites the same footer
     * TextViews.
     */
    private val foot: View by lazy {
        layoutInflater.inflate(R.layout.item_choice_footer, null)
    }
    /**
     * The adapter gets this same list instance, which onStart clears and refills.
     */
    val data: MutableList<ChildEval> = mutableListOf()

    val type: String? by lazy {
        requireArguments().getString(TITLE)
    }
    /**
     * Read from the selected question on first access, then passed to QuestionAdapter.
     */
    val genre: Int by lazy {
        Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].genreID
    }

    lateinit var adapter: QuestionAdapter
    override fun initView() {
        // If genreName is null or blank, typeName is shown instead.
        binding.tvQuestionname.text = when {
            Ext.PAPER_EVALUATION_INFOR!!.typeList!![Ext.INDEX_A].quesDetailList!![Ext.INDEX_B].genreName.isNullOrBlank() -> Ext.PAPER_EVALUATION_INFOR!!.typeList!![Ext.INDEX_A].quesDetailList!![Ext.INDEX_B].typeName
            else -> Ext.PAPER_EVALUATION_INFOR!!.typeList!![Ext.INDEX_A].quesDetailList!![Ext.INDEX_B].genreName
        }
        binding.tvQuestionnum.text =
            "(共${Ext.PAPER_EVALUATION_INFOR!!.typeList!![Ext.INDEX_A].quesDetailList!![Ext.INDEX_B].totalItemCount}个小题)"
        // When resource is empty, tvFrom keeps whatever text the layout gives it.
        if (Ext.PAPER_EVALUATION_INFOR!!.typeList!![Ext.INDEX_A].quesDetailList!![Ext.INDEX_B].resource.isNotEmpty()) {
            binding.tvFrom.text =
                HtmlUtils.setText("来源:<font color='#0099ff'>${Ext.PAPER_EVALUATION_INFOR!!.typeList!![Ext.INDEX_A].quesDetailList!![Ext.INDEX_B].resource}</font>")
        }
        initWebView()
        initRecyclerView()
    }

    private fun initWebView() {
        with(binding.wv.settings) {
            javaScriptEnabled = true
        }
        binding.wv.webViewClient = WebViewClient()
        binding.wv.webChromeClient = WebChromeClient()
        // Only childList[0].childAsk is rendered, so the question needs at least one child.
        WebStyleUtils.showWebViewCssStyle(
            activity,
            binding.wv,
            Ext.PAPER_EVALUATION_INFOR!!.typeList!![Ext.INDEX_A].quesDetailList!![Ext.INDEX_B].childList!![0].childAsk,
            false
        )
    }


    private fun initRecyclerView() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext()).apply {
            this.orientation = LinearLayoutManager.VERTICAL
        }

        // type comes from the "title" argument, which is null if newInstance was not used.
        adapter =
            QuestionAdapter(type, genre, R.layout.item_question, data, lifecycle,null)
        adapter.addFooterView(foot)
        binding.rv.adapter = adapter
    }


    override fun providerVMClass(): Class<HardSolutionViewModel>? =
        HardSolutionViewModel::class.java

    override fun onStart() {
        super.onStart()

        // Clearing first stops repeated onStart calls from adding the children twice.
        data.clear()
        val answer = StringBuffer()
        val analysis = StringBuffer()
        val child = Ext.PAPER_EVALUATION_INFOR!!.typeList!![Ext.INDEX_A].quesDetailList!![Ext.INDEX_B].childList
        data.addAll(child)
        // With three children whose first items answer A, C and B, answer becomes "1.A  2.C  3.B
        // ". A child with an empty childAnalysis adds "n. ...略"; any other child adds its first
        // item's itemAnalysis.
        if (child.size > 1) {
            child.forEachIndexed { index, childEval ->
                if (childEval.childAnalysis.isEmpty()) {
                    analysis.append("${index + 1}. ...略\n")
                } else {
                    analysis.append("${index + 1}.${childEval.itemList[0].itemAnalysis}\n")
                }
                answer.append("${index + 1}.${childEval.itemList[0].itemAnswer}  ")
            }
        } else {
            // For a single child the answer has no number, and child[0].itemList must not be
            // empty.
            analysis.append("...略")
            answer.append(child[0].itemList[0].itemAnswer)
        }
        foot.findViewById<TextView>(R.id.tv_answer).text = answer
        // Only when no sub-question has an analysis does the whole footer show "...略". A single
        // child always shows "...略".
        if (child.all { it.childAnalysis.isEmpty() }) {
            foot.findViewById<TextView>(R.id.tv_analyze).text = "...略"
        } else {
            foot.findViewById<TextView>(R.id.tv_analyze).text = analysis
        }

    }

    override fun providerContext(): Any? = activity
    override fun setLayoutID(): Int = R.layout.fmt_comment_cloze_selection

    companion object {
        private const val TITLE = "title"
        /**
         * Stores the title under TITLE, where the lazy type property reads it.
         */
        fun newInstance(title: String): SingleChoiceFragment {
            val fragment = SingleChoiceFragment()
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }
}
