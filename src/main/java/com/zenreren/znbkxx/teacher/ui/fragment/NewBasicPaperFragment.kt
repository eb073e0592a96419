/*
 * Drives the mock exam entry screen. It shares PaperViewModel with the host activity, requests
 * layer counts on each resume, and shows them when paperLayerInfo emits; the first non-empty
 * result embeds a BasicPaperFragment list. A filter popup collects finish and timeSlot through
 * onCheckedChanged and passes them to SearchActivity when confirmed, and reSet restores both
 * defaults. A class popup lists the Ext.INFOLIST names. Picking one writes that class into the Ext
 * globals and MkUtils, highlights it, reloads the counts and notifies two sibling fragments in the
 * parent manager.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.ActivityPaperBasicBinding
import com.zenreren.znbkxx.teacher.newCognitive.CognitiveFragment
import com.zenreren.znbkxx.teacher.ui.activity.ScoreRateDetailActivity
import com.zenreren.znbkxx.teacher.ui.activity.SearchActivity
import com.zenreren.znbkxx.teacher.utils.MkUtils
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel
import com.zenreren.znbkxx.teacher.widget.CircleProgress
import com.zenreren.znbkxx.teacher.widget.PaperFilterWindow
import com.zenreren.znbkxx.teacher.widget.SwitchClassWindow

/**
 * 模拟考试 新版入口
 */
class NewBasicPaperFragment: BaseVMFragment<PaperViewModel, ActivityPaperBasicBinding>(),
   View.OnClickListener,
   RadioGroup.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Index of the highlighted entry in the class popup; -1 means nothing has been picked yet, so
     * setClass never skips the first choice.
     */
    private var classPosition: Int = -1
    /**
     * Fixed layer value sent to the view model, the embedded list fragment and both launched
     * activities.
     */
    private val layer = 8

    /**
     * Created on first access, which happens in reSet during initView, so the radio groups exist
     * before any reset or check handling; this fragment is passed as both listener arguments.
     */
    private val filterPopupWindow by lazy {
        PaperFilterWindow(requireContext(), this, this).apply {
            setOnDismissListener { dismissAnimation() }
        }
    }

    /**
     * Ext.INFOLIST must be non-null on first use; the popup rows follow its order, so a row
     * position indexes INFOLIST directly in the item click handlers.
     */
    private val classPopupWindow by lazy {
        val classList = arrayListOf<String>()
        for (info in Ext.INFOLIST!!) {
            classList.add(info.courseClassName)
        }
        SwitchClassWindow(classList, requireContext(), this, this)
    }
    /**
     * Built once and reused; startObserve adds it only while it is not yet attached and otherwise
     * asks it to reload.
     */
    private val basicPaperFragment: BasicPaperFragment by lazy {
        BasicPaperFragment().apply {
            arguments = bundleOf(
                "layer" to this@NewBasicPaperFragment.layer,
                "from" to "basic"
            )
        }
    }


    override fun providerVMClass(): Class<PaperViewModel> = PaperViewModel::class.java
    override fun setLayoutID() = R.layout.activity_paper_basic

    /**
     * The id lookups need the inflated view, and reSet at the end forces the filter popup to be
     * created.
     */
    override fun initView() {
        // Share the view model with the hosting activity
        viewModel = ViewModelProvider(requireActivity()).get(PaperViewModel::class.java)
        lifecycle.addObserver(viewModel)
        binding.model = viewModel
        requireView().findViewById<TextView>(R.id.tv_title).typeface = Typeface.createFromAsset(requireContext().assets, "fonts/cool_black.TTF")
        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.emu)
        requireView().findViewById<ImageView>(R.id.iv_empty).setImageResource(R.mipmap.aibk_paper_empty6)
        requireView().findViewById<TextView>(R.id.tv_empty).typeface = Typeface.createFromAsset(requireContext().assets, "fonts/happy.ttf")
        requireView().findViewById<TextView>(R.id.tv_empty).text = "暂无模拟考试资料"
        requireView().findViewById<ImageView>(R.id.iv_switch).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_search).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_filter).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_score_rate).setOnClickListener(this)
        reSet()
    }

    /**
     * Sets the fields directly as well as checking the first button of each group, so the defaults
     * -1 and 1 hold even if checking a button reports no change.
     */
    private fun reSet() {
        finish = -1
        timeSlot = 1
        (filterPopupWindow.contentView.findViewById<RadioGroup>(R.id.rg_finish).getChildAt(0) as RadioButton).isChecked =
            true
        (filterPopupWindow.contentView.findViewById<RadioGroup>(R.id.rg_time).getChildAt(0) as RadioButton).isChecked =
            true
    }


    /**
     * Emissions come from getClassLayerPaperCount, which initPaper calls on resume and after a
     * class change.
     */
    override fun startObserve() {
        viewModel.paperLayerInfo.observe(this, Observer {
            // A zero makeCount shows the empty group and leaves the numbers, circle and child list
            // as they were.
            if (it.makeCount == 0) {
                requireView().findViewById<Group>(R.id.group).visibility = View.VISIBLE
            }else {
                requireView().findViewById<Group>(R.id.group).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_paper_num).text = it.makeCount.toString()
                requireView().findViewById<TextView>(R.id.tv_paper_num).typeface = Typeface.createFromAsset(requireActivity().assets, "fonts/DIN Condensed Bold.ttf")
                requireView().findViewById<TextView>(R.id.tv_paper_publish).text = it.releaseCount.toString()
                requireView().findViewById<TextView>(R.id.tv_paper_publish).typeface = Typeface.createFromAsset(requireActivity().assets, "fonts/DIN Condensed Bold.ttf")
                requireView().findViewById<TextView>(R.id.tv_comment_num).text = it.commentCount.toString()
                requireView().findViewById<TextView>(R.id.tv_comment_num).typeface = Typeface.createFromAsset(requireActivity().assets, "fonts/DIN Condensed Bold.ttf")
                requireView().findViewById<TextView>(R.id.tv_mark_num).text = it.evalCount.toString()
                requireView().findViewById<TextView>(R.id.tv_mark_num).typeface = Typeface.createFromAsset(requireActivity().assets, "fonts/DIN Condensed Bold.ttf")
                requireView().findViewById<CircleProgress>(R.id.circleProgress).setValue(it.scoreRate.toFloat())

                // The first non-empty emission attaches the child; commitAllowingStateLoss lets
                // this run even after state has been saved.
                if (!basicPaperFragment.isAdded) {
                    childFragmentManager.beginTransaction().apply {
                        replace(R.id.fcv_paper, basicPaperFragment)
                        show(basicPaperFragment)
                        commitAllowingStateLoss()
                    }
                } else {
                    // Later emissions refresh the attached child with the arguments -1 and ""
                    // instead of adding it again.
                    basicPaperFragment.initPaper(-1, "")
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_switch -> {
                // The dismiss listener is set before every show so that closing the popup runs
                // dismissAnimation, pairing with showAnimation below.
                classPopupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {
                        dismissAnimation()
                    }
                })
                classPopupWindow.showAtLocation(binding.ivSwitch, Gravity.BOTTOM, 0, 0)
                showAnimation()
            }
            R.id.tv_score_rate -> {
                val intent = Intent(requireContext(), ScoreRateDetailActivity::class.java)
                intent.putExtra("layer", layer)
                startActivity(intent)
            }
            R.id.iv_search -> {
                val intent = Intent(requireContext(), SearchActivity::class.java)
                intent.putExtra("layer", layer)
                // Search from the toolbar always sends fixed -1 values for publish and finish and
                // ignores the filter choices.
                intent.putExtra("publish", -1)
                intent.putExtra("finish", -1)
                intent.putExtra("IS_EMU", true)
                startActivity(intent)
            }
            R.id.iv_filter -> {
                // Drops the filter popup 20 pixels below the filter icon.
                filterPopupWindow.showAsDropDown(requireView().findViewById<ImageView>(R.id.iv_filter), 0, 20)
            }
            R.id.iv_reset -> {
                reSet()

            }
            // Confirming the filter closes it and passes the current finish and timeSlot, with no
            // publish extra.
            R.id.iv_config -> {
                filterPopupWindow.dismiss()
                val intent = Intent(requireContext(), SearchActivity::class.java)
                intent.putExtra("layer", layer)
                intent.putExtra("finish", finish)
                intent.putExtra("timeSlot", timeSlot)
                intent.putExtra("IS_EMU", true)
                startActivity(intent)

            }
        }
    }

    /**
     * Filter state read only when iv_config is clicked; reSet restores these values on every
     * resume.
     */
    private var finish = -1
    private var timeSlot = 1

    /**
     * One listener serves both radio groups, so each id changes only its own field: rb_corrected
     * sets finish to 1, rb_pending to 0, rb_processing to 2, and the time buttons map to timeSlot
     * 1 to 4.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_all -> {
                finish = -1
            }
            R.id.rb_corrected -> {
                finish = 1
            }
            R.id.rb_pending -> {
                finish = 0
            }
            R.id.rb_processing -> {
                finish = 2
            }
            R.id.rb_all_time -> {
                timeSlot = 1
            }
            R.id.rb_three_days -> {
                timeSlot = 2
            }
            R.id.rb_week -> {
                timeSlot = 3
            }
            R.id.rb_month -> {
                timeSlot = 4
            }
        }
    }

    /**
     * Reloads the counts, then clears the filter, so filter choices do not survive a trip to
     * SearchActivity.
     */
    override fun onResume() {
        super.onResume()
        initPaper()
        reSet()
    }

    fun initPaper() {
        viewModel.getClassLayerPaperCount(layer)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // Each field goes into the Ext global and is persisted through MkUtils under the same key
        // before setClass runs, so anything that reads Ext during the reload sees the new class.
        Ext.COURSE_CLASSNAME = Ext.INFOLIST!![position].courseClassName
        MkUtils.encode("COURSE_CLASSNAME", Ext.COURSE_CLASSNAME)
        Ext.COURSE_CLASSID = Ext.INFOLIST!![position].courseClassID
        MkUtils.encode("COURSE_CLASSID", Ext.COURSE_CLASSID)
        Ext.GLOBAL_GRADE = Ext.INFOLIST!![position].globalGrade
        MkUtils.encode("GLOBAL_GRADE", Ext.GLOBAL_GRADE)

        // Grades K6 to K9 map to "B"; any other value, such as "K10" or an empty grade, maps to
        // "C".
        Ext.STAGE_NO = when (Ext.GLOBAL_GRADE) {
            "K6" -> "B"
            "K7" -> "B"
            "K8" -> "B"
            "K9" -> "B"
            else -> "C"
        }

        // When the same row is picked again, setClass returns early, but the globals above are
        // still rewritten and both sibling fragments are still notified.
        setClass(position)

        ((parentFragmentManager.findFragmentByTag("f" + 0) as NewAIPreparationFragment)).setClass(Ext.COURSE_CLASSNAME, position)
        (parentFragmentManager.findFragmentByTag("f" + 2) as CognitiveFragment).refreshFragmentData()

        classPopupWindow.dismiss()

    }

    /**
     * Same handling as onItemClick, so a click on a child view of a row switches class exactly
     * like a click on the row itself.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        Ext.COURSE_CLASSNAME = Ext.INFOLIST!![position].courseClassName
        MkUtils.encode("COURSE_CLASSNAME", Ext.COURSE_CLASSNAME)
        Ext.COURSE_CLASSID = Ext.INFOLIST!![position].courseClassID
        MkUtils.encode("COURSE_CLASSID", Ext.COURSE_CLASSID)
        Ext.GLOBAL_GRADE = Ext.INFOLIST!![position].globalGrade
        MkUtils.encode("GLOBAL_GRADE", Ext.GLOBAL_GRADE)

        Ext.STAGE_NO = when (Ext.GLOBAL_GRADE) {
            "K6" -> "B"
            "K7" -> "B"
            "K8" -> "B"
            "K9" -> "B"
            else -> "C"
        }

        setClass(position)
        ((parentFragmentManager.findFragmentByTag("f" + 0) as NewAIPreparationFragment)).setClass(Ext.COURSE_CLASSNAME, position)
        (parentFragmentManager.findFragmentByTag("f" + 2) as CognitiveFragment).refreshFragmentData()

        classPopupWindow.dismiss()
    }

    /**
     * Keeps the popup highlight and the loaded counts in step with the picked row.
     */
    fun setClass(position: Int) {
        // Picking the class that is already highlighted returns here, skipping the highlight
        // update and the reload. classPosition starts at -1, so the first choice always applies.
        if (classPosition == position) return
        classPosition = position
        // Every existing key is set to false before the chosen position is set to true, so exactly
        // one row stays highlighted.
        val posList = classPopupWindow.adapter.posList
        for ((key, _) in posList) {
            posList[key] = false
        }
        posList[position] = true
        classPopupWindow.adapter.notifyDataSetChanged()

        // The reload triggers a new paperLayerInfo emission, which startObserve renders.
        initPaper()
    }

}
