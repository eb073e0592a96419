/*
 * Shows student progress in a dialog with two tabbed pages, each a StuProgressFragment fed a list
 * chosen from the arguments. The integer type decides the split: for 0 and 1 the student list is
 * filtered by state, and for any other value the reviewed and not-reviewed lists of the parcelable
 * detail are used. Arguments must be set before the view is built, because the lazy properties
 * read them on first use. onResume then sets the window to 300 dp wide and content height.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.ReviewedDetail
import com.zenreren.znbkxx.teacher.model.data.StuProgressInfo
import com.zenreren.znbkxx.teacher.utils.DensityUtils

class StuProgressDialog : AppCompatDialogFragment() {


    /**
     * Read lazily on first page creation; requireArguments throws if the dialog was created
     * without arguments.
     */
    private val stuInfo: ArrayList<StuProgressInfo>? by lazy {
        requireArguments().getParcelableArrayList("info")
    }

    /**
     * A missing key yields 0, so such a dialog uses the type 0 split.
     */
    private val type: Int by lazy { requireArguments().getInt("type") }


    /**
     * Read only when type is neither 0 nor 1.
     */
    private val detailInfo: ReviewedDetail? by lazy {
        requireArguments().getParcelable("reviewed")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // dialog is null when the fragment is not shown as a dialog, so nothing is set then.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.view_stuprogress, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<ViewPager2>(R.id.vp).apply {
            offscreenPageLimit = 1
            adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int = 2

                override fun createFragment(position: Int): Fragment =
                    StuProgressFragment().apply {
                        // Page 0 gets the first group and page 1 the rest. Example with states [0,
                        // 2, 3, 1]: type 0 gives two students per page, and type 1 gives one on
                        // page 0 and three on page 1. For types 0 and 1 the two filters together
                        // split every state. If stuInfo is null, a null value is put under "info".
                        arguments = if (position == 0) {
                            when (type) {
                                0 -> {
                                    bundleOf("info" to stuInfo?.filter { info -> info.state == 2 || info.state == 3 })
                                }
                                1 -> {
                                    bundleOf("info" to stuInfo?.filter { info -> info.state == 3 })
                                }
                                else -> {
                                    bundleOf("info" to detailInfo?.reviewedList)
                                }
                            }
                        } else {
                            when (type) {
                                0 -> {
                                    bundleOf("info" to stuInfo?.filter { info -> info.state == 0 || info.state == 1 })
                                }
                                1 -> {
                                    bundleOf("info" to stuInfo?.filter { info -> info.state != 3 })
                                }
                                else -> {
                                    bundleOf("info" to detailInfo?.notReviewedList)
                                }
                            }
                        }
                    }

            }


        }

        // attach needs the ViewPager2 adapter, so it must run after the adapter above is set. Tab
        // labels follow the same type split as the pages.
        TabLayoutMediator(
            requireView().findViewById(R.id.tabLayout),
            requireView().findViewById(R.id.vp)
        ) { tab, position ->
            tab.text = if (position == 0) {
                when (type) {
                    0 -> "已提交学生"
                    1 -> "已评阅学生"
                    else -> "已巩固学生"
                }
            } else {
                when (type) {
                    0 -> "未提交学生"
                    1 -> "未评阅学生"
                    else -> "未巩固学生"
                }
            }
        }.attach()
    }

    override fun onResume() {
        super.onResume()
        // This runs after the dialog window exists and applies again on each resume, so the width
        // stays fixed at 300 dp.
        val attrs = dialog?.window?.attributes
        attrs?.width = DensityUtils.dp2px(context, 300f)
        attrs?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = attrs
    }

}
