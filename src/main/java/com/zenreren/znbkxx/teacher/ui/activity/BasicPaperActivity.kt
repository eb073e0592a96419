/*
 * Shows a teacher's summary of papers for one paper layer, which is read from the launching
 * intent. It reloads the counts every time the activity starts. onStart asks the view model for
 * the layer's counts. The observer then either reveals the empty-state group or fills the count
 * fields and progress ring and attaches the list fragment. A filter popup uses this activity as
 * its listeners, and its radio choice is stored in finish. The search action passes layer and
 * finish on to SearchActivity.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.databinding.ActivityPaperBasicBinding
import com.zenreren.znbkxx.teacher.model.data.PaperLayerInfo
import com.zenreren.znbkxx.teacher.ui.fragment.BasicPaperFragment
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel
import com.zenreren.znbkxx.teacher.widget.CircleProgress
import com.zenreren.znbkxx.teacher.widget.PaperFilterWindow

class BasicPaperActivity : BaseVMActivity<PaperViewModel, ActivityPaperBasicBinding>(), View.OnClickListener,RadioGroup.OnCheckedChangeListener{
    /**
     * If the extra is missing, layer is -1. That value falls to the else branches in initView, so
     * the school-paper icon, title and empty text are shown.
     */
    private val layer by lazy {
        intent.getIntExtra("layer",-1)
    }
    /**
     * Built on first use, which initView triggers through reSet. The activity is passed for every
     * constructor argument. Dismissing the popup runs dismissAnimation, which pairs with
     * showAnimation in onClick.
     */
    private val filterPopupWindow by lazy {
        PaperFilterWindow(this@BasicPaperActivity,this@BasicPaperActivity,this@BasicPaperActivity).apply {
            setOnDismissListener (
                PopupWindow.OnDismissListener { dismissAnimation() }
            )
        }
    }
    /**
     * Status filter set by onCheckedChanged: -1 all, 0 not finished, 1 done, 2 revoked. It is sent
     * to SearchActivity as the finish extra.
     */
    private var finish=-1
    /**
     * The fragment receives the same layer plus a from value of basic.
     */
    private val basicPaperFragment by lazy {
        BasicPaperFragment().apply {
            arguments = bundleOf("layer" to layer,"from" to "basic")
        }
    }

    override fun providerVMClass(): Class<PaperViewModel>? {
        return PaperViewModel::class.java
    }

    override fun startObserve() {
        // When makeCount is zero, the observer shows the empty group and returns before writing
        // any counts or adding the fragment.
        viewModel.paperLayerInfo.observe(this, Observer<PaperLayerInfo> {
            loadingDialog.show()
            if (it.makeCount==0){
                findViewById<Group>(R.id.group).visibility=View.VISIBLE
                loadingDialog.dismiss()
                return@Observer
            }
            findViewById<TextView>(R.id.tv_paper_num).text=it.makeCount.toString()
            findViewById<TextView>(R.id.tv_paper_publish).text=it.releaseCount.toString()
            findViewById<TextView>(R.id.tv_comment_num).text=it.commentCount.toString()
            findViewById<TextView>(R.id.tv_mark_num).text=it.evalCount.toString()
            findViewById<CircleProgress>(R.id.circleProgress).value=it.scoreRate.toFloat()
            //显示fragment
                if (!basicPaperFragment.isAdded){
                    // The isAdded check matters because onStart reloads data and this observer
                    // runs again. Without the check, a second result would try to add the fragment
                    // a second time.
                    supportFragmentManager.beginTransaction().add(R.id.fcv_paper,basicPaperFragment).show(basicPaperFragment).commitAllowingStateLoss()
                }
        })
    }

    override fun setLayoutID(): Int {
        return R.layout.activity_paper_basic
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_paper_icon).setImageResource(
            when (layer) {
                3 -> R.mipmap.icon_textbook
                4 -> R.mipmap.icon_topic
                7 -> R.mipmap.icon_test_title
                8 -> R.mipmap.aibk_icon_emu
                else -> R.mipmap.icon_school_paper
            }
        )
        findViewById<TextView>(R.id.tv_title).text=when (layer) {
            3 -> getString(R.string.textbook_review)
            4 -> getString(R.string.topic)
            // Grades K6 through K9 get R.string.test. Every other grade, including an empty or
            // unknown one, gets R.string.title_test.
            7 -> if (CurrentUser.getGlobalGrade()=="K6" || CurrentUser.getGlobalGrade()=="K7" || CurrentUser.getGlobalGrade()=="K8" || CurrentUser.getGlobalGrade()=="K9") getString(
                R.string.test
            )else getString(R.string.title_test)
            8-> getString(R.string.emu)
            else -> getString(R.string.school_paper)
        }
        findViewById<ImageView>(R.id.iv_empty).setImageResource(
            when (layer) {
                3 -> R.mipmap.aibk_paper_empty3
                4 -> R.mipmap.aibk_paper_empty4
                7 -> R.mipmap.aibk_paper_empty2
                8-> R.mipmap.aibk_paper_empty6
                else -> R.mipmap.aibk_paper_empty5
            }
        )
        // The font is loaded from assets on every initView call and applied only to the
        // empty-state text.
        findViewById<TextView>(R.id.tv_empty).typeface=Typeface.createFromAsset(assets,"fonts/happy.ttf")
        findViewById<TextView>(R.id.tv_empty).text=when (layer) {
            3 -> "暂无教材复习资料"
            4 -> "暂无专题复习资料"
            7 -> "暂无${Ext.TESTNAME}复习资料"
            8-> "暂无模拟考试资料"
            else -> "暂无校本化方案"
        }
        findViewById<ImageView>(R.id.iv_search).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_filter).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_score_rate).setOnClickListener (
            this
        )
        // Selects the default filter option. This also forces the lazy popup to be created here.
        reSet()
    }

    /**
     * Checks the first button of rg_finish. finish changes only if that button's id is one of
     * those handled in onCheckedChanged.
     */
    private fun reSet(){
        (filterPopupWindow.contentView.findViewById<RadioGroup>(R.id.rg_finish).getChildAt(0) as RadioButton).isChecked=true
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back -> finish()
            R.id.iv_filter->{
                filterPopupWindow.showAsDropDown(findViewById<ImageView>(R.id.iv_filter),0,20)
                showAnimation()
            }
            R.id.iv_search-> {
                filterPopupWindow.dismiss()
                startActivity(Intent(this@BasicPaperActivity,SearchActivity::class.java).apply {
                    putExtra("layer",layer)
                    putExtra("finish",finish)
                })
            }
            // finish is set to -1 here as well, because checking an already checked button may not
            // produce a change callback.
            R.id.tv_delete-> {
                reSet()
                finish=-1
            }
            // This search ignores the current filter and always sends -1 for both publish and
            // finish.
            R.id.iv_search1-> {
                startActivity(Intent(this@BasicPaperActivity,SearchActivity::class.java).apply {
                    putExtra("layer",layer)
                    putExtra("publish",-1)
                    putExtra("finish",-1)
                })
            }
            R.id.tv_score_rate-> {
                startActivity(Intent(this@BasicPaperActivity,ScoreRateDetailActivity::class.java).apply {
                    putExtra("layer",layer)
                })
            }
        }
    }

    /**
     * Ids not listed leave finish at its previous value.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when(checkedId){
            R.id.rb_all-> finish=-1
            R.id.rb_no_finish-> finish=0
            R.id.rb_done-> finish=1
            R.id.rb_revoke-> finish=2
        }
    }

    override fun onStart() {
        super.onStart()
        // Because this runs on every start, returning from SearchActivity or
        // ScoreRateDetailActivity refreshes the counts.
        viewModel.getClassLayerPaperCount(layer)
    }
}
