/*
 * Hosts three review tabs in a ViewPager2, lets the teacher switch the current course class from a
 * drop-down, and collects filter choices that are handed to SearchActivity. The class choice is
 * written into Ext and persisted with MkUtils, then pushed by fragment tag to the three child
 * pages and to sibling pages in the parent fragment manager. The filter popup reports radio
 * changes to onCheckedChanged, which fills state and the time fields; onClick resets them when the
 * filter opens and sends them as extras when searching.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FmtPaperFollowingBinding
import com.zenreren.znbkxx.teacher.ui.activity.SearchActivity
import com.zenreren.znbkxx.teacher.ui.activity.SearchHistoryActivity
import com.zenreren.znbkxx.teacher.utils.MkUtils
import com.zenreren.znbkxx.teacher.utils.TimeUtils
import com.zenreren.znbkxx.teacher.viewmodel.UserInfoViewModel
import com.zenreren.znbkxx.teacher.widget.ClassMenu
import com.zenreren.znbkxx.teacher.widget.FilterPopupWindow

/**
 * Acts as the click listener for its own views and both popups, the check listener for the filter
 * radio groups, and the item listener for the class menu.
 */
class PaperFollowingFragment :
    BaseVMFragment<UserInfoViewModel, FmtPaperFollowingBinding>(),
    View.OnClickListener,
    RadioGroup.OnCheckedChangeListener,
    BaseQuickAdapter.OnItemClickListener {

    /**
     * Pipe-joined code sent as the "state" extra; "-1" is both the default and the value for the
     * first completion option.
     */
    private var state: String = "-1"//未完成情况
    private var date: String = "0"//制定时间
    /**
     * Index of the chosen time option, 0 to 3, or -1 when none is chosen; it is sent alongside the
     * two time bounds.
     */
    private var position: Int = -1
    private var lowDateTime: Long = 0
    private var highDateTime: Long = 0

    /**
     * Built on first use with this fragment as both its click and check listener, so its buttons
     * and radio groups report back to onClick and onCheckedChanged.
     */
    private val mPopupWindow: FilterPopupWindow by lazy {
        FilterPopupWindow(requireContext(), this, this)
    }

    override fun providerVMClass(): Class<UserInfoViewModel> = UserInfoViewModel::class.java

    override fun providerContext(): Any? = activity

    override fun initView() {
        binding.model = viewModel
        binding.tvSearch.setOnClickListener(this)
        binding.ibnSearch.setOnClickListener(this)
        initViewPager()
        initSpinner()
    }

    /**
     * Lazy, so the class names are read from Ext.INFOLIST only on the first open and the menu list
     * does not change afterwards; INFOLIST must be non-null by then.
     */
    private val classPopupWindow: ClassMenu by lazy {
        val list: MutableList<String> = ArrayList()
        Ext.INFOLIST!!.forEach {
            list.add(it.courseClassName)
        }
        ClassMenu(requireContext(), list, this)
    }

    private fun initSpinner() {
        // Not focusable, so a tap opens the search history screen instead of the keyboard.
        binding.edtSearch.isFocusable = false
        binding.edtSearch.setOnClickListener {
            startActivity(
                Intent(requireContext(), SearchHistoryActivity::class.java)
                    .putExtra("layer", "0|1|2")
            )
        }

        binding.tvClassname.text = Ext.COURSE_CLASSNAME
        binding.tvClassname.setOnClickListener(this)
        //如果班级大于一个，就展示切换班级按钮
        if (Ext.INFOLIST != null) {
            if (Ext.INFOLIST!!.size > 1) {
                binding.ivSwitch.visibility = View.VISIBLE
                binding.ivSwitch.setOnClickListener(this)
            } else {
                binding.ivSwitch.visibility = View.INVISIBLE
            }
        }
    }

    var tabs: Array<String> = arrayOf("基础复习", "拓展复习", "模考作业")

    private fun initViewPager() {
        // With three pages, a limit of 2 keeps every page created, so the lookups by tag in
        // setClass can find all three.
        binding.vp.offscreenPageLimit = 2
        // Swiping is disabled, so pages change only through the tabs.
        binding.vp.isUserInputEnabled = false
        binding.vp.adapter =
            object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                //创建Fragment
                override fun createFragment(position: Int): Fragment {
                    // Every tab uses BasicReviewFragment, with the page index passed in to tell
                    // the pages apart.
                    return BasicReviewFragment.newInstance(position)
                }
                //Fragment数量
                override fun getItemCount(): Int{
                    return tabs.size
                }
            }

        TabLayoutMediator(binding.tbl, binding.vp){tab, position ->
            tab.setCustomView(R.layout.item_paperitem)
            // Positions 2 and above all take the third title.
            when(position){
                0-> tab.customView?.findViewById<TextView>(R.id.tv_name)!!.text = tabs[0]
                1-> tab.customView?.findViewById<TextView>(R.id.tv_name)!!.text = tabs[1]
                else->tab.customView?.findViewById<TextView>(R.id.tv_name)!!.text = tabs[2]
            }
        }.attach()
    }

    fun setClass(name: String) {
        binding.tvClassname.text = name
        // FragmentStateAdapter tags its pages "f" plus the item id, which here is the position, so
        // this reaches pages 0 to 2.
        repeat(3) {
            (childFragmentManager.findFragmentByTag("f$it") as BasicReviewFragment).initPaper()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // The menu position indexes Ext.INFOLIST directly, so the menu order must match the list
        // order. For example, position 1 copies the name, id and grade of the second class.
        Ext.COURSE_CLASSNAME = Ext.INFOLIST!![position].courseClassName
        // Each value is also persisted under its own key so the choice survives a restart.
        MkUtils.encode("COURSE_CLASSNAME", Ext.COURSE_CLASSNAME)
        Ext.COURSE_CLASSID = Ext.INFOLIST!![position].courseClassID
        MkUtils.encode("COURSE_CLASSID", Ext.COURSE_CLASSID)
        Ext.GLOBAL_GRADE = Ext.INFOLIST!![position].globalGrade
        MkUtils.encode("GLOBAL_GRADE", Ext.GLOBAL_GRADE)
        setClass(Ext.COURSE_CLASSNAME)
        //同步更新其他页面的班级
        repeat(2) {
            (parentFragmentManager.findFragmentByTag("f$it") as CommonReviewFragment).setClass(Ext.COURSE_CLASSNAME)
        }
        (parentFragmentManager.findFragmentByTag("f3") as CommentsFragment).setClass(Ext.COURSE_CLASSNAME, position)
        // The dismiss listener set in onClick restores the window dimming.
        classPopupWindow.dismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_switch, R.id.tv_classname ->{
                //PopWindow显示时背景半透明
                classPopupWindow.setOnDismissListener(
                    PopupWindow.OnDismissListener {
                        val lp = requireActivity().window.attributes
                        lp.alpha = 1.0f
                        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        requireActivity().window.attributes = lp
                    })
                classPopupWindow.showAsDropDown(binding.tvClassname, 0, 10)
                val lp = requireActivity().window.attributes
                // Lowers the window alpha to 0.8 and sets the dim flag while the menu is open;
                // both are reverted on dismiss.
                lp.alpha = 0.8f
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                requireActivity().window.attributes = lp
            }

            R.id.tv_filter, R.id.txt_filter ->{
                // Clearing the radio groups fires onCheckedChanged with -1, which matches no
                // branch, so the fields are reset by hand below.
                reSet()
                state = "-1"//重置未完成情况
                date = "0"//重置制定时间
                lowDateTime = 0
                highDateTime = 0
                position = -1
                // Opening the filter always starts from the defaults, so earlier choices are never
                // carried over.
                mPopupWindow.showAsDropDown(binding.cons, 0, 10)
            }

            R.id.tv_reset -> {
                reSet()
                state = "-1"//重置未完成情况
                date = "0"//重置制定时间
                lowDateTime = 0
                highDateTime = 0
                position = -1
            }

            R.id.ibn_search -> {
                // Dismisses the filter before launching the search, which receives every current
                // filter field as an extra.
                mPopupWindow.dismiss()
                startActivity(
                    Intent(activity, SearchActivity::class.java)
                    .putExtra("state", state)
                    .putExtra("date", date)
                    .putExtra("lowDateTime", lowDateTime)
                    .putExtra("highDateTime", highDateTime)
                    .putExtra("position", position)
                    .putExtra("layer", "0|1|2")
                )
            }
        }
    }

    private fun reSet() {
        mPopupWindow.contentView.findViewById<RadioGroup>(R.id.rg_wcqk).clearCheck()
        mPopupWindow.contentView.findViewById<RadioGroup>(R.id.rg_zdsj).clearCheck()
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Only the last selection in each group counts, because each branch overwrites the fields
        // for that group.
        when (checkedId) {
            R.id.tv_2_1 -> state = "-1"
            R.id.tv_2_2 -> state = "0|1"
            R.id.tv_2_3 -> state = "2|3"
            R.id.tv_2_4 -> state = "4"
            R.id.tv_3_1 -> {
                // Each time option sets its bounds from offsets passed to TimeUtils.convert2Second
                // and records its index in position.
                this.lowDateTime = TimeUtils.convert2Second(-7, 0, 0)
                this.highDateTime = TimeUtils.convert2Second(0, 0, 0)
                this.position = 0
            }
            R.id.tv_3_2 -> {
                this.lowDateTime = TimeUtils.convert2Second(-14, 0, 0)
                this.highDateTime = TimeUtils.convert2Second(0, 0, 0)
                this.position = 1
            }
            R.id.tv_3_3 -> {
                this.lowDateTime = TimeUtils.convert2Second(0, -1, 0)
                this.highDateTime = TimeUtils.convert2Second(0, 0, 0)
                this.position = 2
            }
            R.id.tv_3_4 -> {
                // A lower bound of 0 leaves this range open at the start, while the upper bound
                // uses the same offset as the third option's lower bound.
                this.lowDateTime = 0
                this.highDateTime = TimeUtils.convert2Second(0, -1, 0)
                this.position = 3
            }
        }
    }

    override fun setLayoutID(): Int = R.layout.fmt_paper_following

    companion object {
        private const val TITLE = "title"
        /**
         * Stores the title in the arguments bundle under the TITLE key.
         */
        fun newInstance(title: String): PaperFollowingFragment {
            val fragment = PaperFollowingFragment()
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }
}
