/*
 * Shows one answer-skill card from the view model's answerSkillList, chosen by the "position"
 * argument, and lets the user add or remove it. Before drawing, initView marks every card whose
 * knowledgeCode matches an entry in skillList. A tap flips the first data item's isSelect flag,
 * with at most three selected across the whole list, restyles the button and reports the new state
 * through onChangeListener.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.graphics.Color
import android.widget.TextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.ItemAnswerSkillCardBinding
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel

class SelectAnswerSKillFragment(val changeListener: onChangeListener) :
    BaseVMFragment<HardSolutionViewModel, ItemAnswerSkillCardBinding>() {
    /**
     * Read lazily from the fragment arguments; requireArguments throws if the fragment was created
     * without a bundle, so the host must set "position".
     */
    private val position by lazy {
        requireArguments().getInt("position")
    }

    override fun providerVMClass(): Class<HardSolutionViewModel> {
        return HardSolutionViewModel::class.java
    }

    override fun providerContext(): Any? {
        return activity
    }

    override fun setLayoutID(): Int {
        return R.layout.item_answer_skill_card
    }

    override fun initView() {
        // Mark the skills that are already chosen as selected
        viewModel.skillList.value!!.forEach {
            viewModel.answerSkillList.value!!.forEach { skill ->
                if (skill.knowledgeCode == it.knowledgeCode) {
                    // Only the first data item carries the flag, and this loop only sets it to
                    // true, so earlier selections are kept.
                    skill.answerSkillDataList[0].isSelect = true
                }
            }
        }
        requireView().findViewById<TextView>(R.id.tv_title)
            .setText(viewModel.answerSkillList.value!![position].answerSkillDataList[0].title)
        requireView().findViewById<TextView>(R.id.tv_text).text =
            HtmlUtils.setText((viewModel.answerSkillList.value!![position].answerSkillDataList[0].mainContext))

        requireView().findViewById<TextView>(R.id.tv_add).setOnClickListener {
            if (viewModel.answerSkillList.value!![position].answerSkillDataList[0].isSelect) {
                viewModel.answerSkillList.value!![position].answerSkillDataList[0].isSelect =
                    false
                requireView().findViewById<TextView>(R.id.tv_add).apply {
                    text = "添加"
                    setTextColor(Color.parseColor("#ffffff"))
                    setBackgroundResource(R.drawable.aibk_bg_add)
                }
            } else {
                // The count covers the whole list, not just this card: with three cards already
                // selected, tapping a fourth shows the toast and returns before the flag changes
                // or the listener is called.
                if (getTotalAddNum() >= 3) {
                    MyToast.showToast("至多添加3个技巧讲解")
                    return@setOnClickListener
                }
                viewModel.answerSkillList.value!![position].answerSkillDataList[0].isSelect =
                    true
                requireView().findViewById<TextView>(R.id.tv_add).apply {
                    text = "取消"
                    setTextColor(Color.parseColor("#00afff"))
                    setBackgroundResource(R.drawable.aibk_bg_cancel)
                }
            }
            // Reached after either branch, so the listener gets true after an add and false after
            // a removal.
            changeListener.add(position, viewModel.answerSkillList.value!![position].answerSkillDataList[0].isSelect)
        }

        // Sets the button's first look from the flag, which the matching loop above may just have
        // turned on.
        if (viewModel.answerSkillList.value!![position].answerSkillDataList[0].isSelect) {
            requireView().findViewById<TextView>(R.id.tv_add).apply {
                text = "取消"
                setTextColor(Color.parseColor("#00afff"))
                setBackgroundResource(R.drawable.aibk_bg_cancel)
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_add).apply {
                text = "添加"
                setTextColor(Color.parseColor("#ffffff"))
                setBackgroundResource(R.drawable.aibk_bg_add)
            }
        }
    }

    /**
     * Counts entries whose first data item is selected; flags [true, false, true] give 2.
     */
    fun getTotalAddNum(): Int {
        var i = 0
        viewModel.answerSkillList.value!!.forEach {
            if (it.answerSkillDataList[0].isSelect) {
                i++
            }
        }
        return i
    }

    /**
     * Implemented by the host to hear each add or remove, with the card index and its new state.
     */
    interface onChangeListener{
        fun add(position:Int,isAdd:Boolean)
    }
}
