/*
 * Shows a read-only preview of a saved test-paper template. Callers start it through launch, which
 * packs the template's id, name and header totals into the intent; initData unpacks them and then
 * requests the template's type list by id. Only after a successful reply is the list stored and
 * showPreviewView run, which fills the header from the intent values and hands the list to
 * AibkPreviewTempletAdapter. A failed or rejected request shows its message and closes the screen
 * half a second later.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkPreviewTemplet

import android.content.Intent
import android.os.Handler
import android.text.Html
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TemplateTypeListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel

import kotlin.LazyThreadSafetyMode

import kotlinx.android.synthetic.main.aibk_activity_template_preview_look.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

class AibkTempletPreviewLookActivity : KBaseActivity(), View.OnClickListener {

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MarkViewModel>()
    }
    /**
     * Null until the request succeeds; showPreviewView dereferences it with !!, so that method
     * must only run after this field is set.
     */
    private var templateTypeListInfor: TemplateTypeListInfor? = null
    /**
     * These defaults are replaced in initData by the intent extras.
     */
    private var templetId = ""
    private var templetName = ""
    private var typeCount = 0
    private var itemCount = 0
    private var fullScore = 0.0
    private var answerLength = 0

    companion object {

        fun launch(
            activity: AppCompatActivity,
            templetId: String,
            templetName: String,
            typeCount: Int,
            itemCount: Int,
            fullScore: Double,
            answerLength: Int
        ) {
            // The extra keys used here must match the ones read in initData exactly.
            val intent = Intent(activity, AibkTempletPreviewLookActivity::class.java)
            intent.putExtra("TempletId", templetId)
            intent.putExtra("TempletName", templetName)
            intent.putExtra("TypeCount", typeCount)
            intent.putExtra("ItemCount", itemCount)
            intent.putExtra("FullScore", fullScore)
            intent.putExtra("AnswerLength", answerLength)
            activity.startActivity(intent)
        }
    }

    override fun initView() {
        IvBack.setOnClickListener(this)
    }

    override fun initData() {
        // Both string extras are asserted non-null, so starting this screen without these extras
        // throws here; the numeric extras fall back to 0 or 0.0.
        templetId = intent.getStringExtra("TempletId")!!
        templetName = intent.getStringExtra("TempletName")!!
        typeCount = intent.getIntExtra("TypeCount", 0)
        itemCount = intent.getIntExtra("ItemCount", 0)
        fullScore = intent.getDoubleExtra("FullScore", 0.0)
        answerLength = intent.getIntExtra("AnswerLength", 0)

        // The loading overlay is shown when the request is subscribed and is hidden only on the
        // success path.
        mViewModel.getTempletTypeList(templetId).doOnSubscribe {
            RlGifLoading.visibility = View.VISIBLE
        }.bindLifeCycle(this).subscribe(
            {
                // A code of 1 counts as success; for any other code the reply's message is shown
                // to the user.
                if (it.code == 1) {
                    RlGifLoading.visibility = View.GONE
                    templateTypeListInfor = it.data
                    showPreviewView()
                } else {
                    MyToast.showToast(it.message)
                    // Delays finish by 500 ms so the toast can be seen before the screen closes.
                    Handler().postDelayed({
                        finish()
                    }, 500)
                }
            },
            {
                MyToast.showToast(it.message)
                Handler().postDelayed({
                    finish()
                }, 500)
            }
        )
    }

    /**
     * The header totals and answer time come from the intent, not from the fetched list, so they
     * are shown as passed even if they differ from the rows.
     */
    private fun showPreviewView() {
        EdtCustomTemplateName.setText(templetName)
        // Making the fields non-focusable keeps the name and time text from being edited in this
        // preview.
        EdtCustomTemplateName.isFocusable=false
        showTempletTitleInfor(typeCount, itemCount, fullScore)
        EdtSuggestAnswerTime.setText(answerLength.toString())
        EdtSuggestAnswerTime.isFocusable=false
        // Type rows are stacked vertically in a single column.
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        RvTemplatePreview.layoutManager = layoutManager
        val adapter = AibkPreviewTempletAdapter(this, templateTypeListInfor!!)
        RvTemplatePreview.adapter = adapter
    }

    /**
     * @param totalQuesCount:总题型数
     * @param totalItemCount:总小题数
     * @param totalScore:总分数
     */
    private fun showTempletTitleInfor(totalQuesCount: Int, totalItemCount: Int, totalScore: Double) {
        // Formats the summary resource with the score passed through
        // ZenrerenMethod.killlingDouble, then renders the result as HTML.
        TvTemplateInfor.text = Html.fromHtml(
            resources.getString(
                R.string.aibk_templet_infor,
                totalQuesCount,
                totalItemCount,
                ZenrerenMethod.killlingDouble(totalScore)
            )
        )
    }

    override fun setLayout(): Int {
        return R.layout.aibk_activity_template_preview_look
    }

    /**
     * Only the back button is registered as a click target, and it closes the screen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.IvBack -> {
                finish()
            }
        }
    }
}
