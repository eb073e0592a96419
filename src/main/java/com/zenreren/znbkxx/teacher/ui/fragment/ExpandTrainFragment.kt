/*
 * Lists the recommended question IDs from the shared HardSolutionViewModel and opens
 * AddExpandQuesActivity to edit them. The flow mirrors the wrong-question fragment: the adapter is
 * built from answerSkillComment in initView, which needs that value and the "typeName" argument to
 * be present.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.ExpandTrainAdapter
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FmtExpandTrainBinding
import com.zenreren.znbkxx.teacher.ui.activity.AddExpandQuesActivity
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel
import java.io.Serializable

class ExpandTrainFragment : BaseVMFragment<HardSolutionViewModel, FmtExpandTrainBinding>(),
    BaseQuickAdapter.OnItemClickListener {

    /**
     * Resolved lazily on first use. It is null if the "typeName" argument was never supplied, and
     * the !! in initView then throws.
     */
    private val typeName by lazy {
        arguments?.getString("typeName")
    }

    lateinit var adapter: ExpandTrainAdapter

    override fun providerVMClass(): Class<HardSolutionViewModel>? =
        HardSolutionViewModel::class.java

    override fun providerContext(): Any? = activity

    override fun initView() {
        // Throws NullPointerException if typeName or answerSkillComment's value is null at this
        // point.
        adapter = ExpandTrainAdapter(
            typeName!!, viewModel.answerSkillComment.value!!.recQuesID
        )
        // Item taps on the adapter are routed to this fragment's onItemClick.
        adapter.setOnItemClickListener(this)

        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter

        requireView().findViewById<TextView>(R.id.tv_expand)
            .setOnClickListener {
                // The apply receiver is the host activity, so request code 300 comes back to the
                // activity's onActivityResult rather than to this fragment.
                activity?.apply {
                    val intent = Intent(requireContext(), AddExpandQuesActivity::class.java)
                    intent.putExtra("typeNo", viewModel.answerSkillComment.value!!.typeNo)
                    intent.putExtra("genreID", viewModel.answerSkillComment.value!!.genreID)
                    // The cast requires recQuesID's runtime type to be Serializable. Otherwise it
                    // throws ClassCastException on click.
                    intent.putExtra(
                        "ids",
                        viewModel.answerSkillComment.value!!.recQuesID as Serializable
                    )
                    startActivityForResult(intent, 300)
                }
            }
    }

    override fun setLayoutID(): Int = R.layout.fmt_expand_train

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }
}
