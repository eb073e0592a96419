/*
 * Shows a coaching summary for the current class: a two-page pager of HardSolutionListFragment
 * pages with custom-styled tabs, a class picker popup, and a progress card fed by
 * CommentViewModel. Each resume calls initComment, which shows the host activity's loading dialog
 * and requests data for Ext.COURSE_CLASSID. The observers in startObserve dismiss that dialog and
 * fill the card or the empty state. Picking a class writes the entry into Ext and MkUtils, then
 * setClass marks it in the popup and reloads, and the same choice is passed to the fragment tagged
 * "f0". The host must be a MainActivity, since its loadingDialog is reached by a cast.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.base.SharedPreferencesHelper
import com.zenreren.znbkxx.teacher.databinding.FmtCommentsBinding
import com.zenreren.znbkxx.teacher.model.data.HardSolution
import com.zenreren.znbkxx.teacher.model.data.ReviewedDetail
import com.zenreren.znbkxx.teacher.ui.activity.MainActivity
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.MkUtils
import com.zenreren.znbkxx.teacher.viewmodel.CommentViewModel
import com.zenreren.znbkxx.teacher.widget.ClassMenu

class CommentsFragment : BaseVMFragment<CommentViewModel, FmtCommentsBinding>(), BaseQuickAdapter.OnItemClickListener,
    View.OnClickListener {

    /**
     * Index into Ext.INFOLIST of the class last applied by setClass; -1 means none yet.
     */
    private var classPosition = -1
    /**
     * Titles for pager positions 0 and 1; onConfigureTab indexes this by position, so its size
     * must match getItemCount.
     */
    private val tabs = arrayOf("未辅导", "已辅导")

    /**
     * Built on first use from Ext.INFOLIST in list order, so popup row positions line up with the
     * INFOLIST indices that onItemClick reads; the !! throws if INFOLIST is null at that moment.
     */
    private val classPopupWindow by lazy {
        val list = mutableListOf<String>()
        Ext.INFOLIST!!.forEach {
            list.add(it.courseClassName)
        }
        ClassMenu(requireContext(), list, this)
    }

    companion object {
        private const val TITLE = "title"
        /**
         * Stores the title in the arguments under the TITLE key.
         */
        fun newInstance(title: String): CommentsFragment {
            val fragment = CommentsFragment()
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun providerContext(): Context? = activity

    override fun providerVMClass(): Class<CommentViewModel> = CommentViewModel::class.java

    override fun setLayoutID(): Int = R.layout.fmt_comments

    override fun initView() {
        binding.model = viewModel
        requireView().findViewById<TextView>(R.id.tv_title).typeface = Typeface.createFromAsset(requireContext().assets, "fonts/cool_black.TTF")
        initViewpager()
        initSpinner()
    }

    private fun initViewpager() {
        // Swiping is off, so pages change only through tab selection, which the mediator below
        // passes to the pager.
        requireView().findViewById<ViewPager2>(R.id.vp).isUserInputEnabled = false
        requireView().findViewById<ViewPager2>(R.id.vp).offscreenPageLimit = 1
        requireView().findViewById<ViewPager2>(R.id.vp).adapter = object : FragmentStateAdapter(childFragmentManager, this.lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Each page receives its position as the "type" argument: 0 for the first tab, 1
                // for the second.
                return HardSolutionListFragment().apply { arguments = bundleOf("type" to position) }
            }

            override fun getItemCount() = 2

        }

        // Added before the mediator attaches so it also sees the selections made just below. A
        // selected tab gets the highlight background, 18sp text, 50dp height and a hidden divider;
        // an unselected tab goes back to 14sp, 40dp and a visible divider.
        requireView().findViewById<TabLayout>(R.id.tbl).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_title)?.let {
                    it.setBackgroundResource(R.drawable.aibk_bg_tab_hardsolution_select)
                    it.setTextSize(COMPLEX_UNIT_SP, 18F)
                    it.height = DensityUtils.dp2px(requireContext(), 50F)
                }
                tab?.customView?.findViewById<View>(R.id.divider)?.isVisible = false

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_title)?.let {
                    // Position 0 gets the left-edge background and every other position the
                    // right-edge one.
                    it.setBackgroundResource(if (tab.position == 0) R.drawable.aibk_bg_tab_hardsolution_left else R.drawable.aibk_bg_tab_hardsolution_right)
                    it.setTextSize(COMPLEX_UNIT_SP, 14F)
                    it.height = DensityUtils.dp2px(requireContext(), 40F)

                }
                tab?.customView?.findViewById<View>(R.id.divider)?.isVisible = true


            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // Each tab inflates item_tab_hard_selected and takes its title from tabs at the same
        // position.
        TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.tbl), requireView().findViewById<ViewPager2>(R.id.vp), object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                tab.setCustomView(R.layout.item_tab_hard_selected)
                tab.customView?.findViewById<TextView>(R.id.tv_title)?.text = tabs[position]

            }
        }).attach()
        // Select the second tab, then the first, so the listener styles both tabs
        requireView().findViewById<TabLayout>(R.id.tbl).getTabAt(1)?.select()
        requireView().findViewById<TabLayout>(R.id.tbl).getTabAt(0)?.select()

    }

    private fun initSpinner() {
        binding.tvClassname.text = Ext.COURSE_CLASSNAME
        binding.tvClassname.setOnClickListener(this)
    }

    fun setClass(name: String, position: Int) {
        // classPosition starts at -1, so the first choice always applies and reloads.
        if (classPosition == position) return
        classPosition = position
        // Clears every entry in posList, then flags only the chosen position, so exactly one row
        // is marked before the list is redrawn.
        classPopupWindow.adapter.run {
            posList.forEach {
                posList[it.key] = false
            }
            posList[position] = true
            notifyDataSetChanged()
        }
        binding.tvClassname.text = name
        initComment()

    }

    /**
     * The loading dialog shown here is dismissed by whichever of the mHardSolution or mErrorMsg
     * observers fires next.
     */
    private fun initComment() {
        (activity as MainActivity).loadingDialog.show()
        // Reads Ext.COURSE_CLASSID, which onItemClick updates before it calls setClass, so the
        // request uses the newly chosen class.
        viewModel.getHardSolutionList(CurrentUser.Token, CurrentUser.UserID, Ext.COURSE_CLASSID, CurrentUser.SchoolID)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_classname,
            R.id.iv_select,
            -> {
                // Restores full window alpha and clears the dim flag, undoing the dimming applied
                // right after the popup is shown.
                classPopupWindow.setOnDismissListener {
                    requireActivity().window.attributes.apply {
                        alpha = 1f
                        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        requireActivity().window.attributes = this
                    }
                }

                // Anchored under tvClassname, shifted 100px left and 10px down.
                classPopupWindow.showAsDropDown(binding.tvClassname, -100, 10)

                // Dims the window to 0.8 alpha; the attributes object must be assigned back to the
                // window for the change to apply.
                requireActivity().window.attributes.apply {
                    alpha = 0.8f
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    requireActivity().window.attributes = this
                }
            }

        }
    }

    override fun startObserve() {
        viewModel.mHardSolution.observe(this, object : Observer<HardSolution> {
            override fun onChanged(t: HardSolution) {
                // The dismiss is posted to the current thread's looper, so it runs after this
                // callback finishes.
                Handler().post {
                    (activity as MainActivity).loadingDialog.dismiss()
                }
                val isAgreePermissions = SharedPreferencesHelper.getBoolean("isAgreePermissions", false)
                // The empty state (group shown, card hidden, progress 0) is used when both lists
                // are empty or the "isAgreePermissions" preference is not set.
                if (t.unFinishedList.size + t.finishedList.size <= 0 || !isAgreePermissions) {
                    binding.cardView.isVisible = false
                    binding.group.isVisible = true
                    binding.progressBar.setPercentData(0F, "%", DecelerateInterpolator(), 0)

                } else {
                    binding.cardView.isVisible = true
                    binding.group.isVisible = false
                    // Percent finished equals finished divided by total times 100; for example, 3
                    // finished and 1 unfinished gives 75. The total is above zero here because the
                    // empty case was handled above.
                    binding.progressBar.setPercentData(
                        (t.finishedList.size.toFloat() / (t.unFinishedList.size + t.finishedList.size).toFloat()) * 100F,
                        "%",
                        DecelerateInterpolator(),
                        0
                    )

                    // Sorted by avgScoreRate, highest first. The top two names are joined with
                    // "/", and each uses genreName unless it is blank, then typeName. One entry
                    // shows only its own name, and none shows an empty string.
                    val typeList = t.typeList.sortedByDescending { it.avgScoreRate }
                    if (typeList.size > 1) {
                        binding.tvTypeHigh.text = (if (typeList[0].genreName.isNotBlank()) typeList[0].genreName else typeList[0].typeName) + "/" +
                            (if (typeList[1].genreName.isNotBlank()) typeList[1].genreName else typeList[1].typeName)
                    } else {
                        binding.tvTypeHigh.text = typeList.firstOrNull()?.let { if (it.genreName.isNotBlank()) it.genreName else it.typeName } ?: ""
                    }
                }

            }
        })
        viewModel.reviewedDetail.observe(this, object : Observer<ReviewedDetail> {
            override fun onChanged(t: ReviewedDetail) {
                // The progress dialog opens with type 3 only when either list has entries;
                // otherwise a toast is shown. In both cases the loading dialog is dismissed.
                if (t.notReviewedList.size != 0 || t.reviewedList.size != 0) StuProgressDialog().run {
                    arguments = bundleOf("reviewed" to t, "type" to 3)
                    show(parentFragmentManager, "")
                } else MyToast.showToast("暂无数据")
                Handler().post {
                    (activity as MainActivity).loadingDialog.dismiss()
                }
            }
        })
        // Errors only close the loading dialog; the message itself is not displayed here.
        viewModel.mErrorMsg.observe(this, object : Observer<String?> {
            override fun onChanged(t: String?) {
                Handler().post {
                    (activity as MainActivity).loadingDialog.dismiss()
                }
            }
        })
    }

    /**
     * The position indexes Ext.INFOLIST. Each chosen field is set on Ext and saved through MkUtils
     * under a key with the same name.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        Ext.COURSE_CLASSNAME = Ext.INFOLIST!![position].courseClassName
        MkUtils.encode("COURSE_CLASSNAME", Ext.COURSE_CLASSNAME)
        Ext.COURSE_CLASSID = Ext.INFOLIST!![position].courseClassID
        MkUtils.encode("COURSE_CLASSID", Ext.COURSE_CLASSID)
        Ext.GLOBAL_GRADE = Ext.INFOLIST!![position].globalGrade
        MkUtils.encode("GLOBAL_GRADE", Ext.GLOBAL_GRADE)
        // Grades K6 through K9 map to stage "B" and any other grade maps to "C"; STAGE_NO is not
        // saved here.
        Ext.STAGE_NO = when (Ext.GLOBAL_GRADE) {
            "K6" -> "B"
            "K7" -> "B"
            "K8" -> "B"
            "K9" -> "B"
            else -> "C"
        }
        // setClass does nothing if the same position is picked again. The cast on the "f0"
        // fragment throws if that fragment is missing or of another type.
        setClass(Ext.COURSE_CLASSNAME, position)
        (parentFragmentManager.findFragmentByTag("f0") as NewAIPreparationFragment).setClass(Ext.COURSE_CLASSNAME, position)
        classPopupWindow.dismiss()
    }

    /**
     * Reloads on every resume even when the class has not changed, because initComment is called
     * directly and skips setClass's same-position check.
     */
    override fun onResume() {
        super.onResume()
        initComment()

    }


}
