/*
 * Shows the made and released paper counts for one paper layer taken from the launching intent,
 * hosts a BasicPaperFragment for that layer, and offers a filter popup that opens SearchActivity.
 * initView reads the layer, sets the title and empty state, builds the lazy popup through reSet,
 * and creates the fragment. Each onStart asks PaperViewModel for counts, and the observer fills
 * them in and attaches the fragment the first time. The activity is both the click and chip
 * listener: chip changes rewrite mLayer and timeSlot, which the tv_done click then forwards.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.databinding.ActivityPaperBasicReviewBinding
import com.zenreren.znbkxx.teacher.model.data.PaperLayerInfo
import com.zenreren.znbkxx.teacher.ui.fragment.BasicPaperFragment
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel
import com.zenreren.znbkxx.teacher.widget.NewPaperFilterWindow

class BasicPaperReceiverActivity : BaseVMActivity<PaperViewModel, ActivityPaperBasicReviewBinding>(),View.OnClickListener,ChipGroup.OnCheckedChangeListener{
    private lateinit var basicPaperFragment: BasicPaperFragment
    /**
     * Stays -1 when the intent has no "layer" extra, which selects the else branches for the
     * title, image and empty text.
     */
    private var mLayer=-1
    /**
     * Starts at 1, the same code chip_create_time sets, so an unfiltered search sends the
     * creation-time slot.
     */
    private var timeSlot=1

    override fun setLayoutID(): Int {
        return R.layout.activity_paper_basic_review
    }

    override fun providerVMClass(): Class<PaperViewModel> {
        return PaperViewModel :: class.java
    }

    override fun initView() {
        mLayer=intent.getIntExtra("layer",-1)
        binding.tvTitle.text = when (mLayer) {
            3->getString(R.string.textbook_review)
            4->getString(R.string.topic)
            // For layer 7, grades K6 to K9 get R.string.test and every other grade gets
            // R.string.title_test.
            7->if(CurrentUser.globalGrade=="K6"||CurrentUser.globalGrade=="K7"||CurrentUser.globalGrade=="K8"||CurrentUser.globalGrade=="K9")getString(R.string.test)else getString(R.string.title_test)
            8->getString(R.string.emu)
            else->getString(R.string.wxd_056)
        }
        binding.ivEmpty.setImageResource(
            when(mLayer){
                3-> R.mipmap.aibk_paper_empty3
                4-> R.mipmap.aibk_paper_empty4
                7-> R.mipmap.aibk_paper_empty2
                8-> R.mipmap.aibk_paper_empty6
                else-> R.mipmap.aibk_paper_empty5
            }
        )
        binding.tvEmpty.typeface= Typeface.createFromAsset(assets, "fonts/happy.ttf")

        binding.tvEmpty.text = when (mLayer) {
            3->"暂无教材复习资料"
            4->"暂无专题复习资料"
            7->"暂无${Ext.TESTNAME}复习资料"
            8->"暂无模拟考试资料"
            else->"暂无AI复习资料"
        }
        binding.ivSearch.setOnClickListener(this)
        binding.ivFilter.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        // Touching filterPopupWindow here builds the lazy popup in initView, before the user first
        // opens the filter.
        reSet()
        // Must be assigned before the observer below runs, because reading a lateinit property
        // before assignment throws.
        basicPaperFragment= BasicPaperFragment().apply {
            arguments= bundleOf("layer" to mLayer,"from" to "basic_receiver")
        }
    }

    private val filterPopupWindow: NewPaperFilterWindow by lazy {
        NewPaperFilterWindow(this@BasicPaperReceiverActivity,this@BasicPaperReceiverActivity ,this@BasicPaperReceiverActivity).apply {
            setOnDismissListener {
                dismissAnimation()
            }
        }
    }

    private fun reSet(){
        // Assumes the first child of each group is a Chip; the cast throws otherwise.
        filterPopupWindow.contentView.findViewById<ChipGroup>(R.id.cg_type).getChildAt(0).let {
            (it as Chip).isChecked= true
        }
        filterPopupWindow.contentView.findViewById<ChipGroup>(R.id.cg_time).getChildAt(0).let {
            (it as Chip).isChecked= true
        }
    }

    override fun startObserve() {
        viewModel.paperLayerInfo.observe(this, Observer<PaperLayerInfo> {
            loadingDialog.show()
            binding.tvPaperNum.text = "${it.makeCount}"
            binding.tvPaperNum.typeface= Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")

            binding.tvPaperPublish.text = "${it.releaseCount}"
            binding.tvPaperPublish.typeface= Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
            // Counts are fetched on every onStart, so this guard keeps later emissions from adding
            // the same fragment twice.
            if (!basicPaperFragment.isAdded) {
                this.supportFragmentManager.beginTransaction()
                    .add(R.id.fcv_paper, basicPaperFragment)
                    .show(basicPaperFragment).commitAllowingStateLoss()
            }
        })
    }
    /**
     * Only ever set to -1 in this class, both initially and on reset, and passed to SearchActivity
     * as "finish".
     */
    private var finish = -1
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_filter->{
                filterPopupWindow.showAsDropDown(binding.ivFilter,0,20)
                showAnimation()
            }
            R.id.tv_reset->{
                reSet()
                finish = -1
            }
            R.id.tv_done->{
                filterPopupWindow.dismiss()
                // Sends the filtered mLayer and timeSlot, so after choosing the topic chip the
                // search receives layer 4.
                val gotoSearch = Intent(this, SearchActivity::class.java)
                gotoSearch.putExtra("from", "basic_receiver")
                gotoSearch.putExtra("layer", mLayer)
                gotoSearch.putExtra("timeSlot", timeSlot)
                gotoSearch.putExtra("finish", finish)
                startActivity(gotoSearch)
            }
            // Unlike tv_done, this search ignores the chosen layer and sends -1 for layer, publish
            // and finish; only timeSlot carries over from the filter.
            R.id.iv_search->{
                val gotoSearch = Intent(this, SearchActivity::class.java)
                gotoSearch.putExtra("from", "basic_receiver")
                gotoSearch.putExtra("layer",
                    -1
                )
                gotoSearch.putExtra("publish", -1)
                gotoSearch.putExtra("finish", -1)
                gotoSearch.putExtra("timeSlot", timeSlot)
                startActivity(gotoSearch)
            }
            R.id.tv_analysis->{
                // Passes the current mLayer, which may already have been changed by a type chip.
                startActivity(Intent(this,ScoreRateDetailActivity :: class.java).putExtra("layer",mLayer))
            }
            R.id.iv_back->finish()
        }

    }

    override fun onStart() {
        super.onStart()
        // Running in onStart means coming back from SearchActivity or another screen refreshes the
        // counts.
        viewModel.getClassLayerPaperCount(-1)
    }

    /**
     * Both chip groups share this listener. Type chips overwrite mLayer, so after filtering, tv_done
     * and tv_analysis use the chosen layer rather than the one from the intent. The title and
     * empty state set in initView are not refreshed.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        // A type chip overwrites only mLayer and a time chip only timeSlot, so choosing one kind
        // leaves the other value as it was.
        when(checkedId){
            // The cg_types id clears the layer back to -1, the same value used when no layer was
            // given.
            R.id.cg_types->mLayer=-1
            R.id.chip_teaching_paper->mLayer=3
            R.id.chip_topic_paper->mLayer=4
            R.id.chip_review_paper->mLayer=7
            // Layers 9 and 6 come only from these chips; the intent-based branches in initView
            // have no case for them.
            R.id.chip_adaptive_paper->mLayer=9
            R.id.chip_test_paper->mLayer=6
            // The time codes do not follow chip order: preview time maps to 3 and complete time to
            // 4.
            R.id.chip_create_time->timeSlot=1
            R.id.chip_release_time->timeSlot=2
            R.id.chip_complete_time->timeSlot=4
            R.id.chip_preview_time->timeSlot=3
        }
    }


}
