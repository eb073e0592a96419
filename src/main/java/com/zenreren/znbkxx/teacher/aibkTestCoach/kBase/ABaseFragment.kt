package com.zenreren.znbkxx.teacher.aibkTestCoach.kBase

/**
 * The word-by-word pages name the page base ABaseFragment; it is the same contract
 * (createLayout, initView).
 */
typealias ABaseFragment = KBaseFragment
