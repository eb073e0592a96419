/*
 * Lets the user page through a set of typical wrong questions and mark up to five of them, then
 * hands the chosen list back to the calling screen. It runs in two loading steps: it first
 * requests the wrong questions for the student, type and genre, and when they arrive it joins
 * their IDs with "|" to request the full question models. When the models arrive, it flags those
 * already chosen by the caller and builds one AddQuesFragment page per model. The add button then
 * toggles both the model's isSelected flag and selectedIDs for the current page. Back returns the
 * list with result code 3, but only when at least one question is chosen.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.databinding.ActivityExpandTrainBinding
import com.zenreren.znbkxx.teacher.model.data.ClassicWrongQue
import com.zenreren.znbkxx.teacher.model.data.TkModel
import com.zenreren.znbkxx.teacher.ui.fragment.AddQuesFragment
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel

class AddWrongQuesActivity : BaseVMActivity<HardSolutionViewModel, ActivityExpandTrainBinding>(),
    View.OnClickListener {

    // 类型编码
    private val typeNo: String by lazy { intent.getStringExtra("typeNo") }

    // 题型编码
    private val genreID: String by lazy { intent.getStringExtra("genreID") }

    // 所有已选中的典型错题
    val selectedIDs: ArrayList<ClassicWrongQue> by lazy { intent.getParcelableArrayListExtra("ids") }


    override fun providerVMClass() = HardSolutionViewModel::class.java

    override fun setLayoutID() = R.layout.activity_expand_train

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "典型错题"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_add).setOnClickListener(this)

        // The dialog stays up through both requests and is dismissed only in the tkModels
        // observer.
        loadingDialog.show()
        viewModel.getChangeClassicWrongQues(Ext.STU_ID, typeNo, genreID)
    }

    override fun startObserve() {
        viewModel.classicWrongQue.observe(this) {
            val quesIDs = it.map { que ->
                que.quesID
            }
            // For example, question IDs "a" and "b" become "a|b" for the second request.
            viewModel.getResourceQuesInfo(quesIDs.joinToString("|"), 1, true, true)
        }

        viewModel.tkModels.observe(this) {
            loadingDialog.dismiss()
            // Questions the caller passed in through "ids" are matched by quesID, so their pages
            // open with the button already in the remove state.
            for (que in selectedIDs) {
                it.forEach { tkModel ->
                    if (que.quesID == tkModel.quesID) {
                        tkModel.isSelected = true
                    }
                }
            }
            // ViewPager2 rejects a limit of 0, so an empty result still gets 1. Otherwise every
            // page is kept alive.
            findViewById<ViewPager2>(R.id.vp_expand).offscreenPageLimit = it.size.coerceAtLeast(1)
            findViewById<ViewPager2>(R.id.vp_expand).adapter = object :
                FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount() = it.size
                override fun createFragment(position: Int): Fragment {
                    return AddQuesFragment().apply {
                        // Each fragment gets its model's typeNo and its own page index.
                        this.arguments = bundleOf(
                            "typeNo" to it[position].typeNo,
                            "position" to position
                        )
                    }
                }
            }
            findViewById<ViewPager2>(R.id.vp_expand).registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    findViewById<TextView>(R.id.tv_type_name).text = it[position].genreName
                    findViewById<TextView>(R.id.tv_num).text = "${position + 1}/${it.size}"
                    // The tag records which action the next click will take, and onClick reads it
                    // instead of the text.
                    findViewById<TextView>(R.id.tv_add).text =
                        if (viewModel.tkModels.value!![position].isSelected) "取消添加" else "添加"
                    findViewById<TextView>(R.id.tv_add).tag =
                        if (viewModel.tkModels.value!![position].isSelected) "remove" else "add"
                }
            })
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                if (selectedIDs.size < 1) {
                    MyToast.showToast("请至少选择一道典型错题！")
                    return
                }

                Intent().apply {
                    this.putParcelableArrayListExtra("ClassicWrongQues", selectedIDs)
                    setResult(3, this)
                }
                finish()
            }

            R.id.tv_add -> {
                // This assumes classicWrongQue and tkModels share the same order, since both are
                // read at the current page index.
                val tkModel = viewModel.classicWrongQue.value!![findViewById<ViewPager2>(R.id.vp_expand).currentItem]
                if (findViewById<TextView>(R.id.tv_add).tag == "add") {
                    // Adding is refused once five are chosen. Removing has no lower limit here,
                    // but back requires at least one.
                    if (selectedIDs.size == 5) {
                        MyToast.showToast("典型错题至多选择五个！")
                        return
                    }
                    findViewById<TextView>(R.id.tv_add).tag = "remove"
                    findViewById<TextView>(R.id.tv_add).text = "取消添加"
                    // The flag is stored on the model so that onPageSelected restores the right
                    // button state when the user returns to this page.
                    viewModel.tkModels.value!![findViewById<ViewPager2>(R.id.vp_expand).currentItem].isSelected = true
                    selectedIDs.add(tkModel)
                } else {
                    findViewById<TextView>(R.id.tv_add).tag = "add"
                    findViewById<TextView>(R.id.tv_add).text = "添加"
                    viewModel.tkModels.value!![findViewById<ViewPager2>(R.id.vp_expand).currentItem].isSelected = false
                    // This removes by equality with the ClassicWrongQue picked at the current
                    // index.
                    selectedIDs.remove(tkModel)
                }
            }
        }
    }
}
