package com.zenreren.znbkxx.teacher.help.adapter

import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter

/**
 * The main screen's tab pager: a pager over a fixed list of fragments, as KBaseFragmentPagerAdapter.
 */
typealias ZnbkPagerAdapter = KBaseFragmentPagerAdapter
