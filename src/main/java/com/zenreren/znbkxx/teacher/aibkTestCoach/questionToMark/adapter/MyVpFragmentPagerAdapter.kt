package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.adapter

import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.MyRefreshFragmentPagerAdapter

/**
 * Pager of the per-answer pages inside a marking question: the marking fragments refill its list and
 * call notifyDataSetChanged, so its pages are made again from the list, as MyRefreshFragmentPagerAdapter's.
 */
typealias MyVpFragmentPagerAdapter = MyRefreshFragmentPagerAdapter
