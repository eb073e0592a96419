/*
 * Hosts a review screen. It embeds one BasicReviewFragment as a child, shows the current class
 * name with a drop-down for switching classes, and opens a filter popup. Radio choices in the
 * popup set state, lowDateTime, highDateTime and position, and the confirm button sends all four,
 * together with layer, as extras to SearchActivity. Picking a class writes the chosen INFOLIST
 * entry into the Ext companion values and MkUtils. It then asks the sibling fragments tagged f0 to
 * f3 in the parent manager to reload. The filter fields go back to their defaults each time the
 * popup is opened or cancelled.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup
import android.widget.RadioGroup.OnCheckedChangeListener
import androidx.fragment.app.FragmentTransaction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.zenreren.znbkxx.teacher.Ext.Companion.COURSE_CLASSID
import com.zenreren.znbkxx.teacher.Ext.Companion.COURSE_CLASSNAME
import com.zenreren.znbkxx.teacher.Ext.Companion.GLOBAL_GRADE
import com.zenreren.znbkxx.teacher.Ext.Companion.INFOLIST
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FmtReviewBinding
import com.zenreren.znbkxx.teacher.ui.activity.SearchActivity
import com.zenreren.znbkxx.teacher.ui.activity.SearchHistoryActivity
import com.zenreren.znbkxx.teacher.utils.MkUtils
import com.zenreren.znbkxx.teacher.utils.TimeUtils
import com.zenreren.znbkxx.teacher.viewmodel.UserInfoViewModel
import com.zenreren.znbkxx.teacher.widget.ClassMenu
import com.zenreren.znbkxx.teacher.widget.FilterPopupWindow

class CommonReviewFragment : BaseVMFragment<UserInfoViewModel, FmtReviewBinding>(), View.OnClickListener,
    OnItemClickListener, OnCheckedChangeListener {

    /**
     * Built on first use and handed this fragment twice, because this fragment implements both the
     * click callback and the checked-change callback that are handled below.
     */
    private val mPopupWindow by lazy {
        FilterPopupWindow(requireContext(), this, this)
    }

    /**
     * Names are copied in INFOLIST order, so a menu index equals the INFOLIST index that
     * onItemClick reads. INFOLIST must be non-null when the menu is first opened, or the !!
     * throws.
     */
    private val classPopupWindow by lazy {
        val list = ArrayList<String>()
        INFOLIST!!.forEach { list.add(it.courseClassName) }
        ClassMenu(requireContext(), list, this)
    }
    /**
     * "-1" is both the reset value and the value chosen by tv_2_1. The other options give "0|1",
     * "2|3" or "4".
     */
    private var state = "-1"
    /**
     * The two times stay 0L until a tv_3_* option is checked. tv_3_4 sets only highDateTime and
     * leaves lowDateTime at 0L.
     */
    private var lowDateTime: Long = 0L
    private var highDateTime: Long = 0L
    /**
     * Index 0..3 of the checked date option, or -1 when none is checked.
     */
    private var position = -1

    /**
     * Null when the fragment is not built through newInstance. In that case basicReviewFragment's
     * !! throws, and layer.toString() puts "null" into the extras.
     */
    private val layer by lazy {
        arguments?.getInt(LAYER)
    }

    /**
     * A single lazy instance, so initFragment's isAdded check, show and add all act on the same
     * object.
     */
    private val basicReviewFragment by lazy {
        BasicReviewFragment.newInstance(layer!!)
    }

    companion object {
        private const val LAYER = "layer"
        fun newInstance(layer: Int): CommonReviewFragment{
            return CommonReviewFragment().apply {
                val bundle = Bundle()
                bundle.putInt(LAYER, layer)
                arguments = bundle
            }
        }
    }

    /**
     * The binding must be set before initSpinner and initFragment touch its views.
     */
    override fun initView() {
        binding.model = viewModel
        binding.apply {
            tvSearch.setOnClickListener(this@CommonReviewFragment)
            ibnSearch.setOnClickListener(this@CommonReviewFragment)
        }
        initSpinner()
        initFragment()
    }

    private fun initSpinner() {

//        显示班级名称
//      显示箭头

//        检查班级个数
        binding.apply {
            // Not focusable, so a tap opens SearchHistoryActivity instead of the keyboard. layer
            // is passed as a String, not an Int.
            edtSearch.isFocusable = false
            edtSearch.setOnClickListener {
                startActivity(Intent(requireContext(), SearchHistoryActivity::class.java).putExtra("layer",layer.toString()))
            }
            tvClassname.text = COURSE_CLASSNAME
            tvClassname.setOnClickListener(this@CommonReviewFragment)
            // When INFOLIST is null the arrow keeps its layout default. With one class it is
            // hidden, and INVISIBLE keeps the space it takes.
            INFOLIST?.let {
                if (it.size > 1) {
                    ivSwitch.visibility = View.VISIBLE
                    ivSwitch.setOnClickListener(this@CommonReviewFragment)
                } else {
                    ivSwitch.visibility = View.INVISIBLE
                }
            }
        }

    }

    //初始化FragmentManager 加载
    private fun initFragment() {
        // 开启Fragment事务
        val ft = childFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // 添加、显示第一个Fragment
        if (basicReviewFragment.isAdded) {
            // commitNow on the first add attaches the child synchronously, so the child is already
            // added when setClass later calls initPaper.
            ft.show(basicReviewFragment).commit()
        } else {
            ft.add(R.id.frame, basicReviewFragment).commitNow()
        }
    }

    override fun setLayoutID() = R.layout.fmt_review


    override fun providerContext(): Any? = activity
    override fun providerVMClass(): Class<UserInfoViewModel> = UserInfoViewModel::class.java

    //OnClickListener
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_classname, R.id.iv_switch -> {
                // The dismiss listener restores alpha 1f and clears the dim flag, undoing the 0.8f
                // dimming applied just after the menu is shown.
                classPopupWindow.setOnDismissListener {
                    val lp: WindowManager.LayoutParams = requireActivity().window.attributes
                    lp.alpha = 1f
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    requireActivity().window.attributes = lp
                }
                classPopupWindow.showAsDropDown(binding.tvClassname, 0, 10)
                val lp: WindowManager.LayoutParams = requireActivity().window.attributes
                lp.alpha = 0.8f
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                requireActivity().window.attributes = lp

            }
            // clearCheck on a RadioGroup reports checkedId -1. No branch in onCheckedChanged
            // matches -1, so the fields are reset here explicitly.
            R.id.tv_cancel -> {
                reSet()
                state = "-1"
                lowDateTime = 0L
                highDateTime = 0L
                position = -1
            }
            R.id.ibn_search, R.id.edt_search -> {
                reSet()
                state = "-1"
                lowDateTime = 0L
                highDateTime = 0L
                position = -1
                // Resetting first means the popup always opens with nothing checked and with the
                // default filter values.
                mPopupWindow.showAsDropDown(binding.cons, 0, 10)

            }
            // Sends whatever the last checks set. If no date option was checked, the times are 0L
            // and position is -1.
            R.id.tv_confirm -> {
                mPopupWindow.dismiss()
                this.startActivity(
                    Intent(activity, SearchActivity::class.java).putExtra("state", state)
                        .putExtra("lowDateTime", lowDateTime).putExtra("highDateTime", highDateTime)
                        .putExtra("position", position).putExtra("layer",layer.toString())
                )
            }
        }
    }

    /**
     * Called from onItemClick for each fragment tagged f0 and f1. It updates the label and reloads
     * the embedded child.
     */
    fun setClass(name: String) {
        binding.tvClassname.text = name
        basicReviewFragment.initPaper()
    }

    private fun reSet() {
        mPopupWindow.contentView.findViewById<RadioGroup>(R.id.rg_wcqk).clearCheck()
        mPopupWindow.contentView.findViewById<RadioGroup>(R.id.rg_zdsj).clearCheck()
    }

    //OnItemClickListener
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes INFOLIST directly. Each of the three values is stored in Ext and then
        // passed to MkUtils.encode under a key of the same name. The sibling casts after this
        // assume tags f0 to f3 exist with these types; a missing tag or a different type throws.
        COURSE_CLASSNAME = INFOLIST!![position].courseClassName
        MkUtils.encode("COURSE_CLASSNAME", COURSE_CLASSNAME)
        COURSE_CLASSID = INFOLIST!![position].courseClassID
        MkUtils.encode("COURSE_CLASSID", COURSE_CLASSID)
        GLOBAL_GRADE = INFOLIST!![position].globalGrade
        MkUtils.encode("GLOBAL_GRADE", GLOBAL_GRADE)
        // 重新加载Fragment数据
        for (i in 0..1){
           (parentFragmentManager.findFragmentByTag("f$i") as CommonReviewFragment).setClass(COURSE_CLASSNAME)
        }
        (parentFragmentManager.findFragmentByTag("f2") as PaperFollowingFragment).setClass(COURSE_CLASSNAME)
        (parentFragmentManager.findFragmentByTag("f3") as CommentsFragment).setClass(COURSE_CLASSNAME,position)
        parentFragmentManager.findFragmentByTag("f4") as CognitiveDiagnosisFragment
        // Dismissing runs the listener set in onClick, which removes the dimming.
        classPopupWindow.dismiss()
    }

    //OnCheckedChangeListener
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Each change updates only its own group's fields. A tv_2_* check leaves the date range
        // untouched, and a tv_3_* check leaves state untouched.
        when (checkedId) {
            R.id.tv_2_1 -> {
                state = "-1"
            }
            R.id.tv_2_2 -> {
                state = "0|1"
            }
            R.id.tv_2_3 -> {
                state = "2|3"
            }
            R.id.tv_2_4 -> {
                state = "4"
            }
            R.id.tv_3_1 -> {
                // The low bound uses offset (-7, 0, 0), (-14, 0, 0) or (0, -1, 0) for tv_3_1 to
                // tv_3_3, and the high bound uses (0, 0, 0).
                lowDateTime = TimeUtils.convert2Second(-7, 0, 0)
                highDateTime = TimeUtils.convert2Second(0, 0, 0)
                position = 0
            }
            R.id.tv_3_2 -> {
                lowDateTime = TimeUtils.convert2Second(-14, 0, 0)
                highDateTime = TimeUtils.convert2Second(0, 0, 0)
                position = 1
            }
            R.id.tv_3_3 -> {
                lowDateTime = TimeUtils.convert2Second(0, -1, 0)
                highDateTime = TimeUtils.convert2Second(0, 0, 0)
                position = 2
            }
            R.id.tv_3_4 -> {
                lowDateTime = 0L
                // Unlike the other date options, (0, -1, 0) here is the upper bound, with 0L as
                // the lower bound.
                highDateTime = TimeUtils.convert2Second(0, -1, 0)
                position = 3
            }
        }
    }


}
