/*
 * Shows the classic wrong questions held in the shared HardSolutionViewModel as a vertical list,
 * and opens AddWrongQuesActivity to change them. initView reads viewModel.answerSkillComment
 * directly, so that value and the "typeName" argument must exist before the view is set up.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.ExampleWrongQuesAdapter
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FmtExampleWrongQuesBinding
import com.zenreren.znbkxx.teacher.ui.activity.AddWrongQuesActivity
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel
import java.io.Serializable

class ExampleWrongQuesFragment :
    BaseVMFragment<HardSolutionViewModel, FmtExampleWrongQuesBinding>() {

    /**
     * Read once, on first access. It is null when the fragment has no arguments or no "typeName"
     * entry.
     */
    private val typeName by lazy {
        arguments?.getString("typeName")
    }

    lateinit var adapter: ExampleWrongQuesAdapter

    override fun providerVMClass(): Class<HardSolutionViewModel>? =
        HardSolutionViewModel::class.java

    override fun providerContext(): Any? = activity

    override fun initView() {
        val layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = layoutManager
        // Both !! assertions throw NullPointerException if typeName is missing or
        // answerSkillComment holds no value yet.
        adapter = ExampleWrongQuesAdapter(
            typeName!!, viewModel.answerSkillComment.value!!.classicWrongQues
        )
        adapter.emptyView = layoutInflater.inflate(R.layout.view_empty, null)

        val params = HashMap<String, Int>()
        // Sets the top spacing of each item to 5 dp, converted to pixels before it goes to the
        // decoration.
        params[SpacesItemDecoration.TOP_SPACE] = DensityUtils.dp2px(context, 5f)
        val spacesItemDecoration = SpacesItemDecoration(params)
        requireView().findViewById<RecyclerView>(R.id.rv)
            .addItemDecoration(spacesItemDecoration)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter

        requireView().findViewById<TextView>(R.id.tv_change)
            .setOnClickListener {
                // Inside apply, the receiver is the host activity. So startActivityForResult is
                // the activity's own, and the result with request code 200 reaches the activity's
                // onActivityResult, not this fragment's.
                activity?.apply {
                    val intent = Intent(requireContext(), AddWrongQuesActivity::class.java)
                    intent.putExtra("typeNo", viewModel.answerSkillComment.value!!.typeNo)
                    intent.putExtra("genreID", viewModel.answerSkillComment.value!!.genreID)
                    // The list's runtime type must implement Serializable, or this cast throws
                    // ClassCastException when the button is clicked.
                    intent.putExtra(
                        "ids",
                        viewModel.answerSkillComment.value!!.classicWrongQues as Serializable
                    )
                    startActivityForResult(intent, 200)
                }
            }
    }

    override fun setLayoutID(): Int = R.layout.fmt_example_wrong_ques
}
