package com.zenreren.znbkxx.teacher.help.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter

/**
 * The main screen's tab pager over a fixed list of fragments. MainActivity has already given the
 * tabs their tags "f0".."f3" (the tabs look each other up by them), so each is added under the
 * tag it holds and, with all tabs kept, never removed.
 */
class ZnbkPagerAdapter(private val fm: FragmentManager, private val fragments: List<Fragment>) : PagerAdapter() {

    override fun getCount() = fragments.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any = fragments[position].also {
        if (!it.isAdded) fm.beginTransaction().add(container.id, it, it.tag).commitNowAllowingStateLoss()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}

    override fun isViewFromObject(view: View, `object`: Any) = (`object` as Fragment).view === view
}
