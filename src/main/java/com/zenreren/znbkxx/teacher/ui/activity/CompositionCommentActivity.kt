/*
 * Shows the scoring breakdown of one student's composition for one question of a paper. launch
 * passes paper, question and student IDs as extras. On each start, onStart shows the loading
 * dialog and asks PaperViewModel for the comment detail. The commentDetail observer registered in
 * startObserve then dismisses the dialog and fills in the total score, percent chart, four
 * category bars and labels, the overall comment and the sentence list. That list is kept in
 * sentences, which is given to the adapter both when it is built and again through setNewData.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.animation.DecelerateInterpolator
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.cognitivediagnosis.SentenceListAdapter
import com.zenreren.znbkxx.teacher.databinding.ActivityCompositionCommentBinding
import com.zenreren.znbkxx.teacher.model.data.Comment
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import kotlinx.android.synthetic.main.activity_composition_comment.*
import kotlin.math.roundToInt

class CompositionCommentActivity : BaseVMActivity<PaperViewModel, ActivityCompositionCommentBinding>() {

    /**
     * Read lazily from the launch extras on first use in onStart. All three IDs are forced with !!
     * there, so an intent missing any of them throws, while launch always sets all three.
     */
    private val quesId: String? by lazy {
        intent.getStringExtra("QuesID")
    }

    private val paperId: String? by lazy {
        intent.getStringExtra("PaperID")
    }

    private val stuID: String? by lazy {
        intent.getStringExtra("StuID")
    }

    /**
     * Created in initView and refreshed by the observer through setNewData, so initView must run
     * before any comment detail arrives.
     */
    private lateinit var adapter: SentenceListAdapter
    private val sentences = mutableListOf<MultiItemEntity>()

    companion object {
        // The extra keys written here must match the keys the lazy fields read; a mismatched key
        // would leave that field null.
        fun launch(context: Context, PaperID: String, QuesID: String, StuID: String) {
            val intent = Intent(context, CompositionCommentActivity::class.java)
            intent.putExtra("QuesID", QuesID)
            intent.putExtra("PaperID", PaperID)
            intent.putExtra("StuID", StuID)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        adapter = SentenceListAdapter(sentences)
        rv.layoutManager = WrapContentLinearLayoutManager(this)
        rv.adapter = adapter
        sbtn_back.setOnClickListener { finish() }
    }

    override fun providerVMClass(): Class<PaperViewModel> = PaperViewModel::class.java

    override fun setLayoutID(): Int = R.layout.activity_composition_comment

    /**
     * Runs on every start, so coming back to this screen shows the dialog and requests the detail
     * again.
     */
    override fun onStart() {
        super.onStart()
        loadingDialog.show()
        viewModel.getDetailComment(paperId!!, quesId!!, stuID!!)
    }

    override fun startObserve() {
        viewModel.commentDetail.observe(this) {
            // The chart shows evalScore as a percent of fullScore, so 43 of 50 gives 43 * 100 / 50
            // = 86. The full-score label truncates with toInt, so 49.5 shows as 49.
            loadingDialog.dismiss()
            //设置总分
            tv_score.text = it.evalScore.toString()
            // The same asset font is loaded again below for each of the four category labels.
            tv_score.typeface = Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
            //设置满分
            tv_full_sore.text = "满分:${it.fullScore.toInt()}分"
            //设置比例图
            cb.setPercentData(
                (it.evalScore).toFloat() * 100 / it.fullScore.toFloat(),
                "%",
                DecelerateInterpolator(),
                0
            )
            //设置分项分数及其字体样式
            pb_vocab.progress = if (it.detailComment.scoreCats.isEmpty()) 0 else (it.detailComment.scoreCats[0].scoreRate * 100).roundToInt()
            // scoreCats is read by position: 0 is vocab, 1 sentence, 2 sections and 3 about. A
            // rate is scaled to the nearest whole percent, so 0.857 becomes 86.
            pb_sentence.progress = if (it.detailComment.scoreCats.isEmpty()) 0 else (it.detailComment.scoreCats[1].scoreRate * 100).roundToInt()
            pb_sections.progress = if (it.detailComment.scoreCats.isEmpty()) 0 else (it.detailComment.scoreCats[2].scoreRate * 100).roundToInt()
            pb_about.progress = if (it.detailComment.scoreCats.isEmpty()) 0 else (it.detailComment.scoreCats[3].scoreRate * 100).roundToInt()

            tv_score_vocab.typeface = Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
            tv_score_sentence.typeface = Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
            tv_score_sections.typeface = Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
            tv_score_about.typeface = Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")

            // Labels show the same rounded percent as the bars. An empty scoreCats sets every bar
            // to 0 and every label to "0".
            tv_score_vocab.text = if (it.detailComment.scoreCats.isEmpty()) "0" else (it.detailComment.scoreCats[0].scoreRate * 100).roundToInt().toString()
            tv_score_sentence.text = if (it.detailComment.scoreCats.isEmpty()) "0" else (it.detailComment.scoreCats[1].scoreRate * 100).roundToInt().toString()
            tv_score_sections.text = if (it.detailComment.scoreCats.isEmpty()) "0" else (it.detailComment.scoreCats[2].scoreRate * 100).roundToInt().toString()
            tv_score_about.text = if (it.detailComment.scoreCats.isEmpty()) "0" else (it.detailComment.scoreCats[3].scoreRate * 100).roundToInt().toString()

            // The overall comment is passed through HtmlUtils.setText, with an orange prefix in a
            // font tag.
            tv_comment.text = HtmlUtils.setText("<font color='#ff6600'>【评语】</font>" + it.comment + "")
            //设置句子评语
            sentences.clear()
            // Each sentence's index is set to its position in the delivered list before it is
            // shown.
            it.detailComment.sentences.forEachIndexed { index, sentence ->
                sentence.index = index
                // A sentence with no comments gets one placeholder Comment whose third field is
                // "great", so no row has an empty comment list.
                if (sentence.comment.isEmpty()) {
                    val comment = Comment("暂无点评", "", "great")
                    sentence.comment.add(comment)
                }
            }
            // sentences was cleared just before, so a repeated delivery replaces the rows instead
            // of appending to them.
            sentences.addAll(it.detailComment.sentences)
            // The list handed to setNewData is the same one already passed to the adapter's
            // constructor, refilled in place.
            adapter.setNewData(sentences)

        }
    }
}
