package com.zenreren.znbkxx.teacher.base

import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment

/**
 * The diagnosis pages' base: the same contract as KBaseFragment (createLayout, initView).
 */
typealias BaseFragment = KBaseFragment
