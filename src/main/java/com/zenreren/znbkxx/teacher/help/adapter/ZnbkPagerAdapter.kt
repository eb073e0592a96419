package com.zenreren.znbkxx.teacher.help.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pager of the main shell's tabs. It adds each page without a tag of its own, so the tags the shell
 * gives its fragments ("f0".."f3") stay and the tabs can find each other by them.
 */
@Suppress("DEPRECATION")
class ZnbkPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) : FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
