/*
 * Hosts five screens in a ViewPager2 that switches pages only from a bottom navigation bar.
 * initView gives the pager an adapter that builds each screen by its position, and the bar's
 * listener maps each menu item id to one of those positions. The order of the branches in
 * createFragment and the indices passed to setCurrentItem must stay in step, or a tab will open
 * the wrong screen.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.base.BaseViewModel
import com.zenreren.znbkxx.teacher.databinding.ActivityOneononeBinding
import com.zenreren.znbkxx.teacher.ui.fragment.DignosisOneOnOneFragment
import com.zenreren.znbkxx.teacher.ui.fragment.OnlineTutorFragment
import com.zenreren.znbkxx.teacher.ui.fragment.PersonalCenterFragment
import com.zenreren.znbkxx.teacher.ui.fragment.SkillCommentFragment
import com.zenreren.znbkxx.teacher.ui.fragment.WrongCommentFragment

class OneonOneActivity : BaseVMActivity<BaseViewModel, ActivityOneononeBinding>() {
    override fun setLayoutID(): Int {
        return R.layout.activity_oneonone
    }

    override fun providerVMClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun initView() {
        // With swiping off, the page changes only through the bottom bar listener below.
        findViewById<ViewPager2>(R.id.vp).isUserInputEnabled =false
        // With five pages, every page is within four of any position, so the pager keeps all
        // created pages alive instead of rebuilding them on tab switches.
        findViewById<ViewPager2>(R.id.vp).offscreenPageLimit =4
        findViewById<ViewPager2>(R.id.vp).adapter = object : FragmentStateAdapter(
            supportFragmentManager, lifecycle
        ) {

            // Must equal the number of positions handled in createFragment, which are 0 to 4.
            override fun getItemCount(): Int {
                return 5
            }

            // Each position is a target of setCurrentItem below; for example, the analysis item
            // selects 3, which builds DignosisOneOnOneFragment, and the personal center item's 4
            // falls to the else branch.
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> OnlineTutorFragment()
                    1 -> SkillCommentFragment()
                    2 -> WrongCommentFragment()
                    3 -> DignosisOneOnOneFragment()
                    else -> PersonalCenterFragment()
                }
            }
        }
        // A null tint list makes the bar draw each icon in its own colours instead of one tint.
        binding.bottomNav.itemIconTintList = null
        // Returning true marks the tapped item as selected, and false for an unknown id leaves the
        // selection as it was; passing false to setCurrentItem jumps to the page with no scroll
        // animation.
        binding.bottomNav.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_skill ->{
                    binding.vp.setCurrentItem(1,false)
                    true
                }
                R.id.navigation_problemcounseling ->{
                    binding.vp.setCurrentItem(2,false)
                    true
                }
                R.id.navigation_tutor ->{
                    binding.vp.setCurrentItem(0,false)
                    true
                }
                R.id.navigation_personalcenter ->{
                    binding.vp.setCurrentItem(4,false)
                    true
                }
                R.id.navigation_analysis ->{
                    binding.vp.setCurrentItem(3,false)
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }
}
