package com.zenreren.znbkxx.teacher.base

import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter

/**
 * A pager over a fixed list of fragments, as KBaseFragmentPagerAdapter.
 */
typealias BaseFragmentPagerAdapter = KBaseFragmentPagerAdapter
