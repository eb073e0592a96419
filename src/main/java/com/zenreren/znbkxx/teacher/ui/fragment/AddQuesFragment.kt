/*
 * Shows the loss rate and weak-point count of the wrong question at the `position` argument in the
 * shared view model's classicWrongQue list. It then embeds a QuesAnalysisFragment for that same
 * position in the fcv container. Both stat labels are left untouched when the list has no value.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FmtAddQuesBinding
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel
import java.math.BigDecimal
import java.math.RoundingMode

class AddQuesFragment : BaseVMFragment<HardSolutionViewModel, FmtAddQuesBinding>() {

    val typeNo by lazy { arguments?.getString("typeNo") }

    /**
     * Read once on first access; getInt yields 0 when the key is missing from the bundle.
     */
    val position by lazy { arguments?.getInt("position") }

    override fun providerContext() = activity

    override fun providerVMClass() = HardSolutionViewModel::class.java

    override fun setLayoutID() = R.layout.fmt_add_ques

    override fun initView() {
        viewModel.classicWrongQue.value?.let {
            requireView().findViewById<TextView>(R.id.tv_lost_percent).run {
                visibility = View.VISIBLE
                // The rate's string form goes into a BigDecimal, which is scaled by 100 and
                // rounded half up to a whole number, so a loseRate of 0.125 shows as 13%.
                text = "失分率:${BigDecimal(it[position!!].loseRate.toString()).multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP)}%"
            }
            requireView().findViewById<TextView>(R.id.tv_weak_num).run {
                visibility = View.VISIBLE
                text = "薄弱点:${it[position!!].weakZSDNum}个"
            }
        }
        // The transaction replaces whatever sits in fcv, so running initView again swaps in a
        // fresh analysis fragment instead of stacking a second one.
        childFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.fcv, QuesAnalysisFragment().apply {
            arguments = bundleOf("position" to position)
        }).commit()
    }
}
