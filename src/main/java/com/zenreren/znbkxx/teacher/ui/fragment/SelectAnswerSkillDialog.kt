/*
 * Dialog that pages through the view model's answerSkillList in a ViewPager, with one
 * SelectAnswerSKillFragment per entry and a "current/total" counter. Each page receives this
 * dialog as its change listener and its index as the "position" argument. The view model comes
 * from the host activity, so the pages' selection flags stay with that activity. The close icon
 * runs the caller's listener, and onResume sizes the window.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.utils.CardTransformer
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel

/**
 * 选择答案技巧讲解弹窗
 */
class SelectAnswerSkillDialog(
    val listener: View.OnClickListener,
) : AppCompatDialogFragment(), SelectAnswerSKillFragment.onChangeListener {

    /**
     * Scoped to the host activity's ViewModelProvider, so it is the instance any other
     * requireActivity()-scoped lookup of this class gets.
     */
    internal val viewModel: HardSolutionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HardSolutionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return inflater.inflate(R.layout.view_select_answer_skill, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A limit equal to the list size keeps every page's fragment alive while swiping, so cards
        // keep their button state.
        view.findViewById<ViewPager>(R.id.vp).offscreenPageLimit =
            viewModel.answerSkillList.value!!.size
        view.findViewById<ViewPager>(R.id.vp).adapter = object :
            FragmentStatePagerAdapter(
                childFragmentManager,
                BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
            override fun getItem(position: Int): Fragment {
                // Each page gets a new fragment whose index goes through the bundle, where the
                // fragment's lazy position property reads it.
                return SelectAnswerSKillFragment(this@SelectAnswerSkillDialog).apply {
                    arguments = bundleOf(
                        "position" to position
                    )
                }
            }

            override fun getCount(): Int {
                return viewModel.answerSkillList.value!!.size
            }
        }
        // Starts at the first page; with five skills this shows "1/5".
        view.findViewById<TextView>(R.id.tv_page_num).text = "1/${viewModel.answerSkillList.value!!.size}"
        view.findViewById<ViewPager>(R.id.vp)
            .setPageTransformer(true, CardTransformer(view.context))
        view.findViewById<ViewPager>(R.id.vp).addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Uses the pager's current item plus one, so the third page shows "3/5".
                view.findViewById<TextView>(R.id.tv_page_num).text = "${view.findViewById<ViewPager>(R.id.vp).currentItem + 1}/${viewModel.answerSkillList.value!!.size}"
            }
        })
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener(listener)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Done in onResume, once the dialog window exists: full width, 380 dp converted to pixels,
        // and touches outside do not dismiss it.
        val layoutParams = dialog?.window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = DensityUtils.dp2px(context, 380f)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.attributes = layoutParams
    }

    override fun add(position: Int, isAdd: Boolean) {
        // Writes to the current pager item rather than the position argument; when the tapped card
        // is the visible one, this repeats the flag the fragment already set.
        viewModel.answerSkillList.value!![requireView().findViewById<ViewPager>(R.id.vp).currentItem].answerSkillDataList[0].isSelect = isAdd
    }

    /**
     * Counts entries whose first data item is selected, the same way as the fragment's
     * getTotalAddNum.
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
}
