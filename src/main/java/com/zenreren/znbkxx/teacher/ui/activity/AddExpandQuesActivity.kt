/*
 * Shows recommended expand-practice questions one per page and lets the teacher toggle which ones
 * to add, returning the chosen list to the calling screen. initView starts a two-step load in
 * HardSolutionViewModel: the expandQues result triggers a detail request whose answer arrives in
 * tkModels, which builds the pager. The selection lives in two places that the code keeps in step:
 * the selectedIDs list passed in by the caller and the isSelected flag on each tkModels entry. The
 * add button's tag, set on each page change and on each click, decides whether a tap adds or
 * removes.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.annotation.SuppressLint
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
import com.zenreren.znbkxx.teacher.model.data.RecQuesID
import com.zenreren.znbkxx.teacher.ui.fragment.AddQuesFragment
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel

class AddExpandQuesActivity : BaseVMActivity<HardSolutionViewModel, ActivityExpandTrainBinding>(),
    View.OnClickListener {
    /**
     * Read lazily from the launching intent; initView asserts typeNo and genreID are non-null, so
     * the caller must always supply both.
     */
    private val typeNo by lazy { intent.getStringExtra("typeNo") }
    private val genreID by lazy { intent.getStringExtra("genreID") }
    /**
     * The caller's earlier picks; this same list is changed in place by the add button and handed
     * back on exit.
     */
    private val selectedIDs by lazy { intent.getParcelableArrayListExtra<RecQuesID>("ids") }

    override fun providerVMClass(): Class<HardSolutionViewModel> = HardSolutionViewModel::class.java
    override fun setLayoutID(): Int = R.layout.activity_expand_train
    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this@AddExpandQuesActivity)
        findViewById<TextView>(R.id.tv_add).setOnClickListener(this@AddExpandQuesActivity)
        // Stays visible until the tkModels observer dismisses it.
        loadingDialog.show()
        viewModel.getChangeExpandPracticeQues(Ext.STU_ID, typeNo!!, genreID!!)
    }

    @SuppressLint("SetTextI18n")
    override fun startObserve() {
        viewModel.expandQues.observe(this@AddExpandQuesActivity, {
            val quesIDs = it.map { ques ->
                ques.quesID
            }
            // The question IDs are joined with "|", so IDs A and B are sent as "A|B".
            viewModel.getResourceQuesInfo(quesIDs.joinToString("|"), 1, true, true)
        })
        viewModel.tkModels.observe(this@AddExpandQuesActivity, {
            loadingDialog.dismiss()
            // Marks every loaded question that the caller had already picked, so the button shows
            // "remove" for it on first display.
            selectedIDs.forEach { id ->
                it.forEach { tk ->
                    if (id.quesID == tk.quesID) {
                        tk.isSelected = true
                    }
                }
            }
            // Keeps every page alive at once. Skipped when there are no questions, because ViewPager2
            // rejects a limit of 0.
            if (it.isNotEmpty()) findViewById<ViewPager2>(R.id.vp_expand).offscreenPageLimit = it.size
            findViewById<ViewPager2>(R.id.vp_expand).adapter =
                object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                    override fun getItemCount(): Int = it.size

                    // A page receives only its typeNo and position, not the question itself.
                    override fun createFragment(position: Int): Fragment {
                        val fragment = AddQuesFragment()
                        fragment.arguments = bundleOf(
                            "typeNo" to it[position].typeNo,
                            "position" to position
                        )
                        return fragment
                    }
                }
            findViewById<ViewPager2>(R.id.vp_expand).registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    findViewById<TextView>(R.id.tv_type_name).text = it[position].genreName
                    // For the third of seven questions this shows "3/7".
                    findViewById<TextView>(R.id.tv_num).text = "${position + 1}/${it.size}"
                    findViewById<TextView>(R.id.tv_add).text =
                        if (viewModel.tkModels.value!![position].isSelected) "取消添加" else "添加"
                    // The tag mirrors the button text so onClick can tell the action without
                    // comparing translated strings.
                    findViewById<TextView>(R.id.tv_add).tag =
                        if (viewModel.tkModels.value!![position].isSelected) "remove" else "add"
                }
            })
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Going back hands the chosen questions to the caller
            R.id.iv_back -> {
                // Leaving is blocked with a toast while nothing is selected.
                if (selectedIDs.size < 1) {
                    MyToast.showToast("请至少选择一道拓展训练！")
                    return
                }
                val intent = Intent()
                intent.putParcelableArrayListExtra("RecQuesID", selectedIDs)
                // Returns result code 3 with the list under the "RecQuesID" key.
                setResult(3, intent)
                finish()
            }
            R.id.tv_add -> {
                // Takes the expandQues entry at the current page while the flag below is set on
                // tkModels at the same index, so both lists must be in the same order.
                val tkModel =
                    viewModel.expandQues.value!![findViewById<ViewPager2>(R.id.vp_expand).currentItem]
                if (findViewById<TextView>(R.id.tv_add).tag == "add") {
                    // The cap of five is checked before any state changes, so a sixth tap leaves
                    // button, flag and list untouched.
                    if (selectedIDs.size == 5) {
                        MyToast.showToast("拓展训练至多选择五个！")
                        return
                    }
                    findViewById<TextView>(R.id.tv_add).tag = "remove"
                    findViewById<TextView>(R.id.tv_add).text = "取消添加"
                    viewModel.tkModels.value!![findViewById<ViewPager2>(R.id.vp_expand).currentItem].isSelected =
                        true
                    selectedIDs.add(tkModel)
                } else {
                    findViewById<TextView>(R.id.tv_add).tag = "add"
                    findViewById<TextView>(R.id.tv_add).text = "添加"
                    viewModel.tkModels.value!![findViewById<ViewPager2>(R.id.vp_expand).currentItem].isSelected =
                        false
                    // Removes the first element equal to the current page's entry.
                    selectedIDs.remove(tkModel)
                }
            }
        }
    }
}
