/*
 * Hosts three paper pages behind a tab bar, and each page is a BasicPaperFragment. The pages
 * differ only by the "layer" argument, which is their position from 0 to 2, while "from" is always
 * "basic". Swiping is turned off, so pages change only through the tabs. The tab labels are taken
 * from a three-entry array by position, which must stay the same size as getItemCount.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FmtPaperTabBinding
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel

class TabPaperFragment : BaseVMFragment<PaperViewModel, FmtPaperTabBinding>() {
    override fun providerVMClass(): Class<PaperViewModel> = PaperViewModel::class.java

    override fun initView() {
        // With swiping disabled, the TabLayout is the only way to move between pages.
        requireView().findViewById<ViewPager2>(R.id.vp_paper).isUserInputEnabled = false
        // With three pages, a limit of 2 keeps every page alive from any current page, so none are
        // recreated when switching tabs.
        requireView().findViewById<ViewPager2>(R.id.vp_paper).offscreenPageLimit = 2
        requireView().findViewById<ViewPager2>(R.id.vp_paper).adapter =
            object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int = 3

                // Position 0, 1 or 2 becomes the layer argument.
                override fun createFragment(position: Int): Fragment = BasicPaperFragment().apply {
                    arguments = bundleOf("layer" to position, "from" to "basic")
                }

            }

        // These are indexed by tab position, so adding a page needs a new label here too.
        val tabs = arrayOf("基础复习", "拓展复习", "模考作业")


        // This must be attached after the adapter is set, because attach requires one.
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tbl),
            requireView().findViewById<ViewPager2>(R.id.vp_paper)
        ) { tab, position ->
            tab.text = tabs[position]
        }.attach()
    }

    override fun providerContext(): Any = this

    override fun setLayoutID(): Int = R.layout.fmt_paper_tab

}
