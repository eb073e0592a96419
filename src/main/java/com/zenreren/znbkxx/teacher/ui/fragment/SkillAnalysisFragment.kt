/*
 * Shows the answering skills held by the shared HardSolutionViewModel as tabbed pager pages, with
 * one SkillDetailFragment per skill and each tab labelled with the skill's knowledgeName. Tapping
 * tv_change asks the view model for the answer skill list. Each result arriving on answerSkillList
 * opens a SelectAnswerSkillDialog that receives this fragment, the list and the current page
 * index. Confirming with btn_sure rebuilds the pager from the chosen skills and stores their codes
 * in the current answer skill comment.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FragmentSkillCommentBinding
import com.zenreren.znbkxx.teacher.model.data.AnsweringSkill
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel

class SkillAnalysisFragment : BaseVMFragment<HardSolutionViewModel, FragmentSkillCommentBinding>(),
    View.OnClickListener {
    override fun setLayoutID(): Int {
       return R.layout.fragment_skill_comment
    }

    /**
     * Read from the fragment arguments on first use; requireArguments throws if no arguments were
     * set.
     */
    private val typeNo by lazy {
        requireArguments().getString("typeNo")
    }
    private val genreID by lazy {
        requireArguments().getString("genreID")
    }

    private val skillList = ArrayList<AnsweringSkill>()

    /**
     * Kept so the previous mediator can be detached when the pager is rebuilt.
     */
    private var skillTabMediator: TabLayoutMediator? = null

    override fun providerContext(): Any? {
        return activity
    }

    override fun providerVMClass(): Class<HardSolutionViewModel> {
        return HardSolutionViewModel::class.java
    }

    override fun initView() {
        // Assumes skillList already holds a value; the !! throws if it is still null.
        initViewPager(viewModel.skillList.value!!)
        requireView().findViewById<TextView>(R.id.tv_change).setOnClickListener(this@SkillAnalysisFragment)
    }

    private fun initViewPager(skillList: List<AnsweringSkill>) {
        val vp = requireView().findViewById<ViewPager2>(R.id.vp)
        // A new adapter is installed on every rebuild, and the page count follows the list passed
        // in, so after addSkill only the selected skills remain.
        vp.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
               return skillList.size
            }

            override fun createFragment(position: Int): Fragment {
                // Each page receives the skill name and the whole parcelable AnsweringSkill as
                // arguments.
                val fragment = SkillDetailFragment()
                val bundle = Bundle()
                bundle.putString("name", skillList[position].knowledgeName)
                bundle.putParcelable("answerSkillList", skillList[position])
                fragment.arguments = bundle
                return fragment
            }

        }
        // Detaching first stops the old mediator from driving the tabs, so the new one rebuilds
        // them from the new list.
        skillTabMediator?.detach()
        val tabLayoutMediator = TabLayoutMediator(requireView().findViewById(R.id.tbl_skill),
            requireView().findViewById<ViewPager2>(R.id.vp),
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.setCustomView(R.layout.item_tab_skill)
                // setCustomView has just set the layout, which is why the !! is expected to
                // succeed here.
                val customView: View = tab.customView!!
                val textView = customView.findViewById<TextView>(R.id.tv)
                textView.text = skillList[position].knowledgeName
            }
        )
        tabLayoutMediator.attach()
        skillTabMediator = tabLayoutMediator
    }

    private lateinit var selectAnswerSkillDialog:SelectAnswerSkillDialog

    /**
     * 选择完答题技巧后，设置vp
     */
    private fun addSkill(){
        val selectedSkills = ArrayList<AnsweringSkill>()
        val selectedCodes = ArrayList<String>()
        // A skill counts as selected when the first entry of its answerSkillDataList is marked;
        // for example, selecting codes A and C gives "A|C".
        for (answerSkill in viewModel.answerSkillList.value!!) {
            if (answerSkill.answerSkillDataList[0].isSelect) {
                selectedSkills.add(answerSkill)
                selectedCodes.add(answerSkill.knowledgeCode)
            }
        }
        val answerSkillComment = viewModel.answerSkillComment.value!!
        answerSkillComment.answeringSkills = selectedCodes.joinToString("|")
        initViewPager(selectedSkills)
    }

    override fun startObserve() {
        viewModel.answerSkillList.observe(this) {
            // Every emission creates and shows a new dialog and replaces the reference that
            // onClick uses.
            selectAnswerSkillDialog = SelectAnswerSkillDialog(this)
            selectAnswerSkillDialog.arguments = bundleOf("answerSkill" to it, "position" to requireView().findViewById<ViewPager2>(R.id.vp).currentItem)
            selectAnswerSkillDialog.show(childFragmentManager, "")
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_change->viewModel.getAnswerSkillList(typeNo!!,genreID!!)
            // These branches assume the observer has already created selectAnswerSkillDialog; the
            // lateinit field throws if it is read before that.
            R.id.iv_close->selectAnswerSkillDialog.dismiss()
            R.id.btn_sure ->{
                // With nothing added, a toast is shown and the dialog stays open.
                if (selectAnswerSkillDialog.getTotalAddNum() < 1) {
                    MyToast.showToast("至少添加1个技巧讲解")
                    return
                }
                addSkill()
                selectAnswerSkillDialog.dismiss()
            }
        }
    }
}
